package fi.melrivia.areena.interfaces;

/**
 * Marker interface for GCM token helpers.
 */
public interface IGcmTokenHelper {
}
