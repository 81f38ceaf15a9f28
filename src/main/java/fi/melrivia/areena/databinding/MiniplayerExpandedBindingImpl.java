/*
 * Binds a MiniPlayerViewModel and a send-message listener onto the miniplayer_expanded views and
 * the two included bindings, using a bitmask of dirty flags. Setters and observable callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes a snapshot of the mask,
 * clears it, and reruns only the blocks whose mask overlaps the snapshot. It reads visibility,
 * alpha and background colour from the view model and registers observers on them, pushes the view
 * model and listener into the controls and toolbar bindings, and finally runs their own pending
 * passes.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import fi.melrivia.areena.R;

/**
 * Concrete binding: resolves the views, tracks which inputs changed, and applies them to the views
 * on each binding pass.
 */
public class MiniplayerExpandedBindingImpl extends MiniplayerExpandedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, matching the seven entries of the bindings array from mapBindings: root,
        // background, two containers, two includes and the carousel.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar layout is included inside the view at slot 2, and its binding is stored at
        // slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"miniplayer_toolbar"},
            new int[] {5},
            new int[] {R.layout.miniplayer_toolbar});
        // The controls layout is included inside the view at slot 3, and its binding is stored at
        // slot 4.
        sIncludes.setIncludes(3, 
            new String[] {"miniplayer_controls"},
            new int[] {4},
            new int[] {R.layout.miniplayer_controls});
        sViewsWithIds = new SparseIntArray();
        // The carousel has no binding expression, so it is found by resource id and placed at slot
        // 6.
        sViewsWithIds.put(R.id.miniplayer_image_carousel, 6);
    }
    /**
     * The container at slot 2 has no public field. It is kept here only so its tag can be cleared.
     */
    @NonNull
    private final fi.melrivia.areena.ui.view.NonConsumingRelativeLayout mboundView2;

    public MiniplayerExpandedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills an array of 7 view and binding
        // references, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MiniplayerExpandedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots: ids 0, 3 and 4 go to view-model observables, and ids 1 and
        // 2 go to the two contained bindings, matching the cases in onFieldChange.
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
        // Clears the tags that mapBindings used to locate these views, leaving each view's tag
        // free.
        this.mboundView2.setTag(null);
        // Registers the included binding as a child, so changes it reports reach onFieldChange and
        // its lifecycle follows this binding.
        setContainedBinding(this.miniplayerControls);
        this.miniplayerControlsBackground.setTag(null);
        this.miniplayerExpandedPlaybackController.setTag(null);
        this.miniplayerExpandedRoot.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Schedules the first full binding pass, so the views are populated even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Bit 0x80 is contained in every mask that
                // executeBindings checks, so this one bit forces every block to run and any
                // previously set bits are redundant.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so a full refresh also reaches their views.
        miniplayerControls.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty state.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Routes a variable by its numeric id. Unknown ids return false so the caller can tell that
     * this layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84: onSendMessageButtonClickListener, 57: miniPlayerViewModel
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

    @Override
    public void setOnSendMessageButtonClickListener(@Nullable android.view.View.OnClickListener OnSendMessageButtonClickListener) {
        this.mOnSendMessageButtonClickListener = OnSendMessageButtonClickListener;
        synchronized(this) {
            // Bit 0x20 is checked only by the toolbar-listener block (mask 0xa0), so changing the
            // listener does not re-read view-model values.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own property, separately from requesting a rebind.
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setMiniPlayerViewModel(@Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel MiniPlayerViewModel) {
        this.mMiniPlayerViewModel = MiniPlayerViewModel;
        synchronized(this) {
            // Bit 0x40 appears in masks 0xc1, 0xc8, 0xd0 and 0xc0, so a new view model re-reads
            // visibility, alpha and colour and is pushed into both included bindings.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Passing the owner on lets the included bindings observe lifecycle-aware sources with the
     * same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        miniplayerControls.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local observable slot to its dirty bit. A true return means the change marked this
     * binding dirty and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeMiniPlayerViewModelBgColor((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelMiniPlayerExpandedVisible(androidx.databinding.ObservableBoolean MiniPlayerViewModelMiniPlayerExpandedVisible, int fieldId) {
        // Only a notification with field id 0 sets the bit. Any other id returns false and causes
        // no rebind. The other handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
            // The mask is copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits and so triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so every block in this pass sees the same view
        // model and listener.
        android.view.View.OnClickListener onSendMessageButtonClickListener = mOnSendMessageButtonClickListener;
        fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;
        androidx.databinding.ObservableBoolean miniPlayerViewModelMiniPlayerExpandedVisible = null;
        boolean miniPlayerViewModelMiniPlayerExpandedVisibleGet = false;
        boolean miniPlayerViewModelMiniPlayerExpandedVisibleIsInvisible = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> miniPlayerViewModelBgColor = null;
        float miniPlayerViewModelMiniPlayerExpandedAlpha0 = 0.0f;
        androidx.databinding.ObservableFloat miniPlayerViewModelMiniPlayerExpandedAlpha = null;
        int miniPlayerViewModelBgColorGetValueMiniPlayerViewModelBgColor = 0;
        java.lang.Integer miniPlayerViewModelBgColorGetValue = null;

        // 0xd9 combines bits 0, 3, 4, 6 and 7, meaning at least one of visibility, alpha, colour,
        // view model or full refresh is dirty. For example, 0x20 alone skips this whole section.
        if ((dirtyFlags & 0xd9L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.miniPlayerExpandedVisible
                        miniPlayerViewModelMiniPlayerExpandedVisible = miniPlayerViewModel.getMiniPlayerExpandedVisible();
                    }
                    // Re-registers slot 0 on the current observable, dropping the old one. A null
                    // value leaves nothing observed, and visibility then stays false.
                    updateRegistration(0, miniPlayerViewModelMiniPlayerExpandedVisible);


                    if (miniPlayerViewModelMiniPlayerExpandedVisible != null) {
                        // read miniPlayerViewModel.miniPlayerExpandedVisible.get()
                        miniPlayerViewModelMiniPlayerExpandedVisibleGet = miniPlayerViewModelMiniPlayerExpandedVisible.get();
                    }
                    // read !miniPlayerViewModel.miniPlayerExpandedVisible.get()
                    miniPlayerViewModelMiniPlayerExpandedVisibleIsInvisible = !miniPlayerViewModelMiniPlayerExpandedVisibleGet;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.miniPlayerExpandedAlpha
                        miniPlayerViewModelMiniPlayerExpandedAlpha = miniPlayerViewModel.getMiniPlayerExpandedAlpha();
                    }
                    // Slot 3 follows the alpha observable. Without it, alpha stays 0.0f and the
                    // root is fully transparent.
                    updateRegistration(3, miniPlayerViewModelMiniPlayerExpandedAlpha);


                    if (miniPlayerViewModelMiniPlayerExpandedAlpha != null) {
                        // read miniPlayerViewModel.miniPlayerExpandedAlpha.get()
                        miniPlayerViewModelMiniPlayerExpandedAlpha0 = miniPlayerViewModelMiniPlayerExpandedAlpha.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.bgColor
                        miniPlayerViewModelBgColor = miniPlayerViewModel.getBgColor();
                    }
                    // Slot 4 observes the StateFlow, so each new colour value marks bit 0x10
                    // through onFieldChange.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, miniPlayerViewModelBgColor);


                    if (miniPlayerViewModelBgColor != null) {
                        // read miniPlayerViewModel.bgColor.getValue()
                        miniPlayerViewModelBgColorGetValue = miniPlayerViewModelBgColor.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModel.bgColor.getValue())
                    miniPlayerViewModelBgColorGetValueMiniPlayerViewModelBgColor = androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelBgColorGetValue);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only on a full refresh (0x80). The minimum height depends only on the context,
            // so it is not recomputed on ordinary variable changes.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setLayoutConstraintHeightMinPx(this.miniplayerControls.getRoot(), fi.melrivia.areena.util.UiUtils.INSTANCE.getMinHeightForMiniplayerControls(getRoot().getContext()));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Pushing the view model into both included bindings dirties them. Their own passes at
            // the end of this method then apply it.
            this.miniplayerControls.setMiniPlayerViewModel(miniPlayerViewModel);
            this.toolbarBinding.setMiniPlayerViewModel(miniPlayerViewModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.miniplayerControlsBackground.setBackgroundColor(miniPlayerViewModelBgColorGetValueMiniPlayerViewModelBgColor);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The alpha is applied only when the build SDK level is at least 11.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.miniplayerExpandedRoot.setAlpha(miniPlayerViewModelMiniPlayerExpandedAlpha0);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Driven by mask 0xc1: a change to visibility (0x1), the view model (0x40) or a full
            // refresh (0x80) updates the invisible state.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.miniplayerExpandedRoot, miniPlayerViewModelMiniPlayerExpandedVisibleIsInvisible);
        }
        // Mask 0xa0 means only a listener change or a full refresh forwards the listener.
        // View-model changes leave it alone.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.toolbarBinding.setOnSendMessageButtonClickListener(onSendMessageButtonClickListener);
        }
        // The included bindings run after this binding has pushed values into them, so they apply
        // the view model and listener set in this same pass.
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
        flag 7 (0x80L): null
    flag mapping end*/
}
