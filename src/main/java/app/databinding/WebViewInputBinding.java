/*
 * Declares the web view input layout binding: a container, a background view, an EditText and a
 * send button fixed at construction, plus one nullable String input set through setInputText().
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewInputBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageButton sendButton;

  @Nullable
  public String inputText;

  public WebViewInputBinding(Object _bindingComponent, View _root, ConstraintLayout container,
      View background, EditText inputField, ImageButton sendButton) {
    // Zero observable slots: inputText is a plain value, not an observed object.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.background = background;
    this.inputField = inputField;
    this.sendButton = sendButton;
  }

  public abstract void setInputText(@Nullable String inputText);
}
