/*
 * Selector function that maps a PageList to its id and nothing more.
 */
package fi.melrivia.areena.ui

import app.ui.cardlist.PageList

private object IdSelector :
    (
        PageList,
    ) -> String {
    override fun invoke(pageList: PageList): String {
        return pageList.id
    }
}
