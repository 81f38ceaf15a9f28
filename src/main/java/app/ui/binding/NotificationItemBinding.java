/*
 * Abstract binding for the notification row layout: it exposes the row's LinearLayout and
 * thumbnail image and holds the notification variable, whose setter a subclass implements.
 * inflate() and bind() obtain the binding for the view_app_ui_notification layout through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiNotification;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class NotificationItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // variables
    public AppUiNotification notification;
    // views
    public final LinearLayout layout;
    public final AspectRatioImageView thumbnail;

    static {
        DEFAULT_VALUE = 0;
    }

    public NotificationItemBinding(Object _bindingComponent, View _root
        , LinearLayout layout
        , AspectRatioImageView thumbnail
        ) {
        // The local field count is zero, so this binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.thumbnail = thumbnail;
    }
    public abstract void setNotification(AppUiNotification Notification);

    public static NotificationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.view_app_ui_notification, root, attachToRoot);
    }

    public static NotificationItemBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
