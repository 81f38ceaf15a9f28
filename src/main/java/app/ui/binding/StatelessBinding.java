/*
 * Base binding that passes the root view and binding component to ViewDataBinding and registers no
 * observable local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatelessBinding extends ViewDataBinding {
  public StatelessBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }
}
