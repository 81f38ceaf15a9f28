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

/**
 * Base for the card content included as overlayAvailability, with image, thumbnail, title,
 * duration, container and an action button.
 */
public abstract class CardContentBinding extends ViewDataBinding {

    public View.OnClickListener mClickListener;

    public ViewModelCard mCard;

    public boolean mIsLive;

    public boolean mHasProgress;

    public View.OnClickListener mActionClickListener;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView durationView;

    public CardContentBinding(Object _bindingComponent, View _root, ImageView image, FrameLayout container
            , TextView titleView
            , ImageView thumbnail
            , Button actionButton
            , TextView durationView
        ) {
        // One observable slot, so subclasses can register local field 0 only.
        super(_bindingComponent, _root, 1);
        this.image = image;
        this.container = container;
        this.titleView = titleView;
        this.thumbnail = thumbnail;
        this.actionButton = actionButton;
        this.durationView = durationView;
    }

    /**
     * AvailabilityOverlayBinding calls only setCard, each time its own card is rebound.
     */
    public abstract void setCard(@Nullable ViewModelCard card);
    public abstract void setLiveEnabled(boolean liveEnabled);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setActionClickListener(@Nullable View.OnClickListener actionClickListener);
    public abstract void setShowProgress(boolean showProgress);
}
