/*
 * Contract for a mini player: it exposes the current media, position, duration and playing state,
 * and controls its overlay view, visibility and expanded or collapsed state.
 */
package fi.melrivia.areena.interfaces;

import android.view.View;

import fi.melrivia.areena.model.ICommonMediaInfo;

public interface IMiniPlayerFragment {
    ICommonMediaInfo getCurrentMediaInfo();

    int getCurrentPositionFromController();
    int getCurrentPosition();
    int getDuration();

    boolean isPlaying();

    void setOverlayView(View view, float expandThreshold);
    void setVisibility(boolean visible, boolean animated);
    void setShouldStartExpanded();

    void setExpanded(boolean fromQueue);

    boolean tryCollapse();
}
