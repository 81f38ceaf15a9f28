/*
 * Immutable event holding the picked subtitle as passed, which may be null. toString falls back to
 * the Subtitle object's own string form.
 */
package fi.melrivia.areena.event.player.command;

import fi.melrivia.areena.model.Subtitle;

/**
 * When subtitle is selected
 */
public class SubtitleSelectedEvent {
    public final Subtitle selectedSubtitle;

    public SubtitleSelectedEvent(Subtitle selectedSubtitle) {
        this.selectedSubtitle = selectedSubtitle;
    }

    @Override
    public String toString() {
        return "SubtitleSelectedEvent{" +
                "selectedSubtitle=" + selectedSubtitle +
                '}';
    }
}
