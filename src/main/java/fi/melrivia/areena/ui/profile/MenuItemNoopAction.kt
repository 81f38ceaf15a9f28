/*
 * Menu selection callback that receives an AppUiMenuChild and ignores it.
 */
package fi.melrivia.areena.ui.profile

import fi.melrivia.areena.appui.model.AppUiMenuChild

object MenuItemNoopAction : (AppUiMenuChild) -> Unit {
    override fun invoke(it: AppUiMenuChild) { /* no op */ }
}
