/*
 * Single entry point that routes to a non-null INavigable target.
 */
package fi.melrivia.areena.interfaces;

import androidx.annotation.NonNull;

import fi.melrivia.areena.appui.model.INavigable;

public interface INavigator {
    void navigateTo(@NonNull INavigable targetNavigation);
}
