package app.ui.cardlist

/**
 * Gives the view holders an InnerListAdapter builds their listener: the adapter itself, which
 * receives card, control and filter option events.
 */
class ViewHolderFactory(val listener: InnerListAdapter)
