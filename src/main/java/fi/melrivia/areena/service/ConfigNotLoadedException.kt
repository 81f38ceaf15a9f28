/*
 * Throwable signalling that configuration hasn't loaded yet, with a default message.
 */
package fi.melrivia.areena.service

class ConfigNotLoadedException(message: String = "Config not loaded yet") : Throwable(message)
