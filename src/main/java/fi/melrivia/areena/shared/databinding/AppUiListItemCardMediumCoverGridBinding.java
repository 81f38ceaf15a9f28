/*
 * Declares the binding type for the medium cover grid card layout. It exposes three TextViews and
 * four bindable variables: the card, the image size, and the card and play click listeners. Each
 * getter returns the protected field that the subclass's setter writes. The static inflate and
 * bind methods create or wrap views from that single layout and cast the result to this type.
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

public abstract class AppUiListItemCardMediumCoverGridBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected View.OnClickListener mOnCardClickListener;
  @Bindable
  protected ViewModelCard mCard;
  @Bindable
  protected String mImageSize;
  @Bindable
  protected View.OnClickListener mOnPlayClickListener;

  // views
  @NonNull
  public final android.widget.TextView cardGenericLabels;
  @NonNull
  public final android.widget.TextView description;
  @NonNull
  public final android.widget.TextView title;

  /**
   * The three TextViews are passed in already found, and localFieldCount sets how many observable
   * slots the base class reserves.
   */
  protected AppUiListItemCardMediumCoverGridBinding(@NonNull Object bindingComponent,
      @NonNull View root, int localFieldCount, @NonNull TextView cardGenericLabels,
      @NonNull TextView description, @NonNull TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.cardGenericLabels = cardGenericLabels;
    this.description = description;
    this.title = title;
  }
  /**
   * Implementations store the listener in mOnCardClickListener, which the getter below returns
   * unchanged.
   */
  public abstract void setOnCardClickListener(@Nullable View.OnClickListener OnCardClickListener);
  @Nullable
  public View.OnClickListener getOnCardClickListener() {
    return mOnCardClickListener;
  }
  public abstract void setCard(@Nullable ViewModelCard Card);
  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }
  /**
   * The image size is kept as a String and may be null.
   */
  public abstract void setImageSize(@Nullable String ImageSize);
  @Nullable
  public String getImageSize() {
    return mImageSize;
  }
  public abstract void setOnPlayClickListener(@Nullable View.OnClickListener OnPlayClickListener);
  @Nullable
  public View.OnClickListener getOnPlayClickListener() {
    return mOnPlayClickListener;
  }

  @NonNull
  public static AppUiListItemCardMediumCoverGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; attachToRoot decides whether the new view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AppUiListItemCardMediumCoverGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal returns the binding registered for this layout id.
    return (AppUiListItemCardMediumCoverGridBinding)inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_cover_grid, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AppUiListItemCardMediumCoverGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AppUiListItemCardMediumCoverGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (AppUiListItemCardMediumCoverGridBinding)inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_cover_grid, null, false, bindingComponent);
  }
  @NonNull
  public static AppUiListItemCardMediumCoverGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AppUiListItemCardMediumCoverGridBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding over a view already inflated from this layout rather than inflating a new
    // one.
    return (AppUiListItemCardMediumCoverGridBinding)bind(bindingComponent, view, R.layout.app_ui_list_item_card_medium_cover_grid);
  }
}
