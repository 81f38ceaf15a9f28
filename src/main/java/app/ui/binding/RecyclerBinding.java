/*
 * Base binding that exposes the RecyclerView given by subclasses and tells ViewDataBinding it
 * tracks no observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  
  public static final int DEFAULT_INDEX = 0;
  
  public final RecyclerView recyclerView;
  
  public RecyclerBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }
}
