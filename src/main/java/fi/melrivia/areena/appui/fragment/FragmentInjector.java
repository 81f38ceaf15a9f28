package fi.melrivia.areena.appui.fragment;

/**
 * Injection entry point that takes no argument, used by the base fragment's inject().
 */
public interface FragmentInjector {
    void inject();
}
