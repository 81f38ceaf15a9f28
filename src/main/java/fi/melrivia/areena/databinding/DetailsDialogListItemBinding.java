/*
 * Abstract binding for the details_dialog_list_item layout that carries one bindable String, text.
 * The getter reads the protected field directly, while setText is left to a subclass so it can
 * store the value and schedule the views to update. The static inflate and bind overloads all
 * resolve through R.layout.details_dialog_list_item, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public abstract class DetailsDialogListItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setText and read by getText; it stays null until a value is set.
   */
  @Bindable
  protected String mText;

  protected DetailsDialogListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(String text);

  public String getText() {
    return mText;
  }

  @NonNull
  public static DetailsDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailsDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailsDialogListItemBinding>inflateInternal(inflater, R.layout.details_dialog_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and does not attach the root view to anything.
   */
  @Deprecated
  @NonNull
  public static DetailsDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailsDialogListItemBinding>inflateInternal(inflater, R.layout.details_dialog_list_item, null, false, component);
  }

  public static DetailsDialogListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, and the returned binding is cast to this type.
   */
  @Deprecated
  public static DetailsDialogListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailsDialogListItemBinding)bind(component, view, R.layout.details_dialog_list_item);
  }
}
