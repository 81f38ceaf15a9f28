/*
 * Binds the player controls layout to an AreenaPlayerViewModel and to two IClickTouchHandler
 * objects, one for rewind and one for fast forward, and keeps the included loading spinner binding
 * in step with it. Setters and LiveData change callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later copies and clears those bits under the lock, reads only the
 * inputs whose bits are set, works out visibility, text and listeners, and writes them to the
 * views. During that pass it adds branch bits 14 to 23 to its local copy, so later steps know
 * which way a condition went. Clicks on the login button and the two play icons return through
 * _internalCallbackOnClick, which calls the view model when one is set.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.cast.CastDeviceNameLiveData;
import fi.melrivia.areena.interfaces.IClickTouchHandler;
import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel;

// This class is auto generated from the layout XML files. Any changes
// made to this file will be overwritten upon compilation.
@SuppressWarnings({"unchecked","unused","WeakerAccess"})
public class PlayerControlsBindingImpl extends fi.melrivia.areena.databinding.PlayerControlsBinding implements fi.melrivia.areena.generated.callback.OnClickListener.Listener {

    ////////////////////////
    //  START LISTENERS  //
    ///////////////////////
    
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
    /**
     * The handler that long clicks are forwarded to. executeBindings caches this instance for the
     * rewind icon and swaps the handler on each rebind that has a non-null rewind handler.
     */
    private IClickTouchHandler value;
        /**
         * Returns null for a null handler and this listener otherwise. The result can therefore go
         * straight to a view setter, where null removes the listener.
         */
        public OnLongClickListenerImpl setValue(IClickTouchHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public boolean onLongClick(android.view.View arg0) {
            
            // Needs a prior setValue with a non-null handler. The returned boolean tells the view
            // whether the long click was consumed.
            return this.value.onLongClick(arg0)        ;
        }
    }
    // The click wrapper cached for the rewind icon. It shares the rewind handler with the touch
    // and long-click wrappers.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private IClickTouchHandler value;
        public OnClickListenerImpl setValue(IClickTouchHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
             // Forwards the click unchanged. A click listener has no return value, so the handler
             // cannot report consumption here.
             this.value.onClick(arg0);
        }
    }
    // The touch wrapper cached for the fast-forward icon, despite having no suffix.
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
    private IClickTouchHandler value;
        public OnTouchListenerImpl setValue(IClickTouchHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            
            // The same handler also receives this view's clicks and long clicks. On Android, a
            // touch listener that returns true keeps the view's own click and long-click detection
            // from seeing that event.
            return this.value.onTouch(arg0, arg1)        ;
        }
    }
    // The long-click wrapper cached for the fast-forward icon. It forwards exactly as
    // OnLongClickListenerImpl does.
    public static class OnLongClickListenerImpl1 implements android.view.View.OnLongClickListener{
    private IClickTouchHandler value;
        public OnLongClickListenerImpl1 setValue(IClickTouchHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public boolean onLongClick(android.view.View arg0) {
            
            return this.value.onLongClick(arg0)        ;
        }
    }
    // The click wrapper cached for the fast-forward icon.
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private IClickTouchHandler value;
        public OnClickListenerImpl1 setValue(IClickTouchHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
             this.value.onClick(arg0);
        }
    }
    // The touch wrapper cached for the rewind icon. The suffix does not match the one on the
    // rewind click and long-click wrappers.
    public static class OnTouchListenerImpl1 implements android.view.View.OnTouchListener{
    private IClickTouchHandler value;
        public OnTouchListenerImpl1 setValue(IClickTouchHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            
            return this.value.onTouch(arg0, arg1)        ;
        }
    }
    ////////////////////////////
    //  END LISTENERS  //
    ///////////////////////////
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Puts the two arrow views, which have ids but no bound expressions, into slots 11 and 12 of
    // the bindings array so the constructor can hand them to the base class.
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the total slot count and matches the count passed to mapBindings. Slot 0, the
        // root, includes the spinner layout, which is placed at slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"loading_spinner"},
            new int[] {10},
            new int[] {fi.melrivia.areena.R.layout.loading_spinner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fi.melrivia.areena.R.id.player_controls_animated_left_arrow, 11);
        sViewsWithIds.put(fi.melrivia.areena.R.id.player_controls_animated_right_arrow, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // The TextView that shows the casting text. Its text and visibility come from castDeviceName,
    // casting and hidePlay.
    @NonNull
    private final android.widget.TextView mboundView5;
    // The login button. Its click reaches showLogin through mCallback13, and its visibility
    // follows the episode card and playerActive.
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private OnClickListenerImpl mRewindHandlerOnClickAndroidViewViewOnClickListener;
    // Listener wrappers are created lazily, one per handler method. Later rebinds reuse the same
    // objects and only replace the handler inside them.
    private OnLongClickListenerImpl mRewindHandlerOnLongClickAndroidViewViewOnLongClickListener;
    private OnTouchListenerImpl mFastForwardHandlerOnTouchAndroidViewViewOnTouchListener;
    private OnLongClickListenerImpl1 mFastForwardHandlerOnLongClickAndroidViewViewOnLongClickListener;
    private OnClickListenerImpl1 mFastForwardHandlerOnClickAndroidViewViewOnClickListener;
    private OnTouchListenerImpl1 mRewindHandlerOnTouchAndroidViewViewOnTouchListener;
    // Fixed click callbacks with source ids 1, 2 and 3. _internalCallbackOnClick maps them to
    // onPlayClick, onStartClicked and showLogin.
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    // mapBindings walks the inflated root and fills a 13-slot array with views and the included
    // binding. The private constructor then unpacks that array.
    public PlayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observed local fields, matching localFieldId 0 to 8 in onFieldChange.
        // The array slots are cast to the base class's view fields in the order it declares them.
        super(bindingComponent, root, 9
            , (fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Links the included spinner binding to this binding as its container.
        setContainedBinding(this.loadingSpinner);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags that mapping used to find the bound views are cleared once each view has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.playerControlsFfIcon.setTag(null);
        this.playerControlsFfIconWrapper.setTag(null);
        this.playerControlsPlayIcon.setTag(null);
        this.playerControlsPlayPauseIconWrapper.setTag(null);
        this.playerControlsPlayerPlayPauseIcon.setTag(null);
        this.playerControlsRewindIcon.setTag(null);
        this.playerControlsRewindIconWrapper.setTag(null);
        // Stores this binding on the root view so the root can be used to look it up later.
        setRootTag(root);
        // listeners
        mCallback11 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 1);
        mCallback12 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 2);
        mCallback13 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 3);
        // The callbacks above must already exist at this point, because the full bind scheduled
        // here attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value instead of ORing it. Bit 0x2000 is enough on its own,
                // because every view-writing block in executeBindings has 0x2000 in its mask, so
                // all inputs are read again and all views rewritten.
                mDirtyFlags = 0x2000L;
        }
        // The spinner keeps its dirty bits in its own binding, so it has to be invalidated
        // separately.
        loadingSpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either local bits or the spinner's pending work counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 98, 22 and 127 match those the matching setters pass to notifyPropertyChanged.
        // An unknown id changes nothing and returns false. A value of the wrong type throws
        // ClassCastException, and a null for the boolean id throws NullPointerException on
        // unboxing.
        if (50 == variableId) {
            setLandscape((boolean) variable);
        }
        else if (98 == variableId) {
            setRewindHandler((IClickTouchHandler) variable);
        }
        else if (22 == variableId) {
            setFastForwardHandler((IClickTouchHandler) variable);
        }
        else if (127 == variableId) {
            setViewModel((fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLandscape(boolean Landscape) {
        this.mLandscape = Landscape;
    }
    @Override
    public void setRewindHandler(@Nullable IClickTouchHandler RewindHandler) {
        this.mRewindHandler = RewindHandler;
        synchronized(this) {
            // Bit 0x400 makes the next pass rewrap this handler (mask 0x2400) and reinstall click,
            // long-click and touch listeners on the rewind icon. A null handler removes all three.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setFastForwardHandler(@Nullable IClickTouchHandler FastForwardHandler) {
        this.mFastForwardHandler = FastForwardHandler;
        synchronized(this) {
            // Bit 0x800 makes the next pass rewrap this handler (mask 0x2800) and reinstall the
            // three listeners on the fast-forward icon.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is in every view-model mask (0x3002, 0x3016, 0x3008, 0x3020, 0x3040,
            // 0x3088, 0x3100). A new or null view model therefore makes the next pass read and
            // register all of its LiveData again.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to the spinner lets its own LiveData observers follow the same
        // lifecycle as this binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        loadingSpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gives to updateLiveDataRegistration (1 to
        // 8), or 0 for the spinner. Each handler turns a change into the bit 1 shifted left by its
        // slot, so casting in slot 4 becomes 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingSpinner((fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHidePlay((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCastDeviceName((fi.melrivia.areena.cast.CastDeviceNameLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPlayerActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCasting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPlayerLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelUiActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelEpisodeCardLiveData((androidx.lifecycle.LiveData<fi.melrivia.areena.appui.model.ViewModelCard>) object, fieldId);
            case 8 :
                return onChangeViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot returns false, which tells the base class that no rebind is needed.
        return false;
    }
    private boolean onChangeLoadingSpinner(fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding LoadingSpinner, int fieldId) {
        // Only fieldId 0, the object as a whole, is handled. Any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Bit 0x2 reruns the play-icon block (mask 0x3002). Through mask 0x3016 it also reruns the
    // casting-text visibility, which depends on hidePlay.
    private boolean onChangeViewModelHidePlay(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelHidePlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // Bit 0x4 reruns both the casting-text visibility (0x3016) and the formatted casting text
    // (0x3004).
    private boolean onChangeViewModelCastDeviceName(fi.melrivia.areena.cast.CastDeviceNameLiveData ViewModelCastDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // Bit 0x8 reruns the icon visibility block (0x3008) and the login-button block (0x3088),
    // because both depend on playerActive.
    private boolean onChangeViewModelPlayerActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayerActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // Bit 0x10 is only in masks 0x31fe and 0x3016, so a change in casting affects nothing but the
    // casting-text visibility.
    private boolean onChangeViewModelCasting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCasting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // Bit 0x20 reruns only the spinner root visibility (0x3020).
    private boolean onChangeViewModelPlayerLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayerLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // Bit 0x40 reruns only the fade visibility of the three icon wrappers (0x3040).
    private boolean onChangeViewModelUiActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUiActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    // Bit 0x80 reruns the login-button block (0x3088). The new card can change both the activator
    // check and the geo check.
    private boolean onChangeViewModelEpisodeCardLiveData(androidx.lifecycle.LiveData<fi.melrivia.areena.appui.model.ViewModelCard> ViewModelEpisodeCardLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    // Bit 0x100 reruns only the activated state of the play/pause icon (0x3100).
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being written then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one set of inputs even if a
        // setter runs in the meantime.
        IClickTouchHandler rewindHandler = mRewindHandler;
        IClickTouchHandler fastForwardHandler = mFastForwardHandler;
        AreenaPlayerViewModel viewModel = mViewModel;
        // These locals start as null, false or 0 and keep those defaults for every block whose
        // mask is not hit.
        View.OnTouchListener rewindHandlerOnTouchAndroidViewViewOnTouchListener = null;
        View.OnLongClickListener rewindHandlerOnLongClickAndroidViewViewOnLongClickListener = null;
        View.OnClickListener rewindHandlerOnClickAndroidViewViewOnClickListener = null;
        View.OnTouchListener fastForwardHandlerOnTouchAndroidViewViewOnTouchListener = null;
        View.OnLongClickListener fastForwardHandlerOnLongClickAndroidViewViewOnLongClickListener = null;
        View.OnClickListener fastForwardHandlerOnClickAndroidViewViewOnClickListener = null;
        MediatorLiveData<Boolean> viewModelHidePlay = null;
        Boolean viewModelHidePlayGetValue = null;
        boolean viewModelHidePlayGetValueUnboxed = false;
        boolean viewModelCastDeviceNameGetValueIsNull = false;
        String castingToDeviceText = null;
        MutableLiveData<Boolean> viewModelPlayerActive = null;
        Boolean viewModelPlayerActiveGetValue = null;
        boolean viewModelPlayerActiveGetValueUnboxed = false;
        boolean playerActiveControlsGone = false;
        int playerLoadingVisibility = 0;
        boolean viewModelUiActiveGetValueUnboxed = false;
        ViewModelCard viewModelEpisodeCardLiveDataGetValue = null;
        boolean viewModelEpisodeCardLiveDataGetValueHasPreviewLoginActivator = false;
        boolean viewModelIsPlayingGetValueUnboxed = false;

        // Listeners are rebuilt only on a full bind or a rewind-handler change. With a null
        // handler the three locals stay null, and the 0x2400 block below then passes null to the
        // rewind icon.
        if ((dirtyFlags & 0x2400L) != 0 && rewindHandler != null) {
            // read rewindHandler::onTouch
            rewindHandlerOnTouchAndroidViewViewOnTouchListener = (((mRewindHandlerOnTouchAndroidViewViewOnTouchListener == null) ? (mRewindHandlerOnTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl1()) : mRewindHandlerOnTouchAndroidViewViewOnTouchListener).setValue(rewindHandler));
            // read rewindHandler::onLongClick
            rewindHandlerOnLongClickAndroidViewViewOnLongClickListener = (((mRewindHandlerOnLongClickAndroidViewViewOnLongClickListener == null) ? (mRewindHandlerOnLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mRewindHandlerOnLongClickAndroidViewViewOnLongClickListener).setValue(rewindHandler));
            // read rewindHandler::onClick
            rewindHandlerOnClickAndroidViewViewOnClickListener = (((mRewindHandlerOnClickAndroidViewViewOnClickListener == null) ? (mRewindHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRewindHandlerOnClickAndroidViewViewOnClickListener).setValue(rewindHandler));
        }
        // The fast-forward counterpart of the block above. It uses the other set of cached
        // wrappers, so the two icons never share listener objects.
        if ((dirtyFlags & 0x2800L) != 0 && fastForwardHandler != null) {
            // read fastForwardHandler::onTouch
            fastForwardHandlerOnTouchAndroidViewViewOnTouchListener = (((mFastForwardHandlerOnTouchAndroidViewViewOnTouchListener == null) ? (mFastForwardHandlerOnTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl()) : mFastForwardHandlerOnTouchAndroidViewViewOnTouchListener).setValue(fastForwardHandler));
            // read fastForwardHandler::onLongClick
            fastForwardHandlerOnLongClickAndroidViewViewOnLongClickListener = (((mFastForwardHandlerOnLongClickAndroidViewViewOnLongClickListener == null) ? (mFastForwardHandlerOnLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl1()) : mFastForwardHandlerOnLongClickAndroidViewViewOnLongClickListener).setValue(fastForwardHandler));
            // read fastForwardHandler::onClick
            fastForwardHandlerOnClickAndroidViewViewOnClickListener = (((mFastForwardHandlerOnClickAndroidViewViewOnClickListener == null) ? (mFastForwardHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFastForwardHandlerOnClickAndroidViewViewOnClickListener).setValue(fastForwardHandler));
        }

        // 0x31fe covers bits 1 to 8 plus the view-model and full-bind bits. A pass triggered only
        // by the spinner bit or a handler bit skips every LiveData read.
        if ((dirtyFlags & 0x31feL) != 0) {

            // This runs on a full bind, a view-model change or a hidePlay change.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hidePlay
                        viewModelHidePlay = viewModel.getHidePlay();
                    }
                // Registering slot 1 replaces any earlier observation there, and a null argument
                // drops it. Later changes to this LiveData then come back as bit 0x2.
                updateLiveDataRegistration(1, viewModelHidePlay);

                // A missing view model, a missing LiveData or a null value all unbox to false
                // through safeUnbox.
                if (viewModelHidePlay != null) {
                    // read viewModel.hidePlay.getValue()
                    viewModelHidePlayGetValue = viewModelHidePlay.getValue();
                }

                // read viewModel.hidePlay.getValue().booleanValue()
                viewModelHidePlayGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelHidePlayGetValue);
            }
            // Runs on castDeviceName, casting or hidePlay changes, because all three feed
            // castingTextGone.
            if ((dirtyFlags & 0x3016L) != 0) {
                CastDeviceNameLiveData viewModelCastDeviceName = null;
                String viewModelCastDeviceNameGetValue = null;

                    if (viewModel != null) {
                        // read viewModel.castDeviceName
                        viewModelCastDeviceName = viewModel.getCastDeviceName();
                    }
                updateLiveDataRegistration(2, viewModelCastDeviceName);

                if (viewModelCastDeviceName != null) {
                    // read viewModel.castDeviceName.getValue()
                    viewModelCastDeviceNameGetValue = viewModelCastDeviceName.getValue();
                }

                // read (viewModel.castDeviceName.getValue()) == (null)
                viewModelCastDeviceNameGetValueIsNull = (viewModelCastDeviceNameGetValue) == (null);
                // Records which branch was taken: 0x200000 for no name, 0x100000 for a name. Only
                // the name branch leads to reading casting further down.
                if(viewModelCastDeviceNameGetValueIsNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // The text is rebuilt only when the name itself changed or on a full or view-model
                // bind. A change in casting or hidePlay alone keeps the current text.
                if ((dirtyFlags & 0x3004L) != 0) {
                    castingToDeviceText = String.format(mboundView5.getResources().getString(R.string.casting_to_device), viewModelCastDeviceNameGetValue);
                }
            }
            // This runs when playerActive changes or on a full or view-model bind.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playerActive
                        viewModelPlayerActive = viewModel.getPlayerActive();
                    }
                updateLiveDataRegistration(3, viewModelPlayerActive);

                if (viewModelPlayerActive != null) {
                    // read viewModel.playerActive.getValue()
                    viewModelPlayerActiveGetValue = viewModelPlayerActive.getValue();
                }

                // read viewModel.playerActive.getValue().booleanValue()
                viewModelPlayerActiveGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelPlayerActiveGetValue);
                // The three icons are gone while the player is inactive. A null value unboxes to
                // false, so they start hidden until playerActive reports true.
                playerActiveControlsGone = !viewModelPlayerActiveGetValueUnboxed;
            }
            // True shows the spinner root. False or null makes it INVISIBLE rather than GONE, so
            // it keeps its layout space.
            if ((dirtyFlags & 0x3020L) != 0) {
                MutableLiveData<Boolean> viewModelPlayerLoading = null;

                    if (viewModel != null) {
                        // read viewModel.playerLoading
                        viewModelPlayerLoading = viewModel.getPlayerLoading();
                    }
                updateLiveDataRegistration(5, viewModelPlayerLoading);

                // read viewModel.playerLoading.getValue().booleanValue()
                boolean viewModelPlayerLoadingGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelPlayerLoading != null ? viewModelPlayerLoading.getValue() : null);
                // The branch bit for this outcome is added to the local copy of the dirty bits.
                if(viewModelPlayerLoadingGetValueUnboxed) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                // read viewModel.playerLoading.getValue().booleanValue() ? View.VISIBLE : View.INVISIBLE
                playerLoadingVisibility = (viewModelPlayerLoadingGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
            // A true value fades the three icon wrappers in, and false or null fades them out.
            if ((dirtyFlags & 0x3040L) != 0) {
                MutableLiveData<Boolean> viewModelUiActive = null;

                    if (viewModel != null) {
                        // read viewModel.uiActive
                        viewModelUiActive = viewModel.getUiActive();
                    }
                updateLiveDataRegistration(6, viewModelUiActive);

                // read viewModel.uiActive.getValue().booleanValue()
                viewModelUiActiveGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelUiActive != null ? viewModelUiActive.getValue() : null);
            }
            // Reads the card when the card or playerActive changes, since both decide the login
            // button.
            if ((dirtyFlags & 0x3088L) != 0) {
                LiveData<ViewModelCard> viewModelEpisodeCardLiveData = null;

                    if (viewModel != null) {
                        // read viewModel.episodeCardLiveData
                        viewModelEpisodeCardLiveData = viewModel.getEpisodeCardLiveData();
                    }
                updateLiveDataRegistration(7, viewModelEpisodeCardLiveData);

                if (viewModelEpisodeCardLiveData != null) {
                    // read viewModel.episodeCardLiveData.getValue()
                    viewModelEpisodeCardLiveDataGetValue = viewModelEpisodeCardLiveData.getValue();
                }

                // Without a card, the activator flag stays false, which later hides the login
                // button.
                if (viewModelEpisodeCardLiveDataGetValue != null) {
                    // read viewModel.episodeCardLiveData.getValue().hasPreviewLoginActivator
                    viewModelEpisodeCardLiveDataGetValueHasPreviewLoginActivator = viewModelEpisodeCardLiveDataGetValue.getHasPreviewLoginActivator();
                }
                // Bit 0x800000 is set only when the activator is present, and it gates the
                // geo-restriction check below.
                if(viewModelEpisodeCardLiveDataGetValueHasPreviewLoginActivator) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                MutableLiveData<Boolean> viewModelIsPlaying = null;

                    if (viewModel != null) {
                        // read viewModel.isPlaying
                        viewModelIsPlaying = viewModel.isPlaying();
                    }
                updateLiveDataRegistration(8, viewModelIsPlaying);

                // read viewModel.isPlaying.getValue().booleanValue()
                viewModelIsPlayingGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelIsPlaying != null ? viewModelIsPlaying.getValue() : null);
            }
        }
        // batch finished
        // true when there is no cast device name or casting is off
        boolean noCastDeviceOrNotCasting = false;
        // casting is read and registered under slot 4 only when a device name exists (bit
        // 0x100000). With no name, noCastDeviceOrNotCasting is forced to true below anyway.
        if ((dirtyFlags & 0x100000L) != 0) {
            MutableLiveData<Boolean> viewModelCasting = null;

                if (viewModel != null) {
                    // read viewModel.casting
                    viewModelCasting = viewModel.getCasting();
                }
            updateLiveDataRegistration(4, viewModelCasting);

            // read !viewModel.casting.getValue().booleanValue()
            noCastDeviceOrNotCasting = !ViewDataBinding.safeUnbox(viewModelCasting != null ? viewModelCasting.getValue() : null);
        }
        // Evaluated only when the activator is true, which means the card is non-null. For
        // example, a geo-restricted card gives false here, so loginButtonHidden becomes true.
        boolean notGeoRestrictedAndUserInEU = false;
        if ((dirtyFlags & 0x800000L) != 0) {
            // read !viewModel.episodeCardLiveData.getValue().isGeoRestrictedAndUserInEU()
            notGeoRestrictedAndUserInEU = !(viewModelEpisodeCardLiveDataGetValue != null ? viewModelEpisodeCardLiveDataGetValue.isGeoRestrictedAndUserInEU() : false);
        }
        // For example, a present name with casting true gives false and records 0x40000, so
        // hidePlay is read next. A null name gives true and records 0x80000, and hidePlay is not
        // read again.
        if ((dirtyFlags & 0x3016L) != 0) {
            if (viewModelCastDeviceNameGetValueIsNull) {
                noCastDeviceOrNotCasting = true;
            }
            if(noCastDeviceOrNotCasting) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        else {
            // Outside mask 0x3016 this result is not written to any view, so it is reset to false.
            noCastDeviceOrNotCasting = false;
        }
        // login button is hidden unless the card has a preview login activator and no geo restriction
        boolean loginButtonHidden = false;
        // For example, activator true and no geo restriction give false and record 0x4000, so
        // playerActive is read again below. Activator false gives true and records 0x8000.
        if ((dirtyFlags & 0x3088L) != 0) {
            loginButtonHidden = !(viewModelEpisodeCardLiveDataGetValueHasPreviewLoginActivator && notGeoRestrictedAndUserInEU);
            if(loginButtonHidden) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // batch finished
        boolean playNotHidden = false;
        // Reached only when casting to a named device. It reads hidePlay again, or falls back to
        // the earlier local when there is no view model, and registers it under slot 1 again.
        if ((dirtyFlags & 0x40000L) != 0) {
            MediatorLiveData<Boolean> hidePlayLiveData = viewModel != null ? viewModel.getHidePlay() : viewModelHidePlay;
            updateLiveDataRegistration(1, hidePlayLiveData);

            // read viewModel.hidePlay.getValue().booleanValue()
            viewModelHidePlayGetValueUnboxed = ViewDataBinding.safeUnbox(hidePlayLiveData != null ? hidePlayLiveData.getValue() : viewModelHidePlayGetValue);

            // read !viewModel.hidePlay.getValue().booleanValue()
            playNotHidden = !viewModelHidePlayGetValueUnboxed;
        }
        // When the card allows a login, playerActive is read again, so an active player can still
        // hide the button.
        if ((dirtyFlags & 0x4000L) != 0) {
            MutableLiveData<Boolean> playerActiveLiveData = viewModel != null ? viewModel.getPlayerActive() : viewModelPlayerActive;
            updateLiveDataRegistration(3, playerActiveLiveData);

            // read viewModel.playerActive.getValue().booleanValue()
            viewModelPlayerActiveGetValueUnboxed = ViewDataBinding.safeUnbox(playerActiveLiveData != null ? playerActiveLiveData.getValue() : viewModelPlayerActiveGetValue);
        }
        // For example, activator true, no geo restriction and an inactive player give false, so
        // the button shows. An active player makes it gone. Outside mask 0x3088 the value stays
        // false and is not written.
        boolean loginButtonGone = (dirtyFlags & 0x3088L) != 0 && (loginButtonHidden || viewModelPlayerActiveGetValueUnboxed);
        // The casting text shows only when a named device is being cast to and hidePlay is true.
        // Casting with hidePlay false gives playNotHidden true, which hides the text.
        boolean castingTextGone = (dirtyFlags & 0x3016L) != 0 && (noCastDeviceOrNotCasting || playNotHidden);
        // batch finished
        if ((dirtyFlags & 0x3020L) != 0) {
            // api target 1

            loadingSpinner.getRoot().setVisibility(playerLoadingVisibility);
        }
        // Runs only when the name changed or on a full or view-model bind, matching the condition
        // under which castingToDeviceText was built.
        if ((dirtyFlags & 0x3004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, castingToDeviceText);
        }
        // The mask matches the one that computed castingTextGone, so the value written here is
        // always fresh.
        if ((dirtyFlags & 0x3016L) != 0) {
            // api target 1

            ViewBindingAdapters.setIsGone(this.mboundView5, castingTextGone);
        }
        // The three click callbacks never change, so they are installed only on a full bind.
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            this.mboundView9.setOnClickListener(mCallback13);
            this.playerControlsPlayIcon.setOnClickListener(mCallback12);
            this.playerControlsPlayerPlayPauseIcon.setOnClickListener(mCallback11);
        }
        // Writes the login-button visibility worked out from the card, the geo check and
        // playerActive.
        if ((dirtyFlags & 0x3088L) != 0) {
            // api target 1

            ViewBindingAdapters.setIsGone(this.mboundView9, loginButtonGone);
        }
        // Null listeners, from an absent fast-forward handler, replace the previous ones on the
        // icon.
        if ((dirtyFlags & 0x2800L) != 0) {
            // api target 1

            this.playerControlsFfIcon.setOnClickListener(fastForwardHandlerOnClickAndroidViewViewOnClickListener);
            this.playerControlsFfIcon.setOnLongClickListener(fastForwardHandlerOnLongClickAndroidViewViewOnLongClickListener);
            this.playerControlsFfIcon.setOnTouchListener(fastForwardHandlerOnTouchAndroidViewViewOnTouchListener);
        }
        // One flag drives the fast-forward, play/pause and rewind icons. Their wrappers follow
        // uiActive instead, in the next block.
        if ((dirtyFlags & 0x3008L) != 0) {
            // api target 1

            ViewBindingAdapters.setIsGone(this.playerControlsFfIcon, playerActiveControlsGone);
            ViewBindingAdapters.setIsGone(this.playerControlsPlayerPlayPauseIcon, playerActiveControlsGone);
            ViewBindingAdapters.setIsGone(this.playerControlsRewindIcon, playerActiveControlsGone);
        }
        // The wrappers fade with uiActive, while the icons inside them follow playerActive. A view
        // can therefore be hidden by either of the two.
        if ((dirtyFlags & 0x3040L) != 0) {
            // api target 1

            ViewBindingAdapters.setFadeVisible(this.playerControlsFfIconWrapper, viewModelUiActiveGetValueUnboxed);
            ViewBindingAdapters.setFadeVisible(this.playerControlsPlayPauseIconWrapper, viewModelUiActiveGetValueUnboxed);
            ViewBindingAdapters.setFadeVisible(this.playerControlsRewindIconWrapper, viewModelUiActiveGetValueUnboxed);
        }
        // The play icon is gone when hidePlay is true. Null counts as false, so the icon shows.
        if ((dirtyFlags & 0x3002L) != 0) {
            // api target 1

            ViewBindingAdapters.setIsGone(this.playerControlsPlayIcon, viewModelHidePlayGetValueUnboxed);
        }
        // The activated state of the play/pause icon follows isPlaying, and null gives false.
        if ((dirtyFlags & 0x3100L) != 0) {
            // api target 1

            ViewBindingAdapters.setActivated(this.playerControlsPlayerPlayPauseIcon, viewModelIsPlayingGetValueUnboxed);
        }
        // Installs or removes the rewind icon's three listeners, using the same wrapper rules as
        // the fast-forward icon.
        if ((dirtyFlags & 0x2400L) != 0) {
            // api target 1

            this.playerControlsRewindIcon.setOnClickListener(rewindHandlerOnClickAndroidViewViewOnClickListener);
            this.playerControlsRewindIcon.setOnLongClickListener(rewindHandlerOnLongClickAndroidViewViewOnLongClickListener);
            this.playerControlsRewindIcon.setOnTouchListener(rewindHandlerOnTouchAndroidViewViewOnTouchListener);
        }
        // Runs the spinner's pending bindings last, after its root visibility has been set above.
        executeBindingsOn(loadingSpinner);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. Any id outside 1 to 3 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                // mViewModel is read into a local first, so the null check and the call use the
                // same object. A click that arrives with no view model is dropped.
                if (viewModelJavaLangObjectNull1) {

                    viewModel1.onPlayClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;

                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {

                    // The source-2 callback sits on the separate play icon, not on the play/pause
                    // toggle, which uses source 1.
                    viewModel2.onStartClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel viewModel3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;

                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {

                    // The source-3 callback comes from the login button, whose visibility follows
                    // the episode card.
                    viewModel3.showLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingSpinner
        flag 1 (0x2L): viewModel.hidePlay
        flag 2 (0x4L): viewModel.castDeviceName
        flag 3 (0x8L): viewModel.playerActive
        flag 4 (0x10L): viewModel.casting
        flag 5 (0x20L): viewModel.playerLoading
        flag 6 (0x40L): viewModel.uiActive
        flag 7 (0x80L): viewModel.episodeCardLiveData
        flag 8 (0x100L): viewModel.isPlaying
        flag 10 (0x400L): rewindHandler
        flag 11 (0x800L): fastForwardHandler
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): login button not hidden by the episode card
        flag 15 (0x8000L): login button hidden by the episode card
        flag 16 (0x10000L): viewModel.playerLoading.getValue() false
        flag 17 (0x20000L): viewModel.playerLoading.getValue() true
        flag 18 (0x40000L): casting to a named device
        flag 19 (0x80000L): no cast device name or not casting
        flag 20 (0x100000L): viewModel.castDeviceName.getValue() != null
        flag 21 (0x200000L): viewModel.castDeviceName.getValue() == null
        flag 22 (0x400000L): viewModel.episodeCardLiveData.getValue().hasPreviewLoginActivator false
        flag 23 (0x800000L): viewModel.episodeCardLiveData.getValue().hasPreviewLoginActivator true
    */
}
