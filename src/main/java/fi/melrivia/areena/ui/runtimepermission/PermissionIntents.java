package fi.melrivia.areena.ui.runtimepermission;

import android.content.Intent;
import android.os.Build;

import java.io.Serializable;

import permission.PermissionType;

public final class PermissionIntents {

	private static final String EXTRA_PERMISSION_TYPE = "permission_type";

	/**
	 * Reads the extra as a PermissionType and returns null when it is missing or holds another
	 * type; the typed overload is used on API 33 or later, the untyped one below that.
	 */
	public static Serializable getPermissionType(Intent intent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return intent.getSerializableExtra(EXTRA_PERMISSION_TYPE, PermissionType.class);
		Serializable value = intent.getSerializableExtra(EXTRA_PERMISSION_TYPE);
		return value instanceof PermissionType ? value : null;
	}

}
