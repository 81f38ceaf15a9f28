/*
 * Declares the binding for the hero audio card layout: final references to its views and included
 * bindings, plus protected @Bindable fields for the card, listeners, transmission handlers and
 * display switches. The constructor only hands the root and observable count to ViewDataBinding
 * and stores each view; the setters are abstract and left to a subclass, while the getters just
 * return the stored fields. The static inflate and bind methods create or attach a binding for the
 * app_ui_list_item_card_hero_audio layout, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

public abstract class AppUiListItemCardHeroAudioBinding extends ViewDataBinding {
  @NonNull
  public final Guideline appUiHeroGradientGuideline;

  @NonNull
  public final Guideline appUiHeroImageEndGuideline;

  @NonNull
  public final Guideline appUiHeroImageStartGuideline;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View backgroundImageOverlay;

  @NonNull
  public final FlexboxLayout badgeFrame;

  @NonNull
  public final LinearLayout buttonWrapper;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout controlWrapper;

  @NonNull
  public final View gradient;

  /**
   * heroButtons is itself a binding for an included layout, so its views are reached through its
   * own fields.
   */
  @NonNull
  public final AppUiHeroButtonWrapperBinding heroButtons;

  /**
   * heroDescription and textContent share the same binding type, so each is a separate included
   * instance of the same layout.
   */
  @NonNull
  public final AppUiHeroItemDescriptionAudioBinding heroDescription;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final Button linkButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressLive;

  @NonNull
  public final FrameLayout progressLiveContainer;

  @NonNull
  public final LinearLayout referenceControls;

  @NonNull
  public final AppUiHeroItemDescriptionAudioBinding textContent;

  /**
   * trailer wraps a ViewStub; its view exists only after the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy trailer;

  /**
   * These fields are protected so a subclass setter can write them; the getters below only read
   * them and trigger no rebind.
   */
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

  /**
   * The boolean fields start false until their setters run.
   */
  @Bindable
  protected boolean mIsSimple;

  @Bindable
  protected boolean mIsHero;

  @Bindable
  protected boolean mReferencesReady;

  @Bindable
  protected boolean mShouldShowTrailer;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass may
   * register.
   */
  protected AppUiListItemCardHeroAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline appUiHeroGradientGuideline,
      Guideline appUiHeroImageEndGuideline, Guideline appUiHeroImageStartGuideline,
      ImageView backgroundImage, View backgroundImageOverlay, FlexboxLayout badgeFrame,
      LinearLayout buttonWrapper, ConstraintLayout content, LinearLayout controlWrapper,
      View gradient, AppUiHeroButtonWrapperBinding heroButtons,
      AppUiHeroItemDescriptionAudioBinding heroDescription, ImageView image, ImageView imageBackground,
      Button linkButton, ProgressBar progress, ProgressBar progressLive, FrameLayout progressLiveContainer,
      LinearLayout referenceControls, AppUiHeroItemDescriptionAudioBinding textContent,
      ViewStubProxy trailer) {
    // super must run first; the view fields are final and are assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appUiHeroGradientGuideline = appUiHeroGradientGuideline;
    this.appUiHeroImageEndGuideline = appUiHeroImageEndGuideline;
    this.appUiHeroImageStartGuideline = appUiHeroImageStartGuideline;
    this.backgroundImage = backgroundImage;
    this.backgroundImageOverlay = backgroundImageOverlay;
    this.badgeFrame = badgeFrame;
    this.buttonWrapper = buttonWrapper;
    this.content = content;
    this.controlWrapper = controlWrapper;
    this.gradient = gradient;
    this.heroButtons = heroButtons;
    this.heroDescription = heroDescription;
    this.image = image;
    this.imageBackground = imageBackground;
    this.linkButton = linkButton;
    this.progress = progress;
    this.progressLive = progressLive;
    this.progressLiveContainer = progressLiveContainer;
    this.referenceControls = referenceControls;
    this.textContent = textContent;
    this.trailer = trailer;
  }

  /**
   * Each setter is abstract, so storing the value and scheduling a rebind are left to the
   * subclass.
   */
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

  public abstract void setIsSimple(boolean isSimple);

  public boolean getIsSimple() {
    return mIsSimple;
  }

  public abstract void setIsHero(boolean isHero);

  public boolean getIsHero() {
    return mIsHero;
  }

  public abstract void setReferencesReady(boolean referencesReady);

  public boolean getReferencesReady() {
    return mReferencesReady;
  }

  public abstract void setShouldShowTrailer(boolean shouldShowTrailer);

  public boolean getShouldShowTrailer() {
    return mShouldShowTrailer;
  }

  @NonNull
  public static AppUiListItemCardHeroAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the new view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardHeroAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the hero audio layout and returns the binding created for it, cast
    // to this type.
    return ViewDataBinding.<AppUiListItemCardHeroAudioBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_hero_audio, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemCardHeroAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardHeroAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is returned detached and no layout params
    // from a parent are applied.
    return ViewDataBinding.<AppUiListItemCardHeroAudioBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_hero_audio, null, false, component);
  }

  @NonNull
  public static AppUiListItemCardHeroAudioBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardHeroAudioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding found for the view under this layout id is cast to this type.
    return (AppUiListItemCardHeroAudioBinding)bind(component, view, R.layout.app_ui_list_item_card_hero_audio);
  }
}
