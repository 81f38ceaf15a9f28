/*
 * Abstract binding for the availability overlay that keeps the six views of its parent binding
 * under its own field names. It declares setters for the card, the click and fullscreen listeners,
 * the live flag and the progress flag. The extra concrete setters take another binding's variable
 * names and route each to one of these setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class CardContentBinding extends fi.melrivia.areena.shared.databinding.OverlayAvailabilityBinding {

    public View.OnClickListener mClickListener;

    public ViewModelCard mCard;

    public boolean mIsLive;

    public boolean mShowProgress;

    public View.OnClickListener mFullscreenClickListener;

    @NonNull
    public final ImageView geoRestrictionView;

    @NonNull
    public final FrameLayout geoRestrictionsFrame;

    @NonNull
    public final TextView geoRestrictionsMessageView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button materialCardView;

    @NonNull
    public final TextView videoDurationText;

    public CardContentBinding(Object _bindingComponent, View _root, ImageView image, FrameLayout container
            , TextView titleView
            , ImageView thumbnail
            , Button actionButton
            , TextView durationView
        ) {
        // Each view goes both to the parent constructor and into a field here under another name,
        // e.g. image becomes geoRestrictionView and actionButton becomes materialCardView.
        super(_bindingComponent, _root, 1, image, container, titleView, thumbnail, actionButton, durationView);
        this.geoRestrictionView = image;
        this.geoRestrictionsFrame = container;
        this.geoRestrictionsMessageView = titleView;
        this.imageView = thumbnail;
        this.materialCardView = actionButton;
        this.videoDurationText = durationView;
    }

    public abstract void setCard(@Nullable ViewModelCard card);
    public abstract void setLiveEnabled(boolean liveEnabled);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setFullscreenClickListener(@Nullable View.OnClickListener fullscreenClickListener);
    public abstract void setShowProgress(boolean showProgress);

    // The player and playlist cards include overlay_availability through the generated-named
    // binding type; these setters take its variable names.
    public void setOnControlIconClickListener(@Nullable View.OnClickListener onClickListener) {
        setClickListener(onClickListener);
    }

    /**
     * isList is routed to setLiveEnabled, so passing true for a list enables live.
     */
    public void setIsList(boolean isList) {
        setLiveEnabled(isList);
    }

    /**
     * showTunnusIdentification is routed to setShowProgress unchanged.
     */
    public void setShowTunnusIdentification(boolean showTunnusIdentification) {
        setShowProgress(showTunnusIdentification);
    }

    /**
     * The listener goes to setFullscreenClickListener.
     */
    public void setOnStartPortabilityIdentificationClickListener(@Nullable View.OnClickListener listener) {
        setFullscreenClickListener(listener);
    }
}
