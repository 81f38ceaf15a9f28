package fi.melrivia.areena.appui.fragment;

/**
 * Injection entry point that fills the dependencies of a BottomNavigationFragment.
 */
public interface ContentFragmentInjector {
    void inject(BottomNavigationFragment fragment);
}
