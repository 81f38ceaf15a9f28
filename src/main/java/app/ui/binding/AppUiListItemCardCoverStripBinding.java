/*
 * Holds what cover strip card bindings share: two text views and an included image binding, plus a
 * card, a subtitle and two click listeners for subclasses to bind. The superclass is given one
 * observable slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppUiListItemCardCoverStripBinding extends ViewDataBinding {
  
  public static final int DEFAULT_INDEX = 0;
  
  public final TextView primaryText;
  
  public final ItemImageBinding badge;
  
  public final TextView secondaryText;
  
  public android.view.View.OnClickListener clickListener;
  
  public fi.melrivia.areena.appui.model.ViewModelCard card;
  
  public String subtitle;
  
  public android.view.View.OnClickListener overlayClickListener;
  
  public AppUiListItemCardCoverStripBinding(Object bindingComponent, View root, TextView primaryText, ItemImageBinding badge, TextView secondaryText) {
    super(bindingComponent, root, 1);
    this.primaryText = primaryText;
    this.badge = badge;
    this.secondaryText = secondaryText;
  }
}
