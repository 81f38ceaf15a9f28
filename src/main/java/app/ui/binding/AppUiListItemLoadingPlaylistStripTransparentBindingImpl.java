/*
 * Binds a list-item layout whose only content is an included loading spinner, so the real binding
 * work happens in the spinner's own binding. The constructor maps two views, registers the spinner
 * binding as contained and calls invalidateAll(). invalidateAll() marks this binding dirty,
 * invalidates the spinner and requests a rebind. executeBindings() clears the local flag and runs
 * the spinner's bindings, and hasPendingBindings() reports pending work in either binding. The
 * layout declares no variables or observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

public final class AppUiListItemLoadingPlaylistStripTransparentBindingImpl extends LoadingBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public final ProgressBarBinding loadingSpinner;

    public long dirtyFlags = -1L;

    public AppUiListItemLoadingPlaylistStripTransparentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from includedLayouts: slot 0 is the FrameLayout root
        // and slot 1 is the included spinner binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, null));
    }

    private AppUiListItemLoadingPlaylistStripTransparentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.loadingSpinner = (ProgressBarBinding) bindings[1];
        // Registering the spinner as a contained binding links it to this binding's rebind cycle.
        if (this.loadingSpinner != null) {
            setContainedBinding(this.loadingSpinner);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and queues the first bind.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingSpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the spinner's pending bindings inside this pass.
        executeBindingsOn(this.loadingSpinner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.loadingSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only one bit is used. Any nonzero value keeps hasPendingBindings() true until
            // executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        this.loadingSpinner.invalidateAll();
        this.requestRebind();
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // Include group 0 is the root view: the include tagged loading_spinner fills binding slot
        // 1 with the loading_spinner layout.
        includedLayouts.setIncludes(0,
                new String[]{"loading_spinner"}, new int[]{1}, new int[]{R.layout.loading_spinner});
    }
}
