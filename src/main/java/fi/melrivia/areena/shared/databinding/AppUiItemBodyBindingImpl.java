/*
 * Implements the item body binding with a bit set of pending changes, mDirtyFlags. Each rebind
 * pushes the card, hero and strip values into the root background, the included description
 * binding, the two frames and two auto-sizing text views. Setters and observed-field callbacks
 * only set bits under the object lock and request a rebind; executeBindings then copies and clears
 * the bits and updates only the views whose inputs changed. The first two entries of
 * card.getTransmissions() are observed through slots 0 and 1, so a change in either refreshes its
 * text view. The included description binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiItemBodyBindingImpl extends AppUiItemBodyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The app_ui_item_description layout is included inside view index 1, and its binding is
    // stored at index 5 of a 6-entry bindings array.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"app_ui_item_description"},
        new int[] {5},
        new int[] {fi.melrivia.areena.shared.R.layout.app_ui_item_description});
    // Null means no extra id-only views are looked up; every view used here is reached through the
    // bindings array.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * The nested description binding; executeBindings passes it card, isHero and isStrip.
   */
  @NonNull
  private final fi.melrivia.areena.shared.databinding.AppUiItemDescriptionBinding mboundView1;
  /**
   * Shows the text for the first transmission; mboundView4 below shows the second.
   */
  @NonNull
  private final fi.melrivia.areena.ui.view.CustomAutoSizingTextView mboundView3;
  @NonNull
  private final fi.melrivia.areena.ui.view.CustomAutoSizingTextView mboundView4;

  public AppUiItemBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills the 6 slots: indices 0 to 4 hold views and
    // index 5 holds the included binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AppUiItemBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves the two observable slots that updateRegistration uses for the first two
    // transmissions.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Each setTag(null) clears the tag that the layout placed on a view once that view has been
    // located.
    this.mboundView0.setTag(null);
    this.mboundView1 = (fi.melrivia.areena.shared.databinding.AppUiItemDescriptionBinding) bindings[5];
    // setContainedBinding links the nested binding to this one, so it takes part in this binding's
    // rebinds.
    setContainedBinding(this.mboundView1);
    this.mboundView3 = (fi.melrivia.areena.ui.view.CustomAutoSizingTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (fi.melrivia.areena.ui.view.CustomAutoSizingTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.textFrame.setTag(null);
    this.transmissionFrame.setTag(null);
    setRootTag(root);
    // Marks every input dirty, so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the full-invalidate bit, and every mask tested in executeBindings includes it.
      // Plain assignment drops any other pending bits, which is harmless because 0x20 covers them
      // all.
      mDirtyFlags = 0x20L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, because this binding's executeBindings
    // runs it.
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare. Unboxing a null value for isHero or
    // isStrip throws NullPointerException, and a value of the wrong type throws
    // ClassCastException.
    boolean variableSet = true;
    if (BR.isHero == variableId) {
      setIsHero((boolean) variable);
    }
    else if (BR.card == variableId) {
      setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
    }
    else if (BR.isStrip == variableId) {
      setIsStrip((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsHero(boolean IsHero) {
    // Dirty bits: 0x1 and 0x2 mean the first or second transmission changed, 0x4 is isHero, 0x8 is
    // card, 0x10 is isStrip and 0x20 is everything.
    this.mIsHero = IsHero;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isHero);
    super.requestRebind();
  }
  @Override
  public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
    this.mCard = Card;
    synchronized(this) {
      // Bit 0x8 reruns everything that depends on the card: the background, the frame visibility,
      // both transmission texts and the nested card.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.card);
    super.requestRebind();
  }
  @Override
  public void setIsStrip(boolean IsStrip) {
    this.mIsStrip = IsStrip;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.isStrip);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on, so the included binding uses the same lifecycle owner.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId matches the slot given to updateRegistration: 0 for transmissions[0] and 1
        // for transmissions[1]. Any other slot reports no change.
        return onChangeCardTransmissions0((fi.melrivia.areena.appui.model.AppUiTransmission) object, fieldId);
      case 1 :
        return onChangeCardTransmissions1((fi.melrivia.areena.appui.model.AppUiTransmission) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCardTransmissions0(fi.melrivia.areena.appui.model.AppUiTransmission CardTransmissions, int fieldId) {
    // Only a whole-object notification (BR._all) marks the transmission dirty; any single property
    // id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCardTransmissions1(fi.melrivia.areena.appui.model.AppUiTransmission CardTransmissions, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears under the lock, so a setter called during this pass sets fresh bits for
    // the next pass and nothing is lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isHero = mIsHero;
    fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
    boolean cardIsPresentationArticle = false;
    int isStripLayoutHeightAndCardWhenHideTransmissionGoneElseVisible = 0;
    boolean isStrip = mIsStrip;
    fi.melrivia.areena.appui.model.AppUiTransmission CardTransmissions = null;
    fi.melrivia.areena.appui.model.Transmissions CardTransmissions0 = null;
    fi.melrivia.areena.appui.model.AppUiTransmission CardTransmissions1 = null;
    boolean cardHasTransmissions = false;
    boolean cardWhenHideTransmissionGoneElseVisible1 = false;
    int isStripLayoutWeightAndCardWhenHideTransmissionGoneElseVisible = 0;
    boolean showArticleBackground = false;
    int backgroundColor = 0;

    // 0x2f is any change to card, isHero or either transmission, or a full invalidate.
    if ((dirtyFlags & 0x2fL) != 0) {


      if ((dirtyFlags & 0x2cL) != 0) {

        // With a null card every value keeps its default. There is no article background, the text
        // frame gets false and the transmission frame true from setIsGone, and both transmission
        // texts receive null.
        if (card != null) {
          // read card.presentationArticle
          cardIsPresentationArticle = card.isPresentationArticle();
        }
        // Bits 0x40 and above only record which branch was taken in this pass; they never reach
        // mDirtyFlags.
        if((dirtyFlags & 0x2cL) != 0) {
          if(cardIsPresentationArticle) {
            dirtyFlags |= 0x800L;
          }
          else {
            dirtyFlags |= 0x400L;
          }
        }
      }
      if ((dirtyFlags & 0x28L) != 0) {

        if (card != null) {
          // read card.hasTransmissions
          cardHasTransmissions = card.hasTransmissions();
        }


        // read !card.hasTransmissions
        cardWhenHideTransmissionGoneElseVisible1 = !cardHasTransmissions;
      }
      // 0x2b also covers changes to a single transmission, because the list must be read again to
      // reach that entry.
      if ((dirtyFlags & 0x2bL) != 0) {

        if (card != null) {
          // read card.transmissions
          CardTransmissions0 = card.getTransmissions();
        }
        if ((dirtyFlags & 0x29L) != 0) {
          if (CardTransmissions0 != null) {
            // read card.transmissions[0]
            CardTransmissions = getFromList(CardTransmissions0, 0);
          }
          // Moves slot 0's listener to the current first entry; with no list it registers null, so
          // slot 0 stops observing.
          updateRegistration(0, CardTransmissions);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
          if (CardTransmissions0 != null) {
            // read card.transmissions[1]
            CardTransmissions1 = getFromList(CardTransmissions0, 1);
          }
          updateRegistration(1, CardTransmissions1);
        }
      }
    }
    if ((dirtyFlags & 0x30L) != 0) {



        if((dirtyFlags & 0x30L) != 0) {
          if(isStrip) {
            dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
          }
        }

        // Example: isStrip true gives height 0 and weight 1, while false gives WRAP_CONTENT and
        // weight 0. Both transmission views get the same pair.
        isStripLayoutHeightAndCardWhenHideTransmissionGoneElseVisible = isStrip
            ? 0
            : android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            ;

        isStripLayoutWeightAndCardWhenHideTransmissionGoneElseVisible = isStrip
            ? 1
            : 0
            ;
    }
    // article cards get their own background, except in the hero layout
    if ((dirtyFlags & 0x800L) != 0) {
      showArticleBackground = !isHero;
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      // A non-article card forces the background off whatever isHero is. So an article card gets
      // article_card_background only when isHero is false, and every other case gets
      // R.color.transparent.
      if (!cardIsPresentationArticle) {
        showArticleBackground = false;
      }
      if((dirtyFlags & 0x2cL) != 0) {
        dirtyFlags |= showArticleBackground
            ? 0x2000L
            : 0x1000L
            ;
      }
      // The colour is resolved against the root view, then wrapped as a drawable for its
      // background.
      backgroundColor = getColorFromResource(mboundView0, showArticleBackground
          ? R.color.article_card_background
          : R.color.transparent);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

        ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0x28L) != 0) {

        this.mboundView1.setCard(card);
        // The two frames receive hasTransmissions and its negation, so exactly one of them gets
        // true.
        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.textFrame, cardHasTransmissions);
        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.transmissionFrame, cardWhenHideTransmissionGoneElseVisible1);
    }
    // 0x24 means isHero changed or everything is invalidated; only then is hero forwarded to the
    // nested binding.
    if ((dirtyFlags & 0x24L) != 0) {

        this.mboundView1.setIsHero(isHero);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.mboundView1.setIsStrip(isStrip);
        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setLayoutHeight(this.mboundView3, isStripLayoutHeightAndCardWhenHideTransmissionGoneElseVisible);
        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setLayoutWeight(this.mboundView3, isStripLayoutWeightAndCardWhenHideTransmissionGoneElseVisible);
        this.mboundView3.setAutoSizeMaxLines(isStrip);
        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setLayoutHeight(this.mboundView4, isStripLayoutHeightAndCardWhenHideTransmissionGoneElseVisible);
        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setLayoutWeight(this.mboundView4, isStripLayoutWeightAndCardWhenHideTransmissionGoneElseVisible);
        this.mboundView4.setAutoSizeMaxLines(isStrip);
    }
    if ((dirtyFlags & 0x29L) != 0) {

        // Runs when the first transmission, the card or everything changed; CardTransmissions is
        // null when the card or its list is null.
        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTransmissionString(this.mboundView3, CardTransmissions);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTransmissionString(this.mboundView4, CardTransmissions1);
    }
    // Runs the nested binding's pending updates now, after the setters above marked it dirty.
    executeBindingsOn(mboundView1);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
