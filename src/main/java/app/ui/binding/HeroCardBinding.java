/*
 * Binds a ViewModelCard, visibility and selection flags and two listeners onto a hero audio card.
 * The card has a label row, a sharp and a blurred copy of the card image, two progress bars, a
 * trailer view stub and two included child bindings, leftBadge and includedLayout. The card's
 * current progress, max progress, isProgress flag and first transmission are observables
 * registered inside executeBindings, so their changes return through onFieldChange as dirty bits
 * rather than through setters. executeBindings takes and clears the bits under the lock and
 * updates only the views whose masks match. It then pushes values into the children and runs them,
 * and any inflated trailer binding, in the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.util.Transformations;

import java.util.List;

public final class HeroCardBinding extends AppUiListItemCardHeroAudioBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  static {
    // Fourteen binding slots; the root at slot 0 contains the two included layouts, which
    // mapBindings places at slots 7 and 8.
    INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    String[] layoutNames = new String[2];
    int[] indexes = new int[2];
    int[] layoutIds = new int[2];
    layoutNames[0] = "app_ui_hero_item_description_audio";
    layoutNames[1] = "app_ui_hero_button_wrapper";
    indexes[0] = 7;
    indexes[1] = 8;
    layoutIds[0] = com.yle.webtv.R.layout.app_ui_hero_item_description_audio;
    layoutIds[1] = com.yle.webtv.R.layout.app_ui_hero_button_wrapper;
    INCLUDES.setIncludes(0, layoutNames, indexes, layoutIds);

    VIEW_IDS = new SparseIntArray();
    // Views without binding tags are placed by id: the trailer stub at slot 3 and the rest at
    // slots 9 to 13.
    VIEW_IDS.put(com.yle.webtv.R.id.trailer, 3);
    VIEW_IDS.put(com.yle.webtv.R.id.background_image_overlay, 9);
    VIEW_IDS.put(com.yle.webtv.R.id.gradient, 10);
    VIEW_IDS.put(com.yle.webtv.R.id.progress_live_container, 11);
    VIEW_IDS.put(com.yle.webtv.R.id.app_ui_hero_image_start_guideline, 12);
    VIEW_IDS.put(com.yle.webtv.R.id.app_ui_hero_image_end_guideline, 13);
  }

  // Bit set of bindings that still have to be re-evaluated
  public long dirtyFlags = -1L;

  public HeroCardBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
  }

  private HeroCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Nulls fill parent-constructor view slots this layout does not supply; the ViewStub at slot 3
    // is wrapped in a ViewStubProxy so its binding can be reached once it is inflated.
    super(bindingComponent, root, null, (FlexboxLayout) bindings[4], null, (ConstraintLayout) bindings[0], (CardButtonsBinding) bindings[8], (CardInfoBinding) bindings[7], (ImageView) bindings[2], (ImageView) bindings[1], null, (ProgressBar) bindings[5], (ProgressBar) bindings[6], null, new ViewStubProxy((ViewStub) bindings[3]));
    Guideline endGuideline = (Guideline) bindings[13];
    Guideline startGuideline = (Guideline) bindings[12];
    View backgroundImageOverlay = (View) bindings[9];
    View gradient = (View) bindings[10];
    FrameLayout progressLiveContainer = (FrameLayout) bindings[11];
    this.flexboxLayout.setTag(null);
    this.constraintLayout.setTag(null);
    ViewDataBinding includedBinding = this.includedLayout;
    // Registers the child as contained in this binding, so a rebind the child requests is carried
    // out through this parent.
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    ViewDataBinding badgeBinding = this.leftBadge;
    if (badgeBinding != null) {
      setContainedBinding(badgeBinding);
    }
    this.iconView.setTag(null);
    this.secondIconView.setTag(null);
    this.progressBar.setTag(null);
    this.secondProgressBar.setTag(null);
    // Links whatever binding the trailer stub creates on inflation to this binding in the same
    // way.
    this.viewStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Own bits are checked under the lock and the children after it is released; any pending child
    // makes the whole tree pending.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (leftBadge.hasPendingBindings()) {
      return true;
    }
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Recognised ids return true and any other id returns false.
    if (35 == variableId) {
      ((Boolean) variable).booleanValue();
    }
    else if (55 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(55);
      requestRebind();
    }
    else if (9 == variableId) {
      setCard((ViewModelCard) variable);
    }
    else if (30 == variableId) {
      String imageSize = (String) variable;
    }
    else if (84 == variableId) {
      // Id 84 sets visible; the Boolean is unboxed, so a null value throws NullPointerException.
      setVisibility((Boolean) variable);
    }
    else if (109 == variableId) {
      this.clickListeners = (List) variable;
    }
    else if (69 == variableId) {
      setLongClickListener((View.OnClickListener) variable);
    }
    else if (90 == variableId) {
      // Id 90 goes through setVisible, which stores into selected (bit 0x4000). That drives the
      // sharp image and the trailer stub, not the root's visibility.
      setVisible((Boolean) variable);
    }
    else {
      if (41 != variableId) {
        return false;
      }
      ((Boolean) variable).booleanValue();
    }
    return true;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwarded to both children so their bindings follow the same lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.leftBadge.setLifecycleOwner(lifecycleOwner);
    this.includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is the first transmission, 1 the
    // current progress, 4 the is-progress flag and 5 the max progress. fieldId 0 means the whole
    // object changed.
    switch (localFieldId) {
      case 0 : {
        AppUiTransmission transmission = (AppUiTransmission) object;
        // A whole-object change marks 0x1 and a progress change marks 0x10000; both are in mask
        // 0x30201, so either one re-reads the transmission progress. Any other field returns false
        // and schedules nothing.
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x1L;
          }
        } else {
          // field 82 is the transmission's progress
          if (fieldId != 82) {
            return false;
          }
          synchronized(this) {
            dirtyFlags |= 0x10000L;
          }
        }
        return true;
      }
      case 1 : {
        ObservableInt currentProgress = (ObservableInt) object;
        return onChangeCurrentProgress(fieldId);
      }
      case 2 : {
        CardInfoBinding descriptionAudio = (CardInfoBinding) object;
        return onChangeDescriptionAudio(fieldId);
      }
      case 3 : {
        CardInfoBinding infoBinding = (CardInfoBinding) object;
        return onChangeIncludedLayout(fieldId);
      }
      case 4 : {
        ObservableBoolean isProgress = (ObservableBoolean) object;
        return onChangeIsProgress(fieldId);
      }
      case 5 : {
        ObservableInt maxProgress = (ObservableInt) object;
        return onChangeMaxProgress(fieldId);
      }
      case 6 : {
        CardButtonsBinding buttonWrapper = (CardButtonsBinding) object;
        return onChangeButtonWrapper(fieldId);
      }
      default :
        return false;
    }
  }
  /**
   * Each onChange helper marks its own bit only for a whole-object change and reports whether it
   * did.
   */
  public final boolean onChangeCurrentProgress(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeDescriptionAudio(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeIncludedLayout(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeIsProgress(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeMaxProgress(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeButtonWrapper(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving mid-pass schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    View.OnClickListener clickListener = this.clickListener;
    ViewModelCard card = this.card;
    boolean visible = this.visible;
    View.OnClickListener longClickListener = this.secondaryClickListener;
    boolean focused = this.selected;
    List highlightLabels;
    boolean notLive;
    int currentProgressGet;
    int maxProgressGet;
    Image image;
    int transmissionProgress;
    boolean notProgress;

    // Mask 0x30233 unites every bit that needs card data; when none is set the locals keep
    // defaults that no guarded update below reads.
    if ((dirtyFlags & 0x30233L) != 0L) {
      // On a card change or full refresh, the labels, live flag and image are read. A null card
      // gives null labels and a live flag of false, so notLive becomes true.
      if ((dirtyFlags & 0x20200L) != 0L) {
        Labels labels;
        boolean firstTransmissionLive;
        if (card != null) {
          labels = card.getLabels();
          firstTransmissionLive = card.isFirstTransmissionLive();
          image = card.getImage();
        } else {
          labels = null;
          firstTransmissionLive = false;
          image = null;
        }
        highlightLabels = labels != null ? labels.getHighlightLabels() : null;
        notLive = !firstTransmissionLive;
      } else {
        highlightLabels = null;
        notLive = false;
        image = null;
      }
      // Runs on a card change, a current-progress change (0x2) or a full refresh.
      if ((dirtyFlags & 0x20202L) != 0L) {
        ObservableInt currentProgress;
        if (card != null) {
          currentProgress = card.getCurrentProgress();
        } else {
          currentProgress = null;
        }
        // Re-points slot 1 at the current card's observable so its changes arrive in
        // onFieldChange; a null argument clears the slot.
        updateRegistration(1, currentProgress);
        if (currentProgress != null) {
          currentProgressGet = currentProgress.get();
        } else {
          currentProgressGet = 0;
        }
      } else {
        currentProgressGet = 0;
      }
      if ((dirtyFlags & 0x20210L) != 0L) {
        ObservableBoolean isProgress;
        if (card != null) {
          isProgress = card.isProgress();
        } else {
          isProgress = null;
        }
        updateRegistration(4, isProgress);
        // A null isProgress counts as false, so notProgress is true and the progress bar is
        // hidden.
        notProgress = !(isProgress != null ? isProgress.get() : false);
      } else {
        notProgress = false;
      }
      if ((dirtyFlags & 0x20220L) != 0L) {
        ObservableInt maxProgress;
        if (card != null) {
          maxProgress = card.getMaxProgress();
        } else {
          maxProgress = null;
        }
        updateRegistration(5, maxProgress);
        if (maxProgress != null) {
          maxProgressGet = maxProgress.get();
        } else {
          maxProgressGet = 0;
        }
      } else {
        maxProgressGet = 0;
      }
      if ((dirtyFlags & 0x30201L) != 0L) {
        Transmissions transmissions;
        if (card != null) {
          transmissions = card.getTransmissions();
        } else {
          transmissions = null;
        }
        AppUiTransmission transmission;
        if (transmissions != null) {
          // getFromList returns null for a null list or a missing index, so a card with no
          // transmissions yields progress 0 and clears slot 0.
          transmission = (AppUiTransmission) ViewDataBinding.getFromList( transmissions,0);
        } else {
          transmission = null;
        }
        updateRegistration(0, transmission);
        if (transmission != null) {
          transmissionProgress = transmission.getProgress();
        } else {
          transmissionProgress = 0;
        }
      } else {
        transmissionProgress = 0;
      }
    } else {
      notProgress = false;
      maxProgressGet = 0;
      highlightLabels = null;
      notLive = false;
      currentProgressGet = 0;
      transmissionProgress = 0;
      image = null;
    }
    // Computed only on a visibility change or a full refresh; visible false gives true, which
    // hides the root.
    boolean notVisible = (dirtyFlags & 0x20800L) != 0L ? !visible : false;
    long focusedFlags = dirtyFlags & 0x24000L;
    int stubVisibility;
    if (focusedFlags != 0L) {
      if (focusedFlags != 0L) {
        // Records the branch taken in the local copy. If selected is true, the sharp image becomes
        // invisible and the uninflated stub becomes VISIBLE; if false, the stub becomes GONE.
        dirtyFlags |= focused ? 0x80000L : 0x40000L;
      }
      stubVisibility = focused ? View.VISIBLE : View.GONE;
    } else {
      stubVisibility = 0;
    }
    // The card goes to the label row, both children and both images, and also to the trailer
    // binding as variable 9 when the stub is inflated.
    if ((dirtyFlags & 0x20200L) != 0L) {
      BindingAdaptersKt.setLabels(this.flexboxLayout, highlightLabels, null);
      this.includedLayout.setCard(card);
      this.leftBadge.setCard(card);
      ImageBindingAdapter.bindImage(this.iconView, image, "huge", null);
      // The same image is bound twice: at size "huge" for the sharp view and at size "large" with
      // a blur transformation for the second view.
      ImageBindingAdapter.bindImage(this.secondIconView, image, "large", Transformations.BlurTransformation.create());
      // The second progress bar is hidden whenever the first transmission is not live, including
      // when the card is null.
      BindingAdaptersKt.setGone(this.secondProgressBar, notLive);
      if (this.viewStub.isInflated()) {
        this.viewStub.getBinding().setVariable(9, card);
      }
    }
    // One click listener is shared by the root and both children.
    if ((dirtyFlags & 0x20100L) != 0L) {
      this.constraintLayout.setOnClickListener(clickListener);
      this.includedLayout.setClickListener(clickListener);
      this.leftBadge.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0x20800L) != 0L) {
      BindingAdaptersKt.setGone(this.constraintLayout, notVisible);
    }
    if ((dirtyFlags & 0x20000L) != 0L) {
      // Only on a full refresh: both values are fixed at 2.
      this.leftBadge.setProgress(2);
      this.leftBadge.setMaxProgress(2);
    }
    if ((dirtyFlags & 0x22000L) != 0L) {
      this.leftBadge.setLongClickListener(longClickListener);
    }
    if ((dirtyFlags & 0x24000L) != 0L) {
      BindingAdaptersKt.setInvisible(this.iconView, focused);
      // The stub's visibility is set only before inflation; after that, its views are not touched
      // here.
      if (!this.viewStub.isInflated()) {
        this.viewStub.getViewStub().setVisibility(stubVisibility);
      }
    }
    if ((dirtyFlags & 0x20220L) != 0L) {
      this.progressBar.setMax(maxProgressGet);
    }
    if ((dirtyFlags & 0x20202L) != 0L) {
      this.progressBar.setProgress(currentProgressGet);
    }
    if ((dirtyFlags & 0x20210L) != 0L) {
      BindingAdaptersKt.setGone(this.progressBar, notProgress);
    }
    if ((dirtyFlags & 0x30201L) != 0L) {
      this.secondProgressBar.setProgress(transmissionProgress);
    }
    // The children run after receiving their values, so they apply them in this pass; the trailer
    // binding stays null until the stub inflates.
    executeBindingsOn(leftBadge);
    executeBindingsOn(includedLayout);
    ViewDataBinding trailerBinding = viewStub.getBinding();
    if (trailerBinding != null) {
      executeBindingsOn(trailerBinding);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning instead of ORing loses nothing, since every mask tested in executeBindings
        // contains 0x20000; the children are invalidated too.
        dirtyFlags = 0x20000L;
    }
    leftBadge.invalidateAll();
    includedLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Each setter stores its value, marks its bit (0x800 visible, 0x200 card, 0x2000 long click,
   * 0x4000 selected), notifies its variable id and schedules a pass.
   */
  public final void setVisibility(boolean Visibility) {
    this.visible = Visibility;
    synchronized(this) {
    dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }
  public final void setCard(ViewModelCard Card) {
    this.card = Card;
    synchronized(this) {
    dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  public final void setLongClickListener(View.OnClickListener LongClickListener) {
    // Stored as secondaryClickListener, which executeBindings hands to
    // leftBadge.setLongClickListener.
    this.secondaryClickListener = LongClickListener;
    synchronized(this) {
    dirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }
  public final void setVisible(boolean Visible) {
    this.selected = Visible;
    synchronized(this) {
    dirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }
}
