/*
 * Checked Throwable with a fixed message; callers must catch or declare it.
 */
package fi.melrivia.areena.service;

public final class ConfigNotLoadedException extends Throwable
{
  public ConfigNotLoadedException()
  {
    super("Config not loaded yet");
  }
}
