/*
 * Builds box-scoped permission request content that shows PermissionDialog, passing it an action
 * that finishes the activity.
 */
package fi.melrivia.areena.ui.runtimepermission

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import permission.PermissionType

fun PermissionRequestContent(
    permissionType: PermissionType,
    activity: RequestPermissionActivity,
): @Composable BoxScope.() -> Unit = {
    val finishAction = remember(activity) { FinishActivityAction(activity) }
    PermissionDialog(permissionType, finishAction)
}
