/*
 * An empty ViewModel with no state or methods of its own.
 */
package fi.melrivia.areena.ui.runtimepermission;

import androidx.lifecycle.ViewModel;

public final class RuntimePermissionViewModel extends ViewModel {
}
