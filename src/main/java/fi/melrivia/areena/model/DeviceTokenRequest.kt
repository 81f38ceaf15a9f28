/*
 * Request body carrying a device id and a device name.
 */
package fi.melrivia.areena.model

data class DeviceTokenRequest(
    val deviceId: String,
    val deviceName: String
    )
