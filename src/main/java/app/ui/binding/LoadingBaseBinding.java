package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no view fields; LoadingSpinnerBinding2 keeps its included spinner itself.
 */
public abstract class LoadingBaseBinding extends ViewDataBinding {

    public LoadingBaseBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public static final int layoutId = 0;
}
