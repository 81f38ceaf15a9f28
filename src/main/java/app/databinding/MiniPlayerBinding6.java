/*
 * Binds a mini player layout and its two included bindings, controls and toolbar, to a
 * MiniPlayerViewModel and a click listener. Setters and the observable callbacks in B each set one
 * bit in mDirtyFlags. d() snapshots and clears those bits, then re-reads only the view model
 * values whose bits or the full-rebind bit 0x80 are set, and pushes them into the background, the
 * expanded container and both includes. m() and j() carry the full rebind and the pending check
 * down to the includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.ui.carousel.MiniPlayerImageCarousel;
import fi.melrivia.areena.ui.view.NonConsumingRelativeLayout;

public final class MiniPlayerBinding6 extends MiniPlayerBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's call to m() replaces this with 0x80 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    public MiniPlayerBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout; this layout has no scroll view
    private MiniPlayerBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the static tables: 4 and 5 hold the included controls and
        // toolbar bindings, and 6 holds the carousel.
        super(bindingComponent, root, (MiniPlayerControlsBinding) bindings[4], (FrameLayout) bindings[1], null, (ConstraintLayout) bindings[3], (FrameLayout) bindings[0], (MiniPlayerImageCarousel) bindings[6], (PlayerControlsBinding) bindings[5]);
        ((NonConsumingRelativeLayout) bindings[2]).setTag(null);
        ViewDataBinding controlsBinding = this.miniplayerControls;
        if (controlsBinding != null) {
            controlsBinding.v = this;
        }
        this.miniplayerBackground.setTag(null);
        this.miniplayerExpandedPlaybackController.setTag(null);
        this.miniplayerExpandedContainer.setTag(null);
        ViewDataBinding toolbarBinding = this.playerControls;
        if (toolbarBinding != null) {
            toolbarBinding.v = this;
        }
        // Tags the root with this binding so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks a full rebind, so the first pass binds every value even though no variable has
        // been set yet.
        m();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The entries pair slot 5 with the toolbar layout and slot 4 with the controls layout,
        // matching the PlayerControlsBinding and MiniPlayerControlsBinding casts in the
        // constructor.
        sIncludes.a(2, new int[]{5}, new int[]{R.layout.miniplayer_toolbar}, new String[]{"miniplayer_toolbar"});
        sIncludes.a(3, new int[]{4}, new int[]{R.layout.miniplayer_controls}, new String[]{"miniplayer_controls"});
        sViewsWithIds = new SparseIntArray();
        // The carousel is found by its id and stored in slot 6.
        sViewsWithIds.put(R.id.miniplayer_image_carousel, 6);
    }

    @Override
    public final void b0(LifecycleOwner lifecycleOwner) {
        super.b0(lifecycleOwner);
        this.miniplayerControls.b0(lifecycleOwner);
        this.playerControls.b0(lifecycleOwner);
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        // Each observable slot sets its own dirty bit when fieldId is 0: slot 0 sets 0x1, 1 sets
        // 0x2, 2 sets 0x4, 3 sets 0x8 and 4 sets 0x10. Any other fieldId or slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onTitleChanged(fieldId);
            case 2:
                return onImageChanged(fieldId);
            case 3:
                return onProgressChanged(fieldId);
            case 4:
                return onExpandedChanged(fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onImageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onProgressChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onExpandedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void m() {
        synchronized (this) {
            // Assigns instead of ORing: pending partial bits fold into 0x80, which is part of
            // every mask d() tests.
            this.mDirtyFlags = 0x80L;
        }
        this.miniplayerControls.m();
        this.playerControls.m();
        S();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            // Pending work exists if this binding has any dirty bit or either include reports
            // some.
            if (this.mDirtyFlags != 0L) return true;
        }
        if (this.miniplayerControls.j()) return true;
        if (this.playerControls.j()) return true;
        return false;
    }

    @Override
    public final boolean c0(int variableId, Object variable) {
        // Id 72 goes to setClickListener and 51 to setViewModel; any other id returns false,
        // telling the caller that this layout has no such variable.
        var handled = true;
        switch (variableId) {
            case 72:
                setClickListener((View.OnClickListener) variable);
                break;
            case 51:
                setViewModel((MiniPlayerViewModel) variable);
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // Only bit 0x20 is set. In d(), 0x20 misses masks 0xd9, 0xc0, 0xd0, 0xc8 and 0xc1 and hits
        // only 0xa0, so only the toolbar's next click listener is updated.
        this.mclickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        S();
    }

    @Override
    public final void setViewModel(MiniPlayerViewModel viewModel) {
        this.mviewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is in every view model mask, so the next pass re-reads artwork, volume and
            // the expanded flow and hands the view model to both includes.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(51);
        S();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        // Reading and clearing under the same lock means a setter that runs during this pass sets
        // fresh bits, which survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mclickListener;
        MiniPlayerViewModel viewModel = this.mviewModel;
        float volumeDuration = 0.0F;
        boolean artworkInvisible;
        int backgroundColor;
        // 0xd9 is the union of 0xc1, 0xc8 and 0xd0 below; when none of them applies, both computed
        // values keep their defaults.
        if ((dirtyFlags & 0xd9L) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                androidx.databinding.i_2 playerArtwork = null;
                if (viewModel != null) {
                    playerArtwork = viewModel.playerArtwork;
                }
                e0(0, playerArtwork);
                // A null view model or a null artwork counts as false, so the expanded container
                // is made invisible.
                artworkInvisible = !(playerArtwork != null ? playerArtwork.get() : false);
            } else {
                artworkInvisible = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                androidx.databinding.k_2 volume = null;
                if (viewModel != null) {
                    volume = viewModel.volume;
                }
                e0(3, volume);
                if (volume != null) {
                    // With no view model or no volume, volumeDuration stays 0.0, and that value
                    // becomes the container's alpha.
                    volumeDuration = volume.d();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                kotlinx.coroutines.flow.d0_2 expandedFlow = null;
                if (viewModel != null) {
                    expandedFlow = viewModel.expandedFlow;
                }
                androidx.databinding.q_2.a(this, 4, expandedFlow);
                backgroundColor = ViewDataBinding.X(expandedFlow != null ? (Integer) expandedFlow.getValue() : null);
            } else {
                backgroundColor = 0;
            }
        } else {
            artworkInvisible = false;
            backgroundColor = 0;
        }
        // The includes get the view model only on a full rebind or after setViewModel, not when
        // only an observable field bit is set.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.miniplayerControls.setViewModel(viewModel);
            this.playerControls.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.miniplayerBackground.setBackgroundColor(backgroundColor);
        }
        if ((dirtyFlags & 0xc8L) != 0L && ViewDataBinding.A >= 11) {
            this.miniplayerExpandedContainer.setAlpha(volumeDuration);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            BindingAdaptersKt.setInvisible(this.miniplayerExpandedContainer, artworkInvisible);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.playerControls.setNextClickListener(clickListener);
        }
        // e() is called on each include after the view model was handed to them above.
        this.miniplayerControls.e();
        this.playerControls.e();
    }
}
