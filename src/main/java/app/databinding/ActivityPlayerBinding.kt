/*
 * Binds the player screen layout to a player view model and a few plain variables, turning
 * live-data values into view visibility, text and listeners. Setters and live-data change
 * callbacks only set bits in a shared dirty-flag word under a lock and request a rebind.
 * executeBindings later takes and clears that word, recomputes only the values whose bits are set,
 * and pushes them to the views and to the included state binding. Each live-data source is
 * registered under a fixed local field id, so its changes return through B as the matching dirty
 * bit. Clicks from the two callbacks come back through onPlayerAction and are routed to the
 * current view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.animateVisibility
import fi.melrivia.areena.appui.bindingadapter.setAnimatedVisibility
import fi.melrivia.areena.appui.bindingadapter.setGone
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.player.playlist.PlayerPlaylistView
import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel
import fi.melrivia.areena.ui.activity.player.CueButtonsView
import fi.melrivia.areena.ui.activity.player.PlayerControlsView
import fi.melrivia.areena.ui.view.ExtendedWebView
import fi.melrivia.areena.ui.view.GuideFrameLayout
import fi.melrivia.areena.ui.view.ScaleDetector
import callback.ClickListenerImpl

/**
 * mDirtyFlags holds one bit per input: 0x1 multi-window, 0x2 header, 0x4 included state binding,
 * 0x8 subtitle, 0x10 progress enabled, 0x20 loading state, 0x40 player state shown, 0x80 card,
 * 0x100 touch listener, 0x400 controls enabled, 0x800 cues visible, 0x1000 player handler and
 * 0x2000 full rebind. Bits from 0x4000 up are set only on the local copy inside executeBindings,
 * to record which branch of a condition was taken. Every write to mDirtyFlags after construction
 * happens inside synchronized(this).
 */
class ActivityPlayerBinding: PlayerBinding, ClickListenerImpl.ClickHandler {
    // variables
    @JvmField
    var mDirtyFlags = -0x1L

    // views
    @JvmField
    val mboundView6: View
    /**
     * Click callback with id 2; passed to stateBinding as its secondary click listener and matched
     * against kOpenActivityPlaylist in onPlayerAction.
     */
    @JvmField
    val mCallback76: ClickListenerImpl
    /**
     * Click callback with id 1; passed to stateBinding as its primary click listener and matched
     * against kOpenActivity.
     */
    @JvmField
    val mCallback75: ClickListenerImpl

