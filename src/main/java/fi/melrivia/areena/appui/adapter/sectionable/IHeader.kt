package fi.melrivia.areena.appui.adapter.sectionable

/**
 * A header is placed before the items sharing its sectionId.
 */
interface IHeader : ISectionable {
    /* Persistent headers are shown even when no item belongs to their section */
    val isPersistent: Boolean
}
