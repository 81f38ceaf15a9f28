/*
 * Abstract data-binding base for a notification list item, holding a notification and an
 * orientation; inflate and bind both go through DataBindingUtil, which supplies the concrete
 * subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiNotification;

/**
 * Base for a binding that shows one AppUiNotification, set through setNotification.
 */
public abstract class AppUiListItemNotificationBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public int dirtyFlags;

  public AppUiNotification notification;

  public int orientation;

  public AppUiListItemNotificationBinding(View root, Object bindingComponent) {
    // The final 0 tells ViewDataBinding there are no observable local fields to track.
    super(bindingComponent, root, 0);
  }

  public abstract void setNotification(AppUiNotification notification);

    public static AppUiListItemNotificationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_notification, root, attachToRoot);
    }

    public static AppUiListItemNotificationBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
