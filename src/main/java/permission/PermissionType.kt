package permission

/**
 * The runtime permission RequestPermissionActivity asks for (passed as the "permission_type"
 * extra): posting notifications, or scheduling exact alarms for reminders.
 */
enum class PermissionType {
    NOTIFICATIONS,
    ALARMS
}
