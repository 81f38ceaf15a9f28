/*
 * Declares an image card binding: one ImageView fixed at construction plus four nullable inputs (a
 * title, a card and two click listeners) set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class ImageCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Nullable
  public String title;

  @Nullable
  public ViewModelCard card;

  @Nullable
  public View.OnClickListener primaryClickListener;

  @Nullable
  public View.OnClickListener secondaryClickListener;

  public ImageCardBinding(Object _bindingComponent, View _root, ImageView imageView) {
    // Passes 0 as the observable slot count, so a subclass has no slot in which to register
    // observable parts of the card.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setCard(@Nullable ViewModelCard card);

  public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);

  public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);
}
