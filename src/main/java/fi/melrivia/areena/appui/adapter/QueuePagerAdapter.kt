/*
 * Pages a ViewPager through the items of an IQueueManager, building one QueueImageFragment per
 * item and handing it any live program info stored for that item's id. The adapter subscribes
 * itself as the manager's queue listener, and every callback funnels into notifyChange.
 * notifyChange compares the manager's current list and hasCurrent flag with the last snapshot, and
 * calls notifyDataSetChanged only when something differs or the manager was swapped. When the
 * current item is live, history and future are hidden, so displayed positions must be shifted by
 * historyCount before they reach the manager.
 */
package fi.melrivia.areena.appui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.ILiveProgramInfo
import fi.melrivia.areena.player.queue.IQueueManager
import fi.melrivia.areena.ui.fragment.QueueImageFragment
import fi.melrivia.areena.util.FixedSizeMap

import timber.log.Timber

class QueuePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), IQueueManager.QueueChangedListener {

    val offPageScale = 0.85f

    private var manager: IQueueManager? = null
    private var viewSynchronizer: PagerViewSynchronizer? = null
    private var lastList: Iterable<ICommonMediaInfo?>? = null
    private var lastHasCurrent: Boolean? = null
    /**
     * Live program info keyed by media id, written by onCurrentUpdated and read in getItem; it is
     * created with size 1.
     */
    private val mLiveInfos = FixedSizeMap<String?, ILiveProgramInfo?>(1)
    private var showHistory = true
    private var showFuture = true

    fun setQueueManager(manager: IQueueManager) {
        Timber.d("setting new queue manager %s", manager)
        // Passing the same instance again returns early, so the adapter is not registered twice
        // and no forced refresh happens.
        if (this.manager === manager) return
        this.manager?.removeQueueChangedListener(this)
        this.manager = manager
        // Passing true forces notifyDataSetChanged even if the new manager's list equals the old
        // snapshot; onCurrentItemChanged then recomputes the show flags and refreshes again.
        notifyChange(true)
        this.manager?.addQueueChangedListener(this)
        this.onCurrentItemChanged(manager.current)
    }

    fun destroy() {
        manager?.removeQueueChangedListener(this)
        manager = null
        notifyChange()
        viewSynchronizer = null
    }

    override fun getCount(): Int {
        // A null manager falls into the first branch but yields 0 through the elvis, so the count
        // is non-zero only when a manager exists and hasCurrent is true.
        return if (manager?.hasCurrent() != false) {
            manager?.getAllItems(showHistory, showFuture)?.size ?: 0
        } else 0
    }

    override fun getItem(position: Int): Fragment {
        if (manager?.hasCurrent() == true) {
            // Indexes the same filtered list that getCount sized, so showHistory and showFuture
            // must not change between the two calls.
            val info = manager!!.getAllItems(showHistory, showFuture)[position]
            return QueueImageFragment.newInstance(info, mLiveInfos[info?.id], position, offPageScale)
        } else {
            return QueueImageFragment()
        }
    }

    // Always recreate pages so that queue changes are reflected
    override fun getItemPosition(any: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    private fun notifyChange(managerChanged: Boolean = false) {
        Timber.d("QueuePagerAdapter notifyChange")
        val oldList = lastList ?: listOf()
        val newList = manager?.getAllItems(showHistory, showFuture) ?: listOf()
        Timber.d("QueuePagerAdapter notifyChange, list changed: %s, lastHasCurrent: %s, managerHasCurrent(): %s", oldList != newList, lastHasCurrent, managerHasCurrent())
        Timber.d("QueuePagerAdapter notifyChange, oldList: %s, newList: %s", oldList.count(), newList.size)
        Timber.d("QueuePagerAdapter notifyChange, managerChanged %s", managerChanged)

        // Because lastHasCurrent starts as null, the first call always refreshes; later calls
        // refresh only on a flip such as false to true, a different list, or a swapped manager.
        if (lastHasCurrent != managerHasCurrent() ||
            oldList != newList || managerChanged) {

            Timber.d("QueuePagerAdapter notifyChange notifyDataSetChanged")
            notifyDataSetChanged()
        }

        // The snapshot is updated on every call, even when no refresh was sent, so the next
        // comparison is against the latest state.
        lastList = newList
        lastHasCurrent = manager?.hasCurrent()
        viewSynchronizer?.onPageViewSyncRequest()
    }

    private fun managerHasCurrent(): Boolean {
        return manager?.hasCurrent() ?: false
    }

    fun selectPosition(position: Int) {
        var pos = position
        // With history hidden, displayed index 0 is the current item, so with historyCount 3 a
        // displayed position 0 becomes queue position 3.
        if (!showHistory) pos += manager?.historyCount ?: position
        manager?.skipToPosition(pos)
    }

    fun getCurrentlyPlayingPosition(): Int {
        if (manager == null) return -1
        val historyCount = manager?.historyCount ?: 0
        // The current item follows the history when history is shown, e.g. index 3 after 3 history
        // items, and is first when it is hidden.
        return if (!showHistory) 0 else historyCount
    }

    fun setViewSynchronizer(viewSynchronizer: PagerViewSynchronizer?) {
        this.viewSynchronizer = viewSynchronizer
        // Syncs immediately so a newly attached synchronizer does not wait for the next queue
        // event.
        viewSynchronizer?.onPageViewSyncRequest()
    }

    interface PagerViewSynchronizer {
        fun onPageViewSyncRequest()
    }

    override fun onQueueChanged() {
        notifyChange()
    }

    override fun onMediaExpiredError() {
        notifyChange()
    }

    fun onUserFutureChanged() {
        notifyChange()
    }

    override fun onCurrentItemChanged(itemToPlay: ICommonMediaInfo?) {
        if (itemToPlay != null) {
            // A live item hides both history and future; a non-live or null item shows both.
            showFuture = !itemToPlay.isLive
            showHistory = showFuture
        } else {
            showFuture = true
            showHistory = true
        }
        notifyChange()
    }

    override fun onQueueFutureLoadStarted() {
        notifyChange()
    }

    override fun onQueueFutureLoadEnded() {
        notifyChange()
    }

    override fun onCurrentLoadStarted() {
        notifyChange()
    }

    override fun onCurrentLoadEnded() {
        notifyChange()
    }

    fun onStart() {
        notifyChange()
    }

    fun onCurrentUpdated(mediaInfo: ICommonMediaInfo?, liveProgramInfo: ILiveProgramInfo?) {
        val id: String? = mediaInfo?.id
        // The comparison runs before the store, so repeating the same info causes no refresh; this
        // path bypasses notifyChange's snapshot and sync request.
        val newData = mLiveInfos[id] != liveProgramInfo
        mLiveInfos[id] = liveProgramInfo
        if (newData) {
            super.notifyDataSetChanged()
        }
    }
}
