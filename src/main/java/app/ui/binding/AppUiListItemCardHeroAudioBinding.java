/*
 * Declares the views of the hero audio card layout and the variable fields that the generated
 * subclass fills in setVariable and reads in executeBindings. The 7 passed to super covers the
 * observable slots that the subclass's onFieldChange handles as cases 0 to 6. inflate and bind go
 * through DataBindingUtil with this layout's id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.flexbox.FlexboxLayout;

import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

/**
 * Holds the views of a card item, including two CardInfoBinding badges and an included
 * CardButtonsBinding. The card, the selection and visibility state, and the listeners are kept in
 * plain fields.
 */
public abstract class AppUiListItemCardHeroAudioBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;
  public final ImageView imageView;
  public final FlexboxLayout flexboxLayout;
  public final LinearLayout linearLayout;
  public final ConstraintLayout constraintLayout;
  /**
   * The sw600dp binding passes null here, so this include can be null.
   */
  public final CardButtonsBinding includedLayout;
  /**
   * The sw600dp binding passes null here, so this badge can be null.
   */
  public final CardInfoBinding leftBadge;
  public final ImageView iconView;
  /**
   * The sw600dp binding passes null here, so this view can be null.
   */
  public final ImageView secondIconView;
  public final Button actionButton;
  public final ProgressBar progressBar;
  public final ProgressBar secondProgressBar;
  /**
   * In the sw600dp binding this is the audio description include from slot 9, and the parent
   * forwards the card, click listener and lifecycle owner to it and runs its pending bindings
   * inside its own pass.
   */
  public final CardInfoBinding rightBadge;
  /**
   * Wraps the trailer ViewStub, so until it is inflated, visibility is set on the stub and the
   * card is not forwarded.
   */
  public final ViewStubProxy viewStub;

  public List<View.OnClickListener> clickListeners;

  public ViewModelCard card;

  /**
   * Written through variable 90 in the sw600dp binding, and true makes iconView invisible and
   * shows the trailer stub.
   */
  public boolean selected;

  public View.OnClickListener clickListener;

  /**
   * False makes the constraint layout gone.
   */
  public boolean visible;

  public View.OnClickListener secondaryClickListener;

  public AppUiListItemCardHeroAudioBinding(Object bindingComponent,
      View root, ImageView imageView, FlexboxLayout flexboxLayout, LinearLayout linearLayout,
      ConstraintLayout constraintLayout, CardButtonsBinding includedLayout,
      CardInfoBinding leftBadge, ImageView iconView, ImageView secondIconView, Button actionButton,
      ProgressBar progressBar, ProgressBar secondProgressBar, CardInfoBinding rightBadge,
      ViewStubProxy viewStub) {
    // Every view reference is assigned once here and never changes afterwards.
    super(bindingComponent, root, 7);
    this.imageView = imageView;
    this.flexboxLayout = flexboxLayout;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.includedLayout = includedLayout;
    this.leftBadge = leftBadge;
    this.iconView = iconView;
    this.secondIconView = secondIconView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.secondProgressBar = secondProgressBar;
    this.rightBadge = rightBadge;
    this.viewStub = viewStub;
  }

    public static AppUiListItemCardHeroAudioBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_hero_audio, root, attachToRoot);
    }

    public static AppUiListItemCardHeroAudioBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
