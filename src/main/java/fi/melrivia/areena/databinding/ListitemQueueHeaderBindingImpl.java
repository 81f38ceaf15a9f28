/*
 * Writes the queue header's title string into a single TextView found at binding slot 0. The
 * setter marks bit 0x1 and invalidateAll marks bit 0x2, which means a full refresh.
 * executeBindings swaps the bits out under the lock and sets the text when either bit is present.
 * There are no observed fields, so rebinding follows only setter calls and invalidation.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListitemQueueHeaderBindingImpl extends ListitemQueueHeaderBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.TextView headerTitleView;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): headerTitleText
      flag 1 (0x2L): null
  flag mapping end*/

  public ListitemQueueHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A single binding slot; nothing is located by id, so sViewsWithIds stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ListitemQueueHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.headerTitleView = (android.widget.TextView) bindings[0];
    this.headerTitleView.setTag(null);
    setRootTag(root);
    // Placed last so the first pass always runs and writes the title, or null if none has been
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only id 28. Other ids return false and leave state alone, and a value that is not a
    // String throws ClassCastException.
    if (28 == variableId) {
      setHeaderTitleText((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The field is stored and marked here, but the TextView changes only when executeBindings runs.
   */
  public void setHeaderTitleText(@Nullable java.lang.String HeaderTitleText) {
    this.mHeaderTitleText = HeaderTitleText;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clearing inside the same lock means a concurrent setter's bit survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String headerTitleText = mHeaderTitleText;
    // Matches either the title bit 0x1 or the full-refresh bit 0x2.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitleView, headerTitleText);
    }
  }
}
