/*
 * Binds the expanded mini player layout, which includes a scroll view, a playback controller and a
 * carousel, to a MiniPlayerViewModel and a click listener, passing the view model on to the
 * included controls and toolbar bindings. Setters and the observable callbacks in B mark bits in
 * mDirtyFlags. d() takes those bits atomically and updates only the views whose masks match, with
 * 0x80 from m() matching every mask. j() reports pending work from this binding or either include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.ui.carousel.MiniPlayerImageCarousel;
import fi.melrivia.areena.ui.view.NonConsumingRelativeLayout;

public final class MiniPlayerExpandedBinding extends MiniPlayerBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at first; the constructor's m() call narrows this to 0x80 before any pass.
     */
    public long mDirtyFlags = -1L;

    public MiniPlayerExpandedBinding(DataBindingComponent bindingComponent, View root) {
        // Eight view slots, arranged by the sIncludes and sViewsWithIds tables below.
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sIncludes and sViewsWithIds
    private MiniPlayerExpandedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must agree with the static tables: 3 is the scroll view, 4 and 5 the included
        // controls and toolbar, 6 the playback controller and 7 the carousel.
        super(bindingComponent, root, (MiniPlayerControlsBinding) bindings[4], (FrameLayout) bindings[1], (NestedScrollView) bindings[3], (ConstraintLayout) bindings[6], (FrameLayout) bindings[0], (MiniPlayerImageCarousel) bindings[7], (PlayerControlsBinding) bindings[5]);
        ((NonConsumingRelativeLayout) bindings[2]).setTag(null);
        ViewDataBinding controlsBinding = this.miniplayerControls;
        if (controlsBinding != null) {
            controlsBinding.v = this;
        }
        this.miniplayerBackground.setTag(null);
        this.miniplayerScrollView.setTag(null);
        this.miniplayerExpandedContainer.setTag(null);
        ViewDataBinding toolbarBinding = this.playerControls;
        if (toolbarBinding != null) {
            toolbarBinding.v = this;
        }
        // Stores this binding on the root view so it can be looked up later from that view.
        root.setTag(R.id.dataBinding, this);
        // Requests a full rebind, so every value is bound once even before any variable is
        // assigned.
        m();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 5 is paired with the toolbar layout and slot 4 with the controls layout, which
        // matches the casts in the private constructor.
        sIncludes.a(2, new int[]{5}, new int[]{R.layout.miniplayer_toolbar}, new String[]{"miniplayer_toolbar"});
        sIncludes.a(3, new int[]{4}, new int[]{R.layout.miniplayer_controls}, new String[]{"miniplayer_controls"});
        sViewsWithIds = new SparseIntArray();
        // These two views are located by id and placed in slots 6 and 7, which the constructor
        // casts to ConstraintLayout and MiniPlayerImageCarousel.
        sViewsWithIds.put(R.id.miniplayer_expanded_playback_controller, 6);
        sViewsWithIds.put(R.id.miniplayer_image_carousel, 7);
    }

    @Override
    public final void b0(LifecycleOwner lifecycleOwner) {
        super.b0(lifecycleOwner);
        this.miniplayerControls.b0(lifecycleOwner);
        // The toolbar include receives the same lifecycle owner as the controls include and this
        // binding.
        this.playerControls.b0(lifecycleOwner);
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        // Slots 0 to 4 map to bits 0x1, 0x2, 0x4, 0x8 and 0x10, but only when fieldId is 0. For
        // example, slot 3 with fieldId 0 sets 0x8 and returns true, while any other fieldId
        // returns false.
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
            // Overwrites any partial bits with 0x80; since every mask in d() contains 0x80,
            // nothing is skipped.
            this.mDirtyFlags = 0x80L;
        }
        this.miniplayerControls.m();
        this.playerControls.m();
        S();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            // Dirty bits here or pending work in either include both count as pending.
            if (this.mDirtyFlags != 0L) return true;
        }
        if (this.miniplayerControls.j()) return true;
        if (this.playerControls.j()) return true;
        return false;
    }

    @Override
    public final boolean c0(int variableId, Object variable) {
        // Ids 72 and 51 are routed to their setters; unknown ids return false.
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
        this.mclickListener = clickListener;
        synchronized (this) {
            // Bit 0x20 matches only mask 0xa0 in d(), so a listener change rebinds nothing but the
            // toolbar's next click listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        S();
    }

    @Override
    public final void setViewModel(MiniPlayerViewModel viewModel) {
        this.mviewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is part of every view model mask, so all view model values are re-read on
            // the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(51);
        S();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        // The snapshot and the reset share one lock, so bits set by a concurrent setter are not
        // lost; they wait for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mclickListener;
        MiniPlayerViewModel viewModel = this.mviewModel;
        float volumeDuration = 0.0F;
        boolean artworkInvisible;
        int backgroundColor;
        // The three inner masks 0xc1, 0xc8 and 0xd0 together make 0xd9; if none matches,
        // artworkInvisible and backgroundColor stay false and 0.
        if ((dirtyFlags & 0xd9L) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                androidx.databinding.i_2 playerArtwork = null;
                if (viewModel != null) {
                    playerArtwork = viewModel.playerArtwork;
                }
                e0(0, playerArtwork);
                // Missing view model or artwork yields false, which is negated, so the container
                // is hidden.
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
                    // volumeDuration defaults to 0.0 when volume or the view model is null, giving
                    // the container an alpha of 0.
                    volumeDuration = volume.d();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                kotlinx.coroutines.flow.d0_2 expandedFlow = null;
                if (viewModel != null) {
                    expandedFlow = viewModel.expandedFlow;
                }
                androidx.databinding.q_2.a(this, 4, expandedFlow);
                // When the view model is null, expandedFlow is null, so null is passed on and
                // getValue is never called.
                backgroundColor = ViewDataBinding.X(expandedFlow != null ? (Integer) expandedFlow.getValue() : null);
            } else {
                backgroundColor = 0;
            }
        } else {
            artworkInvisible = false;
            backgroundColor = 0;
        }
        // The includes receive the view model only when 0x40 or 0x80 is set.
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
        // Example: after setClickListener alone the flags are 0x20, so 0x20 & 0xa0 is non-zero and
        // this is the only masked update that runs.
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.playerControls.setNextClickListener(clickListener);
        }
        // e() runs on both includes after they were given the view model above.
        this.miniplayerControls.e();
        this.playerControls.e();
    }
}
