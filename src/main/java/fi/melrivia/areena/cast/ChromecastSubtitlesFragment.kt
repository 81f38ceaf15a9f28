/*
 * Mirrors subtitle and audio track lists reported over a custom Cast channel into options menu
 * entries, and sends the user's choices back as small JSON messages. onResume gets the cast
 * context, registers the channel listener, asks for subtitle and track info, and subscribes to bus
 * events; onPause undoes the subscription and the listener. Replies are expected to reach
 * applySubtitleData and applyAudioData, which store the parsed lists and rebuild the menus. The
 * field state is shared by the menu builders and the track click path in the companion object.
 */
package fi.melrivia.areena.cast

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import rx.Subscription
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.type.TypeFactory
import com.yle.webtv.R
import fi.melrivia.areena.model.ActiveSubtitle
import fi.melrivia.areena.model.CastMediaTrack
import fi.melrivia.areena.model.Subtitle
import fi.melrivia.areena.player.TrackSelectionState
import fi.melrivia.areena.util.AppUtils
import java.io.IOException
import javax.inject.Inject
import app.cast.b_2
import app.cast.d_2
import timber.log.Timber
import org.json.JSONException
import org.json.JSONObject
import app.events.EventBus
import sd.AudioTracksAvailableEvent
import sd.CustomChannelStateEvent
import sd.SubtitleInfoRequestEvent
import sd.SubtitlesAvailableEvent
import sd.TrackInfoRequestEvent
import v7.l_2

class ChromecastSubtitlesFragment : CastFragmentHiltBase(), TrackSelectionState {

    @Inject
    lateinit var bus: EventBus

    private var audioMenu: MenuItem? = null

    private var busSubscription: Subscription? = null
    /**
     * Stays null until onResume gets a context, which needs Play Services and no RuntimeException;
     * while null, castSession is null and every send is skipped.
     */
    private var castContext: b_2? = null

    private var mSubtitleList: List<Subtitle>? = null
    /**
     * A value of -1 means no active entry is known; it is overwritten only when a reply carries an
     * "activeSub" integer.
     */
    private var mActiveSubtitle = -1

    private var mAudioList: List<CastMediaTrack> = listOf()
    /**
     * A value of -1 matches no index in updateAudioMenu, so no audio item is checked until a reply
     * or a user click sets it.
     */
    private var activeAudioIndex = -1


    private val messageReceivedCallback = CastMessageListener(this)

    override fun setSubtitleTrack(track: Int) {
        try {
            // For track 2 this sends {"subs":{"activeSub":2}}; a null session drops the message
            // silently.
            val jsonMessage = JSONObject().put("activeSub", track)
            val subs = JSONObject().put("subs", jsonMessage)
            castSession
                    ?.l(subs.toString())
        } catch (e: JSONException) {
            Timber.d(e.toString(), e)
        }
    }

    override fun getPlayerController(): TrackSelectionState? {
        return this
    }


    override fun setSubtitleSize(track: Int) {
        mActiveSubtitle = track
        setSubtitleTrack(track)
    }

    override fun selectSubtitle(track: Int) {
        setAudioTrack(track)
    }

    override fun getSubtitles(): List<Subtitle> {
        return mSubtitleList ?: listOf()
    }

    override fun getActiveSubtitles(): List<ActiveSubtitle>? {
        return null
    }

    override fun updateSubtitleMenus() {
        super.updateSubtitleMenus()
        // Availability goes out on the bus even when the list is empty, so listeners also learn
        // when subtitles disappear.
        val subtitlesAvailable: Boolean = getSubtitles().isNotEmpty()
        bus.publish(SubtitlesAvailableEvent(subtitlesAvailable))
    }


    fun registerCustomChannel() {
        try {
            // Returns early unless c() on the session yields true; a null session also returns
            // here.
            if (castSession?.c() != true) return

            val callback = messageReceivedCallback
            castSession?.let { session ->
                l_2.c()
                val channel = session.i
                // The handler is added only when the channel exists and its E field equals 2;
                // otherwise nothing is registered and no error is logged.
                if (channel != null && channel.E == 2) {
                    channel.k(
                            "urn:x-cast:fi.melrivia.areena.custom",
                            callback)
                }
            }
        } catch (e: IOException) {
            Timber.e("Error creating custom channel callback")
            Timber.e(e, e.message)
        }
    }


