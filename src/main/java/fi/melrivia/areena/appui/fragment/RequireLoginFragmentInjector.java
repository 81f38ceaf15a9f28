package fi.melrivia.areena.appui.fragment;

/**
 * Injection entry point that fills the dependencies of an AppUiWebViewFragment.
 */
public interface RequireLoginFragmentInjector {
    void inject(AppUiWebViewFragment fragment);
}
