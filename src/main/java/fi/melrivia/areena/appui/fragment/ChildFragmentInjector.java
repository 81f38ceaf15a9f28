package fi.melrivia.areena.appui.fragment;

/**
 * Injection entry point that fills the dependencies of an AppUiListChildFragment.
 */
public interface ChildFragmentInjector {
    void inject(AppUiListChildFragment fragment);
}