    // Track selection
    override fun setAudioTrack(id: Int) {
        try {
            val jsonMessage = JSONObject().put("subsSize", id)
            val subs = JSONObject().put("subs", jsonMessage)
            castSession
                    ?.l(subs.toString())
        } catch (e: JSONException) {
            Timber.d(e.toString(), e)
        }
    }

    override fun getAudioTrack(): Int {
        return mActiveSubtitle
    }

    val castSession: d_2?
        get() = castContext?.b()?.c()

    /**
     * Setting the list to null makes getSubtitles return an empty list, so the menu update reports
     * no subtitles.
     */
    fun clearSubtitles() {
        mSubtitleList = null
        updateSubtitleMenus()
    }


    fun applySubtitleData(subtitleJSON: JSONObject) {
        // This lookup is outside the try blocks, so a reply without a "subs" array throws
        // JSONException to the caller before any field changes.
        val jsonArray = subtitleJSON.getJSONArray("subs")
        try {
            // When parsing fails, the previous list stays in place; the size and active fields
            // below are still read on their own.
            mSubtitleList = ObjectMapper().readValue(jsonArray.toString(),
                    TypeFactory.defaultInstance().constructCollectionType(List::class.java, Subtitle::class.java))
        } catch (ex: IOException) {
            // empty
        }

        try {
            mSubtitleSize = subtitleJSON.getInt("subsSize")
        } catch (e: JSONException) {
            // empty
        }

        try {
            mActiveSubtitle = subtitleJSON.getInt("activeSub")
        } catch (e: JSONException) {
            // empty
        }

        Timber.d(jsonArray.toString())
        // Menus are rebuilt only while the fragment is attached; a reply arriving after detach
        // still updates the fields.
        if (isAdded) {
            updateSubtitleMenus()
        }
    }

    fun applyAudioData(audioJson: JSONObject) {
        val jsonArray = audioJson.getJSONArray("audio")
        try {
            // As with subtitles, a parse failure keeps the previous audio list and still reads
            // "activeAudio".
            mAudioList = ObjectMapper().readValue(jsonArray.toString(),
                    TypeFactory.defaultInstance().constructCollectionType(List::class.java, CastMediaTrack::class.java))
        } catch (ex: IOException) {
            // empty
        }

        try {
            activeAudioIndex = audioJson.getInt("activeAudio")
        } catch (e: JSONException) {
            // empty
        }

        Timber.d(jsonArray.toString())
        if (isAdded) {
            updateAudioMenu(mAudioList)
        }

    }


    override fun onPause() {
        super.onPause()
        // This pairs with the subscription made in onResume, so bus events are not handled while
        // the fragment is paused.
        busSubscription?.unsubscribe()
        try {
            castSession?.let { session ->
                l_2.c()
                session.i?.i("urn:x-cast:fi.melrivia.areena.custom")
            }
        } catch (e: IOException) {
            Timber.e("Error removeing custom channel callback")
            Timber.e(e, e.message)
        }
    }


    fun bindMenuItems(menu: Menu, updateValues: Boolean) {
        audioMenu = menu.findItem(R.id.audiomenu)
        subtitleMenu = menu.findItem(R.id.submenu)

        subPicker = menu.findItem(R.id.action_subs)
        subSizePicker = menu.findItem(R.id.action_subs_size)

        // Lookups alone are enough when only references are needed; with true, both info requests
        // are sent again, or the lists are cleared when there is no connected session.
        if (updateValues) {
            refreshSubtitleInfo()
            refreshTrackInfo()
        }
    }

    fun refreshSubtitleInfo() {
        // When c() on the session is not true, or there is no session, the stored list is dropped
        // instead of waiting for a reply that cannot come.
        if (castSession?.c() == true) {
            castSession?.l("subInfo")
        } else {
            clearSubtitles()
        }
    }

