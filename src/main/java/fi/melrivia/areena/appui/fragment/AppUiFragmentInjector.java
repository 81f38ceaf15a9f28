package fi.melrivia.areena.appui.fragment;

/**
 * Injection entry point that fills the dependencies of an AppUiDetailsFragment.
 */
public interface AppUiFragmentInjector {
    void inject(AppUiDetailsFragment fragment);
}
