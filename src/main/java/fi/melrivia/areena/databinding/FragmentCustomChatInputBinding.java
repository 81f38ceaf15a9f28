/*
 * Declares the binding for the fragment_custom_chat_input layout. It has public fields for the
 * outer container, a background view, the input container, the EditText and the send ImageButton,
 * plus one bindable String, mInputLengthString. The constructor only stores views that a subclass
 * has already looked up, and the abstract setter leaves storing the string and any rebind to that
 * subclass. Callers get an instance through the static inflate and bind methods. Each ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_custom_chat_input
 * layout id, using DataBindingUtil's default component unless one is passed in.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public abstract class FragmentCustomChatInputBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View webviewInputBackground;

  @NonNull
  public final ConstraintLayout webviewInputContainer;

  @NonNull
  public final EditText webviewInputField;

  @NonNull
  public final ImageButton webviewInputSendButton;

  /**
   * Holds the last string given to setInputLengthString and stays null until it is set.
   */
  @Bindable
  protected String mInputLengthString;

  /**
   * _localFieldCount is how many observable fields the concrete subclass tracks. The views are
   * stored exactly as passed.
   */
  protected FragmentCustomChatInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, View webviewInputBackground,
      ConstraintLayout webviewInputContainer, EditText webviewInputField,
      ImageButton webviewInputSendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.webviewInputBackground = webviewInputBackground;
    this.webviewInputContainer = webviewInputContainer;
    this.webviewInputField = webviewInputField;
    this.webviewInputSendButton = webviewInputSendButton;
  }

  /**
   * Every concrete subclass must decide how the string reaches the views; this class only exposes
   * it through the getter.
   */
  public abstract void setInputLengthString(@Nullable String inputLengthString);

  @Nullable
  public String getInputLengthString() {
    return mInputLengthString;
  }

  @NonNull
  public static FragmentCustomChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; root and attachToRoot go to the inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomChatInputBinding>inflateInternal(inflater, R.layout.fragment_custom_chat_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached
    // anywhere until the caller adds it.
    return ViewDataBinding.<FragmentCustomChatInputBinding>inflateInternal(inflater, R.layout.fragment_custom_chat_input, null, false, component);
  }

  public static FragmentCustomChatInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomChatInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from fragment_custom_chat_input instead of inflating a new
    // one. The cast assumes the view belongs to that layout.
    return (FragmentCustomChatInputBinding)bind(component, view, R.layout.fragment_custom_chat_input);
  }
}
