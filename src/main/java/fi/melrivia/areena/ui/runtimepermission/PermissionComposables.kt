package fi.melrivia.areena.ui.runtimepermission

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.yle.webtv.R
import permission.PermissionType

/**
 * ALARMS dialog; both finishCallbacks are no-ops, so nothing is closed.
 */
private val permissionScreen = @Composable {
    PermissionRequestLayout(finishCallback = {}, content = {
        PermissionDialog(
            permissionType = PermissionType.ALARMS,
            finishCallback = {}
        )
    })
}

/**
 * Same as permissionScreen: the dialog takes no rationale flag.
 */
private val alarmsScreen = @Composable {
    PermissionRequestLayout(finishCallback = {}, content = {
        PermissionDialog(
            permissionType = PermissionType.ALARMS,
            finishCallback = {}
        )
    })
}

/**
 * Same as alarmsScreen: closing is left to finishCallback, a no-op here.
 */
private val dismissButtonScreen = @Composable {
    PermissionRequestLayout(finishCallback = {}, content = {
        PermissionDialog(
            permissionType = PermissionType.ALARMS,
            finishCallback = {}
        )
    })
}

/**
 * White tint is applied over the drawable; the string resource gives screen readers a label.
 */
private val closeButtonIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.close_button_on_dark),
        contentDescription = stringResource(id = R.string.close),
        tint = Color.White
    )
}
