/*
 * Binds one string to a title TextView inside a frame, handing setGone whether that string is
 * empty so the frame can be dropped when there is nothing to show. Bit 0x1 marks a new text and
 * 0x2 a full invalidation, and executeBindings treats both the same way.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AppUiTitleBinding extends FrameTextBinding {
  
  public long dirtyFlags = -1L;
  
  public final TextView title;
  
  public AppUiTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private AppUiTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[0]);
    this.container.setTag(null);
    this.title = (TextView) bindings[1];
    this.title.setTag(null);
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
    boolean variableSet = true;
    // Variable id 6 is the text; any other id returns false.
    if (variableId == 6) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // TextUtils.isEmpty is true for null and for an empty string, so both count as an empty title.
    java.lang.String localTitle = text;
    boolean localTitleIsEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {
      localTitleIsEmpty = android.text.TextUtils.isEmpty(localTitle);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdaptersKt.setGone(this.container, localTitleIsEmpty);
      TextViewBindingAdapter.setText(this.title, localTitle);
    }
  }
  
  @Override
  public final void setText(java.lang.String Text) {
    // Stores the text, marks 0x1, announces id 6 and schedules a pass.
    this.text = Text;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only 0x2, which executeBindings handles exactly like a text change.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
