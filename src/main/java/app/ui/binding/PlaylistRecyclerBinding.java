/*
 * Binds a layout whose root is itself the RecyclerView: mapBindings fills a single slot, which
 * becomes recyclerView. With no variables or observables, invalidateAll only sets 0x1 and
 * executeBindings clears it again.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yle.webtv.R;

public final class PlaylistRecyclerBinding extends RecyclerBinding {
  
  public long dirtyFlags = -1L;
  
  public PlaylistRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any id is accepted and ignored.
    return true;
  }
  
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
