/*
 * Implements the strip item body binding by wrapping an included AppUiStripItemDescriptionBinding.
 * The body pads its root RelativeLayout and forwards card and isLargeStrip to the included
 * binding. Setters set dirty bits 0x1 (card) and 0x2 (flag), and invalidateAll sets 0x4.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach the
 * inner binding, so the pair acts as one unit. executeBindings ends by running the inner binding's
 * pending work.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiStripItemBodyBindingImpl extends AppUiStripItemBodyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two slots: the root at 0 and the included app_ui_strip_item_description layout at 1,
    // registered as an include inside slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"app_ui_strip_item_description"},
        new int[] {1},
        new int[] {R.layout.app_ui_strip_item_description});
    sViewsWithIds = null;
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final AppUiStripItemDescriptionBinding mboundView01;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public AppUiStripItemBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings puts the included binding in slot 1 rather than a plain view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AppUiStripItemBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (AppUiStripItemDescriptionBinding) bindings[1];
    // Links the included binding to this one so its rebind requests go through this binding.
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The inner binding is invalidated too; without this, a full refresh here would leave its
    // views stale.
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Counts work pending in the included binding as pending here.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.card == variableId) {
        setCard((ViewModelCard) variable);
      }
      else if (BR.isLargeStrip == variableId) {
        // Unboxes the Boolean, so a null value throws NullPointerException.
        setIsLargeStrip((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCard(@Nullable ViewModelCard Card) {
    this.mCard = Card;
    synchronized(this) {
      // Bit 0x1 enters the padding and card branch (mask 0x5).
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.card);
    super.requestRebind();
  }
  @Override
  public void setIsLargeStrip(boolean IsLargeStrip) {
    this.mIsLargeStrip = IsLargeStrip;
    synchronized(this) {
      // Bit 0x2 enters only the isLargeStrip branch (mask 0x6).
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isLargeStrip);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included binding uses the same lifecycle owner.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    boolean card_isPresentationArticle = false;
    float descriptionRootStripPaddingPadding = 0;
    ViewModelCard card = mCard;
    boolean isLargeStrip = mIsLargeStrip;

    // Example: a card whose isPresentationArticle is true gives app_ui_spacing_small on both
    // sides, while false or a null card gives 0 and removes the side padding.
    if ((dirtyFlags & 0x5L) != 0) {
            // read card != null ? card.presentationArticle : false
            if (card != null) {
                card_isPresentationArticle = card.isPresentationArticle();
            }
        if((dirtyFlags & 0x5L) != 0) {
            if(card_isPresentationArticle) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read presentationArticle ? @dimen/app_ui_spacing_small : 0
            if (card_isPresentationArticle) {
                descriptionRootStripPaddingPadding = mboundView0.getResources().getDimension(R.dimen.app_ui_spacing_small);
            }
    }
    // Padding and card are set together, so changing the card always rewrites the root's left and
    // right padding.
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingAdapter.setPaddingLeft(this.mboundView0, descriptionRootStripPaddingPadding);
        ViewBindingAdapter.setPaddingRight(this.mboundView0, descriptionRootStripPaddingPadding);
        // Going through the inner setter marks the inner binding's own dirty bits, which
        // executeBindingsOn below then applies.
        this.mboundView01.setCard(card);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView01.setIsLargeStrip(isLargeStrip);
    }
    // Runs the inner binding's pending work on every pass, even when no bit here was set.
    executeBindingsOn(mboundView01);
  }
}
