/*
 * Contract whose inject method takes an AreenaWidgetConfigurationActivity;
 * InjectableWidgetConfigActivity.inject calls it.
 */
package fi.melrivia.areena.ui.activity;

public interface WidgetConfigActivityInjector {
    void inject(AreenaWidgetConfigurationActivity widgetConfigurationActivity);
}
