/*
 * Concrete binding for the trailer layout, whose root view is itself a TrailerPlayerView. setCard
 * raises a dirty bit under a lock and requests a rebind. executeBindings then takes and clears the
 * bits, and if the card changed or everything was invalidated, it hands the current card to the
 * player view. The constructor ends with invalidateAll, so the first pass always pushes the card,
 * even while it is still null.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.player.TrailerPlayerView;
import fi.melrivia.areena.shared.BR;

public class AppUiItemTrailerBindingImpl extends AppUiItemTrailerBinding{

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 means the card changed and bit 0x2 means a full invalidation. The starting value of -1
   * sets every bit until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  private final TrailerPlayerView trailerPlayerView;

  public AppUiItemTrailerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a one-slot array. With no includes and no id map, slot 0 holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AppUiItemTrailerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.trailerPlayerView = (TrailerPlayerView) bindings[0];
    // Removes the binding tag from the mapped view.
    this.trailerPlayerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. A pending 0x1 bit is absorbed, because 0x2 alone triggers
        // the same card update.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.card == variableId) {
      setCard((ViewModelCard) variable);
    }
    else {
      // An unknown variable id makes the method return false instead of throwing.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCard(@Nullable ViewModelCard Card) {
    this.mCard = Card;
    synchronized(this) {
      // Uses the same lock that executeBindings holds while it takes and clears the flags, so a
      // card set during a pass still schedules the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.card);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (count 0), so a field change never forces a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared inside the lock, so any bit raised after this point belongs to the
      // next pass.
      mDirtyFlags = 0;
    }
    ViewModelCard card = mCard;

    // The 0x3 mask covers both bits. For example, after setCard the flags are 0x1, and 0x1 & 0x3
    // is non-zero, so the card is pushed; after invalidateAll they are 0x2, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {
      this.trailerPlayerView.setCard(card);
    }
  }
}
