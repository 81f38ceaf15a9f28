/*
 * Declares the bound state of a control row. The icon view and the container are fixed at
 * construction. The icon, the hidden and enabled flags, the click and menu-item listeners and the
 * list of menu children are filled by concrete subclasses through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.AppUiMenuChild;

import java.util.List;

public abstract class ControlsBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final RelativeLayout container;
    public AppUiIcon icon;
    public Boolean hidden;
    public Boolean enabled;
    public ActionMenuView.OnMenuItemClickListener menuItemClickListener;
    public View.OnClickListener clickListener;
    public List<AppUiMenuChild> children;

    public ControlsBinding(Object object, View view, ImageView imageView, RelativeLayout relativeLayout) {
        // The 0 means this binding tracks no observable fields of its own.
        super(object, view, 0);
        this.iconView = imageView;
        this.container = relativeLayout;
    }

    public abstract void setIcon(AppUiIcon icon);

    public abstract void setHidden(Boolean hidden);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setMenuItemClickListener(ActionMenuView.OnMenuItemClickListener listener);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setChildren(List<AppUiMenuChild> children);
}
