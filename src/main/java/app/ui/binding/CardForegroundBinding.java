/*
 * Abstract binding for a card with a foreground constraint layout, an included image binding and a
 * frame container. It keeps the card, the image size and click and long-click listeners as public
 * variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

public abstract class CardForegroundBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;
  public final ForegroundConstraintLayout rootLayout;
  public final ItemImageBinding includedLayout;
  public final FrameLayout containerLayout;
  public ViewModelCard card;

  public String imageSize;

  public View.OnClickListener clickListener;

  public View.OnClickListener longClickListener;

  public CardForegroundBinding(Object bindingComponent, View view, ForegroundConstraintLayout rootLayout,
      ItemImageBinding includedLayout, FrameLayout containerLayout) {
    // The 1 reserves one observable local field slot for the implementing class to register.
    super(bindingComponent, view, 1);
    this.rootLayout = rootLayout;
    this.includedLayout = includedLayout;
    this.containerLayout = containerLayout;
  }
}
