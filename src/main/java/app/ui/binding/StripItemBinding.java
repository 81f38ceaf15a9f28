/*
 * Binds a ViewModelCard, an image size and two listeners onto a strip item. Its root holds an
 * included image binding, and its inner frame holds an included body binding. Setters mark bits
 * 0x2 (long click), 0x4 (click), 0x8 (card) and 0x10 (image size), and 0x20 is the full refresh
 * from invalidateAll. executeBindings clears the bits under the lock, pushes values into both
 * children and then runs them in the same pass. The root background is white for a presentation
 * article and transparent otherwise.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

public final class StripItemBinding extends CardForegroundBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  static {
    // Four slots: the root at slot 0 includes the image layout at slot 2, and the frame at slot 1
    // includes the body layout at slot 3.
    INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    String[] layoutNames = new String[1];
    int[] indexes = new int[1];
    int[] layoutIds = new int[1];
    layoutNames[0] = "app_ui_item_image";
    indexes[0] = 2;
    layoutIds[0] = R.layout.app_ui_item_image;
    INCLUDES.setIncludes(0, layoutNames, indexes, layoutIds);

    layoutNames = new String[1];
    indexes = new int[1];
    layoutIds = new int[1];
    layoutNames[0] = "app_ui_strip_item_body";
    indexes[0] = 3;
    layoutIds[0] = R.layout.app_ui_strip_item_body;
    INCLUDES.setIncludes(1, layoutNames, indexes, layoutIds);

  }

  // Bit set of bindings that still have to be re-evaluated
  public long dirtyFlags = -1L;
  // views
  public final CardStateBinding bodyBinding;

  public StripItemBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, null));
  }

  private StripItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slots are passed up as root, image binding and then frame.
    super(bindingComponent, root, (ForegroundConstraintLayout) bindings[0], (ItemImageBinding) bindings[2], (FrameLayout) bindings[1]);
    this.rootLayout.setTag(null);
    ViewDataBinding imageBinding = this.includedLayout;
    if (imageBinding != null) {
      setContainedBinding(imageBinding);
    }
    this.bodyBinding = (CardStateBinding) bindings[3];
    // Each child is registered as contained, so a rebind it requests runs through this binding.
    if (this.bodyBinding != null) {
      setContainedBinding(this.bodyBinding);
    }
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending if this binding or either child has work.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    if (bodyBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Id 69 is stored inline as longClickListener with bit 0x2; ids 55, 9 and 30 go through
    // setters, and other ids return false.
    if (69 == variableId) {
      this.longClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(69);
      requestRebind();
    }
    else if (55 == variableId) {
      setClickListener((View.OnClickListener) variable);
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
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedLayout.setLifecycleOwner(lifecycleOwner);
    this.bodyBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean changed = false;
    // Only slot 0 is handled, and only a whole-object change (fieldId 0) marks bit 0x1.
    if (localFieldId != 0) {
      return false;
    }
    ItemImageBinding imageBinding = (ItemImageBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    View.OnClickListener longClickListener = this.longClickListener;
    View.OnClickListener clickListener = this.clickListener;
    ViewModelCard card = this.card;
    String imageSize = this.imageSize;
    // Mask 0x28 means a card change or a full refresh.
    long cardFlags = dirtyFlags & 0x28L;
    boolean cardIsAudio;
    int rootLayoutColorWhite;

        if (cardFlags != 0L) {
            boolean cardIsPresentationArticle;
            if (card != null) {
                cardIsAudio = card.isAudio();
                cardIsPresentationArticle = card.isPresentationArticle();
            } else {
                cardIsAudio = false;
                cardIsPresentationArticle = false;
            }
            if (cardFlags != 0L) {
                // Records the branch in the local copy; a presentation article gets palette_white,
                // and any other card, or no card, gets transparent.
                dirtyFlags |= cardIsPresentationArticle ? 0x80L : 0x40L;
            }
            ForegroundConstraintLayout layout;
            int colorRes;
            if (cardIsPresentationArticle) {
                layout = rootLayout;
                colorRes = R.color.palette_white;
            }
            else {
                layout = rootLayout;
                colorRes = R.color.transparent;
            }
            rootLayoutColorWhite = ViewDataBinding.getColorFromResource(layout, colorRes);
        } else {
            cardIsAudio = false;
            rootLayoutColorWhite = 0;
        }
        long imageSizeFlags = dirtyFlags & 0x30L;
        if ((dirtyFlags & 0x28L) != 0L) {
            // A new ColorDrawable is set on each pass; the audio flag decides the image badge, and
            // the card goes to both children.
            this.rootLayout.setBackground(new ColorDrawable(rootLayoutColorWhite));
            this.includedLayout.setShowBadge(cardIsAudio);
            this.includedLayout.setCard(card);
            this.bodyBinding.setCard(card);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // Mask 0x24 means the click listener changed or a full refresh is pending.
            this.rootLayout.setOnClickListener(clickListener);
        }
    if ((dirtyFlags & 0x20L) != 0L) {
        // Only on a full refresh: 16:9 (1.7777778 = 16 / 9) with centre crop, and the body starts
        // not highlighted.
        this.includedLayout.setAspectRatio(1.7777778F);
        this.includedLayout.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.bodyBinding.setHighlighted(false);
    }
        if (imageSizeFlags != 0L) {
            // On an image-size change or full refresh, the size string is handed to the image
            // binding through its setText.
            this.includedLayout.setText(imageSize);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // The long-click value goes to the image binding's setClickListener.
            this.includedLayout.setClickListener(longClickListener);
        }
    // The children run last, so the values set above take effect in this pass.
    executeBindingsOn(includedLayout);
    executeBindingsOn(bodyBinding);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning instead of ORing loses no pending work, since every mask tested in
        // executeBindings contains 0x20; both children are invalidated as well.
        dirtyFlags = 0x20L;
    }
    includedLayout.invalidateAll();
    bodyBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Each setter marks its bit, notifies its variable id and schedules a pass.
   */
  public final void setCard(ViewModelCard Card) {
    this.card = Card;
    synchronized(this) {
    dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  public final void setImageSize(String ImageSize) {
    this.imageSize = ImageSize;
    synchronized(this) {
    dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  public final void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
    dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
}
