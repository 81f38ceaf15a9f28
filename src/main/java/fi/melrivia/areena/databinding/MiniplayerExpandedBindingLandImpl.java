/*
 * Connects a landscape expanded mini-player layout to a MiniPlayerViewModel and a send-message
 * click listener. The constructor maps the view tree into an 8-slot array, hands the typed views
 * to the base class and ends by invalidating everything. Setters, observable callbacks and
 * invalidateAll only raise bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits, reads the view model's visible flag, alpha and background-colour flow,
 * updates the root and background views, and pushes the view model and listener into the included
 * controls and toolbar bindings.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

/**
 * Slot layout after mapping: 0 root FrameLayout, 1 controls background, 2 the relative layout
 * hosting the toolbar include, 3 the scroll wrapper hosting the controls include, 4 and 5 the
 * included controls and toolbar bindings, 6 the playback controller and 7 the image carousel.
 */
public class MiniplayerExpandedBindingLandImpl extends MiniplayerExpandedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 must equal the slot count passed to mapBindings; each setIncludes entry says
        // the view in slot 2 hosts the toolbar include whose binding goes to slot 5, and slot 3
        // hosts the controls include bound into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"miniplayer_toolbar"},
            new int[] {5},
            new int[] {R.layout.miniplayer_toolbar});
        sIncludes.setIncludes(3, 
            new String[] {"miniplayer_controls"},
            new int[] {4},
            new int[] {R.layout.miniplayer_controls});
        // Views that carry no binding expression are found by resource id and placed into slots 6
        // and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.miniplayer_expanded_playback_controller, 6);
        sViewsWithIds.put(R.id.miniplayer_image_carousel, 7);
    }
    /**
     * Kept only so its tag can be cleared in the constructor; no binding step writes to it.
     */
    @NonNull
    private final fi.melrivia.areena.ui.view.NonConsumingRelativeLayout mboundView2;

    public MiniplayerExpandedBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MiniplayerExpandedBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange; the
        // casts must follow the base constructor's parameter order, so reordering slots means
        // changing both lists.
        super(bindingComponent, root, 5
            , (fi.melrivia.areena.databinding.MiniplayerControlsBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (fi.melrivia.areena.ui.view.MiniPlayerImageCarousel) bindings[7]
            , (fi.melrivia.areena.databinding.MiniplayerToolbarBinding) bindings[5]
            );
        this.mboundView2 = (fi.melrivia.areena.ui.view.NonConsumingRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the included binding as a child of this one, so the forwarding in
        // invalidateAll, hasPendingBindings and setLifecycleOwner has a matching owner.
        setContainedBinding(this.miniplayerControls);
        this.miniplayerControlsBackground.setTag(null);
        this.miniplayerControlsWrapper.setTag(null);
        this.miniplayerExpandedRoot.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the invalidate bit, so the first
        // pass runs every step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough because every mask tested in executeBindings
                // includes that bit, for example 0xa0 is 0x80 plus the listener bit 0x20.
                mDirtyFlags = 0x80L;
        }
        miniplayerControls.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock the writers use; then either child with
        // pending work also makes this return true.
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
        // Ids other than 84 and 57 return false, telling the caller this layout has no such
        // variable; a value of the wrong type fails with ClassCastException at the cast.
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
        // The field is written before the bit is raised, and executeBindings reads the field after
        // taking the bits, so the new listener is seen; bit 0x20 appears only in mask 0xa0 and the
        // outer test excludes it.
        this.mOnSendMessageButtonClickListener = OnSendMessageButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setMiniPlayerViewModel(@Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel MiniPlayerViewModel) {
        // Bit 0x40 is in masks 0xc1, 0xc8, 0xd0 and 0xc0, so a new view model re-reads and
        // re-registers all three observables and is pushed into both includes.
        this.mMiniPlayerViewModel = MiniPlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layouts observe the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        miniplayerControls.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateStateFlowRegistration in executeBindings; each handler raises its bit only for
        // fieldId 0 and otherwise returns false without touching the flags.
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
     * Bits 0x2 and 0x4 are raised by the included bindings, yet no inner mask below tests them, so
     * they only enter the outer block; the children's own work runs through executeBindingsOn.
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
            // Taking and clearing the flags under the lock means a change arriving while views are
            // being updated sets a fresh bit for a later pass instead of being wiped.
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

        // 0xdf is every bit except 0x20, so a listener-only change skips reading the view model's
        // observables.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 is 0x80, 0x40 and 0x1: full invalidation, a new view model or a change in the
            // visible flag.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (miniPlayerViewModel != null) {
                        // read MiniPlayerViewModel.miniPlayerExpandedVisible
                        miniPlayerViewModelMiniPlayerExpandedVisible = miniPlayerViewModel.getMiniPlayerExpandedVisible();
                    }
                    // Re-points observer slot 0 at the current observable even when the view model
                    // is null, so its later changes arrive through onFieldChange case 0.
                    updateRegistration(0, miniPlayerViewModelMiniPlayerExpandedVisible);


                    // Example: the flag reads true, the negation below gives false and
                    // setIsInvisible gets false; with no view model or observable the default
                    // false is negated to true, hiding the root.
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


                    // With no view model or observable the alpha stays 0f, and the root is later
                    // given alpha 0.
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
                    // The Kotlin helper ties the flow to slot 4, so each emission reaches
                    // onChangeMiniPlayerViewModelBgColor and raises 0x10.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, miniPlayerViewModelBgColor);


                    // read MiniPlayerViewModel.bgColor.getValue()
                    miniPlayerViewModelBgColorGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox( miniPlayerViewModelBgColor != null ? miniPlayerViewModelBgColor.getValue() : null);
            }
        }
        // 0xc0 is the invalidate and view model bits only, so the includes receive the model just
        // when it may have changed.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.miniplayerControls.setMiniPlayerViewModel(miniPlayerViewModel);
            this.toolbarBinding.setMiniPlayerViewModel(miniPlayerViewModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.miniplayerControlsBackground.setBackgroundColor(miniPlayerViewModelBgColorGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Alpha is applied only when getBuildSdkInt reports 11 or higher.
            if (getBuildSdkInt() >= 11) {
                this.miniplayerExpandedRoot.setAlpha(miniPlayerViewModelMiniPlayerExpandedAlphaGet);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                viewBindingAdaptersIsInvisible = miniPlayerViewModelMiniPlayerExpandedVisibleGet;
                fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.miniplayerExpandedRoot, viewBindingAdaptersIsInvisible);
        }
        // 0xa0 combines the invalidate bit with 0x20, the listener bit.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.toolbarBinding.setOnSendMessageButtonClickListener(onSendMessageButtonClickListener);
        }
        // Children run after this binding has pushed the model and listener into them, so they
        // bind the new values in the same pass.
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
