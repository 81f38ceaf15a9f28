/*
 * Declares the typed view handles and bindable variables for the details dialog layout, along with
 * static factories that inflate or bind that layout. The factories route through ViewDataBinding's
 * inflateInternal or bind using R.layout.fragment_details_dialog and cast the result to this type.
 * The subclass implements the six abstract setters, writes the protected m-prefixed fields and
 * turns them into view updates. Callers inflate or bind first, then set the card, pointer, series
 * title and listeners on the returned object.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.model.AppUiPointer;
import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class FragmentDetailsDialogBinding extends ViewDataBinding {
  /**
   * Each view handle is assigned once in the constructor from whatever the subclass passes and is
   * never reassigned afterwards.
   */
  @NonNull
  public final View bacgkroundTop;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Button dialogClose;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextView dialogEpisodeDescription;

  @NonNull
  public final TextView dialogEpisodeTitle;

  @NonNull
  public final RecyclerView dialogLabelRecyclerview;

  @NonNull
  public final View dialogLowerDivider;

  @NonNull
  public final Button dialogPlayButton;

  @NonNull
  public final Button dialogQueueButton;

  @NonNull
  public final NestedScrollView dialogScrollableContent;

  @NonNull
  public final TextView dialogSeriesTitle;

  @NonNull
  public final View dialogUpperDivider;

  @NonNull
  public final Space space;

  /**
   * The bindable values are protected so that the subclass setters can store them before marking
   * the binding dirty. They stay null until their setter is called.
   */
  @Bindable
  protected String mSeriesTitle;

  @Bindable
  protected AppUiPointer mPointer;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected View.OnClickListener mOnPlayClickListener;

  @Bindable
  protected View.OnClickListener mOnCloseClickListener;

  @Bindable
  protected View.OnClickListener mOnClickUserQueueButton;

  /**
   * Arguments are stored as given. _localFieldCount goes to ViewDataBinding and sets how many
   * observable fields the subclass may register.
   */
  protected FragmentDetailsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bacgkroundTop, ConstraintLayout contentContainer, Button dialogClose,
      ConstraintLayout dialogContainer, TextView dialogEpisodeDescription,
      TextView dialogEpisodeTitle, RecyclerView dialogLabelRecyclerview, View dialogLowerDivider,
      Button dialogPlayButton, Button dialogQueueButton, NestedScrollView dialogScrollableContent,
      TextView dialogSeriesTitle, View dialogUpperDivider, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bacgkroundTop = bacgkroundTop;
    this.contentContainer = contentContainer;
    this.dialogClose = dialogClose;
    this.dialogContainer = dialogContainer;
    this.dialogEpisodeDescription = dialogEpisodeDescription;
    this.dialogEpisodeTitle = dialogEpisodeTitle;
    this.dialogLabelRecyclerview = dialogLabelRecyclerview;
    this.dialogLowerDivider = dialogLowerDivider;
    this.dialogPlayButton = dialogPlayButton;
    this.dialogQueueButton = dialogQueueButton;
    this.dialogScrollableContent = dialogScrollableContent;
    this.dialogSeriesTitle = dialogSeriesTitle;
    this.dialogUpperDivider = dialogUpperDivider;
    this.space = space;
  }

  /**
   * The getters return the value last passed to the matching setter, or null if that setter has
   * never been called.
   */
  @Nullable
  public String getSeriesTitle() {
    return mSeriesTitle;
  }

  @Nullable
  public AppUiPointer getPointer() {
    return mPointer;
  }

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  @Nullable
  public View.OnClickListener getOnPlayClickListener() {
    return mOnPlayClickListener;
  }

  @Nullable
  public View.OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  @Nullable
  public View.OnClickListener getOnClickUserQueueButton() {
    return mOnClickUserQueueButton;
  }

  /**
   * The abstract setters are the only way the subclass learns of a new value. A value written
   * straight into the protected fields is not shown until something else triggers a rebind.
   */
  public abstract void setSeriesTitle(@Nullable String seriesTitle);

  public abstract void setPointer(@Nullable AppUiPointer pointer);

  public abstract void setCard(@Nullable ViewModelCard card);

  public abstract void setOnPlayClickListener(@Nullable View.OnClickListener onPlayClickListener);

  public abstract void setOnCloseClickListener(@Nullable View.OnClickListener onCloseClickListener);

  public abstract void setOnClickUserQueueButton(
      @Nullable View.OnClickListener onClickUserQueueButton);

  /**
   * Uses the default binding component, which DataBindingUtil holds as a process-wide setting.
   */
  @NonNull
  public static FragmentDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the standard LayoutInflater rule: with attachToRoot false, root only supplies layout
    // parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it, with component supplied
    // to the binding instead of the default.
    return ViewDataBinding.<FragmentDetailsDialogBinding>inflateInternal(inflater, R.layout.fragment_details_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsDialogBinding>inflateInternal(inflater, R.layout.fragment_details_dialog, null, false, component);
  }

  @NonNull
  public static FragmentDetailsDialogBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_details_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout is a FragmentDetailsDialogBinding; any
    // other binding class fails here with a ClassCastException.
    return (FragmentDetailsDialogBinding)bind(component, view, R.layout.fragment_details_dialog);
  }
}
