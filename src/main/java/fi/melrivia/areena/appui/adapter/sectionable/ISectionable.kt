package fi.melrivia.areena.appui.adapter.sectionable

/**
 * This interface defines class that's able to be sorted into sections in RecyclerView.Adapter
 */
interface ISectionable : IViewHolderBinder {
    /* Id of the section this element belongs to */
    val sectionId: Int

    /* Tag identifies the element when the adapter list is diffed. */
    val tag: String
}