    fun refreshTrackInfo() {
        if (castSession?.c() == true) {
            castSession?.l("trackInfo")
        } else {
            // Replacing the list with an empty one hides the audio menu, because visibility needs
            // more than one track.
            mAudioList = listOf()
            updateAudioMenu(mAudioList)
        }
    }

    fun updateAudioMenu(audioTracks: List<CastMediaTrack>) {
        // A single track offers no choice, so the menu shows only for two or more; for example,
        // two tracks gives true and one gives false.
        val audioAvailable = audioTracks.size > 1

        audioMenu?.let {
            it.isVisible = audioAvailable
            val submenu = it.subMenu
            if (submenu != null) {
                // Removing group 300 first lets repeated calls rebuild the items without
                // duplicates; menu order follows list index.
                submenu.removeGroup(300)
                var checked: MenuItem? = null
                audioTracks.forEachIndexed { index, track ->
                    val item = submenu.add(300, Menu.NONE, index, track.toString())
                    if (index == activeAudioIndex) checked = item
                    item.setOnMenuItemClickListener(
                            CastTrackMenuClickListener(
                                    track,
                                    this,
                                    index))
                }
                // The group is made exclusive, so with three tracks and activeAudioIndex 1 only
                // the second item ends up checked.
                submenu.setGroupCheckable(300, true, true)
                checked?.let { menuItem -> menuItem.setChecked(true) }
            }
        }
        // This is published even when audioMenu is null, so bus listeners stay informed without a
        // bound menu.
        bus.publish(AudioTracksAvailableEvent(audioAvailable))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle counts as false, so the menu is not inflated, bound or used.
        val addGlobalMenu = arguments?.getBoolean("add_to_global", false) ?: false
        if (addGlobalMenu) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val addGlobalMenu = arguments?.getBoolean("add_to_global", false) ?: false
        if (addGlobalMenu) {
            inflater.inflate(R.menu.player_chromecast_subs, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        val addGlobalMenu = arguments?.getBoolean("add_to_global", false) ?: false
        if (addGlobalMenu) {
            bindMenuItems(menu, updateValues = true)
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        if (AppUtils.isPlayServicesAvailable(requireContext())) {
            try {
                castContext = b_2.c(requireContext())
            } catch (ex: RuntimeException) {
                Timber.e(ex)
            }
        }

        // Registration runs after the context lookup, since castSession is read through
        // castContext.
        registerCustomChannel()
        refreshSubtitleInfo()
        refreshTrackInfo()
        // Each resume makes a new subscription; onPause unsubscribes it, which keeps one live
        // subscription at a time.
        busSubscription = bus.subscribeEvents { event ->
            when (event) {
                is SubtitleInfoRequestEvent -> refreshSubtitleInfo()
                is TrackInfoRequestEvent -> refreshTrackInfo()
                is CustomChannelStateEvent -> {
                    if (event.connected) {
                        registerCustomChannel()
                    } else {
                        // A disconnect clears only the subtitles; the audio list keeps its last
                        // value until a track refresh.
                        clearSubtitles()
                    }
                }
            }
        }
    }


    companion object {

        fun selectAudioTrack(
                track: CastMediaTrack,
                fragment: ChromecastSubtitlesFragment,
                index: Int,
                it: MenuItem) {
            it.setChecked(true)
            with(AppUtils) {
                val language = track.language
                // The stored value -1 stands for no channel preference and is passed on as null;
                // any other count is saved as it is.
                val channels = getSharedPreferencesProvider().get().getInt("pref_audio_ch", -1)
                savePreferredAudio(language, null,
                        if (channels == -1) {
                            null
                        } else {
                            channels
                        })
            }
            // The index is stored before sending, so the next menu rebuild checks this item even
            // if the receiver never replies.
            fragment.activeAudioIndex = index
            try {
                val jsonMessage = JSONObject().put("activeAudio", index)
                // For index 1 this sends {"tracks":{"activeAudio":1}}; with no session, only the
                // local state and the saved preference change.
                val subs = JSONObject().put("tracks", jsonMessage)
                fragment.castSession
                        ?.l(subs.toString())
            } catch (e: JSONException) {
                Timber.d(e.toString(), e)
            }
        }
    }
}
