/*
 * Abstract base for mini-player bindings. It holds the bound click listener, media info and view
 * model, plus the player's views. The constructor reserves four observable slots in
 * ViewDataBinding, which subclasses use to watch view-model values. Views marked nullable may be
 * absent from a layout, while the play button and progress bar are required.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class MiniPlayerBaseBinding extends ViewDataBinding {

    @Nullable
    public View.OnClickListener clickListener;

    @Nullable
    public ICommonMediaInfo info;

    @Nullable
    public final TextView titleView;

    @Nullable
    public final AspectRatioImageView artwork;

    @Nullable
    public final TextView subtitleView;

    /** Play or pause button */
    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ProgressBar progressBar;

    @Nullable
    public final ImageButton closeButton;

    @Nullable
    public final TextView secondaryTitleView;

    public MiniPlayerBaseBinding(@NonNull final Object component, @NonNull final View root,
                   @Nullable final TextView titleView, @Nullable final AspectRatioImageView artwork,
                   @Nullable final TextView subtitleView, @NonNull final ImageButton playButton,
                   @NonNull final ProgressBar progressBar, @Nullable final ImageButton closeButton,
                   @Nullable final TextView secondaryTitleView) {
        // 4 is the number of local observable slots, so registration indexes used by subclasses
        // must stay within 0 to 3.
        super(component, root, 4);
        this.titleView = titleView;
        this.artwork = artwork;
        this.subtitleView = subtitleView;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.closeButton = closeButton;
        this.secondaryTitleView = secondaryTitleView;
    }

    /**
     * Set by subclasses; its observable members are read and watched during executeBindings.
     */
    @Nullable
    public MiniPlayerViewModel viewModel;
}
