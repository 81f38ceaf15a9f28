/*
 * Abstract binding for the overlay_availability layout, exposing six views and five bindable
 * variables: two click listeners, a ViewModelCard and two booleans. The getters here return the
 * protected fields. The setters are abstract, so a subclass must store the value and schedule the
 * view update. The static inflate and bind overloads all use R.layout.overlay_availability, and
 * those without a component use the default one.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class OverlayAvailabilityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView geoImage;
    @NonNull
    public final FrameLayout georestrictedOverlay;
    @NonNull
    public final TextView georestrictedText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Button tunnusIdButton;
    @NonNull
    public final TextView unavailableReasonText;
    @Bindable
    protected View.OnClickListener mOnControlIconClickListener;
    @Bindable
    protected ViewModelCard mCard;
    /**
     * These primitive booleans default to false and cannot be null, so getIsList and
     * getShowTunnusIdentification return false until they are set.
     */
    @Bindable
    protected boolean mIsList;
    @Bindable
    protected boolean mShowTunnusIdentification;
    @Bindable
    protected View.OnClickListener mOnStartPortabilityIdentificationClickListener;

    protected OverlayAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView geoImage, FrameLayout georestrictedOverlay, TextView georestrictedText,
        ImageView icon, Button tunnusIdButton, TextView unavailableReasonText) {
        // Each view reference is final and set only here, so a subclass must pass all six in this
        // parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.geoImage = geoImage;
        this.georestrictedOverlay = georestrictedOverlay;
        this.georestrictedText = georestrictedText;
        this.icon = icon;
        this.tunnusIdButton = tunnusIdButton;
        this.unavailableReasonText = unavailableReasonText;
    }

    /**
     * The implementation decides how the listener reaches the views. The getter returns the last
     * value stored, or null before any set.
     */
    public abstract void setOnControlIconClickListener(@Nullable View.OnClickListener onClickListener);
    @Nullable
    public View.OnClickListener getOnControlIconClickListener() {
        return mOnControlIconClickListener;
    }
    /**
     * The card is the only model object here. The getter returns null until a subclass setter
     * stores one.
     */
    public abstract void setCard(@Nullable ViewModelCard card);
    @Nullable
    public ViewModelCard getCard() {
        return mCard;
    }
    public abstract void setIsList(boolean isList);
    public boolean getIsList() {
        return mIsList;
    }
    /**
     * Like setIsList, this takes a primitive, so a caller must always supply a concrete true or
     * false.
     */
    public abstract void setShowTunnusIdentification(boolean showTunnusIdentification);
    public boolean getShowTunnusIdentification() {
        return mShowTunnusIdentification;
    }
    /**
     * This is the second listener and is separate from the control-icon listener. Each one is
     * stored in its own field.
     */
    public abstract void setOnStartPortabilityIdentificationClickListener(@Nullable View.OnClickListener onStartPortabilityIdentificationClickListener);
    @Nullable
    public View.OnClickListener getOnStartPortabilityIdentificationClickListener() {
        return mOnStartPortabilityIdentificationClickListener;
    }

    @NonNull
    public static OverlayAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OverlayAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OverlayAvailabilityBinding>inflateInternal(inflater, R.layout.overlay_availability, root, attachToRoot, component);
    }
    @NonNull
    public static OverlayAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OverlayAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated root detached, so the caller
        // must add it.
        return ViewDataBinding.<OverlayAvailabilityBinding>inflateInternal(inflater, R.layout.overlay_availability, null, false, component);
    }
    @NonNull
    public static OverlayAvailabilityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OverlayAvailabilityBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from overlay_availability, because bind selects the
        // binding class by that layout id.
        return (OverlayAvailabilityBinding)bind(component, view, R.layout.overlay_availability);
    }
}
