/*
 * Builds the fragment that displays a given AppUiView model.
 */
package fi.melrivia.areena.appui.fragment;

import fi.melrivia.areena.appui.model.AppUiView;

public interface AppUiFragmentFactory {
    AppUiFragment createFragment(AppUiView appUiView);
}
