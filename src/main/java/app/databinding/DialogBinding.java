/*
 * Declares the view fields and bindable inputs of the dialog layout that DialogBindingImpl fills
 * in. The constructor fixes the eight view references once. The six nullable inputs (a pointer, a
 * subtitle, a card and three click listeners) are public fields written by the abstract setters.
 * In DialogBindingImpl each setter also marks a dirty bit and requests a rebind. Assigning a field
 * directly therefore changes no view until a later setter or invalidateAll() triggers a pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fi.melrivia.areena.appui.model.AppUiPointer;
import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class DialogBinding extends ViewDataBinding {
  public static final int BINDING_ID = 0;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView subtitleView;

  @Nullable
  public AppUiPointer pointer;

  @Nullable
  public String subtitle;

  @Nullable
  public ViewModelCard card;

  @Nullable
  public View.OnClickListener secondaryClickListener;

  @Nullable
  public View.OnClickListener primaryClickListener;

  @Nullable
  public View.OnClickListener tertiaryClickListener;

  public DialogBinding(Object _bindingComponent, View _root, Button primaryButton,
      ConstraintLayout container, TextView descriptionView, TextView titleView,
      RecyclerView labelList, Button tertiaryButton, Button secondaryButton,
      TextView subtitleView) {
    // The 1 reserves one observable slot, which DialogBindingImpl uses as slot 0 for the card's
    // queue flag.
    super(_bindingComponent, _root, 1);
    this.primaryButton = primaryButton;
    this.container = container;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.labelList = labelList;
    this.tertiaryButton = tertiaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleView = subtitleView;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);

  public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);

  public abstract void setTertiaryClickListener(@Nullable View.OnClickListener tertiaryClickListener);

  public abstract void setPointer(@Nullable AppUiPointer pointer);

  public abstract void setSubtitle(@Nullable String subtitle);
}
