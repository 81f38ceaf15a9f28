/*
 * Declares the typed binding for the cover-strip card layout: public fields for the two text views
 * and the included image binding, four bindable variables whose setters a subclass implements, and
 * static factories. Every inflate and bind path goes through this layout's id, and the result is
 * cast to this type.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardCoverStripBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * Holds the included layout's own binding rather than a view, so its variables are set through
   * that binding.
   */
  @NonNull
  public final AppUiItemImageBinding image;

  @NonNull
  public final TextView title;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected String mImageSize;

  @Bindable
  protected OnClickListener mOnCardClickListener;

  @Bindable
  protected OnClickListener mOnPlayClickListener;

  /**
   * Only assigns fields; the subclass constructor decides which views are passed in, and the count
   * sizes the observable slots.
   */
  protected AppUiListItemCardCoverStripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, AppUiItemImageBinding image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.title = title;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setImageSize(@Nullable String imageSize);

  @Nullable
  public String getImageSize() {
    return mImageSize;
  }

  public abstract void setOnCardClickListener(@Nullable OnClickListener onCardClickListener);

  @Nullable
  public OnClickListener getOnCardClickListener() {
    return mOnCardClickListener;
  }

  public abstract void setOnPlayClickListener(@Nullable OnClickListener onPlayClickListener);

  @Nullable
  public OnClickListener getOnPlayClickListener() {
    return mOnPlayClickListener;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; attachToRoot behaves as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static AppUiListItemCardCoverStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUiListItemCardCoverStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is taken as Object and handed unchanged to inflateInternal along with this
    // layout's id.
    return ViewDataBinding.<AppUiListItemCardCoverStripBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_cover_strip, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemCardCoverStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUiListItemCardCoverStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view gets no parent layout params, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<AppUiListItemCardCoverStripBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_cover_strip, null, false, component);
  }

  /**
   * This is for a view already inflated from this layout; the cast in the overload below expects
   * that.
   */
  public static AppUiListItemCardCoverStripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardCoverStripBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppUiListItemCardCoverStripBinding)bind(component, view, R.layout.app_ui_list_item_card_cover_strip);
  }
}
