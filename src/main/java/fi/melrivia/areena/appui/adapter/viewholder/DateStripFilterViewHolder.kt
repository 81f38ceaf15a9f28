/*
 * Shows a filter as a horizontal strip of day chips, one chip per option. Each bind creates a
 * fresh inner Adapter around the model. Each chip marks itself from the filter's selected index,
 * turns "date" options into a day name and a d.M. date, and calls onSelect on click. onSelect
 * reports the option through filterOptionChanged. The strip is scrolled to the selected index, and
 * the adapter is dropped on recycle.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fi.melrivia.areena.appui.model.AppUiFilter
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.shared.databinding.AppUiListItemFilterDatestripBinding
import fi.melrivia.areena.util.Utils

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DateStripFilterViewHolder(
        override val binding: AppUiListItemFilterDatestripBinding,
        listener: BaseFilterViewHolder.OptionListener?)
    : BaseFilterViewHolder(binding, listener) {

    init {
        // The layout manager is set once per holder and kept across rebinds; only the adapter is
        // replaced.
        binding.recycler.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }


    override fun onBind(model: AppUiFilter, payloads: List<Any>) {
        super.onBind(model, payloads)
        binding.recycler.adapter = Adapter(model)

        if (model.selected != -1) {
            // getChildAt indexes attached child views, not adapter positions. Just after a new
            // adapter is set, none may be laid out yet, so the width falls back to 0. Example: a
            // recycler 1000 wide and a chip 200 wide give an offset of 500 - 100 = 400, which
            // centres the chip. With no child the offset is 500.
            val child = binding.recycler.layoutManager?.getChildAt(model.selected)
            val scrollX = binding.recycler.width / 2 - (child?.width ?: 0) / 2
            (binding.recycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(model.selected, scrollX)
        }
    }

    override fun onRecycle() {
        super.onRecycle()
        binding.recycler.adapter = null
    }

    private fun onSelect(position: Int) {
        // Reads the holder's filter, not the adapter's field. A null filter, null options or null
        // option makes the click do nothing, and selected is not changed here.
        filter?.options?.get(position)?.let { opt ->
            filterOptionChanged(opt, true)
        }
    }

    private class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private inner class Adapter constructor(
            var filter: AppUiFilter?
    ) : RecyclerView.Adapter<SimpleViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_datestrip_item, parent, false)
            return SimpleViewHolder(view)
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val dayNameTextView: TextView = holder.itemView.findViewById<TextView>(R.id.dayName)!!
            val dateTextView: TextView = holder.itemView.findViewById<TextView>(R.id.date)!!

            val filterOption = filter?.options?.get(position)

            // Selection is shown twice: as the view's selected state and as the visible underline.
            holder.itemView.isSelected = filter != null && filter!!.selected == position

            val selectedLine = holder.itemView.findViewById<View>(R.id.selected_line)!!
            selectedLine.visibility = if (filter!= null && filter!!.selected == position) View.VISIBLE else View.GONE

            //Set TalkBack accessibility description to ItemView
            if(filterOption?.title != null)
                holder.itemView.contentDescription = filterOption.title

            // Only date options are handled
            val type = filter?.options?.get(position)?.rawType
            when (type) {
                "date" -> {
                    // Only "date" options are parsed, with Joda DateTime.parse applied to the
                    // option's raw value.
                    val programsDate = DateTime.parse(filterOption?.raw)
                    val dayName: String = if (Utils.isToday(programsDate)) {
                        holder.itemView.context.resources.getString(R.string.today)
                    } else {
                        val weekDays = holder.itemView.context.resources.getStringArray(R.array.short_weekdays)
                        // Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday), so subtracting 1
                        // indexes a Monday-first array. Example: Wednesday is 3, which gives index
                        // 2.
                        weekDays[programsDate.dayOfWeek - 1]
                    }
                    dayNameTextView.text = dayName
                    // Example: 5 March prints as "5.3.".
                    dateTextView.text = DateTimeFormat.forPattern("d.M.").print(programsDate)
                }

                else -> {
                    // nop
                }
            }

            // The click captures the position at bind time.
            holder.itemView.setOnClickListener { onSelect(position) }
        }
        override fun getItemCount(): Int {
            // With no filter or no options the strip is empty.
            return filter?.options?.size ?: 0
        }
    }
}
