/*
 * Binds a ViewModelCard onto the cover-strip layout and forwards much of it to the included image
 * binding. The setters mark 0x2 for card click, 0x4 for card, 0x8 for image size and 0x10 for play
 * click; 0x20 means full invalidation and 0x1 a change reported by the image binding.
 * executeBindings reads the card once and picks line limits and a background from whether it is a
 * video or an article. It then sets the text views, passes card, size and play listener to the
 * image binding, and runs that child's bindings in the same pass. Invalidation, pending checks and
 * the lifecycle owner are passed on to the child as well.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

public class AppUiListItemCardCoverStripBindingImpl extends AppUiListItemCardCoverStripBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are four binding slots; the root (slot 0) includes app_ui_item_image, whose binding
    // lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"app_ui_item_image"},
            new int[] {3},
            new int[] {R.layout.app_ui_item_image});
    // No views are mapped by id; every slot comes from a binding tag or the include.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ForegroundConstraintLayout mboundView0;

  public AppUiListItemCardCoverStripBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AppUiListItemCardCoverStripBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the description, 3 the image binding, 1 the title and 0 the root; the single
    // observable slot is used by setContainedBinding for the image binding.
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (AppUiItemImageBinding) bindings[3]
        , (TextView) bindings[1]
        );
    this.description.setTag(null);
    // Registers the child as local field 0, so its changes arrive in onFieldChange.
    setContainedBinding(this.image);
    this.mboundView0 = (ForegroundConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    // The child is invalidated too, so it fully rebinds when this binding's pass reaches
    // executeBindingsOn.
    image.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the image binding counts as pending here, since this binding's pass is what
    // drives it.
    if (image.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.onCardClickListener == variableId) {
      setOnCardClickListener((OnClickListener) variable);
    }
    else if (BR.card == variableId) {
      setCard((ViewModelCard) variable);
    }
    else if (BR.imageSize == variableId) {
      setImageSize((String) variable);
    }
    else if (BR.onPlayClickListener == variableId) {
      setOnPlayClickListener((OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnCardClickListener(@Nullable OnClickListener OnCardClickListener) {
    this.mOnCardClickListener = OnCardClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onCardClickListener);
    super.requestRebind();
  }

  @Override
  public void setCard(@Nullable ViewModelCard Card) {
    this.mCard = Card;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.card);
    super.requestRebind();
  }

  @Override
  public void setImageSize(@Nullable String ImageSize) {
    this.mImageSize = ImageSize;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.imageSize);
    super.requestRebind();
  }

  @Override
  public void setOnPlayClickListener(@Nullable OnClickListener OnPlayClickListener) {
    this.mOnPlayClickListener = OnPlayClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.onPlayClickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on keeps the child's lifecycle-aware bindings on the same owner as this
    // one.
    this.image.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeImage((AppUiItemImageBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeImage(AppUiItemImageBinding Image, int fieldId) {
    // Only BR._all changes from the child set bit 0x1, and returning true lets the caller request
    // a rebind; no mask in executeBindings tests that bit, but the pass still ends in
    // executeBindingsOn.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
    java.lang.Boolean cardIsVideo = null;
    java.lang.String cardTitle = null;
    int descriptionMaxLines = 0;
    java.lang.String imageSize = mImageSize;
    boolean cardIsVideoUnboxCardIsVideo = false;
    int mboundView0Background = 0;
    int titleMaxLines = 0;
    java.lang.String cardDescription = null;
    fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
    android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;

    if ((dirtyFlags & 0x24L) != 0) {
      if (card != null) {
        cardIsVideo = card.isVideo();
        cardTitle = card.getTitle();
        cardDescription = card.getDescription();

        // temporarily holds whether the card is an article
        descriptionMaxLines = card.isPresentationArticle() ? 1 : 0;
      }


      if((dirtyFlags & 0x24L) != 0) {
        if(descriptionMaxLines != 0) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }

      // A non-zero value means an article card: an article gets palette_white, and any other card,
      // or a null card, gets transparent.
      mboundView0Background = ((descriptionMaxLines != 0) ? getColorFromResource(mboundView0, R.color.palette_white) : getColorFromResource(mboundView0, R.color.transparent));
      // safeUnbox turns a null Boolean into false, so a null card or a null isVideo result is
      // bound as a non-video card.
      cardIsVideoUnboxCardIsVideo = ViewDataBinding.safeUnbox(cardIsVideo);
      if((dirtyFlags & 0x24L) != 0) {
        if(cardIsVideoUnboxCardIsVideo) {
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
        }
      }

      // This replaces the article flag with the real line count. For example, a video article card
      // ends with 2 description lines, 1 title line and a white background, while a plain
      // non-video card gets 1 description line, a fitted title count and a transparent background.
      descriptionMaxLines = ((cardIsVideoUnboxCardIsVideo) ? (2) : (1));
    // A video card gets one title line; otherwise the count comes from
    // fitTitleAndDescriptionLineCount, given both text views and the numbers 3, 1 and 4.
    titleMaxLines = ((cardIsVideoUnboxCardIsVideo) ? (1) : (fi.melrivia.areena.util.Utils.INSTANCE.fitTitleAndDescriptionLineCount(title, description, 3, 1, 4)));
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.description.setMaxLines(descriptionMaxLines);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, cardDescription);
      // The card goes into the image binding, which binds it when executeBindingsOn runs at the
      // end of this pass.
      this.image.setCard(card);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0Background));
      this.title.setMaxLines(titleMaxLines);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardTitle);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // These fixed image settings are pushed only on full invalidation (0x20), since no setter
      // changes them.
      this.image.setAspectRatio(1.0f);
      this.image.setDominantSide(fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide.HEIGHT);
      this.image.setPreferTransmissionImage(true);
      this.image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      this.image.setImageSize(imageSize);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      this.image.setOnPlayClickListener(onPlayClickListener);
    }
    // With mask 0x22 the root view gets the card listener; a null listener replaces any earlier
    // one.
    if ((dirtyFlags & 0x22L) != 0) {

      this.mboundView0.setOnClickListener(onCardClickListener);
    }
    // Runs the child's pending bindings after its variables were set above, so they apply in this
    // same pass rather than a later one.
    executeBindingsOn(image);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
