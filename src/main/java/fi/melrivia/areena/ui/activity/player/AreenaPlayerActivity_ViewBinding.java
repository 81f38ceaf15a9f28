/*
 * Extends the player activity's view binding with the views AreenaPlayerActivity adds. The
 * constructor runs the parent binding first, so the pager and tabs are set before its own views
 * are bound. unbind clears its own fields, then calls the parent's unbind, so each level checks
 * and clears its own target. Missing required views make binding throw.
 */
package fi.melrivia.areena.ui.activity.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.internal.Utils;

import fi.melrivia.areena.R;
import fi.melrivia.areena.player.playlist.PlayerPlaylistView;
import fi.melrivia.areena.ui.view.ExtendedWebView;

public class AreenaPlayerActivity_ViewBinding extends AbstractPlayerActivity_ViewBinding {
    /**
     * This field is separate from the parent's private target. Both point to the same activity,
     * and each is set to null by its own unbind.
     */
    private AreenaPlayerActivity target;

    public AreenaPlayerActivity_ViewBinding(AreenaPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AreenaPlayerActivity_ViewBinding(AreenaPlayerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mPlayPauseIcon = Utils.findRequiredViewAsType(source, R.id.player_controls_player_play_pause_icon, "field 'mPlayPauseIcon'", ImageView.class);
        // The playlist, content container, web view container and guideline are optional lookups,
        // so they stay null in layouts without them and need null checks where used.
        target.playerPlaylistView = Utils.findOptionalViewAsType(source, R.id.player_playlist, "field 'playerPlaylistView'", PlayerPlaylistView.class);
        target.webViewOverlay = Utils.findRequiredViewAsType(source, R.id.webview_overlay, "field 'webViewOverlay'", ExtendedWebView.class);
        target.cueView = Utils.findRequiredViewAsType(source, R.id.cue_buttons, "field 'cueView'", ViewGroup.class);
        target.toolbarSeriesTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_series_title, "field 'toolbarSeriesTitle'", TextView.class);
        target.toolbarEpisodeTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_episode_title, "field 'toolbarEpisodeTitle'", TextView.class);
        target.playerContentContainer = Utils.findOptionalViewAsType(source, R.id.player_content_container, "field 'playerContentContainer'", ConstraintLayout.class);
        target.webViewContainer = Utils.findOptionalViewAsType(source, R.id.webview_container, "field 'webViewContainer'", ConstraintLayout.class);
        target.webViewGuideline = Utils.findOptionalViewAsType(source, R.id.webview_guideline, "field 'webViewGuideline'", Guideline.class);
    }

    @Override
    public void unbind() {
        AreenaPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayPauseIcon = null;
        target.playerPlaylistView = null;
        target.webViewOverlay = null;
        target.cueView = null;
        target.toolbarSeriesTitle = null;
        target.toolbarEpisodeTitle = null;
        target.playerContentContainer = null;
        target.webViewContainer = null;
        target.webViewGuideline = null;

        // Called last, so on a second unbind this class's own check throws before the parent is
        // reached.
        super.unbind();
    }
}
