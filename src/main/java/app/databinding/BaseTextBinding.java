package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the text that SingleTextBinding binds into its TextView.
 */
public abstract class BaseTextBinding extends ViewDataBinding {

  public static final int NO_LAYOUT_ID = 0;

  // fields
  public String text;

  public BaseTextBinding(View _root, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
  }
}
