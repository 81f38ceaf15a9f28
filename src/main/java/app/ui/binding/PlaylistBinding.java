/*
 * Binds the playlist layout, whose views are found by id through viewIndexMap. The recycler and
 * the click overlay go to PaginatingBinding, and the RelativeLayout root fills slot 0. No
 * variables or observables are bound, so a pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.ui.view.PaginatingRecyclerView;

public final class PlaylistBinding extends PaginatingBinding {
  
  public long dirtyFlags = -1L;
  /**
   * Assigns slots 1 to 3 to the views with these ids; mapBindings uses it to fill the four-entry
   * array.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(R.id.playlist_recycler, 1);
    viewIndexMap.put(R.id.playlist_click_overlay, 2);
    viewIndexMap.put(R.id.playlist_click_drag_overlay, 3);
  }
  
  public PlaylistBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, PlaylistBinding.viewIndexMap));
  }

  private PlaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (View) bindings[2], (PaginatingRecyclerView) bindings[1]);
    final View clickDragOverlay = (View) bindings[3];
    ((RelativeLayout) bindings[0]).setTag(null);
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
    // Accepts any id without storing it, as this layout binds no variables.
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
