/*
 * Connects the sw720dp landscape variant of the expanded mini-player layout to a
 * MiniPlayerViewModel and a send-message listener. Here there is no scroll wrapper: the playback
 * controller occupies slot 3 and hosts the controls include, and the base class gets null for the
 * wrapper. Setters and observable callbacks only raise bits in mDirtyFlags and request a rebind.
 * executeBindings consumes those bits, updates root visibility, root alpha and the controls
 * background colour from the view model, and forwards the model and listener to the included
 * controls and toolbar.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

/**
 * Slots after mapping: 0 root FrameLayout, 1 controls background, 2 relative layout hosting the
 * toolbar include, 3 playback controller hosting the controls include, 4 and 5 the included
 * controls and toolbar, 6 the image carousel.
 */
public class MiniplayerExpandedBindingSw720dpLandImpl extends MiniplayerExpandedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 7 to match the slot count given to mapBindings; includes are declared on the views
        // in slots 2 and 3, with their bindings stored in slots 5 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"miniplayer_toolbar"},
            new int[] {5},
            new int[] {R.layout.miniplayer_toolbar});
        sIncludes.setIncludes(3, 
            new String[] {"miniplayer_controls"},
            new int[] {4},
            new int[] {R.layout.miniplayer_controls});
        // The carousel has no binding expression, so it is located by id into slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.miniplayer_image_carousel, 6);
    }
    /**
     * Held only so its tag can be cleared; nothing binds to it.
     */
    @NonNull
    private final fi.melrivia.areena.ui.view.NonConsumingRelativeLayout mboundView2;

    public MiniplayerExpandedBindingSw720dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7-element array in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MiniplayerExpandedBindingSw720dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observer slots, matching cases 0 to 4 of onFieldChange; the wrapper argument is
        // null in this layout, so shared code using miniplayerControlsWrapper must handle null
        // here.
        super(bindingComponent, root, 5
            , (fi.melrivia.areena.databinding.MiniplayerControlsBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (fi.melrivia.areena.ui.view.MiniPlayerImageCarousel) bindings[6]
            , (fi.melrivia.areena.databinding.MiniplayerToolbarBinding) bindings[5]
            );
        this.mboundView2 = (fi.melrivia.areena.ui.view.NonConsumingRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the include as a child binding, matching the forwarding done by invalidateAll,
        // hasPendingBindings and setLifecycleOwner.
        setContainedBinding(this.miniplayerControls);
        this.miniplayerControlsBackground.setTag(null);
        this.miniplayerExpandedPlaybackController.setTag(null);
        this.miniplayerExpandedRoot.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // The all-ones starting value of mDirtyFlags is replaced by the invalidate bit, and that
        // bit alone makes the first pass run every step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x80, for instance 0xc8 is 0x80, 0x40 and
                // 0x8, so this single bit forces each step.
                mDirtyFlags = 0x80L;
        }
        miniplayerControls.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks own flags under the lock first, then lets either included binding report pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (miniplayerControls.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 84 and 57 are accepted; anything else returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (84 == variableId) {
            setOnSendMessageButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else if (57 == variableId) {
            setMiniPlayerViewModel((fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnSendMessageButtonClickListener(@Nullable android.view.View.OnClickListener OnSendMessageButtonClickListener) {
        // Stored before the flag so the next executeBindings, which reads the field after taking
        // flags, sees it; bit 0x20 reruns only the toolbar listener step.
        this.mOnSendMessageButtonClickListener = OnSendMessageButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setMiniPlayerViewModel(@Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel MiniPlayerViewModel) {
        // Raising 0x40 makes all observable reads re-run and re-register, and sends the model to
        // both includes.
        this.mMiniPlayerViewModel = MiniPlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the includes share this lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        miniplayerControls.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here are the ones executeBindings registers under; a handler marks its bit
        // and returns true only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeMiniPlayerViewModelMiniPlayerExpandedVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((fi.melrivia.areena.databinding.MiniplayerToolbarBinding) object, fieldId);
            case 2 :
                return onChangeMiniplayerControls((fi.melrivia.areena.databinding.MiniplayerControlsBinding) object, fieldId);
            case 3 :
                return onChangeMiniPlayerViewModelMiniPlayerExpandedAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onChangeMiniPlayerViewModelBgColor((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelMiniPlayerExpandedVisible(androidx.databinding.ObservableBoolean MiniPlayerViewModelMiniPlayerExpandedVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Neither 0x2 nor the 0x4 bit below is tested by any inner mask; they only pass the outer 0xdf
     * test.
     */
    private boolean onChangeToolbarBinding(fi.melrivia.areena.databinding.MiniplayerToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniplayerControls(fi.melrivia.areena.databinding.MiniplayerControlsBinding Miniplayercontrols, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelMiniPlayerExpandedAlpha(androidx.databinding.ObservableFloat MiniPlayerViewModelMiniPlayerExpandedAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelBgColor(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> MiniPlayerViewModelBgColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits raised during the view updates survive
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableFloat miniPlayerViewModelMiniPlayerExpandedAlpha = null;
        androidx.databinding.ObservableBoolean miniPlayerViewModelMiniPlayerExpandedVisible = null;
        int miniPlayerViewModelBgColorGetValueJavaLangObjectNull = 0;
        float miniPlayerViewModelMiniPlayerExpandedAlphaGet = 0f;
        boolean viewBindingAdaptersIsInvisible = false;
        android.view.View.OnClickListener onSendMessageButtonClickListener = mOnSendMessageButtonClickListener;
        fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> miniPlayerViewModelBgColor = null;
        boolean miniPlayerViewModelMiniPlayerExpandedVisibleGet = false;

        // Skips all observable reads when only the listener bit 0x20 is set.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Entered on full invalidation, a new view model or a change in the visible flag.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (miniPlayerViewModel != null) {
                        // read MiniPlayerViewModel.miniPlayerExpandedVisible
                        miniPlayerViewModelMiniPlayerExpandedVisible = miniPlayerViewModel.getMiniPlayerExpandedVisible();
                    }
                    // Registers slot 0 on whatever observable was found, null included, so later
                    // changes come back through case 0.
                    updateRegistration(0, miniPlayerViewModelMiniPlayerExpandedVisible);


                    // The value is negated below before reaching setIsInvisible: visible true
                    // hides nothing, and a missing model or observable ends as true, so the root
                    // is hidden.
                    if (miniPlayerViewModelMiniPlayerExpandedVisible != null) {
                        // read MiniPlayerViewModel.miniPlayerExpandedVisible.get()
                        miniPlayerViewModelMiniPlayerExpandedVisibleGet = miniPlayerViewModelMiniPlayerExpandedVisible.get();
                    }

                    // read !MiniPlayerViewModel.miniPlayerExpandedVisible.get()
                    miniPlayerViewModelMiniPlayerExpandedVisibleGet = !miniPlayerViewModelMiniPlayerExpandedVisibleGet;
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (miniPlayerViewModel != null) {
                        // read MiniPlayerViewModel.miniPlayerExpandedAlpha
                        miniPlayerViewModelMiniPlayerExpandedAlpha = miniPlayerViewModel.getMiniPlayerExpandedAlpha();
                    }
                    updateRegistration(3, miniPlayerViewModelMiniPlayerExpandedAlpha);


                    // A missing model or observable leaves 0f, making the root fully transparent.
                    if (miniPlayerViewModelMiniPlayerExpandedAlpha != null) {
                        // read MiniPlayerViewModel.miniPlayerExpandedAlpha.get()
                        miniPlayerViewModelMiniPlayerExpandedAlphaGet = miniPlayerViewModelMiniPlayerExpandedAlpha.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                    // read MiniPlayerViewModel.bgColor
                    miniPlayerViewModelBgColor = null;
                    if (miniPlayerViewModel != null) {
                        miniPlayerViewModelBgColor = miniPlayerViewModel.getBgColor();
                    }
                    // Registers the flow in slot 4, so its emissions raise 0x10 through
                    // onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, miniPlayerViewModelBgColor);


                    // read MiniPlayerViewModel.bgColor.getValue()
                    miniPlayerViewModelBgColorGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox( miniPlayerViewModelBgColor != null ? miniPlayerViewModelBgColor.getValue() : null);
            }
        }
        // Pushes the model to the includes only for full invalidation or a new model.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.miniplayerControls.setMiniPlayerViewModel(miniPlayerViewModel);
            this.toolbarBinding.setMiniPlayerViewModel(miniPlayerViewModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.miniplayerControlsBackground.setBackgroundColor(miniPlayerViewModelBgColorGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Alpha is set only when getBuildSdkInt reports 11 or higher.
            if (getBuildSdkInt() >= 11) {
                this.miniplayerExpandedRoot.setAlpha(miniPlayerViewModelMiniPlayerExpandedAlphaGet);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                viewBindingAdaptersIsInvisible = miniPlayerViewModelMiniPlayerExpandedVisibleGet;
                fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.miniplayerExpandedRoot, viewBindingAdaptersIsInvisible);
        }
        // Runs for full invalidation or a new listener.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.toolbarBinding.setOnSendMessageButtonClickListener(onSendMessageButtonClickListener);
        }
        // Children execute after receiving the new model and listener, so both take effect in this
        // pass.
        executeBindingsOn(miniplayerControls);
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): miniPlayerViewModel.miniPlayerExpandedVisible
        flag 1 (0x2L): toolbarBinding
        flag 2 (0x4L): miniplayerControls
        flag 3 (0x8L): miniPlayerViewModel.miniPlayerExpandedAlpha
        flag 4 (0x10L): miniPlayerViewModel.bgColor
        flag 5 (0x20L): onSendMessageButtonClickListener
        flag 6 (0x40L): miniPlayerViewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
