/*
 * Keeps a mini player's non-seekable progress strip in sync with its inputs. The view model's
 * progress and progressMax state flows drive the liveProgress bar's value and maximum, the visible
 * flag hides the whole root frame, and isLoading is passed to the bar's invisibility adapter.
 * Setters and flow callbacks only record a bit in mDirtyFlags and schedule a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The included live badge binding is invalidated, given the lifecycle owner
 * and executed along with this one.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

public class MiniplayerUnseekableProgressBindingImpl extends MiniplayerUnseekableProgressBinding  {

    /**
     * Describes includes for four binding slots: the view at slot 1 hosts badge_live_layout, and
     * its binding lands in slot 3.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"badge_live_layout"},
            new int[] {3},
            new int[] {R.layout.badge_live_layout});
        // No views are looked up by id, so every view comes from the layout tags read by
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Holds the binding of the included live badge layout, not a plain view. It is driven
     * alongside this binding through invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindingsOn.
     */
    @NonNull
    private final fi.melrivia.areena.shared.databinding.BadgeLiveLayoutBinding mboundView11;

    public MiniplayerUnseekableProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the tagged views and includes, and the private
        // constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MiniplayerUnseekableProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved because two state flows, progressMax and progress, are
        // observed; slot 2 holds the progress bar.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            );
        // The layout tags were only needed by mapBindings to find these views, so they are reset
        // to null.
        this.liveProgress.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (fi.melrivia.areena.shared.databinding.BadgeLiveLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Sets the catch-all bit so that the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit. Every mask in executeBindings includes it, so this
                // one bit forces all view updates.
                mDirtyFlags = 0x20L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or flow change has not been applied yet. The included
            // badge is checked too, because its pending work also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 57, 128 and 44 are the variable ids that the setters also pass to
        // notifyPropertyChanged. Any other id changes nothing and returns false, telling the
        // caller that the variable is not part of this layout.
        if (57 == variableId) {
            setMiniPlayerViewModel((fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel) variable);
        }
        else if (128 == variableId) {
            setVisible((boolean) variable);
        }
        else if (44 == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMiniPlayerViewModel(@Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel MiniPlayerViewModel) {
        // Each setter stores the value, sets its own dirty bit, notifies observers with the same
        // id that setVariable uses, and schedules a rebind instead of touching views.
        this.mMiniPlayerViewModel = MiniPlayerViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both flow masks, so a new view model re-reads and re-registers
            // both progress and progressMax.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // 0x8 for visible, and 0x10 for isLoading below, each reach only the branch that uses
            // that value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included badge binding observes with the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateStateFlowRegistration: 0 for progressMax
        // and 1 for progress. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMiniPlayerViewModelProgressMax((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMiniPlayerViewModelProgress((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelProgressMax(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> MiniPlayerViewModelProgressMax, int fieldId) {
        // Only a fieldId of 0 marks the flow dirty; any other value returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelProgress(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> MiniPlayerViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the bind sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> miniPlayerViewModelProgressMax = null;
        java.lang.Integer miniPlayerViewModelProgressMaxGetValue = null;
        int androidxDatabindingViewDataBindingUnboxMiniPlayerViewModelProgressMaxValue = 0;
        fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> miniPlayerViewModelProgress = null;
        java.lang.Integer miniPlayerViewModelProgressGetValue = null;
        int androidxDatabindingViewDataBindingUnboxMiniPlayerViewModelProgressValue = 0;
        boolean isGone = false;
        boolean visible = mVisible;

        boolean isLoading = mIsLoading;

        // 0x27 covers progressMax, progress, the view model and the catch-all bit; if none of
        // these is set, neither flow is touched.
        if ((dirtyFlags & 0x27L) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.progressMax
                        miniPlayerViewModelProgressMax = miniPlayerViewModel.getProgressMax();
                    }
                // Moves the slot-0 listener to the current progressMax flow, or drops it when the
                // view model is null, so later emissions reach onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, miniPlayerViewModelProgressMax);


                    // When the view model or the flow is missing, the value stays null and
                    // safeUnbox turns it into 0, so the bar's max becomes 0.
                    if (miniPlayerViewModelProgressMax != null) {
                        // read miniPlayerViewModel.progressMax.getValue()
                        miniPlayerViewModelProgressMaxGetValue = miniPlayerViewModelProgressMax.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.unbox(miniPlayerViewModel.progressMax.getValue())
                    androidxDatabindingViewDataBindingUnboxMiniPlayerViewModelProgressMaxValue = androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelProgressMaxGetValue);
            }
            // 0x26 covers progress, the view model and the catch-all bit. For example, a progress
            // emission sets 0x2, so only this branch runs and progressMax is not read.
            if ((dirtyFlags & 0x26L) != 0) {



                    if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.progress
                        miniPlayerViewModelProgress = miniPlayerViewModel.getProgress();
                    }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, miniPlayerViewModelProgress);


                    if (miniPlayerViewModelProgress != null) {
                        // read miniPlayerViewModel.progress.getValue()
                        miniPlayerViewModelProgressGetValue = miniPlayerViewModelProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.unbox(miniPlayerViewModel.progress.getValue())
                    androidxDatabindingViewDataBindingUnboxMiniPlayerViewModelProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelProgressGetValue);
            }
        }

        // 0x28 covers visible or the catch-all bit. visible=false gives isGone=true, which is
        // applied to the root frame further down.
        if ((dirtyFlags & 0x28L) != 0) {
            isGone = !visible;
        }
        // 0x30 covers isLoading or the catch-all bit; isLoading is passed unchanged to
        // setIsInvisible for the bar.
        if ((dirtyFlags & 0x30L) != 0) {

                fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.liveProgress, isLoading);
        }
        // Progress is applied before the maximum. Both values come from the unboxed reads above
        // and are 0 when absent.
        if ((dirtyFlags & 0x26L) != 0) {

                this.liveProgress.setProgress(androidxDatabindingViewDataBindingUnboxMiniPlayerViewModelProgressValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                this.liveProgress.setMax(androidxDatabindingViewDataBindingUnboxMiniPlayerViewModelProgressMaxValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView0, isGone);
        }
        // Runs the included badge binding's pending work after this binding's own views are set.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): miniPlayerViewModel.progressMax
        flag 1 (0x2L): miniPlayerViewModel.progress
        flag 2 (0x4L): miniPlayerViewModel
        flag 3 (0x8L): visible
        flag 4 (0x10L): isLoading
        flag 5 (0x20L): null
    flag mapping end*/
}
