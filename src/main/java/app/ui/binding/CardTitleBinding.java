/*
 * Binds a ViewModelCard, an image size string and a click listener onto a card layout made of a
 * root layout, a square image, an accent gradient view and two text views. Each setter stores its
 * value, ORs one bit into dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and touches only the views whose bits are set. Bit 0x1 is the
 * click listener, 0x2 the card, 0x4 the image size and 0x8 the full refresh from invalidateAll,
 * while 0x10 and 0x20 record which colour branch a pass took.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

public final class CardTitleBinding extends AppUiListItemCardListStripPackageBinding {
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.image_barrier_end, 5);
  }

  // Bit set of bindings that still have to be re-evaluated
  public long dirtyFlags = -1L;
  // views
  public final ForegroundConstraintLayout rootLayout;
  public final View accentView;

  public CardTitleBinding(final DataBindingComponent bindingComponent, final View root) {
    // The six-slot array holds the root at 0, the image at 1, the accent view at 2 and the text
    // views at 3 and 4; VIEW_IDS places the untagged barrier at slot 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private CardTitleBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[4], (AspectRatioImageView) bindings[1], (TextView) bindings[3]);
    Barrier imageBarrierEnd = (Barrier) bindings[5];
    this.titleView.setTag(null);
    this.imageView.setTag(null);
    this.rootLayout = (ForegroundConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.accentView = (View) bindings[2];
    this.accentView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Schedules the first full pass.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    if (55 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(55);
      requestRebind();
    }
    else if (9 == variableId) {
      setCard((ViewModelCard) variable);
    }
    else {
      if (30 != variableId) {
        return false;
      }
      setImageSize((String) variable);
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered here, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Snapshotting and zeroing under the lock means a setter that runs during this pass sets a
    // fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    View.OnClickListener clickListener = this.clickListener;
    ViewModelCard card = this.card;
    String imageSize = this.imageSize;
    String cardTitle;
    String cardDescription;
    Image UIImage;
    boolean cardDescriptionEmpty;
    boolean cardHasColor;

    // Mask 0xe covers the card, the image size and the full refresh, the only bits that need card
    // data; otherwise every local takes a default.
    if ((dirtyFlags & 0xeL) != 0L) {
      long cardChanged = dirtyFlags & 0xaL;
      if (cardChanged != 0L) {
        if (card != null) {
            cardTitle = card.getTitle();
            cardDescription = card.getDescription();
            cardHasColor = card.hasColor();
        } else {
            cardTitle = null;
            cardDescription = null;
            cardHasColor = false;
        }
        // A card with a colour marks 0x20 in the local copy, which makes the next step read
        // card.getColor(); a card without one marks 0x10 and falls back to a resource colour.
        if (cardChanged != 0L) {
            if (cardHasColor) {
                    dirtyFlags |= 0x20L;
            }
                else {
                    dirtyFlags |= 0x10L;
                }
        }
        // A null description hides the title view below through setGone.
        if (cardDescription == null) {
            cardDescriptionEmpty = true;
        } else {
            cardDescriptionEmpty = false;
        }
      } else {
        cardTitle = null;
        cardDescription = null;
        cardDescriptionEmpty = false;
        cardHasColor = false;
      }
      // The image is also read on a change to the image size alone, because bindImage needs both
      // values together.
      if (card != null) {
          UIImage = card.getUIImage(true);
      } else {
          UIImage = null;
      }
    } else {
      cardTitle = null;
      cardDescription = null;
      cardHasColor = false;
      cardDescriptionEmpty = false;
      UIImage = null;
    }
    Object colorStartColor = (dirtyFlags & 0x20L) != 0L && card != null ? card.getColor() : null;
    long cardFlags = dirtyFlags & 0xaL;
    if (cardFlags != 0L) {
        if (!cardHasColor) {
            // The card_background colour is formatted as eight hex digits with alpha first, so
            // 0xFF202020 becomes "#FF202020".
            colorStartColor = String.format(java.util.Locale.ROOT, "#%08X", ViewDataBinding.getColorFromResource(accentView, R.color.card_background));
        }
    } else {
        colorStartColor = null;
    }
    if (cardFlags != 0L) {
        TextViewBindingAdapter.setText(this.titleView, cardDescription);
        BindingAdaptersKt.setGone(this.titleView, cardDescriptionEmpty);
        BindingAdaptersKt.setGradientColors(this.accentView, (String) colorStartColor, "#FF1A1B1C", "#FF1A1B1C");
        TextViewBindingAdapter.setText(this.subtitleView, cardTitle);
    }
        // Only on a full refresh: the image is fixed at a 1.0 aspect ratio with centre crop.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.imageView.setAspectRatio(1.0F);
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            ImageBindingAdapter.bindImage(this.imageView, UIImage, imageSize, null);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // Mask 0x9 re-applies the listener on its own change or on a full refresh; a null
            // listener is passed through as is.
            this.rootLayout.setOnClickListener(clickListener);
        }
  }

  public final void setCard(ViewModelCard Card) {
    this.card = Card;
    synchronized(this) {
    dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  public final void setImageSize(String ImageSize) {
    this.imageSize = ImageSize;
    synchronized(this) {
    dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning instead of ORing drops no pending work, since every mask tested in
        // executeBindings contains 0x8.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
