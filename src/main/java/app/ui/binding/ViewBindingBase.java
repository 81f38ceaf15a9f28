/*
 * Binding type for the app_ui_list_item_unknown layout, with two static factories. inflate creates
 * that layout through DataBindingUtil, and bind attaches to an already inflated view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends fi.melrivia.areena.shared.databinding.AppUiListItemUnknownBinding {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public ViewBindingBase(View view, Object object) {
        // The view and component arguments reach the superclass in swapped order, with no tracked
        // fields.
        super(object, view, 0);
    }

    public static ViewBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_unknown, root, attachToRoot);
    }

    public static ViewBindingBase bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
