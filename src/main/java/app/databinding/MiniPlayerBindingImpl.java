/*
 * Binds mini player seek controls. Two time texts and a seek bar follow the duration and position
 * state flows of the view model. The outer frame's visibility is driven by the negated seek
 * enabled flag, and the inner layout's by the playing flag. Setters and flow callbacks OR a bit
 * into mDirtyFlags and request a rebind, and executeBindings consumes the bits and touches only
 * the views they cover. The bits are 1 duration flow, 2 position flow, 4 view model, 8 seek
 * enabled, 16 playing and 32 full refresh.
 */
package app.databinding;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.yle.webtv.R.ViewIds;

import bindingadapters.TextBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import kotlinx.coroutines.flow.b0_2;
import kotlinx.coroutines.flow.q0_2;

public final class MiniPlayerBindingImpl extends MiniPlayerControlsBinding2 {
    public long mDirtyFlags;

    public final FrameLayout mboundView0;
    public final ConstraintLayout mboundView1;

    public MiniPlayerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five views are mapped and none is found by id alone, so no id table is passed.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private MiniPlayerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[3], (TextView) bindings[2], (SeekBar) bindings[4]);
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag(null);
        this.elapsedView.setTag(null);
        this.durationView.setTag(null);
        this.seekBar.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        view.setTag(ViewIds.dataBinding, this);
        // Replaces the -1 with bit 32 alone, so the first pass registers both flows and sets every
        // view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MiniPlayerViewModel miniPlayerViewModel = this.mViewModel;
        boolean z7 = this.mSeekEnabled;
        boolean z8 = this.mPlaying;
        boolean z9 = false;
        Integer num = null;
        int i;
        String str;
        int i2;
        String str2;
        // Mask 39 is any of bits 1, 2, 4 or 32; the inner masks 37 and 38 split the work so a
        // position tick leaves the duration flow alone.
        if ((j & 39) != 0) {
            if ((j & 37) != 0) {
                q0_2 durationFlow;
                if (miniPlayerViewModel != null) {
                    durationFlow = miniPlayerViewModel.duration;
                } else {
                    durationFlow = null;
                }
                // Registering on every pass moves slot 0 onto a new view model's flow; a null view
                // model passes null and leaves slot 0 without a flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, durationFlow);
                // A missing view model or null value unboxes to 0. The value is divided by 1000
                // before formatting, so 125000 becomes 125 seconds and shows as 02:05. Integer
                // division drops the remainder, so 1999 shows 00:01.
                i = ViewDataBinding.safeUnbox(durationFlow != null ? (Integer) durationFlow.getValue() : null);
                str = DateUtils.formatElapsedTime(i / 1000);
            } else {
                str = null;
                i = 0;
            }
            if ((j & 38) != 0) {
                q0_2 positionFlow;
                if (miniPlayerViewModel != null) {
                    positionFlow = miniPlayerViewModel.position;
                } else {
                    positionFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, positionFlow);
                i2 = ViewDataBinding.safeUnbox(positionFlow != null ? (Integer) positionFlow.getValue() : num);
                str2 = DateUtils.formatElapsedTime(i2 / 1000);
            } else {
                str2 = null;
                i2 = 0;
            }
        } else {
            str = null;
            str2 = null;
            i2 = 0;
            i = 0;
        }
        // Mask 40 is bit 8 or 32 and mask 48 is bit 16 or 32; z9 keeps false when skipped but is
        // only read under the same mask.
        long j5 = j & 40;
        if (j5 != 0) {
            z9 = !z7;
        }
        long j6 = j & 48;
        if (j5 != 0) {
            BindingAdaptersKt.setGone(this.mboundView0, z9);
        }
        if (j6 != 0) {
            BindingAdaptersKt.setInvisible(this.mboundView1, z8);
        }
        // The duration flow feeds elapsedView's text and the seek bar maximum; the position flow
        // feeds durationView's text and the progress below.
        if ((j & 37) != 0) {
            TextBindingAdapter.setText(this.elapsedView, str);
            this.seekBar.setMax(i);
        }
        if ((j & 38) != 0) {
            TextBindingAdapter.setText(this.durationView, str2);
            ProgressBar progressBar = this.seekBar;
            // Skips setProgress when the bar already holds that value.
            if (i2 != progressBar.getProgress()) {
                progressBar.setProgress(i2);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean B(int i, int i2, Object obj) {
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            b0_2 positionFlow = (b0_2) obj;
            return onPositionChanged(i2);
        }
        b0_2 durationFlow = (b0_2) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    // Marks the position flow as dirty when its value changed.
    public final boolean onPositionChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (51 == i) {
            setViewModel((MiniPlayerViewModel) obj);
        } else if (115 == i) {
            setSeekEnabled(((Boolean) obj).booleanValue());
        } else if (40 != i) {
            return false;
        } else {
            // Bit 16 recomputes only the inner layout's visibility.
            this.mPlaying = (Boolean) obj;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(40);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void setViewModel(MiniPlayerViewModel miniPlayerViewModel) {
        this.mViewModel = miniPlayerViewModel;
        synchronized (this) {
            // Bit 4 falls inside masks 37 and 38, so a new view model re-registers both flows and
            // refreshes all time views and the seek bar.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void setSeekEnabled(boolean z) {
        this.mSeekEnabled = z;
        synchronized (this) {
            // Bit 8 reapplies only the outer frame's visibility.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(115);
        requestRebind();
    }
}
