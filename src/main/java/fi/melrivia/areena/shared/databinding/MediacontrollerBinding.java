/*
 * Abstract binding for the mediacontroller layout. It exposes seven views as public final fields:
 * four ImageButtons, a SeekBar and two TextViews. The fields are set once in the constructor, and
 * the layout declares no bindable variables. The static inflate and bind overloads resolve the
 * layout through R.layout.mediacontroller, and the ones without a component use DataBindingUtil's
 * default component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;

public abstract class MediacontrollerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton audioTrack;
    @NonNull
    public final ImageButton cc;
    @NonNull
    public final ImageButton fullscreen;
    @NonNull
    public final SeekBar mediacontrollerProgress;
    @NonNull
    public final ImageButton pipMode;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView timeCurrent;

    /**
     * The parameters follow the field order, so a subclass must pass each view in the matching
     * position. The concrete class does this by picking indices from its bindings array.
     */
    protected MediacontrollerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton audioTrack, ImageButton cc, ImageButton fullscreen,
        SeekBar mediacontrollerProgress, ImageButton pipMode, TextView time,
        TextView timeCurrent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioTrack = audioTrack;
        this.cc = cc;
        this.fullscreen = fullscreen;
        this.mediacontrollerProgress = mediacontrollerProgress;
        this.pipMode = pipMode;
        this.time = time;
        this.timeCurrent = timeCurrent;
    }

    @NonNull
    public static MediacontrollerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the overload that calls inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediacontrollerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MediacontrollerBinding>inflateInternal(inflater, R.layout.mediacontroller, root, attachToRoot, component);
    }
    @NonNull
    public static MediacontrollerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediacontrollerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<MediacontrollerBinding>inflateInternal(inflater, R.layout.mediacontroller, null, false, component);
    }
    @NonNull
    public static MediacontrollerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediacontrollerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view whose layout is mediacontroller, because bind picks the
        // binding class by that layout id.
        return (MediacontrollerBinding)bind(component, view, R.layout.mediacontroller);
    }
}
