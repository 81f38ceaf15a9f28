/*
 * Binds a mini player progress strip made of three parts: a progress bar fed by the view model's
 * duration and position flows, the outer frame, which follows the playing flag, and an included
 * live badge layout. Slot 0 watches the duration flow and slot 1 the position flow. The bits are
 * 0x1 for duration, 0x2 for position, 0x4 for the view model, 0x8 for playing, 0x10 for visible
 * and 0x20 for full invalidation. The included binding is invalidated, checked for pending work
 * and given the lifecycle owner alongside this one.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import badge.BadgeLiveLayoutBinding;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;

public final class MiniPlayerProgressBinding extends ProgressBaseBinding {

    /**
     * There are four slots: 0 is the root frame, 1 the inner ConstraintLayout that holds the
     * include, 2 the progress bar and 3 the included binding; no views are mapped by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final BadgeLiveLayoutBinding mboundView3;

    static {
        // The layout name, the binding slot and the layout resource sit in parallel arrays, with
        // one entry per include.
        String[] layouts = {"badge_live_layout"};
        // the live badge layout is included at binding index 3 inside view 1
        sIncludes.a(1, new int[] {3}, new int[] {R.layout.badge_live_layout}, layouts);
    }

    public MiniPlayerProgressBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private MiniPlayerProgressBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[2]
            );
        this.progressBar.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView3 = (BadgeLiveLayoutBinding) bindings[3];
        if (this.mboundView3 != null) {
            this.mboundView3.v = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it is invalidated too; otherwise only this
        // binding's own views would be marked for refresh.
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding's flags are nonzero or the included
        // binding has pending work.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setViewModel((MiniPlayerViewModel) variable);
        }
        else if (115 == variableId) {
            // Id 115 goes to setIsPlaying, and the Boolean is unboxed on that call, so a null
            // value throws a NullPointerException.
            setIsPlaying((Boolean) variable);
        }
        else if (40 == variableId) {
            // Id 40 is stored inline and marks 0x10; like id 115, it is unboxed into a primitive
            // field.
            this.isVisible = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(40);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MiniPlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }
    @Override
    public final void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner on keeps the included binding under the same lifecycle owner as this
        // one.
        this.mboundView3.setLifecycleOwner(owner);
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, @Nullable Object object) {
        // The slot numbers match the updateStateFlowRegistration calls: 0 is the duration and 1
        // the current position. Only field id 0 marks a bit.
        switch (localFieldId) {
            case 0 : {
                kotlinx.coroutines.flow.b0_2 duration = (kotlinx.coroutines.flow.b0_2) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                kotlinx.coroutines.flow.b0_2 currentPosition = (kotlinx.coroutines.flow.b0_2) object;
                return onChangeCurrentPosition(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeCurrentPosition(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out under the lock, so bits set during the view updates remain
            // for the next pass.
            mDirtyFlags = 0;
        }
        MiniPlayerViewModel viewModel = this.viewModel;
        boolean isPlaying = this.isPlaying;
        boolean isVisible = this.isVisible;
        boolean isNotPlaying = false;
        int viewModelDurationInt;
        int viewModelPositionInt;

        // 0x27 covers either flow bit, the view model bit or full invalidation; the nested masks
        // then decide which flow to re-read.
        if ((dirtyFlags & 0x27L) != 0) {
                if ((dirtyFlags & 0x25L) != 0) {
                    kotlinx.coroutines.flow.q0_2 viewModelDuration;
                    if (viewModel != null) {
                            viewModelDuration = viewModel.duration;
                    } else {
                            viewModelDuration = null;
                    }
                    // Slot 0 is re-pointed at the current model's duration flow; with a null model
                    // the registration is cleared and the max becomes 0.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDuration);

                    viewModelDurationInt = ViewDataBinding.safeUnbox(viewModelDuration != null
                            ? (Integer) viewModelDuration.getValue() : null);
                } else {
                    viewModelDurationInt = 0;
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    kotlinx.coroutines.flow.q0_2 viewModelPosition;
                    if (viewModel != null) {
                            viewModelPosition = viewModel.currentPosition;
                    } else {
                            viewModelPosition = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPosition);

                    // A null flow or a null value unboxes to 0.
                    viewModelPositionInt = ViewDataBinding.safeUnbox(viewModelPosition != null
                            ? (Integer) viewModelPosition.getValue() : null);
                } else {
                    viewModelPositionInt = 0;
                }
        } else {
            viewModelPositionInt = 0;
            viewModelDurationInt = 0;
        }
        long isPlayingFlags = dirtyFlags & 0x28L;
        if (isPlayingFlags != 0) {
            // isNotPlaying is computed only when the playing bit or the invalidation bit is set;
            // otherwise it stays false, and the guard below, which uses the same mask, leaves the
            // frame untouched.
            isNotPlaying = !isPlaying;
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // isVisible is passed straight to setInvisible, and its mask 0x30 depends only on
            // variable id 40 and full invalidation.
            BindingAdaptersKt.setInvisible(this.progressBar, isVisible);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Position and duration use separate masks, so a position change (0x2) calls only
            // setProgress.
            this.progressBar.setProgress(viewModelPositionInt);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.progressBar.setMax(viewModelDurationInt);
        }
        if (isPlayingFlags != 0) {
            // Example: setIsPlaying(false) leaves the flags at 0x8; 0x28 & 0x8 is nonzero, so
            // setGone receives true for the root frame.
            BindingAdaptersKt.setGone(this.mboundView0, isNotPlaying);
        }
        this.mboundView3.e();
    }
}
