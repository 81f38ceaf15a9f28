package fi.melrivia.areena.event.profile;

/**
 * A event which indicates that user's history has been updated
 */
public class HistoryUpdatedEvent {
}
