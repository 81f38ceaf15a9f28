/*
 * Immutable event holding the context type now in effect. toString prints the enum value without
 * quotes, and a null prints as null.
 */
package fi.melrivia.areena.event;

import fi.melrivia.areena.service.ContextualService;

public class ContextChangedEvent {
    public final ContextualService.ContextType currentContext;

    public ContextChangedEvent(ContextualService.ContextType currentContext) {
        this.currentContext = currentContext;
    }

    @Override
    public String toString() {
        return "ContextChangedEvent{" +
                "currentContext=" + currentContext +
                '}';
    }
}
