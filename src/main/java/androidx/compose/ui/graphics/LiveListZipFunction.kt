/*
 * Implements several unrelated callback interfaces, and each callback casts target to the type it
 * needs and acts on it. The integer type matters only in invoke. The vararg call does the main
 * work. It merges pages of live listings into one grid, pads each list so that their
 * current-broadcast positions sit in the same column, adds a header row, then zips the lists into
 * rows and flattens those rows into one page.
 */
package androidx.compose.ui.graphics

import android.graphics.ColorSpace
import android.view.Gravity
import app.appui.Page
import com.yle.webtv.R
import fi.melrivia.areena.appui.AppUiListLoader
import fi.melrivia.areena.appui.CardCountComparator
import fi.melrivia.areena.appui.ComparatorAdapter
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiModelsList
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.pointer.PlayerPointerHandler
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.ZipTransform
import java.util.Collections
import sorting.PageComparator

class LiveListZipFunction(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : androidx.media3.common.util.ListenerSet.Event<Any?>,
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    rx.functions.FuncN<Any?>, rx.functions.Func2<Any?, Any?, Any?>, rx.functions.Action1<Any?> {

    /**
     * Only arguments that are Page instances are used, and target must be an AppUiListLoader or
     * the cast throws.
     */
    override fun call(vararg args: Any?): Any? {
        target as AppUiListLoader
        val startPageList = args.filterIsInstance<Page<*>>()

        val sortedList = ArrayList(startPageList)
        Collections.sort(sortedList, PageComparator())

        // The result page expires when the first page in PageComparator order expires, and this is
        // null if there are no pages.
        val expiration = sortedList.firstOrNull()?.meta?.expires
        // The variable max becomes the largest current-broadcast index, and it is never below 0.
        // For example, pages with indices 2 and 5 give max 5.
        var max = 0
        for (page in startPageList) {
            val index = AppUiListLoader.findCurrentBroadcastIndex(page.data as AppUiModels?)
            if (index > max) {
                max = index
            }
        }

        val models = startPageList.map { page ->
            val list = AppUiModelsList().apply {
                val cards = (page.data as AppUiModels?)?.asCards()
                if (cards != null) {
                    addAll(cards)
                } else {
                    // A page without cards still adds one list, holding a single blank card.
                    add(0, ViewModelCard())
                }
            }
            list
        }.toMutableList()

        // Pad the start of each list so that the found indices line up
        models.forEach { list ->
            val index = AppUiListLoader.findCurrentBroadcastIndex(list)
            // For example, with max 5 and index 2, three blank cards are inserted at position 0.
            if (index < max) {
                val moves = max - index
                for (i in 0 until moves) {
                    list.add(0, ViewModelCard())
                }
            }
        }

        // Collections.max throws NoSuchElementException if models is empty, and otherwise takes
        // the longest list as ranked by CardCountComparator.
        val maxSize = Collections.max(models, ComparatorAdapter(CardCountComparator)).asCards().size
        val list = ArrayList<ViewModelCard>()
        for (i in 0 until maxSize) {
            val headerCard = ViewModelCard()
            headerCard.setPresentation("liveHeaderCard")
            // The header in column max-1 reads "before" and is right-aligned, column max reads
            // "now" with a background, and column max+1 reads "next" and is left-aligned. Other
            // columns get no title. When max is 0, no header gets the "before" title.
            when (i) {
                max - 1 -> {
                    headerCard.title = AppUtils.instance.getAppContext().getString(R.string.live_header_before)
                    headerCard.headerTitleGravity = (Gravity.RIGHT + Gravity.CENTER_VERTICAL)
                }
                max -> {
                    headerCard.title = AppUtils.instance.getAppContext().getString(R.string.live_header_now)
                    headerCard.headerTitleGravity = Gravity.CENTER
                    headerCard.setBackgroundColor(AppUtils.instance.getAppContext().getResources().getString(R.color.default_background))
                }
                max + 1 -> {
                    headerCard.title = AppUtils.instance.getAppContext().getString(R.string.live_header_next)
                    headerCard.headerTitleGravity = (Gravity.LEFT + Gravity.CENTER_VERTICAL)
                }
            }
            list.add(headerCard)
        }
        // The header list goes first, so its card leads every zipped row.
        models.add(0, AppUiModelsList(list))
        for (l in models) {
            // Each list is padded at the end with blank cards up to maxSize.
            val guesses = maxSize - l.size
            for (i in 0 until guesses) {
                l.add(ViewModelCard())
            }
        }

        // Zip the lists: take one card from each list per row and transform the row
        val lists = models.toTypedArray()
        // The number of rows is the length of the shortest list, and row i takes the i-th card of
        // each list in order.
        val size = lists.map { it.size }.minOrNull()
        val combined: List<List<ViewModelCard>> = if (size != null) {
            val iterators = lists.map { it.iterator() }
            val rows = ArrayList<List<ViewModelCard>>(size)
            for (i in 0 until size) {
                rows.add(ZipTransform(iterators.map { it.next() }))
            }
            rows
        } else {
            emptyList()
        }

        val page = Page<AppUiModelsList>()
        // Flattening keeps the order row by row: first the header, then each page's card, then the
        // next row.
        Page.setData(page, AppUiModelsList(combined.flatten()))
        Page.setExpires(page, expiration)

        return page
    }

    /**
     * Failure callback: target must be a PlayerPointerHandler, and t must be a Throwable.
     */
    override fun call(t: Any?) {
        val owner = target as PlayerPointerHandler
        val error = t as Throwable
        val navigationActions = owner.navigationActions
        // The spinner is hidden before the error is reported.
        navigationActions.showSpinner(false)
        navigationActions.onError(error, "Failed to start playback")
    }

    override fun call(t1: Any?, t2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val function = target as (Any?, Any?) -> Any?
        return function(t1, t2)
    }

    override fun execute(): Any? {
        return (target as com.google.android.datatransport.runtime.scheduling.persistence.EventStore).cleanUp()
    }

    fun f(d: Double): Double {
        return (target as ColorSpace.Rgb).eotf.applyAsDouble(d)
    }

    /**
     * A type of 1 sends media metadata to the listener, and any other value sends the cue group.
     */
    override fun invoke(user: Any) {
        when (type) {
            1 -> {
                val data = target as androidx.media3.common.MediaMetadata
                val listener = user as androidx.media3.common.Player.Listener
                listener.onMediaMetadataChanged(data)
            }
            else -> {
                val owner = target as androidx.media3.common.text.CueGroup
                (user as androidx.media3.common.Player.Listener).onCues(owner)
            }
        }
    }

    @Throws(java.io.IOException::class)
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): String? {
        // Keys are checked in this order: registration_id, then unregistered, then error. The
        // first non-null string is returned.
        val obj = task.result
        if (obj != null) {
            var str = (obj as android.os.Bundle).getString("registration_id")
            if (str == null) {
                str = obj.getString("unregistered")
                if (str == null) {
                    val string = obj.getString("error")

                    // The error "RST" becomes INSTANCE_ID_RESET, any other error string becomes
                    // the exception message, and a bundle with none of the three keys is logged
                    // and reported as SERVICE_NOT_AVAILABLE.
                    if ("RST" == string) {
                        throw java.io.IOException("INSTANCE_ID_RESET")
                    }
                    if (string != null) {
                        throw java.io.IOException(string)
                    }
                    android.util.Log.w("FirebaseMessaging", "Unexpected response: $obj", Throwable())
                    throw java.io.IOException("SERVICE_NOT_AVAILABLE")
                }
            }
            return str
        }
        // A null task result is also reported as SERVICE_NOT_AVAILABLE.
        throw java.io.IOException("SERVICE_NOT_AVAILABLE")
    }
}
