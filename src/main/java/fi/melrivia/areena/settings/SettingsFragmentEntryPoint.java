/*
 * Component contract that SettingsFragmentBase casts to in order to inject a SettingsFragment.
 */
package fi.melrivia.areena.settings;

public interface SettingsFragmentEntryPoint
{
  void inject(SettingsFragment fragment);
}
