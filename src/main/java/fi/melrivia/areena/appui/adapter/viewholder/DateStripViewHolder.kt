/*
 * Shows a filter's options as a horizontal strip of dates and scrolls the selected date toward the
 * middle. Binding stores the filter through the base class, then creates a new inner adapter over
 * that filter, so each rebind redraws every item. The inner adapter marks the item at the filter's
 * selected index. It labels date options with a weekday or the today string, plus the day and
 * month, and gives each item's position to a click listener built with this holder. Recycling
 * drops the filter and detaches the adapter.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterListBinding
import app.ui.cardlist.InnerListAdapter
import click.ChoiceClickListener
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiFilter
import fi.melrivia.areena.util.AppUtils
import org.joda.time.format.DateTimeFormat

class DateStripViewHolder(override val binding: FilterListBinding, listener: InnerListAdapter) : BaseFilterViewHolder(binding, listener) {

    /**
     * The strip lays out horizontally in normal start-to-end order, and scrollToSelection relies
     * on it being a LinearLayoutManager.
     */
    init {
        binding.recycler.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onBind(appUiFilter: AppUiFilter, payloads: List<Any>) {
        super.bindFilter(appUiFilter, payloads)

        binding.recycler.adapter = DateStripAdapter(appUiFilter)

        // A selected index of -1 means no option is chosen, so no scroll is requested.
        if (appUiFilter.selected != -1) {
            scrollToSelection(binding.recycler, appUiFilter.selected)
        }
    }

    override fun onRecycle() {
        super.onRecycle()

        filter = null
        binding.recycler.adapter = null
    }

    private fun scrollToSelection(rv: RecyclerView, selectedIndex: Int) {
        val firstView = rv.layoutManager?.findViewByPosition(selectedIndex)

        // This is the offset from the start edge that centres the item. With a 1000 px wide list
        // and a 200 px item, offsetX is 500 - 100 = 400. If the item is not laid out yet,
        // findViewByPosition gives null, and the item's start edge lands at the centre instead.
        var offsetX = rv.width / 2
        if (firstView != null) {
            offsetX -= firstView.width / 2
        }
        (rv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(selectedIndex, offsetX)
    }

    inner class DateStripAdapter(private val filter: AppUiFilter?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return DateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.filter_datestrip_item, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val dateHolder: DateViewHolder = holder as DateViewHolder

            val dayNameView = dateHolder.itemView.findViewById<TextView>(R.id.dayName)!!
            val dateView = dateHolder.itemView.findViewById<TextView>(R.id.date)!!

            // This get throws for a position beyond the options list, and getItemCount keeps
            // positions within its size.
            val option = filter?.options?.get(position)

            with(dateHolder.itemView) {
                // The selected state and the underline visibility both follow whether this
                // position equals the filter's selected index.
                isSelected = filter?.selected == position
                findViewById<View>(R.id.selected_line)!!.visibility = if (filter?.selected == position) View.VISIBLE else View.GONE
                option?.title?.let { contentDescription = it }
            }

            // Only options whose rawType is date get text. The raw value is parsed as an ISO
            // date-time that keeps its own offset, so year and day are read in that zone.
            if (filter?.options?.get(position)?.rawType == "date") {
                val date = option?.raw
                val dateTime = org.joda.time.format.ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(date)
                // Same year and same day of the year as the current time
                val isToday = dateTime.year == AppUtils.now().year &&
                        dateTime.dayOfYear == AppUtils.now().let { now -> now.dayOfYear }

                // Joda's dayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting one
                // indexes the weekday array: a Wednesday (3) uses entry 2.
                dayNameView.text = if (isToday) dateHolder.itemView.context.resources.getString(R.string.today)
                else dateHolder.itemView.context.resources.getStringArray(R.array.short_weekdays)[dateTime.dayOfWeek - 1]

                // Prints day and month without padding, so 5 March prints as 5.3.
                dateView.text = DateTimeFormat.forPattern("d.M.").print(dateTime)
            }

            dateHolder.itemView.setOnClickListener(ChoiceClickListener(position, 1, this@DateStripViewHolder))

        }

        /**
         * There are zero items when there is no filter or it has no options.
         */
        override fun getItemCount() = filter?.options?.size ?: 0
    }

    private inner class DateViewHolder(v: View) : RecyclerView.ViewHolder(v)

}
