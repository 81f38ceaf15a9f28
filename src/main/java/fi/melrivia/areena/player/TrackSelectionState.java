/*
 * Serializable holder for audio and subtitle track choices, with read access to the audio track
 * and to the subtitle and active-subtitle lists.
 */
package fi.melrivia.areena.player;

import fi.melrivia.areena.model.ActiveSubtitle;
import fi.melrivia.areena.model.Subtitle;

import java.io.Serializable;
import java.util.List;

public interface TrackSelectionState extends Serializable {
    void setAudioTrack(int track);

    void setSubtitleTrack(int track);

    int getAudioTrack();

    List<ActiveSubtitle> getActiveSubtitles();

    List<Subtitle> getSubtitles();
}
