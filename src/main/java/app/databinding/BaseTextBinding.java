/*
 * Abstract binding for a list item that carries one text value; subclasses write it into their
 * views, and the static helpers inflate or bind the details dialog list item layout through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

  public static final int NO_LAYOUT_ID = 0;

  // fields
  public String text;

  public BaseTextBinding(View _root, Object _bindingComponent) {
    // The final argument is zero, so no observable local field slots are reserved.
    super(_bindingComponent, _root, 0);
  }

    public static BaseTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.details_dialog_list_item, root, attachToRoot);
    }

    public static BaseTextBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
