/*
 * Declares the view references and bindable variables of the hero link card layout, plus static
 * factories that inflate the layout or bind an existing view to it. Subclasses such as
 * AppUiListItemCardHeroLinkBindingImpl supply the setters, which write the protected fields that
 * the getters here return. Both inflate paths and the bind path resolve the concrete binding
 * through ViewDataBinding using the layout id R.layout.app_ui_list_item_card_hero_link.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.flexbox.FlexboxLayout;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

import java.util.List;

public abstract class AppUiListItemCardHeroLinkBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundImageOverlay;

  @NonNull
  public final FlexboxLayout badgeFrame;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View gradient;

  /**
   * This is a nested binding of the included button wrapper layout rather than a view, so its own
   * variables, such as the card, are set on it directly.
   */
  @NonNull
  public final AppUiHeroButtonWrapperBinding heroButtons;

  @NonNull
  public final TextView heroDescription;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final Guideline appUiHeroGradientGuideline;

  /**
   * The proxy holds a ViewStub, and the trailer's view and binding exist only after the stub has
   * been inflated.
   */
  @NonNull
  public final ViewStubProxy trailer;

  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  @Bindable
  protected View.OnClickListener mOnPlayClickListener;

  @Bindable
  protected List<View.OnClickListener> mTransmissionHandlers;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected String mImageSize;

  @Bindable
  protected boolean mReferencesReady;

  @Bindable
  protected boolean mShouldShowTrailer;

  @Bindable
  protected int mTitleMaxLines;

  /**
   * _localFieldCount is the number of observed child objects the subclass tracks. The view
   * parameters come in a different order from the field declarations, so a subclass must match
   * this signature and not the field order.
   */
  protected AppUiListItemCardHeroLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline appUiHeroGradientGuideline, View backgroundImageOverlay, FlexboxLayout badgeFrame,
      ConstraintLayout content, View gradient, AppUiHeroButtonWrapperBinding heroButtons,
      TextView heroDescription, ImageView image, ImageView imageBackground, ViewStubProxy trailer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appUiHeroGradientGuideline = appUiHeroGradientGuideline;
    this.backgroundImageOverlay = backgroundImageOverlay;
    this.badgeFrame = badgeFrame;
    this.content = content;
    this.gradient = gradient;
    this.heroButtons = heroButtons;
    this.heroDescription = heroDescription;
    this.image = image;
    this.imageBackground = imageBackground;
    this.trailer = trailer;
  }

  public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

  @Nullable
  public View.OnClickListener getOnCardClickListener() {
    return mOnCardClickListener;
  }

  public abstract void setOnPlayClickListener(@Nullable View.OnClickListener onPlayClickListener);

  @Nullable
  public View.OnClickListener getOnPlayClickListener() {
    return mOnPlayClickListener;
  }

  public abstract void setTransmissionHandlers(@Nullable List<View.OnClickListener> transmissionHandlers);

  @Nullable
  public List<View.OnClickListener> getTransmissionHandlers() {
    return mTransmissionHandlers;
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

  public abstract void setReferencesReady(boolean referencesReady);

  public boolean getReferencesReady() {
    return mReferencesReady;
  }

  public abstract void setShouldShowTrailer(boolean shouldShowTrailer);

  public boolean getShouldShowTrailer() {
    return mShouldShowTrailer;
  }

  public abstract void setTitleMaxLines(int titleMaxLines);

  public int getTitleMaxLines() {
    return mTitleMaxLines;
  }

  @NonNull
  public static AppUiListItemCardHeroLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so binding adapters come from whatever
    // default component is currently set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardHeroLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged. When it is false, root is used only for layout
    // parameters and the returned view is not added to it.
    return ViewDataBinding.<AppUiListItemCardHeroLinkBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_hero_link, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemCardHeroLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardHeroLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<AppUiListItemCardHeroLinkBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_hero_link, null, false, component);
  }

  public static AppUiListItemCardHeroLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardHeroLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of the hero link card layout, because the lookup is done
    // for that layout id and the result is cast to this type.
    return (AppUiListItemCardHeroLinkBinding)bind(component, view, R.layout.app_ui_list_item_card_hero_link);
  }
}
