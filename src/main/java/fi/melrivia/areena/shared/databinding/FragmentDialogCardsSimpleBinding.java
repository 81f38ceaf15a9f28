/*
 * Exposes the single RecyclerView of the fragment_dialog_cards_simple layout and offers static
 * ways to obtain the binding. The inflate overloads build the view tree from that layout, and bind
 * attaches to a view already inflated from it. Forms without a component pass DataBindingUtil's
 * default component on to the deprecated forms, which call the library with the layout id. The
 * concrete class fills recyclerViewCards in its constructor.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fi.melrivia.areena.shared.R;

public abstract class FragmentDialogCardsSimpleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewCards;

  protected FragmentDialogCardsSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewCards = recyclerViewCards;
  }

  @NonNull
  public static FragmentDialogCardsSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCardsSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCardsSimpleBinding>inflateInternal(inflater, R.layout.fragment_dialog_cards_simple, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogCardsSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCardsSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the returned root is detached, and the caller adds
    // it to a container.
    return ViewDataBinding.<FragmentDialogCardsSimpleBinding>inflateInternal(inflater, R.layout.fragment_dialog_cards_simple, null, false, component);
  }

  public static FragmentDialogCardsSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCardsSimpleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogCardsSimpleBinding)bind(component, view, R.layout.fragment_dialog_cards_simple);
  }
}
