/*
 * Holds the four views of a media card (a title, an aspect-ratio image, an action button and a
 * duration) plus three nullable inputs. The inputs have no setters here and are plain public
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class MediaCardBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Boxed, so null is a third state alongside true and false.
   */
  @Nullable
  public Boolean favorite;

  @Nullable
  public ICommonMediaInfo mediaInfo;

  @Nullable
  public View.OnClickListener clickListener;

  public MediaCardBinding2(Object _bindingComponent, View _root, TextView titleView,
      AspectRatioImageView imageView, ImageButton actionButton, TextView durationView) {
    // Reserves no observable slots.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.durationView = durationView;
  }
}
