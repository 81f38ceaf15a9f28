package fi.melrivia.areena.event;

/**
 * When voice search request is received.
 */
public class VoiceSearchRequestEvent {
}
