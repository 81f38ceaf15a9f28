/*
 * A predicate that returns true for each media item whose id is in the list given at construction.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.model.ICommonMediaInfo

class RemoveByIdFilter(idsToRemove: ArrayList<String>) : Function1<ICommonMediaInfo, Boolean> {
  private val idsToRemove: List<String> = idsToRemove

  override fun invoke(info: ICommonMediaInfo): Boolean {
    return idsToRemove.contains(info.id)
  }
}
