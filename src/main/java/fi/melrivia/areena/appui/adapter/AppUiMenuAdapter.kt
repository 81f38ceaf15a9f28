/*
 * Shows menu entries in a RecyclerView, each a menu child paired with an image URL. The adapter
 * inflates one profile item layout per row and passes each pair to its view holder. The holder
 * uses the title as both the text and the icon's content description, and loads the image with
 * Picasso. A click on a row passes the menu child to the listener given to the adapter.
 */
package fi.melrivia.areena.appui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import fi.melrivia.areena.R
import fi.melrivia.areena.appui.model.AppUiMenuChild

class AppUiMenuAdapter(val items: List<Pair<AppUiMenuChild, String>>, val context: Context, private val clickListener: (AppUiMenuChild) -> Unit) :
    RecyclerView.Adapter<AppUiMenuAdapter.AppUiMenuViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppUiMenuViewHolder {
        return AppUiMenuViewHolder(LayoutInflater
            .from(context)
            .inflate(R.layout.app_ui_menu_list_item_profile, parent, false))
    }

    override fun onBindViewHolder(holder: AppUiMenuViewHolder, position: Int) {
        holder.onBind(items[position], clickListener)
    }

    class AppUiMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var item: Pair<AppUiMenuChild, String>? = null
        private val textView : TextView = view.findViewById<TextView>(R.id.menu_item_text)!!
        private val menuIcon : ImageView = view.findViewById<ImageView>(R.id.menu_item_image)!!

        fun onBind(item: Pair<AppUiMenuChild, String>, clickListener: (AppUiMenuChild) -> Unit) {
            this.item = item
            val (menuItem, imageUrl) = item
            textView.text = menuItem.title
            menuIcon.contentDescription = menuItem.title
            // The transparent placeholder appears at once, so a recycled row shows no old icon
            // while the new image loads.
            Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.transparent_square)
                .into(menuIcon)
            // The listener is set again on every bind, so a recycled holder reports the item it
            // now shows.
            itemView.setOnClickListener {
                clickListener(menuItem)
            }
        }
    }
}
