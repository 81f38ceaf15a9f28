/*
 * Declares the typed binding for the card list item layout. It exposes seven of the layout's views
 * as final fields and holds six bindable variables: four click listeners, the card model and an
 * icon. Their setters are left to the generated implementation, which also schedules the rebind.
 * The inflate overloads build the view tree from app_ui_list_item_card_list, and the bind
 * overloads attach to a view already inflated from it. Overloads without a component argument
 * forward the library's default component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addQueue;

  @NonNull
  public final LinearLayout collapseSection;

  @NonNull
  public final TextView epname;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout infoRow;

  /**
   * This is the included play/pause/buffering layout's own binding object, not a view, so its
   * inner views are reached through it.
   */
  @NonNull
  public final PlayPauseBufferingIconBinding playIconWrapper;

  @NonNull
  public final ProgressBar progress;

  /**
   * Subclass setters write these fields, so each getter returns whatever was last set, or null
   * before any set.
   */
  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  @Bindable
  protected View.OnClickListener mOnExpandToggleClickListener;

  @Bindable
  protected View.OnClickListener mOnPlayClickListener;

  @Bindable
  protected View.OnClickListener mOnControlIconClickListener;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected AppUiIcon mAppUiIcon;

  /**
   * The local field count tells the base class how many observable slots to reserve for change
   * tracking. The view arguments come from the array mapped during inflation or bind.
   */
  protected AppUiListItemCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addQueue, LinearLayout collapseSection, TextView epname, FrameLayout header,
      LinearLayout infoRow, PlayPauseBufferingIconBinding playIconWrapper, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addQueue = addQueue;
    this.collapseSection = collapseSection;
    this.epname = epname;
    this.header = header;
    this.infoRow = infoRow;
    this.playIconWrapper = playIconWrapper;
    this.progress = progress;
  }

  public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

  @Nullable
  public View.OnClickListener getOnCardClickListener() {
    return mOnCardClickListener;
  }

  public abstract void setOnExpandToggleClickListener(
      @Nullable View.OnClickListener onExpandToggleClickListener);

  @Nullable
  public View.OnClickListener getOnExpandToggleClickListener() {
    return mOnExpandToggleClickListener;
  }

  public abstract void setOnPlayClickListener(@Nullable View.OnClickListener onPlayClickListener);

  @Nullable
  public View.OnClickListener getOnPlayClickListener() {
    return mOnPlayClickListener;
  }

  public abstract void setOnControlIconClickListener(
      @Nullable View.OnClickListener onControlIconClickListener);

  @Nullable
  public View.OnClickListener getOnControlIconClickListener() {
    return mOnControlIconClickListener;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setAppUiIcon(@Nullable AppUiIcon appUiIcon);

  @Nullable
  public AppUiIcon getAppUiIcon() {
    return mAppUiIcon;
  }

  @NonNull
  public static AppUiListItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater does.
    return ViewDataBinding.<AppUiListItemCardListBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so layout parameters declared on the layout's root
    // element are not applied until the view is added to a parent.
    return ViewDataBinding.<AppUiListItemCardListBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_list, null, false, component);
  }

  public static AppUiListItemCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an app_ui_list_item_card_list tree, since this layout id
    // selects which binding class is created for it.
    return (AppUiListItemCardListBinding)bind(component, view, R.layout.app_ui_list_item_card_list);
  }
}
