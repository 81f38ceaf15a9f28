/*
 * Adapter that shows each item in a single-text list row, using the text the item supplies for the
 * given context.
 */
package tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.yle.webtv.R

class LocalizedListAdapter<T: LocalizedListAdapter.LocalizedItem>(val context: Context, items: ArrayList<T>): BaseAdapter()
{
    /**
     * The same list object the caller passed in, so later changes show once notifyDataSetChanged
     * is called.
     */
    val items: List<T> = items

    override fun getCount(): Int
    {
        return items.size
    }

    override fun getItem(position: Int): Any
    {
        return items[position]
    }

    override fun getItemId(position: Int): Long
    {
        // Every row reports ID 0, so IDs do not tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View
    {
        // Reuses convertView when one is given and inflates a new row only otherwise.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.simple_list_item, parent, false)
        // Throws if the row layout has no list_item view.
        val listItemView = view.findViewById<TextView>(R.id.list_item)!!
        val item = items[position]
        listItemView.text = item.getLocalizedString(context)
        return view
    }

    interface LocalizedItem
    {
        fun getLocalizedString(context: Context): String
    }
}
