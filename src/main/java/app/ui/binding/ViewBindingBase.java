package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public ViewBindingBase(View view, Object object) {
        // This base tracks zero observable fields.
        super(0, view, object);
    }
}
