/*
 * Abstract data-binding base for the app_ui_hero_button_wrapper layout. It holds three
 * FlexboxLayout containers and a link Button, plus two bindable variables: a ViewModelCard and a
 * click listener. The setters are abstract, so the concrete subclass decides how a new card or
 * listener reaches the views. The getters return the protected fields, which stay null until
 * something assigns them. Instances come from the same inflate and bind overloads as other data
 * bindings, keyed by the layout id.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiHeroButtonWrapperBinding extends ViewDataBinding {

    public final FlexboxLayout buttonWrapperFlex;
    public final FlexboxLayout controlWrapper;
    public final Button linkButton;
    public final FlexboxLayout referenceControls;
    @Bindable
    protected ViewModelCard mCard;
    @Bindable
    protected View.OnClickListener mOnCardClickListener;

    protected AppUiHeroButtonWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexboxLayout buttonWrapperFlex, FlexboxLayout controlWrapper, Button linkButton, FlexboxLayout referenceControls
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonWrapperFlex = buttonWrapperFlex;
        this.controlWrapper = controlWrapper;
        this.linkButton = linkButton;
        this.referenceControls = referenceControls;
    }

    /**
     * Accepts null, so both the card and the listener may be cleared after being set.
     */
    public abstract void setCard(@Nullable ViewModelCard card);

    public ViewModelCard getCard() {
        return mCard;
    }

    public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

    public View.OnClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }

    @NonNull
    public static AppUiHeroButtonWrapperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component, which
        // keeps the component choice in one place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiHeroButtonWrapperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns the binding the runtime maps to
        // it; the parent is attached to only when attachToRoot is true.
        return ViewDataBinding.<AppUiHeroButtonWrapperBinding>inflateInternal(inflater, R.layout.app_ui_hero_button_wrapper, root, attachToRoot, component);
    }

    @NonNull
    public static AppUiHeroButtonWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiHeroButtonWrapperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned root is unattached and gets no layout parameters
        // from a container.
        return ViewDataBinding.<AppUiHeroButtonWrapperBinding>inflateInternal(inflater, R.layout.app_ui_hero_button_wrapper, null, false, component);
    }

    public static AppUiHeroButtonWrapperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppUiHeroButtonWrapperBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding tied to this layout id, so the cast
        // narrows it to this type.
        return (AppUiHeroButtonWrapperBinding)bind(component, view, R.layout.app_ui_hero_button_wrapper);
    }
}
