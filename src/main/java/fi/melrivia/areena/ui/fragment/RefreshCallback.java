/*
 * Callback that RecentFindingsHiltFragment's first inject call invokes on its component.
 */
package fi.melrivia.areena.ui.fragment;

public interface RefreshCallback {
    void onRefresh();
}
