/*
 * Abstract data binding for a card list strip item. It holds a title view, an aspect-ratio image
 * view and a subtitle view, plus public card, imageSize and clickListener variables for a subclass
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class AppUiListItemCardListStripPackageBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;
  public final TextView titleView;
  public final AspectRatioImageView imageView;
  public final TextView subtitleView;

  public ViewModelCard card;

  public String imageSize;

  public View.OnClickListener clickListener;

  public AppUiListItemCardListStripPackageBinding(Object bindingComponent, View view, TextView titleView,
      AspectRatioImageView imageView, TextView subtitleView) {
    // The 0 tells ViewDataBinding that this binding registers no observable local fields.
    super(bindingComponent, view, 0);
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
  }
}
