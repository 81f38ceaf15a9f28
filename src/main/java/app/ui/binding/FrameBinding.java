package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts built around one FrameLayout. Assigning mPosition directly sets no dirty flag.
 */
public abstract class FrameBinding extends ViewDataBinding {
  
  public static final int DEFAULT_INDEX = 0;
  
  public final FrameLayout frame;
  
  public int mPosition;
  
  public FrameBinding(Object bindingComponent, View root, FrameLayout frame) {
    super(bindingComponent, root, 0);
    this.frame = frame;
  }

    public static FrameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_loading, root, attachToRoot);
    }

    public static FrameBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
