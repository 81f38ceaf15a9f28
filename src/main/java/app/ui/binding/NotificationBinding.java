package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiNotification;

/**
 * Base for a binding that shows one AppUiNotification, set through setNotification.
 */
public abstract class NotificationBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public int dirtyFlags;

  public AppUiNotification mNotification;

  public NotificationBinding(View root, Object bindingComponent) {
    super(0, root, bindingComponent);
  }

  public abstract void setNotification(AppUiNotification notification);
}
