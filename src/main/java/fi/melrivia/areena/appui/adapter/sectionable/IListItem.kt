package fi.melrivia.areena.appui.adapter.sectionable

/**
 * Marker interface for sectionable list items, as opposed to headers.
 */
interface IListItem : ISectionable
