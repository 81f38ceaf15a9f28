/*
 * Binds a mini player's seekable progress layout to a MiniPlayerViewModel and two booleans,
 * visible and isLoading. Setters and the two state-flow change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose inputs changed. The progress and progressMax flow values
 * are divided by 1000 and formatted as elapsed seconds for the two text views, and also pushed raw
 * into the seekbar. The outer frame and inner constraint layout get their visibility from visible
 * and isLoading.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

public class MiniplayerSeekableProgressBindingImpl extends MiniplayerSeekableProgressBinding {

    /**
     * Both stay null: the layout has no included layouts and no id-only views, so mapBindings
     * works from tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public MiniplayerSeekableProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 tagged views into an array indexed by tag number, which the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MiniplayerSeekableProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields, matching local ids 0 (progressMax) and 1 (progress)
        // used in onFieldChange and updateStateFlowRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Tags served only to locate views during mapping and are cleared once each view is held
        // in a field.
        this.frameLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.seekEndText.setTag(null);
        this.seekStartText.setTag(null);
        this.seekbar.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; the 0x20 bit it sets is in every mask executeBindings
        // tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already enables every branch, so any
                // other pending bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings consumes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ones the setters pass to notifyPropertyChanged; an unknown id
        // leaves state untouched and returns false.
        if (57 == variableId) {
            setMiniPlayerViewModel((fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel) variable);
        }
        else if (128 == variableId) {
            // The Boolean is unboxed into the primitive setter, so passing null here throws
            // NullPointerException.
            setVisible((Boolean) variable);
        }
        else if (44 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMiniPlayerViewModel(@Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel MiniPlayerViewModel) {
        this.mMiniPlayerViewModel = MiniPlayerViewModel;
        synchronized(this) {
            // 0x4 is in both progress masks (0x25 and 0x26), so a new view model re-reads and
            // re-registers both flows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration slots in executeBindings; returning true lets the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMiniPlayerViewModelProgressMax((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMiniPlayerViewModelProgress((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelProgressMax(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> MiniPlayerViewModelProgressMax, int fieldId) {
        // Only fieldId 0, a change of the flow's whole value, marks the binding dirty; any other
        // id is ignored.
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
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;
        java.lang.Integer progressMaxGet = null;
        int progressMaxGetUnbox = 0;
        java.lang.String miniPlayerViewModelProgressGetLPSquchoRPsecondsRP2 = null;
        java.lang.Integer progressGet = null;
        int progressGetUnbox = 0;
        boolean visible = mVisible;
        boolean isLoading = mIsLoading;
        java.lang.String miniPlayerViewModelProgressMaxGetLPSquchoRPsecondsRP1 = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> miniPlayerViewModelProgressMax = null;
        boolean visibleBoolean1 = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> miniPlayerViewModelProgress = null;

        // 0x27 covers progressMax, progress, the view model and the full-pass bit, so both flow
        // reads are skipped when only visibility or loading changed.
        if ((dirtyFlags & 0x27L) != 0) {


            // Example: a progressMax of 125000 becomes 125 after integer division, and
            // formatElapsedTime shows it as 02:05.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.progressMax
                        miniPlayerViewModelProgressMax = miniPlayerViewModel.getProgressMax();
                    }
                    // Runs even with a null flow, so replacing or clearing the view model moves or
                    // drops the old subscription.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, miniPlayerViewModelProgressMax);


                    // With no view model, or a null value, progressMaxGet stays null; safeUnbox
                    // then yields 0, giving 00:00 and a seekbar max of 0.
                    if (miniPlayerViewModelProgressMax != null) {
                        // read miniPlayerViewModel.progressMax.getValue()
                        progressMaxGet = miniPlayerViewModelProgressMax.getValue();
                    }


                    // read safeUnbox(miniPlayerViewModel.progressMax.getValue())
                    progressMaxGetUnbox = androidx.databinding.ViewDataBinding.safeUnbox(progressMaxGet);
                // read android.text.format.DateUtils.formatElapsedTime((long) (safeUnbox(miniPlayerViewModel.progressMax.getValue()) / 1000))
                miniPlayerViewModelProgressMaxGetLPSquchoRPsecondsRP1 = android.text.format.DateUtils.formatElapsedTime((long) (progressMaxGetUnbox / 1000));
            }
            // Mirrors the max branch; the division truncates, so a progress of 1999 shows as
            // 00:01.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.progress
                        miniPlayerViewModelProgress = miniPlayerViewModel.getProgress();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, miniPlayerViewModelProgress);


                    if (miniPlayerViewModelProgress != null) {
                        // read miniPlayerViewModel.progress.getValue()
                        progressGet = miniPlayerViewModelProgress.getValue();
                    }


                    // read safeUnbox(miniPlayerViewModel.progress.getValue())
                    progressGetUnbox = androidx.databinding.ViewDataBinding.safeUnbox(progressGet);
                // read android.text.format.DateUtils.formatElapsedTime((long) (safeUnbox(miniPlayerViewModel.progress.getValue()) / 1000))
                miniPlayerViewModelProgressGetLPSquchoRPsecondsRP2 = android.text.format.DateUtils.formatElapsedTime((long) (progressGetUnbox / 1000));
            }
        }
        // The adapter takes a "gone" flag, so visible is inverted before it is passed on.
        if ((dirtyFlags & 0x28L) != 0) {

                // read !visible
                visibleBoolean1 = !visible;
        }
        if ((dirtyFlags & 0x28L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.frameLayout, visibleBoolean1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // isLoading is passed unchanged as the invisible flag of the inner layout, leaving the
            // outer frame under control of visible alone.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.constraintLayout, isLoading);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seekEndText, miniPlayerViewModelProgressMaxGetLPSquchoRPsecondsRP1);
            // The max is set before the 0x26 block sets progress, since SeekBar clamps progress to
            // the current max; reversing the order could clip a new, larger progress.
            this.seekbar.setMax(progressMaxGetUnbox);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seekStartText, miniPlayerViewModelProgressGetLPSquchoRPsecondsRP2);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbar, progressGetUnbox);
        }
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
