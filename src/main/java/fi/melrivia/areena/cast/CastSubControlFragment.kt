/*
 * Bridges a Cast receiver's subtitle and audio track state into the player's menus over a custom
 * message channel on the current Cast session. On resume it gets the shared Cast context,
 * registers a message callback and sends bare "subInfo" and "trackInfo" requests. The receiver
 * answers with JSON that the callback parses into the subtitle and audio lists and their active
 * indexes. The menus are then rebuilt and availability events are posted on the bus. User choices
 * go back as small JSON messages, and onPause drops both the bus subscription and the callback.
 */
package fi.melrivia.areena.cast

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.os.bundleOf
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.type.TypeFactory
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.chromecast.CastAudioAvailabilityChangedEvent
import fi.melrivia.areena.event.chromecast.CastRequestActiveAudioEvent
import fi.melrivia.areena.event.chromecast.CastRequestActiveSubtitlesEvent
import fi.melrivia.areena.event.chromecast.CastStateEvent
import fi.melrivia.areena.event.chromecast.CastSubtitleAvailabilityChangedEvent
import fi.melrivia.areena.model.ActiveSubtitle
import fi.melrivia.areena.model.CastMediaTrack
import fi.melrivia.areena.model.Subtitle
import fi.melrivia.areena.player.AbstractSubControlFragment
import fi.melrivia.areena.player.ISubControl
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.util.Utils
import java.io.IOException
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import rx.Subscription
import timber.log.Timber

class CastSubControlFragment : AbstractSubControlFragment(), ISubControl {

    /**
     * Null until the receiver sends a list that can be parsed, and reset to null on disconnect;
     * readers get an empty list instead.
     */
    private var mSubtitleList: List<Subtitle>? = null
    /**
     * Stays -1 until the receiver reports an active subtitle or the user picks one.
     */
    private var mActiveSubtitle: Int = -1
    private var audioMenu: MenuItem? = null
    private var mAudioList: List<CastMediaTrack> = listOf()
    /**
     * Index into the audio list of the track shown as checked; -1 matches no item, so nothing is
     * checked.
     */
    var activeAudioIndex: Int = -1
        private set

    @Inject lateinit var bus: RxBus
    private var busSubscription: Subscription? = null
    /**
     * Stays null when Play services are missing or outdated, or when getting the shared instance
     * fails; every session lookup then yields null and all sends are skipped.
     */
    private var castContext: CastContext? = null

    /**
     * If this fragment is used to add chromecast subtitle selection to the general app menu
     * this will return true based on fragment argument.
     */
    private val shouldAddSubSelectionToGlobalMenu: Boolean
        get() = arguments?.getBoolean(ARG_ADD_TO_GLOBAL_MENU, false) ?: false

    private val currentCastSession: CastSession?
        get() = castContext?.sessionManager?.currentCastSession

    /**
     * Replies carry a "type" field: "subInfo" wraps subtitle data under "subs" and "trackInfo"
     * wraps audio data under "tracks", while other types are ignored. Malformed JSON or a missing
     * key is only logged and leaves state unchanged.
     */
    private val messageReceivedCallback = Cast.MessageReceivedCallback { _, _, message ->
        Timber.d("CC data: received: %s", message)
        try {
            val json = JSONObject(message)
            val type = json.getString("type")
            if (type == "subInfo") {
                val subs = json.getJSONObject("subs")
                handleSubData(subs)
            } else if (type == "trackInfo") {
                val tracks = json.getJSONObject("tracks")
                handleTrackData(tracks)
            }
        } catch (e: JSONException) {
            Timber.d(e.toString(), e)
        }
    }

    /**
     * The "subs" array is required: if it is missing, the JSONException escapes to the callback
     * and nothing is updated. "subsSize" and "activeSub" are optional, so an absent one keeps its
     * previous value, as does the list when Jackson cannot map the array.
     */
    private fun handleSubData(subData: JSONObject) {
        val subArray = subData.getJSONArray("subs")
        try {
            val mapper = ObjectMapper()
            mSubtitleList = mapper.readValue<List<Subtitle>>(subArray.toString(),
                    TypeFactory.defaultInstance().constructCollectionType(List::class.java, Subtitle::class.java))
        } catch (e: IOException) {
        }

        try {
            mSubtitleSize = subData.getInt("subsSize")
        } catch (e: JSONException) {
        }

        try {
            mActiveSubtitle = subData.getInt("activeSub")
        } catch (e: JSONException) {
        }

        Timber.d(subArray.toString())

        if (isAdded) {
            setupCCMenu()
        }
    }