    /**
     * Lets mapBindings fill a 37-slot array of views and included bindings from sIncludes and
     * sViewsWithIds, then hands that array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent, root: View): this(bindingComponent, root, mapBindings(bindingComponent, root,
            37, sIncludes, sViewsWithIds))
    /**
     * Casts each slot to the view type the superclass expects, in its fixed parameter order. The 8
     * matches the eight local field ids, 0 to 7, that B handles.
     */
    private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>): super(bindingComponent, root, 8, bindings[8] as View?, null, null,
            null, bindings[11] as View?, null, bindings[4] as FrameLayout?, bindings[27] as LinearLayout?,
            bindings[9] as HorizontalScrollView?, bindings[28] as CueButtonsView?, bindings[5] as ConstraintLayout?,
            bindings[2] as GuideFrameLayout?, null, null,
            bindings[12] as FrameLayout?, bindings[31] as FrameLayout?, null,
            bindings[10] as PlayerControlsView?, null, bindings[1] as GuideFrameLayout?,
            bindings[13] as PlayerPlaylistView?, bindings[19] as View?, bindings[18] as SeriesActivityCardImageBinding?,
            bindings[7] as Group?, null, bindings[17] as TextView?,
            bindings[3] as Group?, bindings[15] as Toolbar?, bindings[16] as TextView?,
            bindings[14] as View?, bindings[33] as ConstraintLayout?, bindings[20] as Guideline?,
            bindings[34] as ExtendedWebView?) {
        // The tag is reset to null on every bound view once mapping is done.
        controlsOverlay.setTag(null)
        cuesOverlay.setTag(null)
        controlsContainer.setTag(null)
        cueScroll.setTag(null)
        cardContainer.setTag(null)
        playerGuideLayout.setTag(null)
        (bindings[0] as ScaleDetector).setTag(null)
        mboundView6 = bindings[6] as View
        mboundView6.setTag(null)
        progressOverlay.setTag(null)
        trailerControls.setTag(null)
        rootGuideLayout.setTag(null)
        playlistView.setTag(null)
        // Registers stateBinding as a child binding; hasPendingBindings, invalidateAll and
        // setLifecycleOwner also forward to it.
        setContainedBinding(stateBinding)
        progressGroup.setTag(null)
        subtitleText.setTag(null)
        controlsGroup.setTag(null)
        toolbar.setTag(null)
        headerText.setTag(null)
        toolbarBackground.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this)
        // The callbacks are built before invalidateAll, so the first executeBindings, which hands
        // them to stateBinding under bit 0x2000, never sees them unset.
        mCallback76 = ClickListenerImpl(this, 2)
        mCallback75 = ClickListenerImpl(this, 1)
        // Marks everything dirty so the first pass binds every view.
        invalidateAll()
    }

    /**
     * True while this binding has dirty bits or the included stateBinding reports pending work.
     * The lock is held only for the read of mDirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (stateBinding.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with only 0x2000. Every mask that guards a view update in
            // executeBindings includes that bit, so the next pass recomputes and applies all
            // values.
            mDirtyFlags = 0x2000L
        }
        // The included binding is invalidated too, so a full rebind reaches both layouts.
        stateBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Change callback for registered observables. localFieldId is the index given to
     * updateLiveDataRegistration, and only fieldId 0 marks the matching bit dirty and returns
     * true. Example: the header live data, registered as 1, changing with fieldId 0 sets 0x2. Ids
     * outside 0 to 7 return false.
     */
    override fun B(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        when (localFieldId) {
            // Local field 0 is the multi-window-mode live data registered in executeBindings; its
            // bit is 0x1.
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangePlayerHandlerHeaderLiveData(fieldId)
            2 -> return onChangeInclude(fieldId)
            3 -> return onChangePlayerHandlerSubtitleLiveData(fieldId)
            4 -> return onChangePlayerHandlerProgressVisibilityEnabled(fieldId)
            5 -> return onChangePlayerHandlerProgressVisibilityLoadingState(fieldId)
            6 -> return onChangePlayerHandlerPlayerStateShown(fieldId)
            7 -> return onChangeCard(fieldId)
        }
        return false
    }

    fun onChangeInclude(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x80 is tested only by the 0x3080 mask, which re-reads the card live data and passes the
     * card to stateBinding.
     */
    fun onChangeCard(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 feeds the 0x3060 mask, so the player-state-shown value and the cue scroll
     * visibility are recomputed.
     */
    fun onChangePlayerHandlerPlayerStateShown(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20 appears in most visibility masks, because loading state drives the controls, cues,
     * progress overlay and cue scroll.
     */
    fun onChangePlayerHandlerProgressVisibilityLoadingState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x10 makes the progress values be re-read and the progress group and overlay be applied
     * again.
     */
    fun onChangePlayerHandlerProgressVisibilityEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangePlayerHandlerSubtitleLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    fun onChangePlayerHandlerHeaderLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Both bindings get the same lifecycle owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        stateBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Routes a variable id to its setter; the ids match those each setter passes to
     * notifyPropertyChanged. Returns true for the five listed ids and false for any other.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when {
            12 == variableId -> setTouchListener(variable as View.OnTouchListener?)
            101 == variableId -> variable as Boolean
            77 == variableId -> setControlsEnabled(variable as Boolean)
            79 == variableId -> setCuesVisible(variable as Boolean)
            114 == variableId -> setPlayerHandler(variable as AreenaPlayerViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Each setter stores its field, sets its own bit under the lock, notifies observers of the id
     * and schedules a rebind. Bit 0x100 is tested only by the 0x2100 mask for mboundView6.
     */
    override fun setTouchListener(TouchListener: View.OnTouchListener?) {
        mTouchListener = TouchListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    /**
     * Bit 0x400 is tested only by the 0x2400 mask that updates controlsGroup.
     */
    override fun setControlsEnabled(ControlsEnabled: Boolean) {
        mControlsEnabled = ControlsEnabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(77)
        requestRebind()
    }

    /**
     * Bit 0x800 is in the 0x3821 and 0x3830 masks, so cues, playlist and cues overlay are all
     * recomputed.
     */
    override fun setCuesVisible(CuesVisible: Boolean) {
        mCuesVisible = CuesVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(79)
        requestRebind()
    }

    /**
     * Bit 0x1000 is in every live-data mask, so a new handler has all its live data re-read and
     * re-registered. A null handler leaves every value null and every Boolean false through
     * safeUnbox.
     */
    override fun setPlayerHandler(PlayerHandler: AreenaPlayerViewModel?) {
        mPlayerHandler = PlayerHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(114)
        requestRebind()
    }

    public override fun updatePlayerState() {}

    /**
     * Takes and clears the dirty word under the lock, then works only on the local copy. A change
     * made during this pass sets fresh bits and asks for another pass, so it is not lost. Values
     * are computed first, widening the local flags with branch bits, and the views are updated
     * afterward.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // Fields are read once, so every view in this pass sees one consistent set of variables.
        val touchListener = this.mTouchListener
        val controlsEnabled = this.mControlsEnabled
        var cuesVisible = this.mCuesVisible
        val playerHandler = this.mPlayerHandler

        // pick the branch that decides whether cues are visible
        val cuesFlags = dirtyFlags and 0x3821L
        // Example: setCuesVisible(true) sets 0x800, which is in 0x3821, so branch bit 0x200000 is
        // added and the loading state is read again further down.
        if (cuesFlags != 0L) {
            if (cuesVisible) {
                dirtyFlags = dirtyFlags or 0x200000L
            } else {
                dirtyFlags = dirtyFlags or 0x100000L
            }
        }

        // Defaults used when a section is skipped; safeUnbox turns a null Boolean into false.
        var card: ViewModelCard? = null
        var loadingStateValue: Boolean? = null
        var progressEnabled = false
        var playerStateShown = false
        var progressDisabled = false
        var multiWindowModeValue: Boolean? = null
        var headerEmpty = false
        var loadingStateLiveData: LiveData<*>? = null
        var loadingState = false
        var multiWindowModeLiveData: LiveData<*>? = null
        var multiWindowMode = false
        var headerValue: String? = null
        var subtitleValue: String? = null
        var subtitleEmpty = false

        // 0x38fb is the union of the live-data read masks below (0x1, 0x2, 0x8, 0x10, 0x20, 0x40,
        // 0x80) with 0x800, 0x1000 and 0x2000.
        if ((dirtyFlags and 0x38fbL) != 0L) {
            if ((dirtyFlags and 0x3001L) != 0L) {
                multiWindowModeLiveData = playerHandler?.multiWindowModeLiveData
                // Registering under id 0 means later changes to this live data come back through B
                // as localFieldId 0 and set bit 0x1.
                updateLiveDataRegistration(0, multiWindowModeLiveData)
                multiWindowModeValue = multiWindowModeLiveData?.value as Boolean?
                multiWindowMode = safeUnbox(multiWindowModeValue)
            }
            if ((dirtyFlags and 0x3002L) != 0L) {
                val headerLiveData: LiveData<*>? = playerHandler?.headerLiveData
                updateLiveDataRegistration(1, headerLiveData)
                // Only null counts as empty; an empty string leaves headerEmpty false.
                headerValue = headerLiveData?.value as String?
                headerEmpty = headerValue == null
            }
            if ((dirtyFlags and 0x3008L) != 0L) {
                val subtitleLiveData: LiveData<*>? = playerHandler?.subtitleLiveData
                updateLiveDataRegistration(3, subtitleLiveData)
                subtitleValue = subtitleLiveData?.value as String?
                subtitleEmpty = subtitleValue == null
            }
            // Progress enabled and loading state are read together, because the overlay and cues
            // values below combine them.
            if ((dirtyFlags and 0x3830L) != 0L) {
                val progressEnabledLiveData: LiveData<*>? = playerHandler?.progressEnabledLiveData
                loadingStateLiveData = playerHandler?.loadingStateLiveData
                updateLiveDataRegistration(4, progressEnabledLiveData)
                updateLiveDataRegistration(5, loadingStateLiveData)
                val progressEnabledValue = progressEnabledLiveData?.value as Boolean?
                loadingStateValue = loadingStateLiveData?.value as Boolean?
                progressEnabled = safeUnbox(progressEnabledValue)
                loadingState = safeUnbox(loadingStateValue)
                if ((dirtyFlags and 0x800000L) != 0L) {
                    if (progressEnabled) {
                        dirtyFlags = dirtyFlags or 0x80000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40000L
                    }
                }
                // Loading state picks the branch bits: 0x800000 or 0x400000 for the 0x3830 group,
                // and 0x2000000 or 0x1000000 for the 0x3030 group.
                if ((dirtyFlags and 0x3830L) != 0L) {
                    if (loadingState) {
                        dirtyFlags = dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400000L
                    }
                }
                if ((dirtyFlags and 0x3030L) != 0L) {
                    if (loadingState) {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000000L
                    }
                }
                // progressDisabled is passed to setAnimatedVisibility for the cues overlay.
                progressDisabled = safeUnbox(!progressEnabled)
            }
            val playerStateFlags = dirtyFlags and 0x3060L
            // The shown value picks 0x20000 or 0x10000. Bit 0x20000 makes the loading state be
            // read again below, so cueScrollVisible can use it.
            if (playerStateFlags != 0L) {
                val playerStateShownLiveData: LiveData<*>? = playerHandler?.playerStateShownLiveData
                updateLiveDataRegistration(6, playerStateShownLiveData)
                playerStateShown = safeUnbox(playerStateShownLiveData?.value as Boolean?)
                if (playerStateShown) {
                    dirtyFlags = dirtyFlags or 0x20000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }
            if ((dirtyFlags and 0x3080L) != 0L) {
                val cardLiveData: LiveData<*>? = playerHandler?.cardLiveData
                updateLiveDataRegistration(7, cardLiveData)
                // With no card live data, card stays null and stateBinding.setCard receives null.
                if (cardLiveData != null) {
                    card = cardLiveData.value as ViewModelCard?
                }
            }
        }

        // Covers a pass where only 0x40 was dirty. The 0x3830 block was skipped then, so without
        // this re-read loadingState would still hold its default of false.
        if ((dirtyFlags and 0x20000L) != 0L) {
            if (playerHandler != null) {
                loadingStateLiveData = playerHandler.loadingStateLiveData
            }
            updateLiveDataRegistration(5, loadingStateLiveData)
            if (loadingStateLiveData != null) {
                loadingStateValue = loadingStateLiveData.value as Boolean?
            }
            loadingState = safeUnbox(loadingStateValue)
            if ((dirtyFlags and 0x3830L) != 0L) {
                if (loadingState) {
                    dirtyFlags = dirtyFlags or 0x800000L
                } else {
                    dirtyFlags = dirtyFlags or 0x400000L
                }
            }
            if ((dirtyFlags and 0x3030L) != 0L) {
                if (loadingState) {
                    dirtyFlags = dirtyFlags or 0x2000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000000L
                }
            }
        }
        if ((dirtyFlags and 0x40000L) != 0L && (dirtyFlags and 0x3821L) != 0L) {
            dirtyFlags = dirtyFlags or (if (cuesVisible) 0x200000L else 0x100000L)
        }
        // True only when the player state is shown and the loading state is true. Example: only
        // 0x40 dirty, shown true and loading live data true: 0x20000 is set, the block above reads
        // true, and the cue scroll becomes visible. With shown false the result is false and no
        // loading read is needed.
        val cueScrollVisible = if ((dirtyFlags and 0x3060L) != 0L && playerStateShown) loadingState else false
        // Branch bit 0x200000 re-reads the loading state, falling back to the earlier value when
        // the live data is null.
        if ((dirtyFlags and 0x200000L) != 0L) {
            if (playerHandler != null) {
                loadingStateLiveData = playerHandler.loadingStateLiveData
            }
            updateLiveDataRegistration(5, loadingStateLiveData)
            loadingState = safeUnbox(if (loadingStateLiveData != null) loadingStateLiveData.value as Boolean? else loadingStateValue)
            if ((dirtyFlags and 0x3830L) != 0L) {
                if (loadingState) {
                    dirtyFlags = dirtyFlags or 0x800000L
                } else {
                    dirtyFlags = dirtyFlags or 0x400000L
                }
            }
            if ((dirtyFlags and 0x3030L) != 0L) {
                if (loadingState) {
                    dirtyFlags = dirtyFlags or 0x2000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000000L
                }
            }
        }

        // cuesShown is true only when cuesVisible and loadingState are both true. It picks 0x8000
        // or 0x4000 and gates the playlist below.
        val cuesShownFlags = dirtyFlags and 0x3821L
        val cuesShown: Boolean
        if (cuesShownFlags != 0L) {
            cuesShown = if (cuesVisible) loadingState else false
            if (cuesShown) {
                dirtyFlags = dirtyFlags or 0x8000L
            } else {
                dirtyFlags = dirtyFlags or 0x4000L
            }
        } else {
            cuesShown = false
        }

        var playlistVisible: Boolean
        // Multi-window mode is read again only when cues are shown (0x8000), and the playlist is
        // visible when the window is not in multi-window mode. Example: cuesVisible true, loading
        // true and multi-window false give playlistVisible true.
        if ((dirtyFlags and 0x8000L) != 0L) {
            if (playerHandler != null) {
                multiWindowModeLiveData = playerHandler.multiWindowModeLiveData
            }
            updateLiveDataRegistration(0, multiWindowModeLiveData)
            multiWindowMode = safeUnbox(if (multiWindowModeLiveData != null) multiWindowModeLiveData.value as Boolean? else multiWindowModeValue)
            playlistVisible = !multiWindowMode
        } else {
            playlistVisible = false
        }

        // progress enabled forces the cues state on, otherwise the cues variable decides
        if ((dirtyFlags and 0x800000L) != 0L) {
            if (progressEnabled) {
                cuesVisible = true
            }
        } else {
            // Without 0x800000, cuesVisible stays false for the rest of this pass, so
            // cuesOverlayVisible below is false.
            cuesVisible = false
        }

        val progressOverlayFlags = dirtyFlags and 0x3030L
        // The progress overlay shows only when loading state and progress enabled are both true.
        val progressOverlayVisible = if (progressOverlayFlags != 0L) {
            if (loadingState) progressEnabled else false
        } else {
            false
        }
        val playlistFlags = dirtyFlags and 0x3821L
        // playlistVisible is forced to false whenever the playlist mask is clean or cues are not
        // shown.
        if (playlistFlags == 0L || !cuesShown) {
            playlistVisible = false
        }
        val cuesOverlayFlags = dirtyFlags and 0x3830L
        // True only when loading state is true and cuesVisible, after the adjustment above, is
        // true.
        val cuesOverlayVisible = if (cuesOverlayFlags != 0L) {
            if (!loadingState) false else cuesVisible
        } else {
            false
        }

        // The four controls views take their visibility from loadingState alone.
        if ((dirtyFlags and 0x3020L) != 0L) {
            animateVisibility(controlsOverlay, loadingState)
            animateVisibility(controlsContainer, loadingState)
            animateVisibility(toolbar, loadingState)
            setAnimatedVisibility(toolbarBackground, loadingState, true, false)
        }
        if (cuesOverlayFlags != 0L) {
            setAnimatedVisibility(cuesOverlay, cuesOverlayVisible, false, progressDisabled)
        }
        if ((dirtyFlags and 0x3060L) != 0L) {
            animateVisibility(cueScroll, cueScrollVisible)
        }
        // Multi-window mode goes to playerGuideLayout and, when the check below passes, to the
        // fitsSystemWindows of rootGuideLayout.
        if ((dirtyFlags and 0x3001L) != 0L) {
            playerGuideLayout.setMultiWindowMode(multiWindowMode)
            if (ViewDataBinding.A >= 14) {
                rootGuideLayout.setFitsSystemWindows(multiWindowMode)
            }
        }
        // The touch listener is set again only when 0x100 or a full rebind is dirty; a null
        // listener is passed through as is.
        if ((dirtyFlags and 0x2100L) != 0L) {
            mboundView6.setOnTouchListener(touchListener)
        }
        if (progressOverlayFlags != 0L) {
            animateVisibility(progressOverlay, progressOverlayVisible)
        }
        // Only invalidateAll sets 0x2000, so these fixed values and the two click callbacks are
        // applied on the first pass and after each full invalidate, not on ordinary changes.
        if ((dirtyFlags and 0x2000L) != 0L) {
            trailerControls.setLandscape(true)
            stateBinding.setTitle("huge")
            stateBinding.setPrimaryClickListener(mCallback75)
            stateBinding.setSecondaryClickListener(mCallback76)
        }
        if (playlistFlags != 0L) {
            animateVisibility(playlistView, playlistVisible)
        }
        // The card reaches the included layout only through stateBinding.setCard.
        if ((dirtyFlags and 0x3080L) != 0L) {
            stateBinding.setCard(card)
        }
        // progressGroup visibility is set from progressEnabled; the subtitle and header below use
        // whether their text is null.
        if ((dirtyFlags and 0x3010L) != 0L) {
            setGone(progressGroup, progressEnabled)
        }
        if ((dirtyFlags and 0x3008L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitleValue)
            setGone(subtitleText, subtitleEmpty)
        }
        // controlsEnabled changes only through setControlsEnabled, so bit 0x400 or a full rebind
        // is the only trigger.
        if ((dirtyFlags and 0x2400L) != 0L) {
            setGone(controlsGroup, controlsEnabled)
        }
        if ((dirtyFlags and 0x3002L) != 0L) {
            TextViewBindingAdapter.setText(headerText, headerValue)
            setGone(headerText, headerEmpty)
        }
        stateBinding.e()
    }
    companion object {

        /**
         * Action ids that match the ids given to mCallback76 (2) and mCallback75 (1);
         * onPlayerAction compares the incoming type against them.
         */
        private const val kOpenActivityPlaylist = 2
        private const val kOpenActivity = 1

        /**
         * Layout descriptions passed to mapBindings; the 37 matches the size of the array the
         * constructor receives.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(37)
            // Slot 18, listed under slot 5, is cast to SeriesActivityCardImageBinding in the
            // constructor.
            sIncludes.a(5, intArrayOf(18), intArrayOf(R.layout.series_activity_card_image), arrayOf("series_activity_card_image"))
            // Maps layout ids to array slots 19 to 36. Of these, slots 19, 20, 27, 28, 31, 33 and
            // 34 are handed to the superclass in the constructor.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.player_root, 19)
            sViewsWithIds.put(R.id.webview_guideline, 20)
            sViewsWithIds.put(R.id.content, 21)
            sViewsWithIds.put(R.id.draggable_view, 22)
            sViewsWithIds.put(R.id.original_sized_view_guide, 23)
            sViewsWithIds.put(R.id.series_image_bg, 24)
            sViewsWithIds.put(R.id.restriction_group_wrap, 25)
            sViewsWithIds.put(R.id.player_restriction_group, 26)
            sViewsWithIds.put(R.id.controls_list, 27)
            sViewsWithIds.put(R.id.cue_buttons, 28)
            sViewsWithIds.put(R.id.bottom_gradient_guide, 29)
            sViewsWithIds.put(R.id.player_coordinator, 30)
            sViewsWithIds.put(R.id.miniplayer_overlay, 31)
            sViewsWithIds.put(R.id.toast_notification_guide, 32)
            sViewsWithIds.put(R.id.webview_container, 33)
            sViewsWithIds.put(R.id.webview_overlay, 34)
            sViewsWithIds.put(R.id.custom_input_fragment_container, 35)
            sViewsWithIds.put(R.id.episode_list_fragment_container, 36)
        }
    }
    /**
     * Receives clicks from both ClickListenerImpl callbacks, with the callback id as type. Type 1
     * calls openActivator on the current handler. Type 2 asks the handler's loginService to handle
     * navigation with 3 and an empty map. With no handler set, or with any other type, nothing
     * happens.
     */
    override fun onPlayerAction(view: View, type: Int) {
        when(type) {
            kOpenActivity -> mPlayerHandler?.openActivator()
            kOpenActivityPlaylist -> mPlayerHandler?.let { handler ->
                handler.loginService.handleNavigation(handler.getApplicationContext(), 3, emptyMap())
            }
        }
    }
}
