/*
 * Feeds a list of Localizable items to an AdapterView, showing each as one text row whose text the
 * item builds from the context. Rows come from simple_list_item and are reused when the view
 * recycles one.
 */
package fi.melrivia.areena.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import fi.melrivia.areena.shared.R

/**
 * An implementation of an Adapter to provide an interface to get the view.
 */
class LocalizableAdapter<T : LocalizableAdapter.Localizable>(
        val context: Context,
        val list: List<T>) : BaseAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): T {
        return list[position]
    }

    /**
     * Every item has ID 0, so IDs cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // to reuse view if existing
        val view = convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.simple_list_item, parent, false)

        // The !! throws if the inflated layout has no list_item TextView.
        val item = view.findViewById<TextView>(R.id.list_item)!!
        item.text = list[position].getLocalizedString(context)

        return view
    }

    interface Localizable {
        fun getLocalizedString(context: Context): String
    }

}
