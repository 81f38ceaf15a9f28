/*
 * Binds the expanded mini-player image layout: each setter stores its value, sets one bit in
 * mDirtyFlags, notifies observers and asks for a rebind, and executeBindings later applies only
 * the parts whose bits are set. All three values end up on the send-message button: visibility
 * through ViewBindingAdapters.setIsGone, the click listener directly, and a tint through
 * ViewBindingAdapters.tintButtonWithColor. Flags are read and written under the object's lock,
 * because setters and the later binding pass may run at different times.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;

public class MiniplayerExpandedImageBindingImpl extends MiniplayerExpandedImageBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids that have no binding expression to their slot in the bindings array; the root
    // wrapper (slot 0) and the button (slot 1) are found by their layout tags, which the
    // constructor then clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.miniplayer_image_carousel, 2);
    sViewsWithIds.put(R.id.guideline, 3);
  }

  public MiniplayerExpandedImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots in all: 0 root wrapper, 1 button, 2 carousel, 3 guideline, filled by a single
    // walk of the view tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MiniplayerExpandedImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields because no observable objects are watched, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[3]
        , (fi.melrivia.areena.ui.view.MiniPlayerImageCarousel) bindings[2]
        );
    this.buttonSendMessageToStudio.setTag(null);
    this.carouselWrapper.setTag(null);
    // Stores this binding on the root view so a later bind call on the same view can find it.
    setRootTag(root);
    // Forces the first binding pass to apply every value, including the starting false and null
    // values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x8 alone is enough, because every mask in executeBindings
        // includes it.
        mDirtyFlags = 0x8L;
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
   * Dispatches by variable id to the typed setter and returns false for an id this layout does not
   * declare; the ids match those each setter passes to notifyPropertyChanged. The boolean variable
   * must arrive as a Boolean, since it is unboxed.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (120 == variableId) {
      setShowSendMessageButton((boolean) variable);
    }
    else if (9 == variableId) {
      setButtonColor((String) variable);
    }
    else if (94 == variableId) {
      setOnSendMessageButtonClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setShowSendMessageButton(boolean ShowSendMessageButton) {
    this.mShowSendMessageButton = ShowSendMessageButton;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(120);
    super.requestRebind();
  }
  @Override
  public void setOnSendMessageButtonClickListener(@Nullable android.view.View.OnClickListener OnSendMessageButtonClickListener) {
    this.mOnSendMessageButtonClickListener = OnSendMessageButtonClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }
  @Override
  public void setButtonColor(@Nullable String ButtonColor) {
    this.mButtonColor = ButtonColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear the flags under the lock so a setter that runs during this pass sets bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showSendMessageButton = mShowSendMessageButton;
    java.lang.String buttonColor = mButtonColor;
    android.view.View.OnClickListener onSendMessageButtonClickListener = mOnSendMessageButtonClickListener;

      boolean hideSendMessageButton = false;
      // Mask 0x9 means showSendMessageButton or invalidate all. Example: after only setButtonColor
      // the flags are 0x2; 0x2 & 0x9 is 0, so visibility is left alone, while 0x2 & 0xa is
      // nonzero, so only the tint runs.
      if ((dirtyFlags & 0x9L) != 0) {
        hideSendMessageButton = !showSendMessageButton;
      }
    if ((dirtyFlags & 0x9L) != 0) {
        ViewBindingAdapters.setIsGone(this.buttonSendMessageToStudio, hideSendMessageButton);
    }
    // Mask 0xc is the listener bit 0x4 or invalidate all; a null listener is passed through to
    // setOnClickListener.
    if ((dirtyFlags & 0xcL) != 0) {
        this.buttonSendMessageToStudio.setOnClickListener(onSendMessageButtonClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        ViewBindingAdapters.tintButtonWithColor(this.buttonSendMessageToStudio, buttonColor);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before any
   * pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): showSendMessageButton
      flag 1 (0x2L): buttonColor
      flag 2 (0x4L): onSendMessageButtonClickListener
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
