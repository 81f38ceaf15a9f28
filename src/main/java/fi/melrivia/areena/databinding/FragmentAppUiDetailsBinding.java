/*
 * Exposes the views and bindable values of the details fragment layout. It holds twenty-three
 * view, stub and nested-binding fields assigned once at construction. It also has fifteen nullable
 * values with getters here and abstract setters left to a subclass. Static factories inflate or
 * bind R.layout.fragment_app_ui_details. Callers get the binding from a factory, pass in the card,
 * click listeners, labels and flags through the setters, and reach the public view fields directly
 * for direct manipulation.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.NonConsumingFrameLayout;
import fi.melrivia.areena.ui.view.PaginatingRecyclerView;
import fi.melrivia.areena.ui.view.TabItemView;

public abstract class FragmentAppUiDetailsBinding extends ViewDataBinding {
  /**
   * Wraps a ViewStub, so the header views do not exist until the stub is inflated. Code touching
   * them must go through the proxy and check whether it has been inflated.
   */
  @NonNull
  public final ViewStubProxy detailsHeaderLayout;

  /**
   * The layout carries two sets of bars: this app bar with its toolbar and cast button, and a
   * floating app bar with its own toolbar, title and cast button. Each is a separate final field.
   */
  @NonNull
  public final AppBarLayout fragmentDetailsAppBarLayout;

  @NonNull
  public final ImageButton fragmentDetailsBackButton;

  @NonNull
  public final ConstraintLayout fragmentDetailsButtonsWrapper;

  @NonNull
  public final MediaRouteButton fragmentDetailsCastButton;

  @NonNull
  public final TabItemView fragmentDetailsFavoriteButton;

  @NonNull
  public final AppBarLayout fragmentDetailsFloatingAppbar;

  @NonNull
  public final MediaRouteButton fragmentDetailsFloatingCastButton;

  @NonNull
  public final Toolbar fragmentDetailsFloatingToolbar;

  @NonNull
  public final TextView fragmentDetailsFloatingToolbarTitle;

  @NonNull
  public final TextView fragmentDetailsGenericLabelText;

  @NonNull
  public final TabItemView fragmentDetailsNotificationButton;

  @NonNull
  public final AppCompatTextView fragmentDetailsSeriesText;

  @NonNull
  public final ConstraintLayout fragmentDetailsSeriesTextWrapper;

  @NonNull
  public final TabItemView fragmentDetailsShareButton;

  /**
   * A nested binding for an included skeleton layout, so its views are reached through that
   * binding rather than through this class.
   */
  @NonNull
  public final FragmentDetailsSkeletonBinding fragmentDetailsSkeleton;

  @NonNull
  public final Toolbar fragmentDetailsToolbar;

  @NonNull
  public final PaginatingRecyclerView recycler;

  @NonNull
  public final ConstraintLayout seriesConstraint;

  @NonNull
  public final CoordinatorLayout seriesCoordinator;

  @NonNull
  public final TabLayout seriesFragmentSlidingTabs;

  @NonNull
  public final NonConsumingFrameLayout seriesFrame;

  @NonNull
  public final View statusBarPlaceholder;

  /**
   * Fifteen bindable values follow, and each is null until its setter runs. The two Boolean flags
   * can therefore be null as well as true or false.
   */
  @Bindable
  protected ViewModelCard mCard;

  /**
   * Eight click listeners sit in this run, plus the portability listener further down. Null is an
   * accepted value for each setter.
   */
  @Bindable
  protected View.OnClickListener mOnClickShareButton;

  @Bindable
  protected View.OnClickListener mOnClickFavoriteButton;

  @Bindable
  protected View.OnClickListener mOnClickNotificationButton;

  @Bindable
  protected View.OnClickListener mOnClickPlay;

  @Bindable
  protected View.OnClickListener mOnClickSeriesLabel;

  @Bindable
  protected View.OnClickListener mOnClickBackground;

  @Bindable
  protected View.OnClickListener mOnClickUserQueueButton;

  @Bindable
  protected View.OnClickListener mOnClickReminder;

  /**
   * Plain strings and an icon model. Each getter returns whatever the subclass's setter last
   * stored, including null.
   */
  @Bindable
  protected String mDescription;

  @Bindable
  protected AppUiIcon mUserQueueIcon;

  @Bindable
  protected Boolean mIsSeriesView;

  @Bindable
  protected View.OnClickListener mOnStartPortabilityIdentificationClickListener;

  @Bindable
  protected String mGenericLabelString;

  @Bindable
  protected Boolean mHasNotification;

  /**
   * Stores the already resolved views in declaration order. Because the list is positional,
   * swapping two arguments of the same type, such as the two Toolbars or the two AppBarLayouts,
   * would still compile but put the wrong view in a field.
   */
  protected FragmentAppUiDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy detailsHeaderLayout, AppBarLayout fragmentDetailsAppBarLayout,
      ImageButton fragmentDetailsBackButton, ConstraintLayout fragmentDetailsButtonsWrapper,
      MediaRouteButton fragmentDetailsCastButton, TabItemView fragmentDetailsFavoriteButton,
      AppBarLayout fragmentDetailsFloatingAppbar, MediaRouteButton fragmentDetailsFloatingCastButton,
      Toolbar fragmentDetailsFloatingToolbar, TextView fragmentDetailsFloatingToolbarTitle,
      TextView fragmentDetailsGenericLabelText, TabItemView fragmentDetailsNotificationButton,
      AppCompatTextView fragmentDetailsSeriesText, ConstraintLayout fragmentDetailsSeriesTextWrapper,
      TabItemView fragmentDetailsShareButton, FragmentDetailsSkeletonBinding fragmentDetailsSkeleton,
      Toolbar fragmentDetailsToolbar, PaginatingRecyclerView recycler,
      ConstraintLayout seriesConstraint, CoordinatorLayout seriesCoordinator,
      TabLayout seriesFragmentSlidingTabs, NonConsumingFrameLayout seriesFrame,
      View statusBarPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsHeaderLayout = detailsHeaderLayout;
    this.fragmentDetailsAppBarLayout = fragmentDetailsAppBarLayout;
    this.fragmentDetailsBackButton = fragmentDetailsBackButton;
    this.fragmentDetailsButtonsWrapper = fragmentDetailsButtonsWrapper;
    this.fragmentDetailsCastButton = fragmentDetailsCastButton;
    this.fragmentDetailsFavoriteButton = fragmentDetailsFavoriteButton;
    this.fragmentDetailsFloatingAppbar = fragmentDetailsFloatingAppbar;
    this.fragmentDetailsFloatingCastButton = fragmentDetailsFloatingCastButton;
    this.fragmentDetailsFloatingToolbar = fragmentDetailsFloatingToolbar;
    this.fragmentDetailsFloatingToolbarTitle = fragmentDetailsFloatingToolbarTitle;
    this.fragmentDetailsGenericLabelText = fragmentDetailsGenericLabelText;
    this.fragmentDetailsNotificationButton = fragmentDetailsNotificationButton;
    this.fragmentDetailsSeriesText = fragmentDetailsSeriesText;
    this.fragmentDetailsSeriesTextWrapper = fragmentDetailsSeriesTextWrapper;
    this.fragmentDetailsShareButton = fragmentDetailsShareButton;
    this.fragmentDetailsSkeleton = fragmentDetailsSkeleton;
    this.fragmentDetailsToolbar = fragmentDetailsToolbar;
    this.recycler = recycler;
    this.seriesConstraint = seriesConstraint;
    this.seriesCoordinator = seriesCoordinator;
    this.seriesFragmentSlidingTabs = seriesFragmentSlidingTabs;
    this.seriesFrame = seriesFrame;
    this.statusBarPlaceholder = statusBarPlaceholder;
  }

  /**
   * Abstract: the subclass must store the card in mCard for getCard to see it, and it decides how
   * the card reaches the views.
   */
  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setOnClickShareButton(@Nullable View.OnClickListener onClickShareButton);

  @Nullable
  public View.OnClickListener getOnClickShareButton() {
    return mOnClickShareButton;
  }

  public abstract void setOnClickFavoriteButton(@Nullable View.OnClickListener onClickFavoriteButton);

  @Nullable
  public View.OnClickListener getOnClickFavoriteButton() {
    return mOnClickFavoriteButton;
  }

  public abstract void setOnClickNotificationButton(@Nullable View.OnClickListener onClickNotificationButton);

  @Nullable
  public View.OnClickListener getOnClickNotificationButton() {
    return mOnClickNotificationButton;
  }

  public abstract void setOnClickPlay(@Nullable View.OnClickListener onClickPlay);

  @Nullable
  public View.OnClickListener getOnClickPlay() {
    return mOnClickPlay;
  }

  public abstract void setOnClickSeriesLabel(@Nullable View.OnClickListener onClickSeriesLabel);

  @Nullable
  public View.OnClickListener getOnClickSeriesLabel() {
    return mOnClickSeriesLabel;
  }

  public abstract void setOnClickBackground(@Nullable View.OnClickListener onClickBackground);

  @Nullable
  public View.OnClickListener getOnClickBackground() {
    return mOnClickBackground;
  }

  public abstract void setOnClickUserQueueButton(@Nullable View.OnClickListener onClickUserQueueButton);

  @Nullable
  public View.OnClickListener getOnClickUserQueueButton() {
    return mOnClickUserQueueButton;
  }

  public abstract void setOnClickReminder(@Nullable View.OnClickListener onClickReminder);

  @Nullable
  public View.OnClickListener getOnClickReminder() {
    return mOnClickReminder;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setUserQueueIcon(@Nullable AppUiIcon userQueueIcon);

  @Nullable
  public AppUiIcon getUserQueueIcon() {
    return mUserQueueIcon;
  }

  public abstract void setIsSeriesView(@Nullable Boolean isSeriesView);

  @Nullable
  public Boolean getIsSeriesView() {
    return mIsSeriesView;
  }

  /**
   * The getter carries an On prefix that the parameter name lacks, but both refer to
   * mOnStartPortabilityIdentificationClickListener.
   */
  public abstract void setOnStartPortabilityIdentificationClickListener(@Nullable View.OnClickListener startPortabilityIdentificationClickListener);

  @Nullable
  public View.OnClickListener getOnStartPortabilityIdentificationClickListener() {
    return mOnStartPortabilityIdentificationClickListener;
  }

  public abstract void setGenericLabelString(@Nullable String genericLabelString);

  @Nullable
  public String getGenericLabelString() {
    return mGenericLabelString;
  }

  /**
   * getHasNotification returns null when this was never called, so unboxing its result without a
   * null check throws.
   */
  public abstract void setHasNotification(@Nullable Boolean hasNotification);

  @Nullable
  public Boolean getHasNotification() {
    return mHasNotification;
  }

  /**
   * Uses the default binding component. When attachToRoot is false the root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentAppUiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component. Both inflate paths end in inflateInternal with
   * the same layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentAppUiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppUiDetailsBinding>inflateInternal(inflater, R.layout.fragment_app_ui_details, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and has no container layout parameters.
   */
  @NonNull
  public static FragmentAppUiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppUiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppUiDetailsBinding>inflateInternal(inflater, R.layout.fragment_app_ui_details, null, false, component);
  }

  /**
   * The view must already be the root of a fragment_app_ui_details hierarchy, and the result is
   * cast to this type.
   */
  public static FragmentAppUiDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppUiDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppUiDetailsBinding)bind(component, view, R.layout.fragment_app_ui_details);
  }
}
