/*
 * Declares the base binding for the player playlist card. Two text views, an aspect-ratio image
 * and two progress bars are fixed by the constructor. Card and clickListener fields are paired
 * with the abstract setCard and setClickListener, which subclasses implement. Instances come from
 * inflate or bind via DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

/**
 * Base for a card with title, subtitle, image and two progress bars. The card and clickListener
 * fields pair with the abstract setters.
 */
public abstract class AppUiListItemCardPlayerPlaylistBinding extends ViewDataBinding {
    public static final int FLAG_NONE;

    public final TextView titleView;

    public final TextView subtitleView;

    public final AspectRatioImageView image;

    public final ProgressBar progressBar;

    public final ProgressBar loadingBar;

    public ViewModelCard card;

    public View.OnClickListener clickListener;

    public AppUiListItemCardPlayerPlaylistBinding(final Object bindingComponent, final View root, final TextView titleView, final TextView subtitleView, final AspectRatioImageView image, final ProgressBar progressBar, final ProgressBar loadingBar) {
        // Four observable local-field slots, ids 0 to 3, are available to subclasses.
        super(bindingComponent, root, 4);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.image = image;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
    }

    /**
     * Being abstract here lets callers holding the base type from inflate or bind set the card
     * without knowing the concrete subclass.
     */
    public abstract void setCard(final ViewModelCard card);

    public abstract void setClickListener(final View.OnClickListener clickListener);

    static {
        FLAG_NONE = 0;
    }

    public static AppUiListItemCardPlayerPlaylistBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_player_playlist, root, attachToRoot);
    }

    public static AppUiListItemCardPlayerPlaylistBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
