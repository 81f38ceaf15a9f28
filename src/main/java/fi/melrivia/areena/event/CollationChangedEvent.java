/*
 * Immutable holder for a collation string. toString quotes the value, so a null shows as 'null' in
 * quotes.
 */
package fi.melrivia.areena.event;

/**
 * Collation changed event
 */
public class CollationChangedEvent {
    public final String collation;


    public CollationChangedEvent(String collation) {
        this.collation = collation;
    }

    @Override
    public String toString() {
        return "CollationChangedEvent{" +
                "collation='" + collation + '\'' +
                '}';
    }
}
