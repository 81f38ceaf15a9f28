/*
 * Binds a media controller layout that has no variables. The constructor maps eight views from the
 * inflated tree and passes seven of them, typed as buttons, a seek bar and two text views, to the
 * base binding. One flag word tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

public final class MediaControllerBinding extends PlayerControlsBinding {
    // View ids mapped to their index in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until executeBindings() clears them.
     */
    public long mDirtyFlags = -1L;

    static {
        // Index 0 is the root layout, so the id indices run from 1 to 7, which fits the array size
        // of 8 given to mapBindings.
        sViewsWithIds.put(R.id.time_current, 1);
        sViewsWithIds.put(R.id.mediacontroller_progress, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.audio_track, 4);
        sViewsWithIds.put(R.id.cc, 5);
        sViewsWithIds.put(R.id.pip_mode, 6);
        sViewsWithIds.put(R.id.fullscreen, 7);
    }

    public MediaControllerBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private MediaControllerBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] v) {
        // The array indices are reordered here to match the base constructor's parameter order,
        // not the order in which they were registered.
        super(dataBindingComponent, view, (ImageButton)v[4], (ImageButton)v[5], (ImageButton)v[7], (SeekBar)v[2], (ImageButton)v[6], (TextView)v[3], (TextView)v[1]);
        ((ConstraintLayout)v[0]).setTag(null);
        setRootTag(view);
        // Flags are set before requestRebind() runs, so hasPendingBindings() reports pending work.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // There are no observed fields, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Every variable id is reported as handled, even though nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view gets any values, so clearing the flags is the whole rebind.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
