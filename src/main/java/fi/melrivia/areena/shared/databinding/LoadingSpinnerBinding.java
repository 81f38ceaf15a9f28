/*
 * Abstract binding for the loading_spinner layout, exposing its single ProgressBar as a final
 * field. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.loading_spinner. The overloads that take no component pass DataBindingUtil's
 * default component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;

public abstract class LoadingSpinnerBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadingSpinner;

    protected LoadingSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar loadingSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is assigned once here, so subclasses must hand the view over through this
        // constructor.
        this.loadingSpinner = loadingSpinner;
    }

    @NonNull
    public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes an explicit component, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoadingSpinnerBinding>inflateInternal(inflater, R.layout.loading_spinner, root, attachToRoot, component);
    }
    @NonNull
    public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout detached, so the caller must
        // add the root view itself.
        return ViewDataBinding.<LoadingSpinnerBinding>inflateInternal(inflater, R.layout.loading_spinner, null, false, component);
    }
    @NonNull
    public static LoadingSpinnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoadingSpinnerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from loading_spinner, because bind resolves the
        // binding class by that layout id.
        return (LoadingSpinnerBinding)bind(component, view, R.layout.loading_spinner);
    }
}
