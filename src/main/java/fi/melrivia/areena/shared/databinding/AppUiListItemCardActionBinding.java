/*
 * Declares the public binding for the card-action list item layout: typed references to its views,
 * three bindable variables, and static factories that inflate or bind that layout. Concrete
 * subclasses implement the setters and decide which views receive values. Callers set the
 * variables and let data binding refresh the views.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AppUiListItemCardActionBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout controlWrapper;
  @NonNull
  public final android.widget.TextView description;
  // guide25 and guide75 only exist in the w1024dp layout and are null otherwise
  @Nullable
  public final androidx.constraintlayout.widget.Guideline guide25;
  @Nullable
  public final androidx.constraintlayout.widget.Guideline guide75;
  @NonNull
  public final fi.melrivia.areena.ui.view.AspectRatioImageView image;
  @NonNull
  public final android.widget.TextView title;

  /**
   * These are written by the subclass setters and read back through the getters below; they stay
   * null until set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnCardClickListener;
  @Bindable
  protected fi.melrivia.areena.appui.model.ViewModelCard mCard;
  @Bindable
  protected fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide mDominantSide;

  /**
   * Each view comes from the subclass's mapped bindings array; localFieldCount is the number of
   * observable slots the subclass uses.
   */
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  protected AppUiListItemCardActionBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount,
      @NonNull android.widget.LinearLayout controlWrapper,
      @NonNull android.widget.TextView description,
      @Nullable androidx.constraintlayout.widget.Guideline guide25,
      @Nullable androidx.constraintlayout.widget.Guideline guide75,
      @NonNull fi.melrivia.areena.ui.view.AspectRatioImageView image,
      @NonNull android.widget.TextView title) { super(bindingComponent, root, localFieldCount);
    this.controlWrapper = controlWrapper;
    this.description = description;
    this.guide25 = guide25;
    this.guide75 = guide75;
    this.image = image;
    this.title = title;
  }

  @Nullable
  public android.view.View.OnClickListener getOnCardClickListener() { return mOnCardClickListener; }

  @Nullable
  public fi.melrivia.areena.appui.model.ViewModelCard getCard() { return mCard; }

  @Nullable
  public fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide getDominantSide() { return mDominantSide; }

  /**
   * Inflates with the default DataBindingComponent; when attachToRoot is true the inflated layout
   * is also added to root.
   */
  public static AppUiListItemCardActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * inflateInternal inflates the layout resource and returns the binding created for it, cast to
   * this type.
   */
  @Deprecated
  public static AppUiListItemCardActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<AppUiListItemCardActionBinding>inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_action, root, attachToRoot, component);
  }
  /**
   * Inflates with a null parent and attachToRoot false, so the view is not attached anywhere.
   */
  public static AppUiListItemCardActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AppUiListItemCardActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<AppUiListItemCardActionBinding>inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_action, null, false, component);
  }
  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static AppUiListItemCardActionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AppUiListItemCardActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppUiListItemCardActionBinding)bind(component, view, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_action);
  }


  /**
   * The concrete bindings implement these, storing the value and, for some, marking it dirty for
   * the next rebind.
   */
  public abstract void setOnCardClickListener(@Nullable android.view.View.OnClickListener onCardClickListener);
  public abstract void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard card);
  public abstract void setDominantSide(@Nullable fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide dominantSide);

}
