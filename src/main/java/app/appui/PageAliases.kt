package app.appui

/**
 * The app-side names of the AppUi page classes. The page and its meta are built once, in
 * fi.melrivia.areena.appui.retrofit; these names point at them.
 */
typealias Page<A> = fi.melrivia.areena.appui.retrofit.Page<A>

typealias Meta = fi.melrivia.areena.appui.retrofit.Meta
