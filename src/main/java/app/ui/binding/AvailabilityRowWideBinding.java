/*
 * Binds a ViewModelCard to a wide availability row: highlight labels, title, description, a
 * progress bar, and an included label binding that gets the same card. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and updates only the views whose masks match. The card's currentProgress,
 * isProgress and maxProgress observables are registered again on each pass that touches them, so
 * their changes arrive through onFieldChange as local field ids 0, 1 and 2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.util.AppUtils;

import java.util.List;

public final class AvailabilityRowWideBinding extends CardLoadingBinding {

  /**
   * Six slots match the six-entry bindings array that mapBindings fills in the constructor.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(6);

  static {
    // Group 0 (the root) contains one included layout, whose binding object is stored at slot 5
    // and becomes mboundView5.
    sIncludes.setIncludes(0,
        new String[] {"availability_row_wide"}, new int[] {5}, new int[] {R.layout.availability_row_wide});
  }

  /**
   * Starts with every bit set, so the binding counts as dirty until the constructor's
   * invalidateAll replaces this with 16.
   */
  public long mDirtyFlags = -1L;

  // views
  public final CardLabelBinding mboundView5;

  public final FlexboxLayout mboundView1;

  public final TextView mboundView2;

  public final TextView mboundView3;

  public AvailabilityRowWideBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated view tree once and returns the views and the included
    // binding, indexed 0 to 5, for the private constructor to unpack.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
  }

  private AvailabilityRowWideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (the progress bar) and slot 0 (the root container) go to the superclass, which
    // exposes them as progressBar and container.
    super(bindingComponent, root, (ProgressBar) bindings[4]
        , (LinearLayout) bindings[0]
    );
    this.mboundView5 = (CardLabelBinding) bindings[5];
    // Registering the included binding as contained ties it to this binding, so its pending state
    // and lifecycle owner follow the parent.
    if(this.mboundView5 != null) {
      setContainedBinding(this.mboundView5);
    }
    this.mboundView1 = (FlexboxLayout) bindings[1];
    // Clearing the tag that mapBindings used to locate the view marks it as already captured.
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.progressBar.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings pass refresh every view.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // The flags are read under the same lock the setters use, so a bit set on another thread is
    // not missed.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // An update still pending in the included label row also counts, because executeBindings
    // drives that child too.
    if (mboundView5.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 16 is flag 4, which every mask in executeBindings (0x1f, 0x18, 0x19, 0x1a, 0x1c) contains,
      // so a full invalidate reapplies every view. The child binding is invalidated as well.
      mDirtyFlags = 16;
    }
    mboundView5.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView5.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // 9 is the id of the card variable
    if (9 == variableId) {
      setCard((ViewModelCard) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCard(ViewModelCard card) {
    this.card = card;
    synchronized (this) {
      // Flag 0x8 is also part of every mask in executeBindings, so a new card recomputes all views
      // and moves the observable registrations to the new card's fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
    // currentProgress, 1 is isProgress and 2 is maxProgress. Only fieldId 0, meaning the whole
    // observable changed, marks the binding dirty.
    switch (localFieldId) {
      case 0 : {
        ObservableInt viewModelCardCurrentProgress = (ObservableInt) object;
        if (fieldId == 0) {
          synchronized(this) {
            // Flag 0x1 only matches mask 0x19, so only setProgress runs on the next pass.
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        ObservableBoolean viewModelCardIsProgress = (ObservableBoolean) object;
        return onChangeViewModelCardIsProgress(fieldId);
      }
      case 2 : {
        ObservableInt viewModelCardMaxProgress = (ObservableInt) object;
        return onChangeViewModelCardMaxProgress(fieldId);
      }
    }
    return false;
  }

  /**
   * Flag 0x4 only matches mask 0x1c, so a maxProgress change reapplies only the progress bar's
   * max.
   */
  public final boolean onChangeViewModelCardMaxProgress(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Flag 0x2 only matches mask 0x1a, so this change only re-evaluates whether the progress bar is
   * gone.
   */
  public final boolean onChangeViewModelCardIsProgress(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Bits are copied and cleared under the lock. A change that arrives while the views are
    // updated sets fresh bits and gets its own later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ViewModelCard viewModelCard = card;
    boolean viewModelCardIsSeries;
    List viewModelCardLabelsHighlightLabels;
    boolean fiYleAreenaUtilAppUtilsIsNullOrEmptyViewModelCardDescription;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelCardCurrentProgress;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelCardMaxProgress;
    String viewModelCardDescription;
    String viewModelCardTitle;
    int viewModelCardHasHighlightViewVISIBLEViewGONE;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCardIsProgressNot;
    int fiYleAreenaUtilAppUtilsIsNullOrEmptyViewModelCardDescriptionMaxLinesViewModelCardDescriptionMaxLines1;
    // 0x1f is any of flags 0 to 4, meaning an observable, the card or a full invalidate. With none
    // of them set, every value falls back to a default that no view update below uses.
    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x18 is the card itself or a full invalidate; only then are title, description, labels and
      // highlight read again.
      long cardDirtyFlags = dirtyFlags & 0x18L;
      if (cardDirtyFlags != 0) {
        Labels viewModelCardLabels;
        boolean viewModelCardHasHighlight;
        // A null card is handled as an empty one: no labels, not a series, no text, no highlight.
        if (viewModelCard != null) {
          viewModelCardLabels = viewModelCard.getLabels();
          viewModelCardIsSeries = viewModelCard.isSeries();
          viewModelCardDescription = viewModelCard.getDescription();
          viewModelCardTitle = viewModelCard.getTitle();
          viewModelCardHasHighlight = viewModelCard.hasHighlight();
        } else {
          viewModelCardLabels = null;
          viewModelCardIsSeries = false;
          viewModelCardDescription = null;
          viewModelCardTitle = null;
          viewModelCardHasHighlight = false;
        }
        if(cardDirtyFlags != 0) {
          // Bit 0x20 (not a series) is what later allows isLive to be read. Bit 0x40 marks the
          // series case.
          if(viewModelCardIsSeries) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }
        if((dirtyFlags & 0x18L) != 0) {
          dirtyFlags |= viewModelCardHasHighlight ? 0x1000L : 0x800L;
        }
        // Highlight labels are looked up only when the card has a labels object; otherwise the
        // flexbox receives null.
        viewModelCardLabelsHighlightLabels =
            viewModelCardLabels != null ? viewModelCardLabels.getHighlightLabels() : null;
        fiYleAreenaUtilAppUtilsIsNullOrEmptyViewModelCardDescription = AppUtils.isNullOrEmpty(viewModelCardDescription);
        // The highlight container is shown only for cards that report a highlight; otherwise it is
        // GONE and takes no space.
        viewModelCardHasHighlightViewVISIBLEViewGONE = viewModelCardHasHighlight ? View.VISIBLE : View.GONE;
        if((dirtyFlags & 0x18L) != 0) {
          dirtyFlags |= fiYleAreenaUtilAppUtilsIsNullOrEmptyViewModelCardDescription ? 0x100L : 0x80L;
        }
        // A card with a null or empty description lets the title use 2 lines, and one with
        // description text limits it to 1. For example, a description of "" gives maxLines 2.
        fiYleAreenaUtilAppUtilsIsNullOrEmptyViewModelCardDescriptionMaxLinesViewModelCardDescriptionMaxLines1 = fiYleAreenaUtilAppUtilsIsNullOrEmptyViewModelCardDescription ? 2 : 1;
      } else {
        // When only observable bits are dirty, these defaults stand in. They are harmless because
        // the 0x18 block that would apply them is skipped.
        viewModelCardLabelsHighlightLabels = null;
        viewModelCardIsSeries = false;
        fiYleAreenaUtilAppUtilsIsNullOrEmptyViewModelCardDescription = false;
        viewModelCardDescription = null;
        viewModelCardTitle = null;
        viewModelCardHasHighlightViewVISIBLEViewGONE = 0;
        fiYleAreenaUtilAppUtilsIsNullOrEmptyViewModelCardDescriptionMaxLinesViewModelCardDescriptionMaxLines1 = 0;
      }
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableInt viewModelCardCurrentProgress;
        if (viewModelCard != null) {
          viewModelCardCurrentProgress = viewModelCard.getCurrentProgress();
        } else {
          viewModelCardCurrentProgress = null;
        }
        // updateRegistration in slot 0 drops the listener on the previous observable and listens
        // to this one instead. Passing null just removes the old listener.
        updateRegistration(0, viewModelCardCurrentProgress);
        if (viewModelCardCurrentProgress != null) {
          androidxDatabindingViewDataBindingSafeUnboxViewModelCardCurrentProgress = viewModelCardCurrentProgress.get();
        } else {
          androidxDatabindingViewDataBindingSafeUnboxViewModelCardCurrentProgress = 0;
        }
      } else {
        androidxDatabindingViewDataBindingSafeUnboxViewModelCardCurrentProgress = 0;
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableBoolean viewModelCardIsProgress;
        if (viewModelCard != null) {
          viewModelCardIsProgress = viewModelCard.isProgress();
        } else {
          viewModelCardIsProgress = null;
        }
        updateRegistration(1, viewModelCardIsProgress);
        // The bar's gone flag is the negation of isProgress, so a missing observable counts as
        // false and hides the bar.
        androidxDatabindingViewDataBindingSafeUnboxViewModelCardIsProgressNot =
            !(viewModelCardIsProgress != null ? viewModelCardIsProgress.get() : false);
      } else {
        androidxDatabindingViewDataBindingSafeUnboxViewModelCardIsProgressNot = false;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        ObservableInt viewModelCardMaxProgress;
        if (viewModelCard != null) {
          viewModelCardMaxProgress = viewModelCard.getMaxProgress();
        } else {
          viewModelCardMaxProgress = null;
        }
        updateRegistration(2, viewModelCardMaxProgress);
        if (viewModelCardMaxProgress != null) {
          androidxDatabindingViewDataBindingSafeUnboxViewModelCardMaxProgress = viewModelCardMaxProgress.get();
        } else {
          androidxDatabindingViewDataBindingSafeUnboxViewModelCardMaxProgress = 0;
        }
      } else {
        androidxDatabindingViewDataBindingSafeUnboxViewModelCardMaxProgress = 0;
      }
    } else {
      viewModelCardLabelsHighlightLabels = null;
      viewModelCardIsSeries = false;
      androidxDatabindingViewDataBindingSafeUnboxViewModelCardMaxProgress = 0;
      viewModelCardDescription = null;
      androidxDatabindingViewDataBindingSafeUnboxViewModelCardCurrentProgress = 0;
      fiYleAreenaUtilAppUtilsIsNullOrEmptyViewModelCardDescriptionMaxLinesViewModelCardDescriptionMaxLines1 = 0;
      viewModelCardTitle = null;
      viewModelCardHasHighlightViewVISIBLEViewGONE = 0;
      fiYleAreenaUtilAppUtilsIsNullOrEmptyViewModelCardDescription = false;
      androidxDatabindingViewDataBindingSafeUnboxViewModelCardIsProgressNot = false;
    }
    // card.live is only read when the card is not a series
    boolean viewModelCardIsSeriesOrAndroidxDatabindingViewDataBindingSafeUnboxViewModelCardIsLive;
    // Bit 0x20 exists only when the card is known not to be a series, so isLive is read only for
    // non-series cards with a card present.
    if ((dirtyFlags & 0x20L) != 0 && viewModelCard != null) {
      viewModelCardIsSeriesOrAndroidxDatabindingViewDataBindingSafeUnboxViewModelCardIsLive = viewModelCard.isLive();
    } else {
      viewModelCardIsSeriesOrAndroidxDatabindingViewDataBindingSafeUnboxViewModelCardIsLive = false;
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // A series card short-circuits the OR to true without consulting isLive.
      if (viewModelCardIsSeries) {
        viewModelCardIsSeriesOrAndroidxDatabindingViewDataBindingSafeUnboxViewModelCardIsLive = true;
      }
      dirtyFlags |= viewModelCardIsSeriesOrAndroidxDatabindingViewDataBindingSafeUnboxViewModelCardIsLive ? 0x400L : 0x200L;
    } else {
      viewModelCardIsSeriesOrAndroidxDatabindingViewDataBindingSafeUnboxViewModelCardIsLive = false;
    }
    // The description is hidden for a series, for a live non-series card, or when it is null or
    // empty. Example: a non-series, non-live card with description "x" gives false, so the text
    // stays visible.
    boolean descriptionGone = (dirtyFlags & 0x18L) != 0
        ? viewModelCardIsSeriesOrAndroidxDatabindingViewDataBindingSafeUnboxViewModelCardIsLive
            || fiYleAreenaUtilAppUtilsIsNullOrEmptyViewModelCardDescription
        : false;

    if ((dirtyFlags & 0x18L) != 0) {
      // The included label binding receives the same card, and its views are refreshed by
      // executeBindingsOn at the end.
      this.mboundView5.setCard(viewModelCard);
      this.mboundView1.setVisibility(viewModelCardHasHighlightViewVISIBLEViewGONE);
      BindingAdaptersKt.setLabels(this.mboundView1, viewModelCardLabelsHighlightLabels, null);
      this.mboundView2.setMaxLines(fiYleAreenaUtilAppUtilsIsNullOrEmptyViewModelCardDescriptionMaxLinesViewModelCardDescriptionMaxLines1);
      TextViewBindingAdapter.setText(this.mboundView2, viewModelCardTitle);
      TextViewBindingAdapter.setText(this.mboundView3, viewModelCardDescription);
      BindingAdaptersKt.setGone(this.mboundView3, descriptionGone);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // The max is applied before the progress because ProgressBar clamps progress to its current
      // max. With an old max of 100, a new max of 200 and a progress of 150, the progress would
      // otherwise end up at 100.
      this.progressBar.setMax(androidxDatabindingViewDataBindingSafeUnboxViewModelCardMaxProgress);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelCardCurrentProgress);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // A true value hides the bar, which happens when isProgress is false or absent.
      BindingAdaptersKt.setGone(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelCardIsProgressNot);
    }
    // Runs the child's pending bindings now, in the same frame, rather than leaving them to its
    // own schedule.
    executeBindingsOn(mboundView5);
  }
  /* flag mapping
      flag 0 (0x1L): card.currentProgress
      flag 1 (0x2L): card.isProgress
      flag 2 (0x4L): card.maxProgress
      flag 3 (0x8L): card
      flag 4 (0x10L): null
      flag 5 (0x20L): card.series is false
      flag 6 (0x40L): card.series is true
      flag 7 (0x80L): AppUtils.isNullOrEmpty(card.description) is false
      flag 8 (0x100L): AppUtils.isNullOrEmpty(card.description) is true
      flag 9 (0x200L): card.series || card.live is false
      flag 10 (0x400L): card.series || card.live is true
      flag 11 (0x800L): card.hasHighlight is false
      flag 12 (0x1000L): card.hasHighlight is true
    flag mapping end*/
}
