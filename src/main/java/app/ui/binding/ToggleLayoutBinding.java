/*
 * Abstract binding that wraps a LinearLayout and a visible flag, leaving setVisible to a concrete
 * binding that applies the flag to the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleLayoutBinding extends ViewDataBinding {
  public final LinearLayout layout;
  public boolean visible;

  public ToggleLayoutBinding(Object bindingComponent, View view, LinearLayout layout) {
    // The 0 means no observable local fields are registered.
    super(bindingComponent, view, 0);
    this.layout = layout;
  }

  public abstract void setVisible(boolean visible);
}
