/*
 * Binds the player layout to an AreenaPlayerViewModel and a few plain variables, pushing LiveData
 * values and listeners into views. Each input change ORs a bit into dirtyFlags under the object
 * lock. d() takes and clears those bits in one locked step, then re-reads and re-applies only the
 * groups whose masks match. Setters and B() set bits, m() forces a full pass, and j() reports
 * pending work; the three callbacks lead to onClick, which forwards taps to the view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.BindingAdapters
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel
import fi.melrivia.areena.ui.activity.player.CueButtonsView
import fi.melrivia.areena.ui.activity.player.PlayerControlsView
import fi.melrivia.areena.ui.view.ExtendedWebView
import app.events.CardNavigationEvent
import vd.ClickListenerImpl

/**
 * Takes the views found for the layout in os by slot and hands this layout's views to
 * PlayerBinding in its field order, with null for fields the layout lacks. The 6 equals the count
 * of binding indexes (0 to 5) that B dispatches on.
 */
class PlayerActivityBindingImpl private constructor(
        f: androidx.databinding.f_2?, view: View, os: Array<Any?>)
    : PlayerBinding(f, view
        , 6
        , null
        , os[14] as AppCompatImageButton?
        , os[12] as AppCompatTextView?
        , os[13] as AppCompatTextView?
        , null
        , os[3] as FrameLayout?
        , null
        , null
        , null
        , os[22] as CueButtonsView?
        , null
        , null
        , os[4] as ConstraintLayout?
        , os[1] as RelativeLayout?
        , os[11] as FrameLayout?
        , os[28] as FrameLayout?
        , os[25] as ViewPager?
        , os[10] as PlayerControlsView?
        , os[18] as ConstraintLayout?
        , null
        , null
        , os[0] as View?
        , null
        , null
        , os[24] as TabLayout?
        , os[9] as TextView?
        , null
        , os[7] as Toolbar?
        , os[8] as TextView?
        , null
        , null
        , null
        , os[26] as ExtendedWebView?), ClickListenerImpl.ClickHandler {
    /**
     * Bits: 0x1 subtitle, 0x4 header, 0x8 trailerShown, 0x10 flagVisible, 0x20 card LiveData, 0x2
     * included card binding, 0x40 touchListener, 0x100 controlsEnabled, 0x400 playerHandler, 0x800
     * full refresh. The -1 start becomes 2048 when init calls m(); later access holds the lock on
     * this.
     */
    var dirtyFlags: Long = -1

    /**
     * Slots 2, 5 and 6 have no PlayerBinding field but are updated by d(), so they are kept here.
     */
    val mBoundView2: View
    val seriesCardBinding: ImageCardBinding
    val mBoundView5: View
    val mBoundView6: View
    /**
     * Created with ids 1 to 3, the same ids onClick handles; the first full pass of d() installs
     * them.
     */
    val mCallback2: ClickListenerImpl
    val mCallback1: ClickListenerImpl
    val mCallback3: ClickListenerImpl

    /**
     * The 30 is the slot count shared with sIncludes, one past the highest slot, 29, in
     * sViewsWithIds.
     */
    constructor(f: androidx.databinding.f_2?, view: View)
            : this(f, view, ViewDataBinding.v(f, view, 30, sIncludes, sViewsWithIds))

    init {
        this.closeButton.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.leftContainer.setTag(null)
        this.bottomPanel.setTag(null)
        this.progressRow.setTag(null)
        this.mBoundView2 = os[2] as View
        this.mBoundView2.setTag(null)
        this.seriesCardBinding = os[16] as ImageCardBinding
        // The included card binding is contained in this one.
        this.seriesCardBinding.v = this
        this.mBoundView5 = os[5] as View
        this.mBoundView5.setTag(null)
        this.mBoundView6 = os[6] as View
        this.mBoundView6.setTag(null)
        this.leftPanel.setTag(null)
        this.playerControls.setTag(null)
        this.scrimView.setTag(null)
        this.titleLabel.setTag(null)
        this.toolbar.setTag(null)
        this.infoLabel.setTag(null)

        view.setTag(R.id.dataBinding, this)
        this.mCallback2 = ClickListenerImpl(this, 2)
        this.mCallback1 = ClickListenerImpl(this, 1)
        this.mCallback3 = ClickListenerImpl(this, 3)
        // Called last so that the callback fields exist before the 0x800 pass installs them.
        m()
    }

    // Marks the bindings dirty when an observed field reports a change.
    override fun B(bindingIndex: Int, bindingLocalDb: Int, bindingLocalDf: Any?): Boolean {

        // Index n marks bit 1 shl n, and d() passes the same index to d0 with the LiveData that it
        // reads. Only fieldId 0 counts, and the return value says whether a bit was marked.
        when (bindingIndex) {
            0 -> {
                if (bindingLocalDb == 0) {
                    synchronized(this) {

                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return this.onChangeSeriesCardBinding(bindingLocalDb)
            }
            2 -> {
                return this.onChangeViewModelShowControls(bindingLocalDb)
            }
            3 -> {
                return this.onChangeViewModelLoginState(bindingLocalDb)
            }
            4 -> {
                return this.onChangeViewModelPlaying(bindingLocalDb)
            }
            5 -> {
                return this.onChangeViewModelAllowed(bindingLocalDb)
            }
            else -> return false
        }
    }

    /**
     * The lifecycle owner also goes to the included card binding.
     */
    override fun b0(lifecycleOwner: androidx.lifecycle.u_2?) {
        super.b0(lifecycleOwner)
        this.seriesCardBinding.b0(lifecycleOwner)
    }

    /**
     * Each tap reads the current playerHandler, and nothing happens when it is null. Id 1 is the
     * card listener and id 2 is the login listener, both set on seriesCardBinding.
     */
    override fun onClick(view: View, clickable: Int) {
        var playerHandler: AreenaPlayerViewModel? = null
        when (clickable) {
            1 -> {
                playerHandler = this.playerHandler
                playerHandler?.onCardClicked()
            }
            2 -> {
                playerHandler = this.playerHandler
                if (playerHandler != null) {
                    val loginService = playerHandler.loginService
                    loginService.login(playerHandler.activity(), 3, kotlin.collections.a0_2.c)
                }
            }
            // Id 3 is the close button. A card without a title gets the program view's title,
            // written into the card itself, before CardNavigationEvent is posted; with no current
            // card nothing is posted.
            3 -> {
                playerHandler = this.playerHandler
                if (playerHandler != null) {
                    val card = playerHandler.currentCard()
                    if (card != null) {
                        if (card.title == null) {
                            val programView: ProgramView? = playerHandler.programView()
                            card.title = programView?.title
                        }
                        playerHandler.navigation().post(CardNavigationEvent(card, true))
                    }
                }
            }
        }
    }

    /**
     * Takes the same ids the setters pass to notifyPropertyChanged and returns false for an
     * unknown id. A value of the wrong type fails its cast.
     */
    override fun c0(i: Int, o: Any?): Boolean {
        if (12 == i) {
            setTouchListener(o as View.OnTouchListener?)
        } else if (101 == i) {
            o as Boolean
        } else if (77 == i) {
            setControlsEnabled(o as Boolean)
        } else if (79 == i) {
            cuesVisible = o as Boolean
        } else if (114 == i) {
            setPlayerHandler(o as AreenaPlayerViewModel?)
        } else {
            return false
        }
        return true
    }

    override fun d() {
        var dirtyFlagsLocal: Long = 0L
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val touchListener = this.touchListener
        val controlsEnabled = this.controlsEnabled
        val playerHandler = this.playerHandler

        // These defaults hold when a group is not re-read. With a null playerHandler a re-read
        // group sees null LiveData, so subtitleIsNull, headerIsNull and detailsCardIsNull become
        // true.
        var subtitleLiveDataGet: String? = null
        var subtitleIsNull = false
        var headerLiveDataGet: String? = null
        var headerIsNull = false
        var trailerShownValue = false
        var flagVisibleValue = false
        var showControls = false
        var cardLiveDataGet: ViewModelCard? = null
        var detailsCardIsNull = false

        // 0xc3d covers every LiveData bit except 0x2, plus 0x400 and 0x800. For example, with only
        // 0x8 set, trailerShown and flagVisible are re-read and subtitle, header and card are
        // skipped.
        if ((dirtyFlagsLocal and 0xc3dL) != 0L) {
            if ((dirtyFlagsLocal and 0xc01L) != 0L) {
                val subtitleLiveData = playerHandler?.subtitleLiveData
                d0(0, subtitleLiveData)
                subtitleLiveDataGet = subtitleLiveData?.value as String?
                subtitleIsNull = subtitleLiveDataGet == null
            }
            if ((dirtyFlagsLocal and 0xc04L) != 0L) {
                val headerLiveData = playerHandler?.headerLiveData
                d0(2, headerLiveData)
                headerLiveDataGet = headerLiveData?.value as String?
                headerIsNull = headerLiveDataGet == null
            }
            // Both values are read together because the trailerFlags updates below use both.
            val changedTrailerFlags = dirtyFlagsLocal and 0xc18L
            if (changedTrailerFlags != 0L) {
                val trailerShown = playerHandler?.trailerShown
                val flagVisible = playerHandler?.flagVisible
                d0(3, trailerShown)
                d0(4, flagVisible)
                val liveDataTrailerShownGet = trailerShown?.value as Boolean?
                val flagsLiveDataGet = flagVisible?.value as Boolean?
                trailerShownValue = ViewDataBinding.Y(liveDataTrailerShownGet)
                flagVisibleValue = ViewDataBinding.Y(flagsLiveDataGet)
                if (changedTrailerFlags != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (flagVisibleValue) 8192L else 4096L
                }
                showControls = ViewDataBinding.Y(!trailerShownValue)
            }
            if ((dirtyFlagsLocal and 0xc20L) != 0L) {
                val card = playerHandler?.cardLiveData
                d0(5, card)
                cardLiveDataGet = card?.value as ViewModelCard?
                detailsCardIsNull = cardLiveDataGet?.detailsCard == null
            }
        }

        val trailerFlags = dirtyFlagsLocal and 0xc18L
        // True only when this pass re-read both values and both are true; flagVisible true with
        // trailerShown false gives false.
        val leftPanelVisible = if (trailerFlags != 0L) (if (flagVisibleValue) trailerShownValue else false) else false

        // Only m() sets 0x800, so these listeners, the card size and landscape mode are applied
        // once per full refresh.
        if ((dirtyFlagsLocal and 0x800L) != 0L) {
            this.closeButton.setOnClickListener(mCallback3)
            this.seriesCardBinding.setCardSize("huge")
            this.seriesCardBinding.setCardClickListener(mCallback1)
            this.seriesCardBinding.setLoginClickListener(mCallback2)
            this.playerControls.setLandscape(false)
        }
        // Each block tests its group's mask, so a view changes only when one of its inputs,
        // playerHandler or a full refresh is marked.
        if ((dirtyFlagsLocal and 0xc20L) != 0L) {
            BindingAdapters.setGone(this.closeButton, detailsCardIsNull)
            this.seriesCardBinding.setCard(cardLiveDataGet)
        }
        // A null subtitle goes to setInvisible for titleText but to setGone for infoLabel.
        if ((dirtyFlagsLocal and 0xc01L) != 0L) {
            z1.a_2.a(this.titleText, subtitleLiveDataGet)
            BindingAdapters.setInvisible(this.titleText, subtitleIsNull)
            z1.a_2.a(this.infoLabel, subtitleLiveDataGet)
            BindingAdapters.setGone(this.infoLabel, subtitleIsNull)
        }
        if ((dirtyFlagsLocal and 0xc04L) != 0L) {
            z1.a_2.a(this.subtitleText, headerLiveDataGet)
            BindingAdapters.setGone(this.subtitleText, headerIsNull)
            z1.a_2.a(this.titleLabel, headerLiveDataGet)
            BindingAdapters.setGone(this.titleLabel, headerIsNull)
        }
        if ((dirtyFlagsLocal and 0xc08L) != 0L) {
            BindingAdapters.setGone(this.leftContainer, trailerShownValue)
            BindingAdapters.setGone(this.mBoundView6, showControls)
        }
        // 0x900 and 0x840 lack 0x400, so a new playerHandler leaves these two views untouched.
        if ((dirtyFlagsLocal and 0x900L) != 0L) {
            BindingAdapters.setGone(this.bottomPanel, controlsEnabled)
        }
        if ((dirtyFlagsLocal and 0x840L) != 0L) {
            this.mBoundView2.setOnTouchListener(touchListener)
        }
        // 0xc10 lacks 0x8, so a change to trailerShown alone leaves the toolbar and mBoundView5
        // unchanged.
        if ((dirtyFlagsLocal and 0xc10L) != 0L) {
            BindingAdapters.animateVisibility(this.mBoundView5, flagVisibleValue, true, false)
            BindingAdapters.setVisible(this.toolbar, flagVisibleValue)
        }
        // Uses the same mask as the read of both values, so leftPanelVisible is applied only when
        // it was computed.
        if (trailerFlags != 0L) {
            BindingAdapters.animateVisibility(this.mBoundView6, flagVisibleValue, false, showControls)
            BindingAdapters.setVisible(this.leftPanel, leftPanelVisible)
        }

        // Runs on every pass, whichever bits were set.
        this.seriesCardBinding.e()
    }


    /**
     * Each setter stores its value, marks its bit, reports its c0 id and calls S().
     */
    override fun setTouchListener(touchListener: View.OnTouchListener?) {
        this.touchListener = touchListener
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 64
        }
        notifyPropertyChanged(12)
        S()
    }

    override fun setControlsEnabled(controlsEnabled: Boolean) {
        this.controlsEnabled = controlsEnabled
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 256
        }
        notifyPropertyChanged(77)
        S()
    }

    /**
     * Sets no bit, and d() never reads cuesVisible.
     */
    override fun setCuesVisible(cuesVisible: Boolean) {
        this.cuesVisible = cuesVisible
    }

    /**
     * Pending work is any bit of this binding or, failing that, whatever the included card binding
     * reports.
     */
    override fun j(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }

        return this.seriesCardBinding.j()
    }

    override fun updatePlayerState() {
    }

    override fun setPlayerHandler(playerHandler: AreenaPlayerViewModel?) {
        this.playerHandler = playerHandler
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 1024
        }
        notifyPropertyChanged(114)
        S()
    }

    /**
     * Each onChange helper marks one bit for fieldId 0 and ignores any other id.
     */
    fun onChangeSeriesCardBinding(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 2
        }

        return true
    }

    /**
     * Replaces all pending bits with 0x800 alone, which every mask in d() includes, then does the
     * same for the included binding.
     */
    override fun m() {
        synchronized(this) {
            this.dirtyFlags = 2048
        }
        this.seriesCardBinding.m()
        S()
    }

    fun onChangeViewModelAllowed(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 32
        }

        return true
    }

    fun onChangeViewModelLoginState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 8
        }

        return true
    }

    fun onChangeViewModelShowControls(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 4
        }

        return true
    }

    fun onChangeViewModelPlaying(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 16
        }

        return true
    }

    companion object {
        @JvmField
        val sIncludes: ViewDataBinding.e_2
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.e_2(30)
            // Slot 16 receives the included series_activity_card_image binding, which init casts
            // to ImageCardBinding.
            sIncludes.a(3, intArrayOf(16), intArrayOf(R.layout.series_activity_card_image),
                    arrayOf("series_activity_card_image"))
            // Maps view ids to slots 15 to 29; slots 15, 17, 19 to 21, 23, 27 and 29 get no typed
            // field in this binding.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.resizer, 15)
            sViewsWithIds.put(R.id.player_coordinator, 17)
            sViewsWithIds.put(R.id.player_content_container, 18)
            sViewsWithIds.put(R.id.player_wrap, 19)
            sViewsWithIds.put(R.id.content, 20)
            sViewsWithIds.put(R.id.player_restriction_group, 21)
            sViewsWithIds.put(R.id.cue_buttons, 22)
            sViewsWithIds.put(R.id.details_title_background, 23)
            sViewsWithIds.put(R.id.sliding_tabs, 24)
            sViewsWithIds.put(R.id.pager, 25)
            sViewsWithIds.put(R.id.webview_overlay, 26)
            sViewsWithIds.put(R.id.custom_input_fragment_container, 27)
            sViewsWithIds.put(R.id.miniplayer_overlay, 28)
            sViewsWithIds.put(R.id.toast_notification_guide, 29)
        }
    }
}
