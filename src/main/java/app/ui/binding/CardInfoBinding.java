/*
 * Abstract binding for a card's title and description views. It carries card, maxProgress and
 * progress values and declares the setters, including the click and long-click listener setters,
 * that a concrete binding must implement to mark views dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class CardInfoBinding extends ViewDataBinding {
  public final TextView titleView;
  public final TextView descriptionView;

  public ViewModelCard card;

  public int maxProgress;

  public int progress;

  public CardInfoBinding(Object bindingComponent, View view, TextView titleView, TextView descriptionView) {
    // Zero observable local fields are tracked at this level.
    super(bindingComponent, view, 0);
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  public abstract void setCard(ViewModelCard card);

  public abstract void setMaxProgress(int maxProgress);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setLongClickListener(View.OnClickListener longClickListener);

  public abstract void setProgress(int progress);
}
