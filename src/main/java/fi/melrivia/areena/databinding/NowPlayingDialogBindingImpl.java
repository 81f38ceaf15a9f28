/*
 * Binds the now-playing dialog layout, whose only variable is the close listener: the setter
 * stores it, sets bit 0x1, notifies observers and asks for a rebind, and executeBindings later
 * puts that same listener on both the text close button and the image close button. The root
 * FrameLayout is kept in a private field of its own, since the base class stores only the named
 * views. The constructor's invalidateAll makes the first pass set the listener even while it is
 * still null.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

public class NowPlayingDialogBindingImpl extends NowPlayingDialogBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids without binding expressions and their slots; slots 0 to 2 (root, close button, image
    // close button) are found by layout tags, which the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.now_playing_dialog_background, 3);
    sViewsWithIds.put(R.id.now_playing_dialog_view_wrapper, 4);
    sViewsWithIds.put(R.id.now_playing_dialog_title, 5);
    sViewsWithIds.put(R.id.now_playing_dialog_fragment_container, 6);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public NowPlayingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots in all, filled by a single walk of the view tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private NowPlayingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.Button) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        );
    // Slot 0 is the root, for which the base constructor has no parameter.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nowPlayingDialogCloseButton.setTag(null);
    this.nowPlayingDialogImageViewClose.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
   * Only id 84 is known; any other id returns false so the caller can tell the variable was not
   * set.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (84 == variableId) {
      setOnCloseClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
    this.mOnCloseClickListener = OnCloseClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock so a setter call during the pass schedules
    // another pass rather than being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;
    // Mask 0x3 covers the listener bit and invalidate all, so a single set updates both close
    // controls together; passing null clears both.
    if ((dirtyFlags & 0x3L) != 0) {
        this.nowPlayingDialogCloseButton.setOnClickListener(onCloseClickListener);
        this.nowPlayingDialogImageViewClose.setOnClickListener(onCloseClickListener);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onCloseClickListener
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
