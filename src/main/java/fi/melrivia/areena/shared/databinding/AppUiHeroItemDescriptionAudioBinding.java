/*
 * Declares the typed binding for the app_ui_hero_item_description_audio layout: two text views
 * plus five bindable inputs (a card, two click listeners and two line limits). A subclass supplies
 * the setters. The static inflate and bind methods create or attach a binding for that layout, and
 * the getters read back the last stored inputs.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiHeroItemDescriptionAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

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
   * Receives the title and description views already resolved from the layout and keeps them as
   * public final fields; _localFieldCount is passed on as the number of observable slots the
   * subclass will register.
   */
  protected AppUiHeroItemDescriptionAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
  }

  /**
   * Implementations are expected to store the value in the matching protected field, which the
   * getters below return.
   */
  public abstract void setCard(@Nullable ViewModelCard card);

  public abstract void setOnPlayClickListener(@Nullable View.OnClickListener onPlayClickListener);

  public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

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
   * Until a setter runs, the int inputs keep Java's default of 0.
   */
  public int getTitleMaxLines() {
    return mTitleMaxLines;
  }

  public int getDescriptionMaxLines() {
    return mDescriptionMaxLines;
  }

  /**
   * Uses the default binding component; the deprecated overload below does the actual inflation.
   */
  @NonNull
  public static AppUiHeroItemDescriptionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiHeroItemDescriptionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding. The cast holds
    // as long as this layout resource maps to this binding type.
    return ((AppUiHeroItemDescriptionAudioBinding)ViewDataBinding.<AppUiHeroItemDescriptionAudioBinding>inflateInternal(inflater, R.layout.app_ui_hero_item_description_audio, root, attachToRoot, component));
  }

  @NonNull
  public static AppUiHeroItemDescriptionAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiHeroItemDescriptionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ((AppUiHeroItemDescriptionAudioBinding)ViewDataBinding.<AppUiHeroItemDescriptionAudioBinding>inflateInternal(inflater, R.layout.app_ui_hero_item_description_audio, null, false, component));
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static AppUiHeroItemDescriptionAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiHeroItemDescriptionAudioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding is tied to the layout resource id, so the view passed in should come from
    // app_ui_hero_item_description_audio.
    return (AppUiHeroItemDescriptionAudioBinding)bind(component, view, R.layout.app_ui_hero_item_description_audio);
  }
}
