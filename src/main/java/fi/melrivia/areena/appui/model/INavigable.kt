/*
 * Read-only properties shared by navigable UI elements, each nullable.
 */
package fi.melrivia.areena.appui.model

interface INavigable {
    val title: String?
    val destination: AppUiDestination?
    val analytics: Analytics?
    val navigatorId: Int?
    val icon: AppUiIcon?
}
