package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts built around one FrameLayout. Assigning position directly sets no dirty flag.
 */
public abstract class FrameBinding extends ViewDataBinding {
  
  public static final int DEFAULT_INDEX = 0;
  
  public final FrameLayout frame;
  
  public int position;
  
  public FrameBinding(Object bindingComponent, View root, FrameLayout frame) {
    super(0, root, bindingComponent);
    this.frame = frame;
  }
}
