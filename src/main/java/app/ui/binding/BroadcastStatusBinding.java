/*
 * Base for a status view in a RelativeLayout: it holds the status string and subclasses bind it
 * through setBroadcastStatus, with no observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BroadcastStatusBinding extends ViewDataBinding {
  
  public final RelativeLayout container;
  
  public String mBroadcastStatus;
  
  public BroadcastStatusBinding(Object bindingComponent, View root, RelativeLayout container) {
    super(bindingComponent, root, 0);
    this.container = container;
  }
  
  public abstract void setBroadcastStatus(String BroadcastStatus);
}
