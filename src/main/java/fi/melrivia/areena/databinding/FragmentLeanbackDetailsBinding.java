/*
 * Declares typed handles for the views of the fragment_leanback_details layout and three bindable
 * values: a card, a program title string and a play click listener. It also offers ways to inflate
 * that layout or bind a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which end in
 * ViewDataBinding.inflateInternal or bind with the layout id. The subclass's setters store each
 * value and its getters return it unchanged, and the subclass uses these values to fill the
 * details views and the play button.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class FragmentLeanbackDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customLinearLayout;

  @NonNull
  public final TextView detailsDescription;

  @NonNull
  public final ImageView detailsImage;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final Button fragmentDetailsPlayButton;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Card for the details area; the subclass derives the title, description, image and the play
   * button's visibility from it.
   */
  @Bindable
  protected ViewModelCard mCard;

  /**
   * Text for programTitle, kept apart from the card so it can change without the card views being
   * rebound.
   */
  @Bindable
  protected String mProgramTitleString;

  /**
   * Listener given to fragmentDetailsPlayButton on the next bind; a null value is passed to the
   * button as it is.
   */
  @Bindable
  protected View.OnClickListener mOnClickPlay;

  protected FragmentLeanbackDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout customLinearLayout, TextView detailsDescription,
      ImageView detailsImage, TextView detailsTitle, Button fragmentDetailsPlayButton,
      Guideline guideline3, Guideline guideline4, TextView programTitle, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customLinearLayout = customLinearLayout;
    this.detailsDescription = detailsDescription;
    this.detailsImage = detailsImage;
    this.detailsTitle = detailsTitle;
    this.fragmentDetailsPlayButton = fragmentDetailsPlayButton;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.programTitle = programTitle;
    this.scrollView = scrollView;
  }

  /**
   * In the subclass each of the three setters sets its own dirty bit, so a change rebinds only the
   * views that depend on that value.
   */
  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setProgramTitleString(@Nullable String programTitleString);

  @Nullable
  public String getProgramTitleString() {
    return mProgramTitleString;
  }

  public abstract void setOnClickPlay(@Nullable View.OnClickListener onClickPlay);

  @Nullable
  public View.OnClickListener getOnClickPlay() {
    return mOnClickPlay;
  }

  @NonNull
  public static FragmentLeanbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeanbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root, following LayoutInflater's rules.
    return ViewDataBinding.<FragmentLeanbackDetailsBinding>inflateInternal(inflater, R.layout.fragment_leanback_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeanbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeanbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeanbackDetailsBinding>inflateInternal(inflater, R.layout.fragment_leanback_details, null, false, component);
  }

  public static FragmentLeanbackDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeanbackDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a fragment_leanback_details inflation, because the found binding is
    // cast to this type.
    return (FragmentLeanbackDetailsBinding)bind(component, view, R.layout.fragment_leanback_details);
  }
}
