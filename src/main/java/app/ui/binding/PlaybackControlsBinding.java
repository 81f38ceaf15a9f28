/*
 * Binds a ViewModelCard and a click listener to a playback controls row made of a flexbox layout
 * and a button. setCard and setClickListener each set their own dirty bit and request a rebind.
 * executeBindings then sets the visibility of the layout and the button from card flags and
 * attaches the listener to the button. Nothing is observed, so changes to the card's fields after
 * setCard are not picked up until setCard or invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;
import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.ViewModelCard;

public final class PlaybackControlsBinding extends CardButtonsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // control_wrapper and reference_controls are captured at slots 3 and 4 only so mapBindings can
    // find them; no expression uses them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.control_wrapper, 3);
    sViewsWithIds.put(R.id.reference_controls, 4);
  }

  public long mDirtyFlags = -1L;

  public PlaybackControlsBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PlaybackControlsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (FlexboxLayout) bindings[1]
        , (Button) bindings[2]
    );
    this.layout.setTag(null);
    this.button.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
      // 4 is flag 2, which is part of both masks 0x6 and 0x5, so a full invalidate reapplies
      // visibilities and the listener.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override public final boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // 55 is the id of the clickListener variable, 9 the id of the card variable
    if (55 == variableId) {
      setClickListener((View.OnClickListener) value);
    } else if (9 == variableId) {
      setCard((ViewModelCard) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override public final void setCard(ViewModelCard card) {
    this.card = card;
    synchronized (this) {
      // Flag 0x2 marks the card as changed, which matches mask 0x6 only.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override public final void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      // Flag 0x1 marks the listener as changed, which matches mask 0x5 only.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    requestRebind();
  }

  @Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so field changes never mark this binding dirty.
    return false;
  }

  @Override public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelCardIsPresentationLink = false;
    View.OnClickListener clickListener = this.clickListener;
    ViewModelCard card = this.card;
    boolean viewModelCardIsPackage = false;

    // With a null card both flags stay false, so after the negation the button is gone and the
    // layout is visible.
    if ((dirtyFlags & 0x6L) != 0) {
      if (card != null) {
        // read card.isPresentationLink
        viewModelCardIsPresentationLink = card.isPresentationLink();
        // read card.isPackage
        viewModelCardIsPackage = card.isPackage();
      }
      // read !card.isPresentationLink
      viewModelCardIsPresentationLink = !viewModelCardIsPresentationLink;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The flexbox layout is hidden for package cards. The button is hidden unless the card is a
      // presentation link. Example: a presentation-link card that is not a package shows both.
      BindingAdaptersKt.setGone(this.layout,
          viewModelCardIsPackage);
      BindingAdaptersKt.setGone(this.button,
          viewModelCardIsPresentationLink);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // A null listener here removes any earlier click handler from the button.
      this.button.setOnClickListener(clickListener);
    }
  }
}
