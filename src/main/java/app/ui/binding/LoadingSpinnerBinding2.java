package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

/**
 * Wraps one included loading_spinner layout, and all work is forwarded to that child.
 */
public final class LoadingSpinnerBinding2 extends LoadingBaseBinding {

    public static final ViewDataBinding.e_2 includedLayouts;

    public final ProgressBarBinding loadingSpinner;

    public long dirtyFlags = -1L;

    public LoadingSpinnerBinding2(androidx.databinding.f_2 bindingComponent, View root) {
        // Two slots: 0 the root FrameLayout, 1 the included spinner registered in includedLayouts.
        this(bindingComponent, root, v(bindingComponent, root, 2, includedLayouts, null));
    }

    private LoadingSpinnerBinding2(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.loadingSpinner = (ProgressBarBinding) bindings[1];
        if (this.loadingSpinner != null) {
            this.loadingSpinner.v = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.m();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void b0(androidx.lifecycle.u_2 lifecycleOwner) {
        super.b0(lifecycleOwner);
        // The lifecycle owner is forwarded to the spinner after this binding takes it.
        this.loadingSpinner.b0(lifecycleOwner);
    }

    @Override
    public final boolean c0(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The spinner child runs on every pass, whatever the flags.
        this.loadingSpinner.e();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.loadingSpinner.j()) {
            return true;
        }
        return false;
    }

    @Override
    public final void m() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // A full rebind here also resets the spinner child.
        this.loadingSpinner.m();
        this.S();
    }

    static {
        includedLayouts = new ViewDataBinding.e_2(2);
        includedLayouts.a(0, new int[]{1}, new int[]{R.layout.loading_spinner},
                new String[]{"loading_spinner"});
    }
}
