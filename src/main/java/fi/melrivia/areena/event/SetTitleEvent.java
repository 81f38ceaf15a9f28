/*
 * Immutable event carrying one title string, set once in the constructor and printed in quotes by
 * toString.
 */
package fi.melrivia.areena.event;

/**
 * Title set event
 */
public class SetTitleEvent {
    public final String title;


    public SetTitleEvent(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "SetTitleEvent{" +
                "title='" + title + '\'' +
                '}';
    }
}
