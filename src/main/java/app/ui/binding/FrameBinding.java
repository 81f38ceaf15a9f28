package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts built around one FrameLayout. Assigning mPosition directly sets no dirty flag.
 */
public abstract class FrameBinding extends fi.melrivia.areena.shared.databinding.AppUiListItemLoadingBinding {
  
  public static final int DEFAULT_INDEX = 0;
  
  public final FrameLayout frame;
  
  public int mPosition;
  
  public FrameBinding(Object bindingComponent, View root, FrameLayout frame) {
    super(bindingComponent, root, 0, frame);
    this.frame = frame;
  }

    public static FrameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_loading, root, attachToRoot);
    }

    public static FrameBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }

    // Holders typed to the generated-named AppUiListItemLoadingBinding set the orientation (id 28)
    // through this setter.
    public void setHostRecyclerOrientation(int hostRecyclerOrientation) {
        setVariable(28, hostRecyclerOrientation);
    }
}
