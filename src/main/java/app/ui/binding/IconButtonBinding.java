/*
 * Abstract binding for a single button that carries text, icon and click listener values.
 * Subclasses implement the three setters, and static helpers inflate the menu list item layout or
 * bind an existing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiIcon;

public abstract class IconButtonBinding extends ViewDataBinding {

    public String text;

    public AppUiIcon icon;

    public View.OnClickListener onClick;

    public abstract void setText(String text);
    public abstract void setIcon(AppUiIcon icon);
    public abstract void setOnClick(View.OnClickListener presenter);
    public final Button button;
    public IconButtonBinding(Object _bindingComponent, View _root, Button button) {
        // Reserves no local field slots for observed objects.
        super(_bindingComponent, _root, 0);
        this.button = button;
    }
    public static final int sLayoutId = 0;

    public static IconButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_menu_list_item, root, attachToRoot);
    }

    public static IconButtonBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
