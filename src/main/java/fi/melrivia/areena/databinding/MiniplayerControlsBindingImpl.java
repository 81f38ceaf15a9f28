/*
 * Binds a mini player view model and seven click listeners to the views of a compact playback
 * control panel, using the Android data binding library's dirty-bit scheme. Setters and change
 * callbacks only record which input changed, as a bit in a shared 64-bit mask guarded by this
 * object's lock, and then ask for a rebind. executeBindings later snapshots and clears that mask,
 * reads only the view-model observables whose bits are set, and pushes the results to the views.
 * Two included progress bindings receive the same view model and lifecycle owner and are rebound
 * at the end of each pass. Clicks on the five transport buttons come back through numbered
 * callbacks and are forwarded to the view model.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

/**
 * Implements the callback listener interface so the five transport buttons can share one
 * dispatcher, _internalCallbackOnClick, which tells them apart by a small integer source id.
 */
public class MiniplayerControlsBindingImpl extends MiniplayerControlsBinding implements fi.melrivia.areena.generated.callback.OnClickListener.Listener {

    /**
     * Describes the include layouts for a 25-slot bindings array: slot 6 (the progress wrapper
     * frame) hosts two included layouts, and their bindings land in slots 18 and 19.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size must equal the slot count later passed to mapBindings, 25, so that slot indices
        // 0 to 24 line up in both tables.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(6,
            new String[] {"miniplayer_seekable_progress", "miniplayer_unseekable_progress"},
            new int[] {18, 19},
            new int[] { R.layout.miniplayer_seekable_progress,
                R.layout.miniplayer_unseekable_progress});
        // Views that have an id but no binding expression are placed at slots 20 to 24, so
        // mapBindings can still put them in the array that the superclass constructor receives.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.controls_wrapper, 20);
        sViewsWithIds.put(R.id.nowPlayingSongGroup, 21);
        sViewsWithIds.put(R.id.barrier, 22);
        sViewsWithIds.put(R.id.guideline_center, 23);
        sViewsWithIds.put(R.id.right_wrapper, 24);
    }
    /**
     * Holds the playback speed button in this class rather than in the superclass. executeBindings
     * sets its click listener, its speed text and its visibility.
     */
    @NonNull
    private final fi.melrivia.areena.ui.view.PlaybackSpeedButton mboundView16;
    /**
     * mboundView2 and mboundView3 both show the playable item title. They are driven by one
     * local-radio flag in opposite directions, so for a given flag value exactly one of them is
     * left visible by this binding.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The five listeners are created once in the constructor and are installed on the transport
     * buttons only during a full rebind. mCallback3 to mCallback7 carry source ids 1 to 5, which
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // local field ids of the observed properties
    private static final int INVALIDATE_CAST_CONNECTED = 0;
    /**
     * Each id here is both the observer slot passed to the registration calls and the bit position
     * that the matching onChange handler sets, so id 7 (the playable item) corresponds to dirty
     * bit 0x80 and id 16 to 0x10000.
     */
    private static final int INVALIDATE_QUE_HAS_PREV = 1;
    private static final int INVALIDATE_PLAYABLE_ITEM_DESCRIPTION = 2;
    private static final int INVALIDATE_PLAYABLE_ITEM_HAS_LOCAL_RADIO_FUNCTIONALITY = 3;
    private static final int INVALIDATE_PLAYBACK_SPEED_TEXT = 4;
    private static final int INVALIDATE_SLEEP_TIMER_ENABLED = 5;
    private static final int INVALIDATE_PROGRESS_UNSEEKABLE = 6;
    private static final int INVALIDATE_PLAYABLE_ITEM = 7;
    private static final int INVALIDATE_CAST_AVAILABLE = 8;
    private static final int INVALIDATE_LIVE_TRANSMISSIONS = 9;
    private static final int INVALIDATE_PROGRESS_SEEKABLE = 10;
    private static final int INVALIDATE_QUE_HAS_NEXT = 11;
    private static final int INVALIDATE_SLEEP_TIMER_TEXT = 12;
    private static final int INVALIDATE_PLAYABLE_ITEM_TITLE = 13;
    private static final int INVALIDATE_NOW_PLAYING_SONG = 14;
    private static final int INVALIDATE_CAST_DEVICE_NAME = 15;
    private static final int INVALIDATE_CAST_CONNECTION_STATE = 16;
    /**
     * Lets mapBindings walk the inflated root and gather 25 view and binding references using the
     * two tables above, then hands that array to the private constructor.
     */
    @SuppressWarnings("deprecation")
    public MiniplayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below must match the slot that mapBindings filled. If the layout and these indices
     * disagree, construction fails with a ClassCastException.
     */
    private MiniplayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observer slots, matching local ids 0 through 16. The superclass
        // stores the cast references as the named view fields used throughout this class.
        super(bindingComponent, root, 17
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.FrameLayout) bindings[1]
            , (fi.melrivia.areena.ui.view.RippleButton) bindings[17]
            , (fi.melrivia.areena.cast.CastControlButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageButton) bindings[9]
            , (fi.melrivia.areena.databinding.MiniplayerSeekableProgressBinding) bindings[18]
            , (fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBinding) bindings[19]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , (fi.melrivia.areena.ui.view.RippleButton) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // mapBindings finds bound views through tags that the layout put on them. Each tag is
        // cleared once the reference is stored.
        this.broadcastServiceTitleContainer.setTag(null);
        this.buttonSongList.setTag(null);
        this.castControlButton.setTag(null);
        this.controlsContainer.setTag(null);
        this.fastforward.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        // Views 16, 2 and 3 are kept only in this class; the other bound views were already stored
        // by the superclass constructor.
        this.mboundView16 = (fi.melrivia.areena.ui.view.PlaybackSpeedButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.playPauseToggle.setTag(null);
        // Links each included binding to this one, so that a rebind requested by either child is
        // routed through this binding and both update in the same pass as their parent.
        setContainedBinding(this.progressSeekable);
        setContainedBinding(this.progressUnseekable);
        this.progressWrap.setTag(null);
        this.rewind.setTag(null);
        this.skipNext.setTag(null);
        this.skipPrev.setTag(null);
        this.sleepTimerButton.setTag(null);
        this.textNowPlayingPerformer.setTag(null);
        this.textNowPlayingSong.setTag(null);
        // Tags the root view with this binding so the library can look the binding up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback7 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 5);
        mCallback6 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 4);
        mCallback5 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 3);
        mCallback4 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 2);
        mCallback3 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 1);
        // The mask starts as all ones; invalidateAll replaces it with only the full-rebind bit.
        // The first pass therefore reads every input and installs every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing loses nothing. Bit 24 is part of every mask that
        // executeBindings tests against pending changes, so that one bit stands for all inputs at
        // once.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        // The included bindings keep their own dirty masks, so they must be invalidated
        // separately. requestRebind then schedules a single pass for all three bindings.
        progressSeekable.invalidateAll();
        progressUnseekable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if either included binding reports pending
            // work of its own. The lock is the one that every writer of mDirtyFlags uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressSeekable.hasPendingBindings()) {
            return true;
        }
        if (progressUnseekable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id from the layout. Each id is the same one the
        // matching setter passes to notifyPropertyChanged. An unknown id changes nothing and
        // returns false. A value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (57 == variableId) {
            setMiniPlayerViewModel((fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel) variable);
        }
        else if (90 == variableId) {
            setPlaybackSpeedClickListener((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (104 == variableId) {
            setShowCardsClickListener((android.view.View.OnClickListener) variable);
        }
        else if (110 == variableId) {
            setSonglistClickListener((android.view.View.OnClickListener) variable);
        }
        else if (108 == variableId) {
            setSleepTimerClickListener((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setCastClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 17 (0x20000) is part of every view-model mask, so a new view model, or null, re-reads
     * all observables, moves every observer onto the new instance and passes it to the included
     * bindings. notifyPropertyChanged reports the change to callbacks registered on this binding,
     * and requestRebind schedules the pass.
     */
    @Override
    public void setMiniPlayerViewModel(@Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel MiniPlayerViewModel) {
        this.mMiniPlayerViewModel = MiniPlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Bit 18 (0x40000) lies outside the view-model mask 0x103fbbf, so this setter reinstalls the
     * speed button's click listener without re-reading any view-model state.
     */
    @Override
    public void setPlaybackSpeedClickListener(@Nullable android.view.View.OnClickListener PlaybackSpeedClickListener) {
        this.mPlaybackSpeedClickListener = PlaybackSpeedClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    /**
     * Bit 19 (0x80000) puts this listener on both text lines, line1 and line2, so tapping either
     * line reaches the same handler.
     */
    @Override
    public void setCardClickListener(@Nullable android.view.View.OnClickListener CardClickListener) {
        this.mCardClickListener = CardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 20 (0x100000) puts this listener on mboundView2, the title button that stays visible for
     * items with local radio functionality.
     */
    @Override
    public void setShowCardsClickListener(@Nullable android.view.View.OnClickListener ShowCardsClickListener) {
        this.mShowCardsClickListener = ShowCardsClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Bit 21 (0x200000) only reinstalls the listener on the song list button.
     */
    @Override
    public void setSonglistClickListener(@Nullable android.view.View.OnClickListener SonglistClickListener) {
        this.mSonglistClickListener = SonglistClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    /**
     * Bit 22 (0x400000) only reinstalls the sleep timer button's listener. The button's text, icon
     * and visibility come from view-model bits.
     */
    @Override
    public void setSleepTimerClickListener(@Nullable android.view.View.OnClickListener SleepTimerClickListener) {
        this.mSleepTimerClickListener = SleepTimerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    /**
     * Bit 23 (0x800000) only reinstalls the cast control button's listener. Its status and device
     * name follow bits 16 and 15.
     */
    @Override
    public void setCastClickListener(@Nullable android.view.View.OnClickListener CastClickListener) {
        this.mCastClickListener = CastClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * In the data binding library, LiveData and StateFlow observers deliver updates only while a
     * lifecycle owner is set. The owner is therefore forwarded to both included bindings as well;
     * without it their progress views would not follow the view model.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressSeekable.setLifecycleOwner(lifecycleOwner);
        progressUnseekable.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The library calls this when the object held in one of the 17 observer slots reports a
     * change, passing the slot id. A true return makes the library request a rebind, and an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case INVALIDATE_CAST_DEVICE_NAME :
                return onChangeMiniPlayerViewModelCastDeviceName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case INVALIDATE_PROGRESS_UNSEEKABLE :
                return onChangeProgressUnseekable((fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBinding) object, fieldId);
            case INVALIDATE_CAST_CONNECTED :
                return onChangeMiniPlayerViewModelCastConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case INVALIDATE_PLAYABLE_ITEM_HAS_LOCAL_RADIO_FUNCTIONALITY :
                return onChangeMiniPlayerViewModelPlayableItemHasLocalRadioFunctionality((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case INVALIDATE_SLEEP_TIMER_TEXT :
                return onChangeMiniPlayerViewModelSleepTimerText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case INVALIDATE_SLEEP_TIMER_ENABLED :
                return onChangeMiniPlayerViewModelSleepTimerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case INVALIDATE_PLAYABLE_ITEM_DESCRIPTION :
                return onChangeMiniPlayerViewModelPlayableItemDescription((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case INVALIDATE_PROGRESS_SEEKABLE :
                return onChangeProgressSeekable((fi.melrivia.areena.databinding.MiniplayerSeekableProgressBinding) object, fieldId);
            case INVALIDATE_QUE_HAS_NEXT :
                return onChangeMiniPlayerViewModelQueHasNext((androidx.databinding.ObservableBoolean) object, fieldId);
            case INVALIDATE_PLAYABLE_ITEM_TITLE :
                return onChangeMiniPlayerViewModelPlayableItemTitle((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case INVALIDATE_PLAYBACK_SPEED_TEXT :
                return onChangeMiniPlayerViewModelPlaybackSpeedText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case INVALIDATE_CAST_AVAILABLE :
                return onChangeMiniPlayerViewModelCastAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case INVALIDATE_QUE_HAS_PREV :
                return onChangeMiniPlayerViewModelQueHasPrev((androidx.databinding.ObservableBoolean) object, fieldId);
            case INVALIDATE_NOW_PLAYING_SONG :
                return onChangeMiniPlayerViewModelNowPlayingSong((kotlinx.coroutines.flow.StateFlow<fi.melrivia.areena.model.Song>) object, fieldId);
            case INVALIDATE_CAST_CONNECTION_STATE :
                return onChangeMiniPlayerViewModelCastConnectionState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case INVALIDATE_PLAYABLE_ITEM :
                return onChangeMiniPlayerViewModelPlayableItem((kotlinx.coroutines.flow.MutableStateFlow<fi.melrivia.areena.model.ICommonMediaInfo>) object, fieldId);
            case INVALIDATE_LIVE_TRANSMISSIONS :
                return onChangeMiniPlayerViewModelLiveTransmissions((kotlinx.coroutines.flow.StateFlow<fi.melrivia.areena.appui.model.Transmissions>) object, fieldId);
        }
        return false;
    }
    /**
     * Every change handler follows one pattern: only field id 0 sets the slot's bit, under the
     * same lock executeBindings uses, and returns true. Any other id returns false and schedules
     * nothing. This one sets bit 15 (0x8000), which the cast button's device name depends on.
     */
    private boolean onChangeMiniPlayerViewModelCastDeviceName(androidx.lifecycle.LiveData<java.lang.String> MiniPlayerViewModelCastDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 6 (0x40) for the included unseekable progress binding. Bit 6 is outside the
     * view-model mask 0x103fbbf, so on its own it re-reads no view-model state.
     */
    private boolean onChangeProgressUnseekable(fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBinding ProgressUnseekable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0 (0x1) feeds two views: the sleep timer button is hidden while casting is connected,
     * and the speed button's visibility combines this value with isLive.
     */
    private boolean onChangeMiniPlayerViewModelCastConnected(androidx.lifecycle.LiveData<java.lang.Boolean> MiniPlayerViewModelCastConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) chooses which of the two title views is gone.
     */
    private boolean onChangeMiniPlayerViewModelPlayableItemHasLocalRadioFunctionality(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> MiniPlayerViewModelPlayableItemHasLocalRadioFunctionality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) re-enters the sleep timer block, but the text itself is read only when the
     * timer is enabled.
     */
    private boolean onChangeMiniPlayerViewModelSleepTimerText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> MiniPlayerViewModelSleepTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) refreshes both the sleep timer icon and its label, since both depend on the
     * enabled flag.
     */
    private boolean onChangeMiniPlayerViewModelSleepTimerEnabled(androidx.databinding.ObservableBoolean MiniPlayerViewModelSleepTimerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) reaches line2 only when there is no Transmissions value; otherwise line2 shows
     * the current program's times.
     */
    private boolean onChangeMiniPlayerViewModelPlayableItemDescription(kotlinx.coroutines.flow.StateFlow<java.lang.String> MiniPlayerViewModelPlayableItemDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 10 (0x400) for the included seekable progress binding. Like bit 6, it lies outside
     * the view-model mask.
     */
    private boolean onChangeProgressSeekable(fi.melrivia.areena.databinding.MiniplayerSeekableProgressBinding ProgressSeekable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) toggles whether skipNext is enabled.
     */
    private boolean onChangeMiniPlayerViewModelQueHasNext(androidx.databinding.ObservableBoolean MiniPlayerViewModelQueHasNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) updates both title views, and also updates line1 when there is no
     * Transmissions value.
     */
    private boolean onChangeMiniPlayerViewModelPlayableItemTitle(kotlinx.coroutines.flow.StateFlow<java.lang.String> MiniPlayerViewModelPlayableItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) refreshes the speed text on the playback speed button.
     */
    private boolean onChangeMiniPlayerViewModelPlaybackSpeedText(kotlinx.coroutines.flow.StateFlow<java.lang.String> MiniPlayerViewModelPlaybackSpeedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) decides whether the cast control button is invisible.
     */
    private boolean onChangeMiniPlayerViewModelCastAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> MiniPlayerViewModelCastAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) toggles whether skipPrev is enabled.
     */
    private boolean onChangeMiniPlayerViewModelQueHasPrev(androidx.databinding.ObservableBoolean MiniPlayerViewModelQueHasPrev, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) refreshes the now-playing performer text, the song title text and the song
     * title's line count.
     */
    private boolean onChangeMiniPlayerViewModelNowPlayingSong(kotlinx.coroutines.flow.StateFlow<fi.melrivia.areena.model.Song> MiniPlayerViewModelNowPlayingSong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) passes the connection state to the cast control button.
     */
    private boolean onChangeMiniPlayerViewModelCastConnectionState(androidx.lifecycle.LiveData<java.lang.Integer> MiniPlayerViewModelCastConnectionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) drives the live and live-audio layout and, together with bit 0, the speed
     * button's visibility.
     */
    private boolean onChangeMiniPlayerViewModelPlayableItem(kotlinx.coroutines.flow.MutableStateFlow<fi.melrivia.areena.model.ICommonMediaInfo> MiniPlayerViewModelPlayableItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) switches line1 and line2 between the current live program and the item's own
     * title and description.
     */
    private boolean onChangeMiniPlayerViewModelLiveTransmissions(kotlinx.coroutines.flow.StateFlow<fi.melrivia.areena.appui.model.Transmissions> MiniPlayerViewModelLiveTransmissions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass. Value blocks are grouped by the change bits they depend on. Some
     * blocks add branch bits to the local mask, which later blocks use to read only the side of a
     * conditional that will be shown. View updates come last.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost. All later tests
        // use the local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass uses a single value for it even if a
        // setter runs in the meantime.
        fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;
        android.view.View.OnClickListener playbackSpeedClickListener = mPlaybackSpeedClickListener;
        android.view.View.OnClickListener cardClickListener = mCardClickListener;
        android.view.View.OnClickListener showCardsClickListener = mShowCardsClickListener;
        android.view.View.OnClickListener songlistClickListener = mSonglistClickListener;
        android.view.View.OnClickListener sleepTimerClickListener = mSleepTimerClickListener;
        android.view.View.OnClickListener castClickListener = mCastClickListener;
        // These defaults apply whenever a source is absent. For example, with a null view model
        // castControlButtonInvisible becomes !false, which is true, so the cast button is hidden,
        // and both skip buttons are disabled.
        boolean miniPlayerViewModelCastConnectedGet = false;
        boolean miniPlayerViewModelQueHasPrevGet = false;
        boolean miniPlayerViewModelPlayableItemHasLocalRadioFunctionalityGet = false;
        boolean miniPlayerViewModelHasNoLocalRadioFunctionality = false;
        java.lang.String miniPlayerViewModelPlaybackSpeedTextGet = null;
        boolean miniPlayerViewModelSleepTimerEnabledGet = false;
        android.graphics.drawable.Drawable sleepTimerButtonDrawableTop = null;
        kotlinx.coroutines.flow.MutableStateFlow<fi.melrivia.areena.model.ICommonMediaInfo> miniPlayerViewModelPlayableItem = null;
        fi.melrivia.areena.model.ICommonMediaInfo miniPlayerViewModelPlayableItemGet = null;
        boolean miniPlayerViewModelIsLive = false;
        boolean miniPlayerViewModelIsLiveAudio = false;
        boolean miniPlayerViewModelIsNotLiveAudio = false;
        int line2MaxLines = 0;
        boolean castControlButtonInvisible = false;
        fi.melrivia.areena.appui.model.Transmissions miniPlayerViewModelLiveTransmissionsGet = null;
        boolean hasLiveTransmissions = false;
        boolean miniPlayerViewModelQueHasNextGet = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> miniPlayerViewModelPlayableItemTitle = null;
        java.lang.String miniPlayerViewModelPlayableItemTitleGet = null;
        java.lang.String miniPlayerViewModelNowPlayingSongNowPlayingTitle = null;
        java.lang.String miniPlayerViewModelNowPlayingSongNowPlayingPerformer = null;
        int textNowPlayingSongLines = 0;
        java.lang.String miniPlayerViewModelCastDeviceNameGet = null;
        int castConnectionStatePrimitive = 0;
        java.lang.String miniPlayerViewModelPlayableItemDescriptionGet = null;
        java.lang.String currentProgramPrimaryTitle = null;
        java.lang.String currentProgramStartAndEndTime = null;
        java.lang.String miniPlayerViewModelSleepTimerTextGet = null;
        java.lang.String line1Text = null;
        java.lang.String line2Text = null;
        boolean playbackSpeedButtonInvisible = false;
        java.lang.String sleepTimerButtonText = null;

        // bits 0-16 follow the local field ids, bits 17-23 the variables, bit 24 a full rebind;
        // higher bits mark which branch of a conditional expression still has to be read
        if ((dirtyFlags & 0x103fbbfL) != 0) {

            // The enclosing test covers every observable bit except 6 and 10, plus bits 17 and 24,
            // so changes to listeners alone skip all view-model reads. This block also runs for a
            // playable item change (0x80), because the speed button's visibility combines the
            // cast-connected value with isLive.
            if ((dirtyFlags & 0x1020081L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> miniPlayerViewModelCastConnected = null;
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelCastConnected = miniPlayerViewModel.getCastConnected();
                }
                // Each registration call moves the observer in its slot to the new object, or
                // clears the slot for null. After a view-model swap, the old instance therefore no
                // longer triggers rebinds.
                updateLiveDataRegistration(INVALIDATE_CAST_CONNECTED, miniPlayerViewModelCastConnected);

                // safeUnbox turns a null Boolean into false, so a LiveData that has no value yet
                // counts as not connected.
                miniPlayerViewModelCastConnectedGet = androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelCastConnected != null ? miniPlayerViewModelCastConnected.getValue() : null);
                // When connected, the speed button is hidden without needing isLive. When not
                // connected, 0x800000000 asks the block at 720 to read isLive.
                if (miniPlayerViewModelCastConnectedGet) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            // Read whenever bit 1, the view model or a full rebind is dirty. The enabled state of
            // skipPrev follows it directly.
            if ((dirtyFlags & 0x1020002L) != 0) {
                androidx.databinding.ObservableBoolean miniPlayerViewModelQueHasPrev = null;
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelQueHasPrev = miniPlayerViewModel.getQueHasPrev();
                }
                updateRegistration(INVALIDATE_QUE_HAS_PREV, miniPlayerViewModelQueHasPrev);

                if (miniPlayerViewModelQueHasPrev != null) {
                    miniPlayerViewModelQueHasPrevGet = miniPlayerViewModelQueHasPrev.get();
                }
            }
            // Both title views' visibility derive from this one flag; its negation is prepared
            // here so that each view gets the matching value.
            if ((dirtyFlags & 0x1020008L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> miniPlayerViewModelPlayableItemHasLocalRadioFunctionality = null;
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelPlayableItemHasLocalRadioFunctionality = miniPlayerViewModel.getPlayableItemHasLocalRadioFunctionality();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, INVALIDATE_PLAYABLE_ITEM_HAS_LOCAL_RADIO_FUNCTIONALITY, miniPlayerViewModelPlayableItemHasLocalRadioFunctionality);

                miniPlayerViewModelPlayableItemHasLocalRadioFunctionalityGet = androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelPlayableItemHasLocalRadioFunctionality != null ? miniPlayerViewModelPlayableItemHasLocalRadioFunctionality.getValue() : null);
                miniPlayerViewModelHasNoLocalRadioFunctionality = !miniPlayerViewModelPlayableItemHasLocalRadioFunctionalityGet;
            }
            if ((dirtyFlags & 0x1020010L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.String> miniPlayerViewModelPlaybackSpeedText = null;
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelPlaybackSpeedText = miniPlayerViewModel.getPlaybackSpeedText();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, INVALIDATE_PLAYBACK_SPEED_TEXT, miniPlayerViewModelPlaybackSpeedText);

                if (miniPlayerViewModelPlaybackSpeedText != null) {
                    miniPlayerViewModelPlaybackSpeedTextGet = miniPlayerViewModelPlaybackSpeedText.getValue();
                }
            }
            // The mask includes 0x1000 so that a text-only change re-enters to learn whether the
            // text is shown. The two inner tests separate the icon (0x1020020, which text changes
            // never trigger) from the label (0x1021020).
            if ((dirtyFlags & 0x1021020L) != 0) {
                androidx.databinding.ObservableBoolean miniPlayerViewModelSleepTimerEnabled = null;
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelSleepTimerEnabled = miniPlayerViewModel.getSleepTimerEnabled();
                }
                updateRegistration(INVALIDATE_SLEEP_TIMER_ENABLED, miniPlayerViewModelSleepTimerEnabled);

                if (miniPlayerViewModelSleepTimerEnabled != null) {
                    miniPlayerViewModelSleepTimerEnabledGet = miniPlayerViewModelSleepTimerEnabled.get();
                }
                // Branch bits for the icon: 0x40000000 for enabled, 0x20000000 for disabled.
                if ((dirtyFlags & 0x1020020L) != 0) {
                    if (miniPlayerViewModelSleepTimerEnabledGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // Branch bits for the label: 0x4000000000 makes the block at 745 read the timer
                // text; 0x2000000000 leaves the fixed string resource to be used.
                if ((dirtyFlags & 0x1021020L) != 0) {
                    if (miniPlayerViewModelSleepTimerEnabledGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }

                // With bit 5 dirty and the timer enabled, ic_icon_sleep_timer is loaded, and
                // ic_icon_sleep_timer_off is loaded when disabled. A change of bit 12 alone skips
                // this, so the icon is not reloaded for text-only changes.
                if ((dirtyFlags & 0x1020020L) != 0) {
                    sleepTimerButtonDrawableTop = miniPlayerViewModelSleepTimerEnabledGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(sleepTimerButton.getContext(), R.drawable.ic_icon_sleep_timer) : androidx.appcompat.content.res.AppCompatResources.getDrawable(sleepTimerButton.getContext(), R.drawable.ic_icon_sleep_timer_off);
                }
            }
            // A null item leaves isLive and isLiveAudio false. For example, a live-audio item
            // gives line2 one line and hides the seekable progress, while any other item gets two
            // lines.
            if ((dirtyFlags & 0x1020080L) != 0) {
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelPlayableItem = miniPlayerViewModel.getPlayableItem();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, INVALIDATE_PLAYABLE_ITEM, miniPlayerViewModelPlayableItem);

                if (miniPlayerViewModelPlayableItem != null) {
                    miniPlayerViewModelPlayableItemGet = miniPlayerViewModelPlayableItem.getValue();
                }

                if (miniPlayerViewModelPlayableItemGet != null) {
                    miniPlayerViewModelIsLive = miniPlayerViewModelPlayableItemGet.isLive();
                    miniPlayerViewModelIsLiveAudio = miniPlayerViewModelPlayableItemGet.isLiveAudio();
                }
                if (miniPlayerViewModelIsLiveAudio) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                line2MaxLines = miniPlayerViewModelIsLiveAudio ? 1 : 2;
                miniPlayerViewModelIsNotLiveAudio = !miniPlayerViewModelIsLiveAudio;
            }
            // castControlButtonInvisible is true when the LiveData is null, has no value, or holds
            // false.
            if ((dirtyFlags & 0x1020100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> miniPlayerViewModelCastAvailable = null;
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelCastAvailable = miniPlayerViewModel.getCastAvailable();
                }
                updateLiveDataRegistration(INVALIDATE_CAST_AVAILABLE, miniPlayerViewModelCastAvailable);

                castControlButtonInvisible = !androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelCastAvailable != null ? miniPlayerViewModelCastAvailable.getValue() : null);
            }
            // The mask also pulls in the description (0x4) and the title (0x2000), because whether
            // they are shown depends on the Transmissions value. hasLiveTransmissions is true for
            // any non-null Transmissions, even one whose current program is null.
            if ((dirtyFlags & 0x1022204L) != 0) {
                kotlinx.coroutines.flow.StateFlow<fi.melrivia.areena.appui.model.Transmissions> miniPlayerViewModelLiveTransmissions = null;
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelLiveTransmissions = miniPlayerViewModel.getLiveTransmissions();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, INVALIDATE_LIVE_TRANSMISSIONS, miniPlayerViewModelLiveTransmissions);

                if (miniPlayerViewModelLiveTransmissions != null) {
                    miniPlayerViewModelLiveTransmissionsGet = miniPlayerViewModelLiveTransmissions.getValue();
                }

                hasLiveTransmissions = miniPlayerViewModelLiveTransmissionsGet != null;
                // Chooses line2's source: 0x100000000 reads the program's start and end time, and
                // 0x80000000 reads the description.
                if ((dirtyFlags & 0x1020204L) != 0) {
                    if (hasLiveTransmissions) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // Chooses line1's source: 0x400000000 reads the current program's primary title,
                // and 0x200000000 reads the item title.
                if ((dirtyFlags & 0x1022200L) != 0) {
                    if (hasLiveTransmissions) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
            // Read whenever bit 11, the view model or a full rebind is dirty. The enabled state of
            // skipNext follows it directly.
            if ((dirtyFlags & 0x1020800L) != 0) {
                androidx.databinding.ObservableBoolean miniPlayerViewModelQueHasNext = null;
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelQueHasNext = miniPlayerViewModel.getQueHasNext();
                }
                updateRegistration(INVALIDATE_QUE_HAS_NEXT, miniPlayerViewModelQueHasNext);

                if (miniPlayerViewModelQueHasNext != null) {
                    miniPlayerViewModelQueHasNextGet = miniPlayerViewModelQueHasNext.get();
                }
            }
            // The title is read here for the two title views, which show it regardless of
            // transmissions. The block at 756 reads it for line1 when only transmissions or the
            // view model changed.
            if ((dirtyFlags & 0x1022000L) != 0) {
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelPlayableItemTitle = miniPlayerViewModel.getPlayableItemTitle();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, INVALIDATE_PLAYABLE_ITEM_TITLE, miniPlayerViewModelPlayableItemTitle);

                if (miniPlayerViewModelPlayableItemTitle != null) {
                    miniPlayerViewModelPlayableItemTitleGet = miniPlayerViewModelPlayableItemTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1024000L) != 0) {
                kotlinx.coroutines.flow.StateFlow<fi.melrivia.areena.model.Song> miniPlayerViewModelNowPlayingSong = null;
                fi.melrivia.areena.model.Song miniPlayerViewModelNowPlayingSongGet = null;
                java.lang.String miniPlayerViewModelNowPlayingSongPerformer = null;
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelNowPlayingSong = miniPlayerViewModel.getNowPlayingSong();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, INVALIDATE_NOW_PLAYING_SONG, miniPlayerViewModelNowPlayingSong);

                if (miniPlayerViewModelNowPlayingSong != null) {
                    miniPlayerViewModelNowPlayingSongGet = miniPlayerViewModelNowPlayingSong.getValue();
                }

                if (miniPlayerViewModelNowPlayingSongGet != null) {
                    miniPlayerViewModelNowPlayingSongNowPlayingTitle = miniPlayerViewModelNowPlayingSongGet.getNowPlayingTitle();
                    miniPlayerViewModelNowPlayingSongPerformer = miniPlayerViewModelNowPlayingSongGet.getPerformer();
                    miniPlayerViewModelNowPlayingSongNowPlayingPerformer = miniPlayerViewModelNowPlayingSongGet.getNowPlayingPerformer();
                }

                // The line count depends on getPerformer, while the text shown comes from
                // getNowPlayingPerformer. A song with a non-null performer gets 1 title line; a
                // song without one, or no song at all, gets 2.
                boolean nowPlayingSongHasPerformer = miniPlayerViewModelNowPlayingSongPerformer != null;
                if (nowPlayingSongHasPerformer) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
                textNowPlayingSongLines = nowPlayingSongHasPerformer ? 1 : 2;
            }
            if ((dirtyFlags & 0x1028000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> miniPlayerViewModelCastDeviceName = null;
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelCastDeviceName = miniPlayerViewModel.getCastDeviceName();
                }
                updateLiveDataRegistration(INVALIDATE_CAST_DEVICE_NAME, miniPlayerViewModelCastDeviceName);

                if (miniPlayerViewModelCastDeviceName != null) {
                    miniPlayerViewModelCastDeviceNameGet = miniPlayerViewModelCastDeviceName.getValue();
                }
            }
            // Read whenever bit 16, the view model or a full rebind is dirty.
            if ((dirtyFlags & 0x1030000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> miniPlayerViewModelCastConnectionState = null;
                if (miniPlayerViewModel != null) {
                    miniPlayerViewModelCastConnectionState = miniPlayerViewModel.getCastConnectionState();
                }
                updateLiveDataRegistration(INVALIDATE_CAST_CONNECTION_STATE, miniPlayerViewModelCastConnectionState);

                // A null or unset state unboxes to 0, which is then passed to the cast control
                // button.
                castConnectionStatePrimitive = androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelCastConnectionState != null ? miniPlayerViewModelCastConnectionState.getValue() : null);
            }
        }
        // The blocks below test only branch bits. They run only when an earlier block chose their
        // branch in this pass, so the description is read and observed only while there is no
        // Transmissions value.
        if ((dirtyFlags & 0x80000000L) != 0) {
            kotlinx.coroutines.flow.StateFlow<java.lang.String> miniPlayerViewModelPlayableItemDescription = null;
            if (miniPlayerViewModel != null) {
                miniPlayerViewModelPlayableItemDescription = miniPlayerViewModel.getPlayableItemDescription();
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, INVALIDATE_PLAYABLE_ITEM_DESCRIPTION, miniPlayerViewModelPlayableItemDescription);

            if (miniPlayerViewModelPlayableItemDescription != null) {
                miniPlayerViewModelPlayableItemDescriptionGet = miniPlayerViewModelPlayableItemDescription.getValue();
            }
        }
        // This covers a pass where only bit 0 changed: the playable item block at 578 was skipped,
        // so isLive would otherwise keep its default of false and the speed button could show for
        // a live item.
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (miniPlayerViewModel != null) {
                miniPlayerViewModelPlayableItem = miniPlayerViewModel.getPlayableItem();
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, INVALIDATE_PLAYABLE_ITEM, miniPlayerViewModelPlayableItem);

            if (miniPlayerViewModelPlayableItem != null) {
                miniPlayerViewModelPlayableItemGet = miniPlayerViewModelPlayableItem.getValue();
            }
            if (miniPlayerViewModelPlayableItemGet != null) {
                miniPlayerViewModelIsLive = miniPlayerViewModelPlayableItemGet.isLive();
            }
        }
        // 0x500000000 is set when either line chose the live program. Each field is then read only
        // for the branch that needs it, and a null current program leaves both texts null.
        if ((dirtyFlags & 0x500000000L) != 0) {
            fi.melrivia.areena.model.ILiveProgramInfo currentProgram = null;
            if (miniPlayerViewModelLiveTransmissionsGet != null) {
                currentProgram = miniPlayerViewModelLiveTransmissionsGet.getCurrent();
            }
            if ((dirtyFlags & 0x400000000L) != 0 && currentProgram != null) {
                currentProgramPrimaryTitle = currentProgram.getPrimaryTitle();
            }
            if ((dirtyFlags & 0x100000000L) != 0 && currentProgram != null) {
                currentProgramStartAndEndTime = currentProgram.getFormattedStartTimeAndEndTime();
            }
        }
        // The timer text is read and observed only while the timer is enabled.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> miniPlayerViewModelSleepTimerText = null;
            if (miniPlayerViewModel != null) {
                miniPlayerViewModelSleepTimerText = miniPlayerViewModel.getSleepTimerText();
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, INVALIDATE_SLEEP_TIMER_TEXT, miniPlayerViewModelSleepTimerText);

            if (miniPlayerViewModelSleepTimerText != null) {
                miniPlayerViewModelSleepTimerTextGet = miniPlayerViewModelSleepTimerText.getValue();
            }
        }
        // This reads the title for line1 when the live block chose the item title but block 650
        // did not run in this pass.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (miniPlayerViewModel != null) {
                miniPlayerViewModelPlayableItemTitle = miniPlayerViewModel.getPlayableItemTitle();
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, INVALIDATE_PLAYABLE_ITEM_TITLE, miniPlayerViewModelPlayableItemTitle);

            if (miniPlayerViewModelPlayableItemTitle != null) {
                miniPlayerViewModelPlayableItemTitleGet = miniPlayerViewModelPlayableItemTitle.getValue();
            }
        }
        // With no Transmissions value, line2 shows the item description. With one, it shows the
        // current program's start and end time.
        if ((dirtyFlags & 0x1020204L) != 0) {
            line2Text = hasLiveTransmissions ? currentProgramStartAndEndTime : miniPlayerViewModelPlayableItemDescriptionGet;
        }
        // line1 follows the same rule: the current program's primary title when a Transmissions
        // value exists, otherwise the item title.
        if ((dirtyFlags & 0x1022200L) != 0) {
            line1Text = hasLiveTransmissions ? currentProgramPrimaryTitle : miniPlayerViewModelPlayableItemTitleGet;
        }
        // When casting is connected the speed button is hidden whatever the item is; when it is
        // not connected, it is hidden only for live items.
        if ((dirtyFlags & 0x1020081L) != 0) {
            playbackSpeedButtonInvisible = miniPlayerViewModelCastConnectedGet ? true : miniPlayerViewModelIsLive;
        }
        // When the timer is disabled, the label is the sleep_timer string resource; when enabled,
        // it is the view model's timer text, which may be null.
        if ((dirtyFlags & 0x1021020L) != 0) {
            sleepTimerButtonText = miniPlayerViewModelSleepTimerEnabledGet ? miniPlayerViewModelSleepTimerTextGet : sleepTimerButton.getResources().getString(R.string.sleep_timer);
        }

        // Each view update is guarded by the same mask that computed its value, so views the
        // change did not touch keep their state. For a live-audio item, the broadcast title
        // container and the now-playing texts are shown, the unseekable progress replaces the
        // seekable one, and rewind and fast forward become invisible.
        if ((dirtyFlags & 0x1020080L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.broadcastServiceTitleContainer, miniPlayerViewModelIsNotLiveAudio);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.fastforward, miniPlayerViewModelIsLiveAudio);
            this.line2.setLines(line2MaxLines);
            this.progressSeekable.setVisible(miniPlayerViewModelIsNotLiveAudio);
            this.progressUnseekable.setVisible(miniPlayerViewModelIsLiveAudio);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.rewind, miniPlayerViewModelIsLiveAudio);
            // The skip buttons use isLive rather than isLiveAudio, so they are hidden for any live
            // item, audio or not.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.skipNext, miniPlayerViewModelIsLive);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.skipPrev, miniPlayerViewModelIsLive);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.textNowPlayingPerformer, miniPlayerViewModelIsNotLiveAudio);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.textNowPlayingSong, miniPlayerViewModelIsNotLiveAudio);
        }
        // Listener bits apply only the listener itself; passing null removes the click handler
        // from the view.
        if ((dirtyFlags & 0x1200000L) != 0) {
            this.buttonSongList.setOnClickListener(songlistClickListener);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {
            this.castControlButton.setOnClickListener(castClickListener);
        }
        // The connection state and the device name have separate bits, so one can change without
        // resetting the other.
        if ((dirtyFlags & 0x1030000L) != 0) {
            this.castControlButton.setCastConnectionStatus(castConnectionStatePrimitive);
        }
        if ((dirtyFlags & 0x1028000L) != 0) {
            this.castControlButton.setCastDeviceName(miniPlayerViewModelCastDeviceNameGet);
        }
        // Visibility depends only on cast availability (bit 8), not on the connection state.
        if ((dirtyFlags & 0x1020100L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.castControlButton, castControlButtonInvisible);
        }
        // The callbacks are final and never change, so they need installing only when the
        // full-rebind bit is set, which is the case after construction and after each
        // invalidateAll.
        if ((dirtyFlags & 0x1000000L) != 0) {
            this.fastforward.setOnClickListener(mCallback6);
            this.playPauseToggle.setOnClickListener(mCallback5);
            this.rewind.setOnClickListener(mCallback4);
            this.skipNext.setOnClickListener(mCallback7);
            this.skipPrev.setOnClickListener(mCallback3);
        }
        // Both text lines share the card listener.
        if ((dirtyFlags & 0x1080000L) != 0) {
            this.line1.setOnClickListener(cardClickListener);
            this.line2.setOnClickListener(cardClickListener);
        }
        // Both line texts are recomputed whenever their branch inputs change, including the view
        // model.
        if ((dirtyFlags & 0x1022200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line1, line1Text);
        }
        if ((dirtyFlags & 0x1020204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line2, line2Text);
        }
        // The speed button is the view held in mboundView16.
        if ((dirtyFlags & 0x1040000L) != 0) {
            this.mboundView16.setOnClickListener(playbackSpeedClickListener);
        }
        if ((dirtyFlags & 0x1020010L) != 0) {
            this.mboundView16.setPlaybackSpeed(miniPlayerViewModelPlaybackSpeedTextGet);
        }
        // This uses the combined cast-connected and isLive result computed at 772.
        if ((dirtyFlags & 0x1020081L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.mboundView16, playbackSpeedButtonInvisible);
        }
        // Both title views receive the same text; only their visibility differs.
        if ((dirtyFlags & 0x1022000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, miniPlayerViewModelPlayableItemTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, miniPlayerViewModelPlayableItemTitleGet);
        }
        // Only the button variant of the title takes the show-cards listener.
        if ((dirtyFlags & 0x1100000L) != 0) {
            this.mboundView2.setOnClickListener(showCardsClickListener);
        }
        // Example: with local radio functionality true, mboundView2 stays and mboundView3 is gone;
        // with false or null, the reverse.
        if ((dirtyFlags & 0x1020008L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView2, miniPlayerViewModelHasNoLocalRadioFunctionality);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView3, miniPlayerViewModelPlayableItemHasLocalRadioFunctionalityGet);
        }
        // The view model is passed to the children before executeBindingsOn runs them below, so
        // they bind the new instance in this same pass.
        if ((dirtyFlags & 0x1020000L) != 0) {
            this.progressSeekable.setMiniPlayerViewModel(miniPlayerViewModel);
            this.progressUnseekable.setMiniPlayerViewModel(miniPlayerViewModel);
        }
        // skipNext is disabled when there is no next item, or when the flag or the view model is
        // absent.
        if ((dirtyFlags & 0x1020800L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsEnabled(this.skipNext, miniPlayerViewModelQueHasNextGet);
        }
        if ((dirtyFlags & 0x1020002L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsEnabled(this.skipPrev, miniPlayerViewModelQueHasPrevGet);
        }
        // The icon is refreshed only by enabled-flag changes, the view model or a full rebind,
        // never by timer text changes.
        if ((dirtyFlags & 0x1020020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.sleepTimerButton, sleepTimerButtonDrawableTop);
        }
        // Only bit 22 or a full rebind reinstalls the sleep timer listener.
        if ((dirtyFlags & 0x1400000L) != 0) {
            this.sleepTimerButton.setOnClickListener(sleepTimerClickListener);
        }
        if ((dirtyFlags & 0x1021020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sleepTimerButton, sleepTimerButtonText);
        }
        // The sleep timer button is invisible while casting is connected.
        if ((dirtyFlags & 0x1020001L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.sleepTimerButton, miniPlayerViewModelCastConnectedGet);
        }
        // The performer text, the line count and the song title are updated together, since all
        // three come from one Song value.
        if ((dirtyFlags & 0x1024000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNowPlayingPerformer, miniPlayerViewModelNowPlayingSongNowPlayingPerformer);
            this.textNowPlayingSong.setLines(textNowPlayingSongLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNowPlayingSong, miniPlayerViewModelNowPlayingSongNowPlayingTitle);
        }
        // The children are rebound last, after they have received the view model and the lifecycle
        // owner from this binding.
        executeBindingsOn(progressSeekable);
        executeBindingsOn(progressUnseekable);
    }

    /**
     * The shared listeners call this with the id fixed at construction: 1 skip previous, 2 rewind,
     * 3 play, 4 fast forward, 5 skip next. With no view model the click does nothing, and an id
     * outside 1 to 5 is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // read the view model once so the null check and the call see the same instance
        fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;
        boolean miniPlayerViewModelJavaLangObjectNull = false;

        miniPlayerViewModelJavaLangObjectNull = (miniPlayerViewModel) != (null);
        if (miniPlayerViewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 5: {
                    miniPlayerViewModel.onClickSkipNext();
                    break;
                }
                case 4: {
                    miniPlayerViewModel.onClickFastForward();
                    break;
                }
                case 3: {
                    miniPlayerViewModel.onClickPlay();
                    break;
                }
                case 2: {
                    miniPlayerViewModel.onClickRewind();
                    break;
                }
                case 1: {
                    miniPlayerViewModel.onClickSkipPrev();
                    break;
                }
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
