/*
 * Callback that CompleteHiltFragment's first inject call invokes on its component.
 */
package fi.melrivia.areena.ui.fragment;

public interface CompleteCallback {
    void onComplete();
}
