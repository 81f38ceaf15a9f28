/*
 * Gives every item the same content type value: null.
 */
package fi.melrivia.areena.ui.composables

object NullContentType : kotlin.Function1<Any?, Any?> {
  override fun invoke(item: Any?): Any? = null
}
