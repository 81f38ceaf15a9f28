/*
 * Abstract base for media list-item bindings. It holds the six bound views and the variable values
 * that subclasses read when they rebind. It reserves one observable slot, which a subclass uses to
 * watch the playing flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class MediaItemBaseBinding extends ViewDataBinding {

    public ICommonMediaInfo mediaInfo;
    public Boolean isLive;
    public View.OnClickListener clickListener;
    /**
     * Kept as an observable rather than a plain value because a subclass registers it in slot 0,
     * so changes to it trigger a rebind on their own.
     */
    public ObservableBoolean isPlayingObservable;

    @NonNull
    public final TextView metaView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView playingIcon;

    @NonNull
    public final AspectRatioImageView thumbnailView;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final TextView secondaryTitleView;

    public MediaItemBaseBinding(Object _bindingComponent, View _root,
            TextView metaView, TextView titleView, ImageView playingIcon,
            AspectRatioImageView thumbnailView, ImageButton playButton,
            TextView subtitleView) {
        super(_bindingComponent, _root, 1);
        this.metaView = metaView;
        this.titleView = titleView;
        this.playingIcon = playingIcon;
        this.thumbnailView = thumbnailView;
        this.playButton = playButton;
        // The constructor's subtitleView argument is stored as secondaryTitleView.
        this.secondaryTitleView = subtitleView;
    }

}
