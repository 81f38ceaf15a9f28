package app.ui.controls;

import fi.melrivia.areena.ui.view.NavigatorsView;

/**
 * Injection method that the view component exposes for NavigatorsView instances.
 */
public interface NavigatorsViewInjector {
    void inject(NavigatorsView view);
}
