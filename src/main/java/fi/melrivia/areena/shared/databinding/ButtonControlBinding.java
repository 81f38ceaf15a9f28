/*
 * View binding for the button_control layout, whose root view is itself the Button. bind casts the
 * root once and exposes it both through getRoot and as buttonControl, so both refer to the same
 * view.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fi.melrivia.areena.shared.R;

public final class ButtonControlBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button buttonControl;

  private ButtonControlBinding(@NonNull Button rootView, @NonNull Button buttonControl) {
    this.rootView = rootView;
    this.buttonControl = buttonControl;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout parameters still apply; it is added
    // manually below if requested.
    View root = inflater.inflate(R.layout.button_control, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonControlBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails here, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException results if the layout's root is not a Button.
    Button buttonControl = (Button) rootView;

    return new ButtonControlBinding((Button) rootView, buttonControl);
  }
}
