/*
 * Declares the typed handle for the send-message-to-studio view layout: five view references fixed
 * at construction and two bindable values, a close-click listener and a ViewModelCard. Both
 * setters are abstract, so a subclass decides how the listener and the card reach the views, while
 * the getters only read back the protected fields. Static factories inflate
 * R.layout.send_message_to_studio_view or bind an existing view through ViewDataBinding, using the
 * default component unless one is given.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class SendMessageToStudioViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView sendMessageChannelTitle;

  @NonNull
  public final Button sendMessageCloseButton;

  @NonNull
  public final FrameLayout sendMessageToStudioBackground;

  @NonNull
  public final ImageButton sendMessageToStudioViewImageViewClose;

  @NonNull
  public final FrameLayout sendMessageToStudioWrapper;

  /**
   * Both bindable fields start null and stay so until a subclass setter stores a value.
   */
  @Bindable
  protected View.OnClickListener mOnCloseClickListener;

  @Bindable
  protected ViewModelCard mCard;

  /**
   * Views arrive already located and are each stored once; the root passed as _root goes to
   * ViewDataBinding.
   */
  protected SendMessageToStudioViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sendMessageChannelTitle, Button sendMessageCloseButton,
      FrameLayout sendMessageToStudioBackground, ImageButton sendMessageToStudioViewImageViewClose,
      FrameLayout sendMessageToStudioWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendMessageChannelTitle = sendMessageChannelTitle;
    this.sendMessageCloseButton = sendMessageCloseButton;
    this.sendMessageToStudioBackground = sendMessageToStudioBackground;
    this.sendMessageToStudioViewImageViewClose = sendMessageToStudioViewImageViewClose;
    this.sendMessageToStudioWrapper = sendMessageToStudioWrapper;
  }

  public abstract void setOnCloseClickListener(
      @Nullable View.OnClickListener onCloseClickListener);

  @Nullable
  public View.OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  /**
   * Accepts null, so a caller may clear the card.
   */
  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the new root is added to the
   * parent.
   */
  @NonNull
  public static SendMessageToStudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendMessageToStudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SendMessageToStudioViewBinding>inflateInternal(inflater, R.layout.send_message_to_studio_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so placing the root view is left to the caller.
   */
  @NonNull
  public static SendMessageToStudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendMessageToStudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SendMessageToStudioViewBinding>inflateInternal(inflater, R.layout.send_message_to_studio_view, null, false, component);
  }

  /**
   * Binds a view already inflated from send_message_to_studio_view, using the default component.
   */
  public static SendMessageToStudioViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as bind(view) but with a caller-chosen component; the result of ViewDataBinding.bind is
   * cast to this type.
   */
  @Deprecated
  public static SendMessageToStudioViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SendMessageToStudioViewBinding)bind(component, view, R.layout.send_message_to_studio_view);
  }
}
