package fi.melrivia.areena.appui.fragment;

/**
 * Injection entry point that fills the dependencies of a ProfileFragment.
 */
public interface ItemFragmentInjector {
    void inject(ProfileFragment fragment);
}
