/*
 * Implements the menu item binding with a bit mask of pending changes. A setter stores its value,
 * sets one bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings later
 * takes and clears the mask under the lock, then pushes only the changed values onto menuButton:
 * the icon through ViewBindingAdapters.setupButtonIcon, the click listener, and the title text.
 * invalidateAll sets bit 0x10, which all three masks in executeBindings include, so a full refresh
 * rewrites all three.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.shared.BR;

public class AppUiMenuListItemBindingImpl extends AppUiMenuListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x10
   * before any binding runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AppUiMenuListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two binding slots: index 0 is the root LinearLayout and index 1 is the button, so no ids or
    // includes are needed to find them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AppUiMenuListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tags the layout used to mark bound views once those views have been found.
    this.mboundView0.setTag(null);
    this.menuButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any pending bits, because 0x10 alone already satisfies
        // every mask in executeBindings.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for an id this layout does not declare; a value of the wrong type throws
   * ClassCastException at the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.menuItemClick == variableId) {
        setMenuItemClick((View.OnClickListener) variable);
      }
      else if (BR.title == variableId) {
        setTitle((String) variable);
      }
      else if (BR.appUiMenuIcon == variableId) {
        setAppUiMenuIcon((AppUiIcon) variable);
      }
      else if (BR.extraText == variableId) {
        setExtraText((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setMenuItemClick(@Nullable View.OnClickListener MenuItemClick) {
    this.mMenuItemClick = MenuItemClick;
    synchronized(this) {
      // Bit 0x1 selects the click listener branch in executeBindings (mask 0x11).
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.menuItemClick);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Bit 0x2 selects the title branch (mask 0x12).
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Override
  public void setAppUiMenuIcon(@Nullable AppUiIcon AppUiMenuIcon) {
    this.mAppUiMenuIcon = AppUiMenuIcon;
    synchronized(this) {
      // Bit 0x4 selects the icon branch (mask 0x14).
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.appUiMenuIcon);
    super.requestRebind();
  }
  @Override
  public void setExtraText(@Nullable String ExtraText) {
    this.mExtraText = ExtraText;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter running during binding sets a fresh bit
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    View.OnClickListener menuItemClick = mMenuItemClick;
    String title = mTitle;
    AppUiIcon appUiMenuIcon = mAppUiMenuIcon;

    // Example: after only setTitle, dirtyFlags is 0x2. Since 0x2 & 0x14 and 0x2 & 0x11 are both
    // zero, only the text branch runs.
    if ((dirtyFlags & 0x14L) != 0) {
        ViewBindingAdapters.setupButtonIcon(this.menuButton, appUiMenuIcon);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        this.menuButton.setOnClickListener(menuItemClick);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        TextViewBindingAdapter.setText(this.menuButton, title);
    }
  }
}
