/*
 * Shows or hides one LinearLayout from a boolean. setVisible stores it and marks bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings applies setGone to the layout when either bit is
 * pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;

public final class LinearBinding extends ToggleLayoutBinding {
  // Bit set of bindings that still have to be re-evaluated
  public long dirtyFlags = -1L;

  public LinearBinding(final DataBindingComponent bindingComponent, final View root) {
    // One binding slot with no includes and no id map; slot 0 is the LinearLayout itself.
    super(bindingComponent, root, (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet;
    if (48 == variableId) {
      // Id 48 is the only variable; the Boolean is unboxed, so a null value throws
      // NullPointerException, and any other id returns false.
      setVisible((Boolean) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    boolean visible = this.visible;
    long visibleFlags = dirtyFlags & 0x3L;
    // visible false gives true, which makes the layout GONE; visible true shows it.
    boolean visibleNot = visibleFlags != 0L ? !visible : false;
        if (visibleFlags != 0L) {
            BindingAdaptersKt.setGone(this.layout, visibleNot);
        }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 lies inside the 0x3 mask, so the first pass applies the current visible value.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setVisible(boolean Visibility) {
    this.visible = Visibility;
    synchronized(this) {
    dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }
}
