/*
 * Callback that ReadyHiltFragment's first inject call invokes on its component.
 */
package fi.melrivia.areena.ui.fragment;

public interface ReadyCallback {
    void onReady();
}