    /**
     * Same pattern as subtitles: the "audio" array is required, "activeAudio" is optional, and a
     * failed mapping keeps the previous list.
     */
    private fun handleTrackData(trackData: JSONObject) {
        val trackArray = trackData.getJSONArray("audio")
        try {
            val mapper = ObjectMapper()
            mAudioList = mapper.readValue(trackArray.toString(), TypeFactory.defaultInstance().constructCollectionType(List::class.java, CastMediaTrack::class.java))
        } catch (e: IOException) {
        }

        try {
            activeAudioIndex = trackData.getInt("activeAudio")
        } catch (e: JSONException) {
        }

        Timber.d(trackArray.toString())

        if (isAdded) {
            setupAudioMenu(mAudioList)
        }
    }

    override fun getActiveSubtitleList(): List<ActiveSubtitle>? {
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so the bus exists before onResume subscribes to it.
        SharedComponentProvider.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the global-menu variant adds options-menu items; otherwise items are bound only
        // through the public prepareMenu(menu).
        if (shouldAddSubSelectionToGlobalMenu) {
            setHasOptionsMenu(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Order matters: the context must exist before the session can be looked up, and the
        // callback must be registered before the requests so their replies are received.
        initializeCastContext()
        addCustomChannelCallback()
        requestActiveSubtitles()
        requestActiveTracks()
        busSubscription = bus.subscribeOnMainThread { event ->
            if (event is CastRequestActiveSubtitlesEvent) {
                requestActiveSubtitles()
            } else if (event is CastRequestActiveAudioEvent) {
                requestActiveTracks()
            } else if (event is CastStateEvent) {
                // A reconnect can bring a new session, so the callback is registered again. On
                // disconnect the subtitle and audio lists are cleared here.
                if (event.connected) {
                    addCustomChannelCallback()
                } else {
                    clearSubList()
                    clearAudioList()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A paused fragment neither reacts to bus events nor receives receiver messages; onResume
        // sets both up again.
        busSubscription?.unsubscribe()
        removeCustomChannelCallback()
    }

    private fun addCustomChannelCallback() {
        try {
            // With no session, or one that is not connected, nothing is registered, and no replies
            // arrive until a CastStateEvent reports a connection.
            currentCastSession?.let {
                if (it.isConnected) {
                    it.setMessageReceivedCallbacks(CC_NAMESPACE, messageReceivedCallback)
                }
            }
        } catch (e: IOException) {
            Timber.e("Error creating custom channel callback")
            Timber.e(e, e.message)
        }
    }

    private fun removeCustomChannelCallback() {
        try {
            currentCastSession?.removeMessageReceivedCallbacks(CC_NAMESPACE)
        } catch (e: IOException) {
            Timber.e("Error removeing custom channel callback")
            Timber.e(e, e.message)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (shouldAddSubSelectionToGlobalMenu) {
            inflater.inflate(R.menu.player_chromecast_subs, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (shouldAddSubSelectionToGlobalMenu) {
            prepareMenu(menu, true)
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Caches the items that later list updates change; a missing id leaves audioMenu null, and
     * setupAudioMenu then only posts the availability event. With performInitialRequest set, fresh
     * data is requested to fill the newly bound items.
     */
    private fun prepareMenu(menu: Menu, performInitialRequest: Boolean) {
        audioMenu = menu.findItem(R.id.audiomenu)
        subtitleMenu = menu.findItem(R.id.submenu)
        subPicker = menu.findItem(R.id.action_subs)
        subSizePicker = menu.findItem(R.id.action_subs_size)
        if (performInitialRequest) {
            requestActiveSubtitles()
            requestActiveTracks()
        }
    }

    /**
     * Binds items without asking the receiver, so they are filled on the next reply or refresh
     * request.
     */
    fun prepareMenu(menu: Menu) {
        prepareMenu(menu, false)
    }

    override fun onSubtitleSelected(index: Int) {
        // Recorded locally before sending, so the menu shows the choice without waiting for the
        // receiver.
        mActiveSubtitle = index
        changeToSubAtIndex(index)
    }

    override fun onSubtitleSizeSelected(percent: Int) {
        changeSubtitleSize(percent)
    }

    override val subControl: ISubControl? get() {
        return this
    }

    /**
     * Sends {"subs":{"subsSize":size}}; without a session nothing is sent.
     */
    override fun changeSubtitleSize(size: Int) {
        try {
            currentCastSession?.sendMessage(CC_NAMESPACE, JSONObject().put(
                    "subs", JSONObject().put(
                    "subsSize", size
            )
            ).toString())
        } catch (e: JSONException) {
            Timber.d(e.toString(), e)
        }
    }

    override fun getSubtitleList(): List<Subtitle> {
        return mSubtitleList ?: emptyList()
    }

    /**
     * Sends {"subs":{"activeSub":index}}, where the index follows the order of the last received
     * subtitle list.
     */
    override fun changeToSubAtIndex(index: Int) {
        try {
            currentCastSession?.sendMessage(CC_NAMESPACE, JSONObject().put(
                    "subs", JSONObject().put(
                    "activeSub", index
            )
            ).toString())
        } catch (e: JSONException) {
            Timber.d(e.toString(), e)
        }
    }

    override fun getActiveSubIndex(): Int {
        return mActiveSubtitle
    }

    /**
     * A request is a bare string, not JSON; when not connected, the list is cleared instead so
     * stale entries are not shown.
     */
    private fun requestActiveSubtitles() {
        if (currentCastSession?.isConnected == true) {
            currentCastSession?.sendMessage(CC_NAMESPACE, "subInfo")
        } else {
            clearSubList()
        }
    }

    private fun requestActiveTracks() {
        if (currentCastSession?.isConnected == true) {
            currentCastSession?.sendMessage(CC_NAMESPACE, "trackInfo")
        } else {
            clearAudioList()
        }
    }

    private fun clearSubList() {
        mSubtitleList = null
        setupCCMenu()
    }

    override fun setupCCMenu() {
        super.setupCCMenu()
        val subtitles = subControl?.subtitleList
        // False after a clear as well, because getSubtitleList then falls back to an empty list.
        val hasSubtitles = !(subtitles == null || subtitles.isEmpty())
        bus.post(CastSubtitleAvailabilityChangedEvent(hasSubtitles))
    }

    private fun setupAudioMenu(audioTrackList: List<CastMediaTrack>) {
        // The menu appears only when there is a choice: one track hides it and posts false, while
        // two tracks show it.
        val shouldShowAudioMenu = audioTrackList.size > 1
        audioMenu?.apply {
            isVisible = shouldShowAudioMenu
            addAudioSelections(this, audioTrackList)
        }
        bus.post(CastAudioAvailabilityChangedEvent(shouldShowAudioMenu))
    }

    /**
     * Removing the group first keeps repeated replies from adding duplicate items. Items are
     * ordered by list index, the group is made exclusively checkable so that one item is checked
     * at a time, and the item matching activeAudioIndex is checked after all items are added.
     */
    private fun addAudioSelections(audioMenu: MenuItem, audioTrackList: List<CastMediaTrack>) {
        val submenu = audioMenu.subMenu ?: return
        submenu.removeGroup(AUDIO_TRACK_GROUP)
        var activeItem: MenuItem? = null
        val activeAudio = activeAudioIndex
        for ((index, castMediaTrack) in audioTrackList.withIndex()) {
            submenu.add(AUDIO_TRACK_GROUP, 0, index, castMediaTrack.toString()).apply {
                if (index == activeAudio) {
                    activeItem = this
                }
                // Returning false leaves the click unconsumed, so normal menu item handling still
                // runs.
                setOnMenuItemClickListener {
                    it.isChecked = true
                    Utils.saveUserPreferredAudioTrack(castMediaTrack)
                    onAudioSelected(index)
                    false
                }
            }
        }
        submenu.setGroupCheckable(AUDIO_TRACK_GROUP, true, true)
        activeItem?.isChecked = true
    }

    private fun onAudioSelected(index: Int) {
        activeAudioIndex = index
        changeToAudioAtIndex(index)
    }

    private fun clearAudioList() {
        // Routed through setupAudioMenu so the menu hides and false is posted.
        mAudioList = emptyList()
        setupAudioMenu(mAudioList)
    }

    private fun changeToAudioAtIndex(index: Int) {
        try {
            // Sends {"tracks":{"activeAudio":index}}, the same shape as the receiver's trackInfo
            // data.
            currentCastSession?.sendMessage(CC_NAMESPACE, JSONObject()
                    .put("tracks", JSONObject()
                            .put("activeAudio", index)
                    ).toString())
        } catch (e: JSONException) {
            Timber.d(e.toString(), e)
        }
    }

    private fun initializeCastContext() {
        val context = requireContext()
        if (Utils.isGooglePlayServicesInstalledAndUpToDate(context)) {
            try {
                castContext = CastContext.getSharedInstance(requireContext())
            } catch (re: RuntimeException) {
                Timber.w(re)
            }
        }
    }

    companion object {
        private const val AUDIO_TRACK_GROUP = 300
        private const val CC_NAMESPACE = "urn:x-cast:fi.melrivia.areena.custom"
        const val ARG_ADD_TO_GLOBAL_MENU = "add_to_global"

        /**
         * The flag goes into the arguments bundle, which is restored when the fragment is
         * recreated.
         */
        fun newInstance(addToGlobalMenu: Boolean): CastSubControlFragment {
            val fragment = CastSubControlFragment()
            fragment.arguments = bundleOf(ARG_ADD_TO_GLOBAL_MENU to addToGlobalMenu)
            return fragment
        }
    }
}
