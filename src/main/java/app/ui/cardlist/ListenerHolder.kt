/*
 * Holds one InnerListAdapter as a read-only property set at construction.
 */
package app.ui.cardlist

class ListenerHolder(val listener: InnerListAdapter)
