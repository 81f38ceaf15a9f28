/*
 * Component contract that LaunchActivityContextListener casts to in order to inject a
 * LaunchActivity.
 */
package fi.melrivia.areena.ui;

public interface LaunchActivityEntryPoint
{
  void inject(LaunchActivity activity);
}
