/*
 * Immutable event carrying a chosen subtitle size as a plain int. The constructor accepts any
 * value without a range check.
 */
package fi.melrivia.areena.event.player.command;

/**
 * When subtitle size is selected
 */
public class SubtitleSizeSelectedEvent {
    public final int size;

    public SubtitleSizeSelectedEvent(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "SubtitleSizeSelectedEvent{" +
                "size=" + size +
                '}';
    }
}
