/*
 * Binding for a single text view that has no variables. Its only work is calling
 * BindingAdaptersKt.adjustTextSizeForFontScale on the text view, once on the first pass after
 * construction and again after each invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;

public final class LabelBinding2 extends StatelessBinding {
  // views
  public final TextView mboundView0;

  public long mDirtyFlags = -1L;

  public LabelBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private LabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    // The bindings array has one slot, holding the root TextView itself.
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override public final void invalidateAll() {
    synchronized (this) {
      // Flag 0x1 is the only bit, and executeBindings checks it to run the font-scale adjustment.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override public final boolean setVariable(int variableId, Object value) {
    // Returns true for any id without storing anything, so setting an unknown variable here does
    // not report failure.
    boolean variableSet = true;

    return variableSet;
  }

  @Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change can mark this binding dirty.
    return false;
  }

  @Override public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each invalidateAll, including the one in the constructor, leads to exactly one adjustment
    // call; any other rebind with this bit clear does nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdaptersKt.adjustTextSizeForFontScale(
          this.mboundView0);
    }
  }
}
