/*
 * Declares the typed binding for the app_ui_hero_item_description layout. It exposes its views
 * (title, description, badge frame, a regular and a live progress bar, and the live bar's
 * container) and holds five bindable inputs. Setters are abstract; the Impl class updates the
 * views from the card. The static inflate and bind methods create or attach a binding for this
 * layout, and the getters return the last stored inputs.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiHeroItemDescriptionBinding extends ViewDataBinding {
  /**
   * The Impl fills this frame with the card's highlight labels.
   */
  @NonNull
  public final FlexboxLayout badgeFrame;

  @NonNull
  public final TextView description;

  /**
   * The Impl sets its max, its progress and its visibility from the card's observable values.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * The Impl shows this bar only when the card's first transmission is live and sets its progress
   * from that transmission.
   */
  @NonNull
  public final ProgressBar progressLive;

  /**
   * The Impl reaches this container by resource id but binds nothing to it.
   */
  @NonNull
  public final FrameLayout progressLiveContainer;

  @NonNull
  public final TextView title;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected View.OnClickListener mOnPlayClickListener;

  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  @Bindable
  protected int mTitleMaxLines;

  @Bindable
  protected int mDescriptionMaxLines;

  /**
   * Receives all six views already resolved from the layout, in the order the Impl passes them,
   * and stores each in its final field.
   */
  protected AppUiHeroItemDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout badgeFrame, TextView description, ProgressBar progress,
      ProgressBar progressLive, FrameLayout progressLiveContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeFrame = badgeFrame;
    this.description = description;
    this.progress = progress;
    this.progressLive = progressLive;
    this.progressLiveContainer = progressLiveContainer;
    this.title = title;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  public abstract void setOnPlayClickListener(@Nullable View.OnClickListener onPlayClickListener);

  public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

  /**
   * The line-limit setters feed setMaxLines on the title and description in the Impl.
   */
  public abstract void setTitleMaxLines(int titleMaxLines);

  public abstract void setDescriptionMaxLines(int descriptionMaxLines);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  @Nullable
  public View.OnClickListener getOnPlayClickListener() {
    return mOnPlayClickListener;
  }

  @Nullable
  public View.OnClickListener getOnCardClickListener() {
    return mOnCardClickListener;
  }

  /**
   * Both line limits default to 0 until a setter runs.
   */
  public int getTitleMaxLines() {
    return mTitleMaxLines;
  }

  public int getDescriptionMaxLines() {
    return mDescriptionMaxLines;
  }

  /**
   * Uses the default binding component and delegates to the deprecated four-argument overload.
   */
  @NonNull
  public static AppUiHeroItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiHeroItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflateInternal inflates this layout's own resource id.
    return ((AppUiHeroItemDescriptionBinding)ViewDataBinding.<AppUiHeroItemDescriptionBinding>inflateInternal(inflater, R.layout.app_ui_hero_item_description, root, attachToRoot, component));
  }

  @NonNull
  public static AppUiHeroItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiHeroItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return ((AppUiHeroItemDescriptionBinding)ViewDataBinding.<AppUiHeroItemDescriptionBinding>inflateInternal(inflater, R.layout.app_ui_hero_item_description, null, false, component));
  }

  public static AppUiHeroItemDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiHeroItemDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing view, which should come from app_ui_hero_item_description.
    return (AppUiHeroItemDescriptionBinding)bind(component, view, R.layout.app_ui_hero_item_description);
  }
}
