/*
 * Builds one image fragment per item returned by playbackQueue.getItems(includeCurrent,
 * includeUpcoming) and tells the pager when that list changes. onItemChanged sets both flags from
 * whether the current media is live. notifyChange also runs from the update and state hooks. It
 * compares the list and hasCurrent() with the last snapshot before calling notifyDataSetChanged.
 * changeListener.onChanged runs after every notifyChange, whether or not anything changed.
 */
package fi.melrivia.areena.ui.carousel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.o0
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.ILiveProgramInfo
import fi.melrivia.areena.util.LiveProgramMap
import app.mediafragment.LiveImageFragment
import app.mediafragment.QueueImageFragment
import app.bundle.d_2
import nh.Logger2
import zd.PlaybackQueue

class QueuePagerAdapter(fm: FragmentManager) : o0(fm), PlaybackQueue.Listener {
    interface QueueChangeListener {
        fun onChanged()
    }

    var lastList: List<ICommonMediaInfo>? = null
    /**
     * Starts null, which differs from any Boolean, so the first notifyChange always refreshes.
     */
    var lastHasCurrent: Boolean? = null

    var playbackQueue: PlaybackQueue? = null

    var changeListener: QueueChangeListener? = null

    /**
     * Only QueueImageFragment receives this scale, as arg_offpagescale.
     */
    val offPageScale = 0.85f
    val liveInfoMap = LiveProgramMap<String, ILiveProgramInfo>()

    var includeCurrent = true
    var includeUpcoming = true

    override fun onItemChanged(mediaItem: ICommonMediaInfo?) {
        if (mediaItem != null) {
            // A live item sets both flags false; a non-live item or null sets both true.
            includeUpcoming = !mediaItem.isLive()
            includeCurrent = includeUpcoming
        } else {
            includeUpcoming = true
            includeCurrent = true
        }
        notifyChange()
    }

    override fun getCount(): Int {
        // No queue or no current item gives 0 pages, whatever getItems would return.
        return if (playbackQueue == null || !playbackQueue!!.hasCurrent()) {
            0
        } else {
            playbackQueue?.getItems(includeCurrent, includeUpcoming)?.size ?: 0
        }
    }

    /**
     * Always returns POSITION_NONE (-2), forcing a full data refresh each time
     */
    override fun getItemPosition(any: Any): Int {
        return -2
    }

    override fun onStartUpdate() {
        notifyChange()
    }

    override fun onFinishUpdate() {
        notifyChange()
    }

    override fun onRestoreState() {
        notifyChange()
    }

    override fun onSaveState() {
        notifyChange()
    }

    override fun onDetach() {}

    override fun getItem(position: Int): Fragment {
        // Without a current item the fragment gets no arguments; otherwise position indexes the
        // same list that getCount sized, so it must be below that count.
        val item = if (playbackQueue?.hasCurrent() != true) {
            QueueImageFragment()
        } else {
            val queueItem = playbackQueue!!.getItems(includeCurrent, includeUpcoming)[position]
            // isVideo() returning null counts as not video here, so such live items get
            // LiveImageFragment.
            if (queueItem.isLive() && queueItem.isVideo() != true) {
                // Live item without video
                LiveImageFragment().apply {
                    // An id missing from liveInfoMap passes null as arg_live_item.
                    val liveInfo: ILiveProgramInfo? = liveInfoMap[queueItem.getId()]
                    arguments = d_2.a(
                        "arg_item" to queueItem,
                        "arg_live_item" to liveInfo,
                        "arg_position" to position,
                    )
                }
            } else {
                QueueImageFragment().apply {
                    val liveInfo: ILiveProgramInfo? = liveInfoMap[queueItem.getId()]
                    arguments = d_2.a(
                        "arg_item" to queueItem,
                        "arg_live_item" to liveInfo,
                        "arg_position" to position,
                        "arg_offpagescale" to offPageScale,
                    )
                }
            }
        }
        return item
    }

    fun notifyChange(managerChanged: Boolean = false) {
        Logger2.d("QueuePagerAdapter notifyChange")
        val oldList = lastList ?: emptyList()
        val newList = playbackQueue?.getItems(includeCurrent, includeUpcoming) ?: emptyList()
        Logger2.d(
            "QueuePagerAdapter notifyChange, list changed: %s, lastHasCurrent: %s, managerHasCurrent(): %s",
            oldList != newList,
            lastHasCurrent,
            playbackQueue?.hasCurrent() ?: false
        )

        Logger2.d("QueuePagerAdapter notifyChange, oldList: %s, newList: %s", oldList.size, newList.size)
        Logger2.d("QueuePagerAdapter notifyChange, managerChanged %s", managerChanged)

        // Lists compare by content, so an equal rebuilt list does not refresh; managerChanged true
        // forces a refresh. lastList only moves when a refresh happens.
        if (lastHasCurrent != (playbackQueue?.hasCurrent() ?: false) ||
            oldList != newList ||
            managerChanged ) {
            Logger2.d("QueuePagerAdapter notifyChange notifyDataSetChanged")
            lastList = newList
            notifyDataSetChanged()
        }
        // With no queue this stores null, so each later call without a queue refreshes again.
        lastHasCurrent = playbackQueue?.hasCurrent()
        changeListener?.onChanged()
    }
}
