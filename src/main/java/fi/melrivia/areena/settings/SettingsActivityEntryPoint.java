/*
 * Component contract that SettingsActivityBase casts to in order to inject a SettingsActivity.
 */
package fi.melrivia.areena.settings;

public interface SettingsActivityEntryPoint
{
  void inject(SettingsActivity activity);
}
