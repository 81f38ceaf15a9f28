/*
 * Reads the PermissionType the activity was launched with and shows the permission request screen
 * for it. If no type arrives, it logs the failure to Crashlytics, shows a generic error and closes
 * instead. Otherwise it sets Compose content, wiring the layout's finish callback to an action
 * built on this activity.
 */
package fi.melrivia.areena.ui.runtimepermission

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import fi.melrivia.areena.util.AppUtils
import permission.PermissionType
import com.google.firebase.crashlytics.FirebaseCrashlytics
class RequestPermissionActivity : AreenaBaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val permissionType = intent.let {
            // On API 33 and above, the intent is read through PermissionIntents; older versions
            // read the "permission_type" extra directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionIntents.getPermissionType(it)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("permission_type") as PermissionType?
            }
        } as? PermissionType

        if (permissionType == null) {
            FirebaseCrashlytics.getInstance().recordException(
                UnsupportedOperationException("PermissionType missing")
            )
            AppUtils.instance.showGenericError()
            finish()
            // Returning here keeps setContent from running without a permission type.
            return
        }

        setContent {
            // Keying remember on the activity keeps one FinishActivityAction across
            // recompositions.
            val onFinish = remember(this) {
                FinishActivityAction(this)
            }
            PermissionRequestLayout(finishCallback = onFinish,
                content = PermissionRequestContent(permissionType, this@RequestPermissionActivity))
        }
    }
}
