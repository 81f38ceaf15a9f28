/*
 * Renders a card's title, description, link action text and label row into the description layout,
 * and adjusts line limits, text colours and strip sizing from isHero and isStrip. Setters set bits
 * in mDirtyFlags under the object lock and request a rebind; executeBindings copies and clears the
 * bits and updates only the views whose inputs changed. The card is also passed to the included
 * CardLabelBinding, which is invalidated, given the lifecycle owner and executed with this
 * binding. No card fields are observed, so changes made inside a card reach the views only through
 * another setCard or invalidateAll.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.util.Utils;

public class AppUiItemDescriptionBindingImpl extends AppUiItemDescriptionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The availability_row_wide layout is included inside view index 1, and its binding sits at
    // index 5 of the 6-entry bindings array.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"availability_row_wide"},
        new int[] {5},
        new int[] {fi.melrivia.areena.shared.R.layout.availability_row_wide});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * The included availability row's binding, which receives the card in executeBindings.
   */
  @NonNull
  private final app.ui.binding.CardLabelBinding mboundView11;
  @NonNull
  private final android.widget.TextView mboundView4;

  public AppUiItemDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AppUiItemDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable slots; the title is at index 2 and the description at index 3.
    super(bindingComponent, root, 0
        , (fi.melrivia.areena.ui.view.CustomAutoSizingTextView) bindings[3]
        , (fi.melrivia.areena.ui.view.CustomAutoSizingTextView) bindings[2]
        );
    this.description.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (app.ui.binding.CardLabelBinding) bindings[5];
    setContainedBinding(this.mboundView11);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Dirty bits: 0x1 is isHero, 0x2 is card, 0x4 is isStrip and 0x8 is everything. Every mask
      // in executeBindings includes 0x8.
      mDirtyFlags = 0x8L;
    }
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for unknown ids; unboxing a null flag throws NullPointerException.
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
    this.mIsHero = IsHero;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isHero);
    super.requestRebind();
  }
  @Override
  public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
    this.mCard = Card;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.card);
    super.requestRebind();
  }
  @Override
  public void setIsStrip(boolean IsStrip) {
    this.mIsStrip = IsStrip;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isStrip);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears under the lock, so setters called during the pass set bits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isHero = mIsHero;
    fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
    boolean isStrip = mIsStrip;

    java.lang.String cardTitle = null;
    java.lang.String cardDescription = null;
    java.lang.String cardLinkActionText = null;
    boolean cardPresentationArticle = false;
    boolean cardPresentationLink = false;
    boolean cardHasGenericLabels = false;
    boolean cardLinkActionTextGoneElseVisible = false;
    boolean cardDescriptionGoneElseVisible = false;
    int isHeroDescriptionMaxLines = 0;
    int cardHasGenericLabelsDescriptionMaxLines = 0;
    int cardPresentationArticleCardDescriptionColor = 0;
    int cardPresentationArticleCardTitleColor = 0;
    int isStripLayoutHeight = 0;
    int isStripLayoutWeight = 0;

    if ((dirtyFlags & 0x9L) != 0) {
      if((dirtyFlags & 0x9L) != 0) {
        if(isHero) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }

      // Example: a hero card limits the description to 2 lines, and any other card allows 99.
      isHeroDescriptionMaxLines = isHero
          ? 2
          : 99
          ;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // With a null card every value keeps its default: null texts, the description and link text
      // both flagged gone, non-article colours, and a last fit argument of 5.
      if (card != null) {
        // The link text needs a Context, which is taken from the root view.
        cardLinkActionText = card.getLinkActionText(getRoot().getContext());
        cardHasGenericLabels = card.hasGenericLabels();
        cardTitle = card.getTitle();
        cardDescription = card.getDescription();
        cardPresentationArticle = card.isPresentationArticle();
        cardPresentationLink = card.isPresentationLink();
      }
      if((dirtyFlags & 0xaL) != 0) {
        if(cardHasGenericLabels) {
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x4000L;
        }
      }
      if((dirtyFlags & 0xaL) != 0) {
        if(cardPresentationArticle) {
          dirtyFlags |= 0x800L;
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x400L;
          dirtyFlags |= 0x1000L;
        }
      }

      // Only null hides the description; an empty string still counts as present.
      cardDescriptionGoneElseVisible = (cardDescription) == (null);

      // Article cards use article_card_text for both title and description. Other cards use
      // app_ui_card_description and app_ui_card_title.
      cardPresentationArticleCardDescriptionColor = getColorFromResource(this.description, cardPresentationArticle
          ? R.color.article_card_text
          : R.color.app_ui_card_description);
      cardPresentationArticleCardTitleColor = getColorFromResource(this.title, cardPresentationArticle
          ? R.color.article_card_text
          : R.color.app_ui_card_title);

      // the link action text is only shown on link cards
      cardLinkActionTextGoneElseVisible = !cardPresentationLink;

      // The last argument is 4 when the card has generic labels and 5 otherwise. The returned
      // count becomes the title's max lines, while the description's limit comes from isHero
      // alone.
      cardHasGenericLabelsDescriptionMaxLines = Utils.INSTANCE.fitTitleAndDescriptionLineCount(this.title, this.description, 3, 1, cardHasGenericLabels
          ? 4
          : 5);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      if((dirtyFlags & 0xcL) != 0) {
        if(isStrip) {
          dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x40L;
        }
      }

      isStripLayoutWeight = isStrip
          ? 1
          : 0
          ;
      // Example: a strip gives the title height 0 and weight 1, while a non-strip gives
      // WRAP_CONTENT and weight 0.
      isStripLayoutHeight = isStrip
          ? 0
          : android.view.ViewGroup.LayoutParams.WRAP_CONTENT
          ;
    }
    if ((dirtyFlags & 0x9L) != 0) {

        this.description.setMaxLines(isHeroDescriptionMaxLines);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, cardDescription);
        this.description.setTextColor(cardPresentationArticleCardDescriptionColor);
        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.description, cardDescriptionGoneElseVisible);
        // Forwards the card to the label row; its views update when executeBindingsOn runs at the
        // end.
        this.mboundView11.setCard(card);
        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView4, cardLinkActionTextGoneElseVisible);
        this.mboundView4.setText(cardLinkActionText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardTitle);
        this.title.setTextColor(cardPresentationArticleCardTitleColor);
        this.title.setMaxLines(cardHasGenericLabelsDescriptionMaxLines);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // isStrip also switches auto-sized max lines on both the description and the title.
        this.description.setAutoSizeMaxLines(isStrip);
        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setLayoutHeight(this.title, isStripLayoutHeight);
        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setLayoutWeight(this.title, isStripLayoutWeight);
        this.title.setAutoSizeMaxLines(isStrip);
    }
    // Runs the label binding's pending updates after its card was set above.
    executeBindingsOn(mboundView11);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
