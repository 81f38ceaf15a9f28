/*
 * Wraps a RequestPermissionActivity as a no-argument function that finishes it when invoked.
 */
package fi.melrivia.areena.ui.runtimepermission

class FinishActivityAction(
    private val activity: RequestPermissionActivity,
) : () -> Unit {
    override fun invoke() { activity.finish() }
}
