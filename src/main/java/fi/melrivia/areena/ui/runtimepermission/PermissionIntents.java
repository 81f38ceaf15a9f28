package fi.melrivia.areena.ui.runtimepermission;

import android.content.Intent;

import java.io.Serializable;

import permission.PermissionType;

public final class PermissionIntents {

	private static final String EXTRA_PERMISSION_TYPE = "permission_type";

	/**
	 * Reads the extra as a PermissionType and returns null when it is missing or holds another
	 * type; this typed overload needs API 33 or later.
	 */
	public static Serializable getPermissionType(Intent intent) { return intent.getSerializableExtra(EXTRA_PERMISSION_TYPE, PermissionType.class); }

}
