/*
 * Holds typed references to the views of the fragment_epg layout: the RelativeLayout asd, the
 * datePicker text view, the epgContent frame and the previousDate and nextDate images. The
 * protected constructor only stores the views it is given and passes the local field count to
 * ViewDataBinding. The inflate overloads build the tree from fragment_epg, with or without a
 * parent and attach flag, and bind wraps an existing view. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;

public abstract class FragmentEpgBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout asd;

  @NonNull
  public final TextView datePicker;

  @NonNull
  public final FrameLayout epgContent;

  @NonNull
  public final ImageView nextDate;

  @NonNull
  public final ImageView previousDate;

  protected FragmentEpgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout asd, TextView datePicker, FrameLayout epgContent, ImageView nextDate,
      ImageView previousDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asd = asd;
    this.datePicker = datePicker;
    this.epgContent = epgContent;
    this.nextDate = nextDate;
    this.previousDate = previousDate;
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEpgBinding>inflateInternal(inflater, R.layout.fragment_epg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached, and the caller
    // must add it to a container itself.
    return ViewDataBinding.<FragmentEpgBinding>inflateInternal(inflater, R.layout.fragment_epg, null, false, component);
  }

  public static FragmentEpgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpgBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEpgBinding)bind(component, view, R.layout.fragment_epg);
  }
}
