/*
 * Exposes the profile and app UI screen contents as static fields, each paired with a fixed
 * number.
 */
package fi.melrivia.areena.appui.activity

object AppUiComposables {
    @JvmField
    val ProfileScreen = androidx.compose.runtime.internal.b_2.c(-1603385638, ProfileScreenContent, false)

    @JvmField
    val AppUiScreen = androidx.compose.runtime.internal.b_2.c(1005928785, AppUiScreenContent, false)
}
