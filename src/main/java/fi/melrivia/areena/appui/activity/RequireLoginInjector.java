package fi.melrivia.areena.appui.activity;

/**
 * Injection entry point that fills the dependencies of a RequireUserLoginActivity instance.
 */
public interface RequireLoginInjector {
    void inject(RequireUserLoginActivity activity);
}
