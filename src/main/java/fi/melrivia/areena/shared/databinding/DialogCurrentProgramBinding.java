/*
 * Abstract data-binding base for the current-program dialog layout. Generated code supplies the
 * concrete class that binds a ViewModelCard, and inflate() creates it through the default binding
 * component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

/**
 * Binding of the dialog_current_program layout (CurrentProgramDialog). The mapper gives
 * app.ui.binding.TransmissionInfoBinding for it, whose base DialogCurrentProgramCardBinding extends this class.
 */
public abstract class DialogCurrentProgramBinding extends ViewDataBinding {
    protected DialogCurrentProgramBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * This is implemented by the concrete binding, and null is accepted.
     */
    public abstract void setCard(@Nullable ViewModelCard card);

    @NonNull
    public static DialogCurrentProgramBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding that is registered for that layout id.
        return ViewDataBinding.<DialogCurrentProgramBinding>inflateInternal(inflater, R.layout.dialog_current_program, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
