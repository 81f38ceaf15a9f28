/*
 * Binds the player control overlay to an AreenaPlayerViewModel and two PlaybackItem values,
 * turning LiveData values into view visibility, text and listener updates. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. Later, executeBindings takes
 * and clears those bits under the lock and updates only the views whose masks match. The included
 * controls binding shares the lifecycle owner, invalidation and pending state. Button clicks go
 * through ClickListenerImpl instances that call handleCallback with an id, and handleCallback
 * reads mPlayerState at click time.
 */
package app.databinding

import adapters.TextBindingAdapter
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.binding.ProgressBarBinding
import callback.ClickListenerImpl
import com.airbnb.lottie.LottieAnimationView
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.animateVisibility
import fi.melrivia.areena.appui.bindingadapter.setGone
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel
import playback.PlayRequest
import playback.PlaybackAction
import playback.PlaybackCommand
import player.PlaybackItem

// The views are mapped before the superclass is constructed, so they can be handed to it.
class PlayerControlsBinding3 private constructor(
    bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>
) : PlayerControlsBinding2(
    bindingComponent,
    root,
    bindings[10] as ProgressBarBinding,
    bindings[11] as LottieAnimationView,
    bindings[12] as LottieAnimationView,
    bindings[7] as ImageView,
    bindings[6] as FrameLayout,
    bindings[8] as ImageView,
    bindings[3] as FrameLayout,
    bindings[4] as ImageView,
    bindings[2] as ImageView,
    bindings[1] as FrameLayout
), ClickListenerImpl.Listener {

    /**
     * Collects the 13 views under root into one array using INCLUDES and VIEWS_WITH_IDS; the array
     * indices must match the casts in the primary constructor and in init.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS)
    )

    /**
     * Listener instances are cached here across passes. executeBindings creates each one at most
     * once and afterwards only swaps its command when the bound item changes, so the views keep
     * the same listener object.
     */
    var commandLongClickListener: CommandLongClickListener? = null
    var commandClickListener: CommandClickListener? = null
    var controlTouchListener: ControlTouchListener? = null
    var controlLongClickListener: ControlLongClickListener? = null
    var controlClickListener: ControlClickListener? = null
    var commandTouchListener: CommandTouchListener? = null

    // Bits 0x1-0x100 mark changed observed fields, 0x400-0x1000 changed variables and 0x2000 a full rebind.
    var mDirtyFlags: Long = -1L
    /**
     * Taken from mapped indices 5 and 9; these two views are not passed to the superclass, so this
     * class holds them.
     */
    val castingText: TextView
    val castButton: Button
    /**
     * Each ClickListenerImpl carries the id (1, 2 or 3, set in init) that handleCallback switches
     * on; the numbers in the field names do not follow that order.
     */
    val mCallback186: ClickListenerImpl
    val mCallback187: ClickListenerImpl
    val mCallback185: ClickListenerImpl

    init {
        // The included binding is checked for null before this binding is assigned to it.
        val binding: ViewDataBinding? = controls
        if (binding != null) {
            binding.v = this
        }
        (bindings[0] as ConstraintLayout).tag = null
        castingText = bindings[5] as TextView
        // Each mapped view's tag is reset to null once the reference is held.
        castingText.tag = null
        castButton = bindings[9] as Button
        castButton.tag = null
        thumbnail.tag = null
        overlayContainer.tag = null
        closeButton.tag = null
        bufferingContainer.tag = null
        rewindButton.tag = null
        forwardButton.tag = null
        controlsContainer.tag = null
        // Storing this under R.id.dataBinding on the root lets the binding be looked up from its
        // root view.
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback186 = ClickListenerImpl(this, 1)
        mCallback187 = ClickListenerImpl(this, 2)
        mCallback185 = ClickListenerImpl(this, 3)
        // Replaces the initial -1 with only the full-rebind bit 0x2000; every mask in
        // executeBindings includes 0x2000, so the first pass computes and applies every view.
        invalidateAll()
    }

    /**
     * Forwarded so that the included controls binding observes its LiveData with the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        controls.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * This binding's own flags are checked under the lock first; pending work in the included
     * binding also counts.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (controls.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * 8192 is 0x2000, the full-rebind bit. It overwrites instead of ORing because a full pass
     * covers every other bit. The included binding is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8192L
        }
        controls.invalidateAll()
        requestRebind()
    }

    /**
     * Receives change notifications for LiveData registered through updateLiveDataRegistration;
     * localFieldId is the registration id, and only fieldId 0 counts as a change. Ids 1 to 8 map
     * to bits 0x2 to 0x100: 1 visibilityLiveData, 2 seriesTitleLiveData, 3 trailerShown, 4
     * seriesFlag, 5 controlsVisible, 6 flagVisible, 7 cardLiveData, 8 castingAvailable. Other ids
     * return false, so no rebind follows.
     */
    public override fun B(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangePlayingState(fieldId)
            2 -> return onChangeCastState(fieldId)
            3 -> return onChangeProgress(fieldId)
            4 -> return onChangeLoadingState(fieldId)
            5 -> return onChangeVisibility(fieldId)
            6 -> return onChangeLiveState(fieldId)
            7 -> return onChangeTitle(fieldId)
            8 -> return onChangeSubtitle(fieldId)
        }
        return false
    }

    /**
     * Called for registration id 1 (visibilityLiveData); bit 0x2 is picked up by the 0x3002 mask
     * for closeButton and by the 0x3016 mask for castingText.
     */
    fun onChangePlayingState(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Registration id 2 (seriesTitleLiveData); bit 0x4 drives the casting text and whether it is
     * gone.
     */
    fun onChangeCastState(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Registration id 3 (trailerShown); bit 0x8 drives the trailer-dependent buttons and, through
     * the 0x3088 mask, castButton.
     */
    fun onChangeProgress(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }


    /**
     * Registration id 4 (seriesFlag); bit 0x10 re-evaluates only whether castingText is gone.
     */
    fun onChangeLoadingState(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Registration id 5 (controlsVisible); bit 0x20 sets the progress bar visibility.
     */
    fun onChangeVisibility(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Registration id 6 (flagVisible); bit 0x40 drives the three animated containers.
     */
    fun onChangeLiveState(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }


    /**
     * Registration id 7 (cardLiveData); bit 0x80 re-evaluates castButton.
     */
    fun onChangeTitle(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Registration id 8 (castingAvailable); bit 0x100 sets the activated state of rewindButton.
     */
    fun onChangeSubtitle(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }


    /**
     * Routes a variable id to its setter and returns false for unknown ids, so the caller can tell
     * that the variable was not taken. A value of the wrong type fails its cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            mPlaying = variable as Boolean?
        } else if (85 == variableId) {
            setPrimaryItem(variable as PlaybackItem?)
        } else if (20 == variableId) {
            setSecondaryItem(variable as PlaybackItem?)
        } else if (114 == variableId) {
            setPlayerState(variable as AreenaPlayerViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Each item setter stores the value, marks its own bit (0x800 here, 0x400 for the primary
     * item, 0x1000 for the player state), notifies observers under the same id that setVariable
     * uses, and asks for a rebind. The views change only in the next executeBindings.
     */
    override fun setSecondaryItem(secondaryItem: PlaybackItem?) {
        mSecondaryItem = secondaryItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(20)
        requestRebind()
    }

    override fun setPlaying(playing: Boolean) {
        mPlaying = playing
    }

    override fun setPrimaryItem(primaryItem: PlaybackItem?) {
        mPrimaryItem = primaryItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(85)
        requestRebind()
    }

    /**
     * Bit 0x1000 is in every LiveData mask, so a new player state makes the next pass re-read and
     * re-register all of its LiveData.
     */
    override fun setPlayerState(playerState: AreenaPlayerViewModel?) {
        mPlayerState = playerState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(114)
        requestRebind()
    }

    /**
     * Computes values from a snapshot of the flags, then applies only the views whose mask meets
     * it. Along the way it ORs derived bits into the local copy only, to record which branch a
     * value took: 0x100000/0x200000 series title string present/null, 0x40000/0x80000
     * castTargetMissing false/true, 0x10000/0x20000 controls hidden/visible, 0x400000/0x800000
     * activator absent/present, 0x4000/0x8000 noPreviewLogin false/true. Later steps use these
     * bits to skip reads they do not need.
     */
    public override fun executeBindings() {
        // The flags are taken and zeroed under the lock, so a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val primaryItem = mPrimaryItem
        val secondaryItem = mSecondaryItem
        val playerState = mPlayerState
        // Filled only when the primary item or a full rebind is dirty and the item is non-null. If
        // the item is null, all three stay null, and forwardButton's listeners are cleared below.
        var commandTouchListener: CommandTouchListener?
        var commandLongClickListener: CommandLongClickListener?
        var commandClickListener: CommandClickListener?
        if ((dirtyFlags and 0x2400L) != 0L && primaryItem != null) {
            commandLongClickListener = this.commandLongClickListener
            if (commandLongClickListener == null) {
                commandLongClickListener = CommandLongClickListener()
                this.commandLongClickListener = commandLongClickListener
            }
            commandLongClickListener.command = primaryItem
            commandClickListener = this.commandClickListener
            if (commandClickListener == null) {
                commandClickListener = CommandClickListener()
                this.commandClickListener = commandClickListener
            }
            commandClickListener.command = primaryItem
            commandTouchListener = this.commandTouchListener
            if (commandTouchListener == null) {
                commandTouchListener = CommandTouchListener()
                this.commandTouchListener = commandTouchListener
            }
            commandTouchListener.command = primaryItem
        } else {
            commandLongClickListener = null
            commandClickListener = null
            commandTouchListener = null
        }
        // Same pattern for the secondary item, whose listeners go on thumbnail under the 0x2800
        // mask.
        var controlTouchListener: ControlTouchListener?
        var controlLongClickListener: ControlLongClickListener?
        var controlClickListener: ControlClickListener?
        if ((dirtyFlags and 0x2800L) != 0L && secondaryItem != null) {
            controlTouchListener = this.controlTouchListener
            if (controlTouchListener == null) {
                controlTouchListener = ControlTouchListener()
                this.controlTouchListener = controlTouchListener
            }
            controlTouchListener.command = secondaryItem
            controlLongClickListener = this.controlLongClickListener
            if (controlLongClickListener == null) {
                controlLongClickListener = ControlLongClickListener()
                this.controlLongClickListener = controlLongClickListener
            }
            controlLongClickListener.command = secondaryItem
            controlClickListener = this.controlClickListener
            if (controlClickListener == null) {
                controlClickListener = ControlClickListener()
                this.controlClickListener = controlClickListener
            }
            controlClickListener.command = secondaryItem
        } else {
            controlTouchListener = null
            controlClickListener = null
            controlLongClickListener = null
        }
        var isFlagVisible: Boolean
        var isTrailerHidden: Boolean
        var visibilityValue: Boolean?
        var trailerShownValue: Boolean?
        var loadingVisibility: Int
        var isTrailerShown: Boolean
        var castDeviceNameMissing: Boolean
        var hasPreviewLoginActivator: Boolean
        var card: ViewModelCard?
        var castingTextValue: String?
        var visibilityLiveData: LiveData<*>?
        var isVisible: Boolean
        var trailerShown: LiveData<*>?
        var isCastingAvailable: Boolean
        // 0x31fe covers every LiveData bit plus the player state and full-rebind bits. When none
        // of them is set, the defaults in the else branch are never applied, because each view
        // update below sits behind a mask drawn from the same set.
        if ((dirtyFlags and 0x31feL) != 0L) {
            if ((dirtyFlags and 0x3002L) != 0L) {
                // playerState may be null; the null LiveData is then registered under id 1, and
                // safeUnbox turns the missing value into false.
                visibilityLiveData = playerState?.visibilityLiveData
                updateLiveDataRegistration(1, visibilityLiveData)
                visibilityValue = visibilityLiveData?.value as Boolean?
                isVisible = ViewDataBinding.safeUnbox(visibilityValue)
            } else {
                visibilityLiveData = null
                visibilityValue = null
                isVisible = false
            }
            // The string comes from seriesTitleLiveData. Whether it is null selects bit 0x200000
            // or 0x100000, and only the non-null case later reads seriesFlag.
            val castNameFlags = dirtyFlags and 0x3016L
            if (castNameFlags != 0L) {
                val seriesTitleLiveData: LiveData<*>? = playerState?.seriesTitleLiveData
                updateLiveDataRegistration(2, seriesTitleLiveData)
                val castDeviceName = seriesTitleLiveData?.value as String?
                castDeviceNameMissing = castDeviceName == null
                if (castNameFlags != 0L) {
                    if (castDeviceNameMissing) {
                        dirtyFlags = dirtyFlags or 0x200000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000L
                    }
                }
                // The text is formatted only when 0x3004 is set, because castingText receives it
                // only then; a null string is passed to String.format as is.
                if ((dirtyFlags and 0x3004L) != 0L) {
                    castingTextValue = String.format(
                        castingText.resources.getString(R.string.casting_to_device),
                        castDeviceName
                    )
                } else {
                    castingTextValue = null
                }
            } else {
                castingTextValue = null
                castDeviceNameMissing = false
            }
            if ((dirtyFlags and 0x3008L) != 0L) {
                trailerShown = playerState?.trailerShown
                updateLiveDataRegistration(3, trailerShown)
                trailerShownValue = trailerShown?.value as Boolean?
                isTrailerShown = ViewDataBinding.safeUnbox(trailerShownValue)
                isTrailerHidden = ViewDataBinding.safeUnbox(!isTrailerShown)
            } else {
                trailerShown = null
                trailerShownValue = null
                isTrailerShown = false
                isTrailerHidden = false
            }
            // A null or false controlsVisible unboxes to false and gives INVISIBLE, so the
            // progress bar keeps its space in the layout; true gives VISIBLE.
            val loadingFlags = dirtyFlags and 0x3020L
            if (loadingFlags != 0L) {
                val controlsVisible: LiveData<*>? = playerState?.controlsVisible
                updateLiveDataRegistration(5, controlsVisible)
                val controlsVisibleValue = ViewDataBinding.safeUnbox(controlsVisible?.value as Boolean?)
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (controlsVisibleValue) 0x20000L else 0x10000L)
                }
                if (!controlsVisibleValue) {
                    loadingVisibility = View.INVISIBLE
                } else {
                    loadingVisibility = View.VISIBLE
                }
            } else {
                loadingVisibility = View.VISIBLE
            }
            if ((dirtyFlags and 0x3040L) != 0L) {
                val flagVisible: LiveData<*>? = playerState?.flagVisible
                updateLiveDataRegistration(6, flagVisible)
                isFlagVisible = ViewDataBinding.safeUnbox(flagVisible?.value as Boolean?)
            } else {
                isFlagVisible = false
            }
            // hasPreviewLoginActivator is false for a null card; true sets 0x800000, and only in
            // that case does the geo check below run.
            val cardFlags = dirtyFlags and 0x3088L
            if (cardFlags != 0L) {
                val cardLiveData: LiveData<*>? = playerState?.cardLiveData
                updateLiveDataRegistration(7, cardLiveData)
                card = cardLiveData?.value as ViewModelCard?
                if (card != null) {
                    hasPreviewLoginActivator = card.hasPreviewLoginActivator
                } else {
                    hasPreviewLoginActivator = false
                }
                if (cardFlags != 0L) {
                    if (hasPreviewLoginActivator) {
                        dirtyFlags = dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400000L
                    }
                }
            } else {
                card = null
                hasPreviewLoginActivator = false
            }
            if ((dirtyFlags and 0x3100L) != 0L) {
                val castingAvailable: LiveData<*>? = playerState?.castingAvailable
                updateLiveDataRegistration(8, castingAvailable)
                isCastingAvailable = ViewDataBinding.safeUnbox(castingAvailable?.value as Boolean?)
            } else {
                isCastingAvailable = false
            }
        } else {
            isCastingAvailable = false
            card = null
            loadingVisibility = View.VISIBLE
            castingTextValue = null
            isTrailerHidden = false
            isFlagVisible = false
            hasPreviewLoginActivator = false
            trailerShownValue = null
            visibilityLiveData = null
            castDeviceNameMissing = false
            visibilityValue = null
            isVisible = false
            isTrailerShown = false
            trailerShown = null
        }
        // Starts as the negation of seriesFlag, which is read only when the series title string
        // was non-null (0x100000). For a null string it is left false here and forced to true
        // below.
        var castTargetMissing: Boolean
        if ((dirtyFlags and 0x100000L) != 0L) {
            val seriesFlag: LiveData<*>? = playerState?.seriesFlag
            updateLiveDataRegistration(4, seriesFlag)
            castTargetMissing = !ViewDataBinding.safeUnbox(seriesFlag?.value as Boolean?)
        } else {
            castTargetMissing = false
        }
        // Evaluated only when the card has the activator; otherwise it stays false, and the login
        // step does not consult it.
        val notGeoRestricted = if ((dirtyFlags and 0x800000L) != 0L) {
            !(if (card != null) card.isGeoRestrictedAndUserInEU() else false)
        } else {
            false
        }
        // Example: a non-null string with seriesFlag true gives castTargetMissing false and bit
        // 0x40000, so visibility is read next. A null string gives true and bit 0x80000, and
        // visibility is skipped.
        val castTextFlags = dirtyFlags and 0x3016L
        if (castTextFlags != 0L) {
            if (castDeviceNameMissing) {
                castTargetMissing = true
            }
            if (castTextFlags != 0L) {
                if (castTargetMissing) {
                    dirtyFlags = dirtyFlags or 0x80000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000L
                }
            }
        } else {
            castTargetMissing = false
        }
        val loginFlags = dirtyFlags and 0x3088L
        var noPreviewLogin: Boolean
        if (loginFlags != 0L) {
            // noPreviewLogin is true unless the card has the activator and
            // isGeoRestrictedAndUserInEU returns false. In that case it is false, and bit 0x4000
            // makes trailerShown be read for castButton.
            noPreviewLogin = !(if (!hasPreviewLoginActivator) false else notGeoRestricted)
            if (loginFlags != 0L) {
                if (noPreviewLogin) {
                    dirtyFlags = dirtyFlags or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
            }
        } else {
            noPreviewLogin = false
        }
        var notVisible: Boolean
        // Visibility matters only when the cast target is present, since castingTextGone is
        // already true otherwise. The LiveData is fetched and registered again because the earlier
        // read ran only under 0x3002; the earlier value is the fallback when there is no player
        // state.
        if ((dirtyFlags and 0x40000L) != 0L) {
            if (playerState != null) {
                visibilityLiveData = playerState.visibilityLiveData
            }
            updateLiveDataRegistration(1, visibilityLiveData)
            isVisible = ViewDataBinding.safeUnbox(
                if (visibilityLiveData != null) visibilityLiveData.value as Boolean? else visibilityValue
            )
            notVisible = !isVisible
        } else {
            notVisible = false
        }
        // Same re-read for trailerShown, needed only when noPreviewLogin is false, because
        // castButtonGone then depends on the trailer state.
        if ((dirtyFlags and 0x4000L) != 0L) {
            if (playerState != null) {
                trailerShown = playerState.trailerShown
            }
            updateLiveDataRegistration(3, trailerShown)
            isTrailerShown = ViewDataBinding.safeUnbox(
                if (trailerShown != null) trailerShown.value as Boolean? else trailerShownValue
            )
        }
        val castButtonDirty = dirtyFlags and 0x3088L
        // Example: activator present, not restricted and trailer not shown gives false; a trailer
        // that is shown, or no usable login, gives true.
        val castButtonGone = if (castButtonDirty != 0L) (if (noPreviewLogin) true else isTrailerShown) else false
        val castingTextDirty = dirtyFlags and 0x3016L
        // castingText is gone when the target is missing or visibility is false.
        val castingTextGone = if (castingTextDirty != 0L) (if (castTargetMissing) true else notVisible) else false
        if ((dirtyFlags and 0x3020L) != 0L) {
            controls.progressBar.visibility = loadingVisibility
        }
        if ((dirtyFlags and 0x3004L) != 0L) {
            TextBindingAdapter.setText(castingText, castingTextValue)
        }
        if (castingTextDirty != 0L) {
            castingText.setGone(castingTextGone)
        }
        // The three click callbacks are attached on a full rebind only. They read mPlayerState
        // when clicked, so they need no update when the state changes.
        if ((0x2000L and dirtyFlags) != 0L) {
            castButton.setOnClickListener(mCallback185)
            closeButton.setOnClickListener(mCallback187)
            rewindButton.setOnClickListener(mCallback186)
        }
        if (castButtonDirty != 0L) {
            castButton.setGone(castButtonGone)
        }
        if ((0x2800L and dirtyFlags) != 0L) {
            thumbnail.setOnClickListener(controlClickListener)
            thumbnail.setOnLongClickListener(controlLongClickListener)
            thumbnail.setOnTouchListener(controlTouchListener)
        }
        if ((dirtyFlags and 0x3008L) != 0L) {
            // All three views receive the trailer-hidden value, so they follow trailerShown
            // together.
            thumbnail.setGone(isTrailerHidden)
            rewindButton.setGone(isTrailerHidden)
            forwardButton.setGone(isTrailerHidden)
        }
        if ((dirtyFlags and 0x3040L) != 0L) {
            overlayContainer.animateVisibility(isFlagVisible)
            bufferingContainer.animateVisibility(isFlagVisible)
            controlsContainer.animateVisibility(isFlagVisible)
        }
        if ((dirtyFlags and 0x3002L) != 0L) {
            // closeButton receives the visibility value itself, while castingText uses its
            // negation.
            closeButton.setGone(isVisible)
        }
        if ((dirtyFlags and 0x3100L) != 0L) {
            rewindButton.isActivated = isCastingAvailable
        }
        // When the primary item has become null, these are null and detach the earlier listeners
        // from forwardButton.
        if ((dirtyFlags and 0x2400L) != 0L) {
            forwardButton.setOnClickListener(commandClickListener)
            forwardButton.setOnLongClickListener(commandLongClickListener)
            forwardButton.setOnTouchListener(commandTouchListener)
        }
        controls.e()
    }

    /**
     * Each listener forwards to the item in command. executeBindings sets command to a non-null
     * item before attaching the listener to a view.
     */
    class ControlClickListener : View.OnClickListener {
        var command: PlaybackItem? = null
        override fun onClick(view: View) {
            command!!.onClick()
        }
    }

    class ControlLongClickListener : View.OnLongClickListener {
        var command: PlaybackItem? = null
        /**
         * Returning false reports the long press as not consumed.
         */
        override fun onLongClick(view: View): Boolean {
            command!!.onLongClick()
            return false
        }
    }

    class ControlTouchListener : View.OnTouchListener {
        var command: PlaybackItem? = null
        /**
         * Returning true marks every touch event as consumed, so the view's own touch handling
         * does not run for it.
         */
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            command!!.onTouch(view, event)
            return true
        }
    }

    /**
     * The same three listener kinds, for the primary item, are attached to forwardButton.
     */
    class CommandClickListener : View.OnClickListener {
        var command: PlaybackItem? = null
        override fun onClick(view: View) {
            command!!.onClick()
        }
    }

    class CommandLongClickListener : View.OnLongClickListener {
        var command: PlaybackItem? = null
        override fun onLongClick(view: View): Boolean {
            command!!.onLongClick()
            return false
        }
    }

    class CommandTouchListener : View.OnTouchListener {
        var command: PlaybackItem? = null
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            command!!.onTouch(view, event)
            return true
        }
    }

    /**
     * Dispatched from the ClickListenerImpl instances by their id. Each branch does nothing while
     * mPlayerState is null, so clicks before a player state is set are ignored.
     */
    override fun handleCallback(view: View, sourceId: Int) {
        if (sourceId == 1) {
            val playerState = mPlayerState
            if (playerState != null && playerState.mediaPlayerCombo != null) {
                // Id 1 (rewindButton) also needs mediaPlayerCombo before it sends
                // PLAY_PAUSE_TOGGLE to playerCommandSubject.
                playerState.playerCommandSubject.onNext(PlaybackCommand(PlaybackAction.PLAY_PAUSE_TOGGLE))
            }
        } else if (sourceId == 2) {
            val playerState = mPlayerState
            if (playerState != null) {
                val card = playerState.card
                if (card != null) {
                    // Id 2 (closeButton) posts a PlayRequest for the current card on the bus; with
                    // no card, nothing is posted.
                    playerState.bus.post(PlayRequest(card, null, -1, true))
                }
            }
        } else if (sourceId == 3) {
            val playerState = mPlayerState
            if (playerState != null) {
                // Id 3 (castButton) hands navigation to loginService with the application context.
                playerState.loginService.handleNavigation(playerState.applicationContext, 0, emptyList())
            }
        }
    }

    companion object {
        @JvmField
        val INCLUDES = ViewDataBinding.IncludedLayouts(13)
        @JvmField
        val VIEWS_WITH_IDS = SparseIntArray()

        init {
            INCLUDES.a(0, intArrayOf(10), intArrayOf(R.layout.loading_spinner), arrayOf("loading_spinner"))
            // These two views are located by resource id at indices 11 and 12; the primary
            // constructor casts both to LottieAnimationView.
            VIEWS_WITH_IDS.put(R.id.player_controls_animated_left_arrow, 11)
            VIEWS_WITH_IDS.put(R.id.player_controls_animated_right_arrow, 12)
        }
    }
}
