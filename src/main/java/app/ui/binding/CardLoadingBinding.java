package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

/**
 * Holds the progress bar and content container of the loading card. setCard is left to subclasses,
 * with card public for them.
 */
public abstract class CardLoadingBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final LinearLayout container;

    public ViewModelCard card;

    public abstract void setCard(ViewModelCard viewModelCard);

    public CardLoadingBinding(Object bindingComponent, View root, ProgressBar progress,
                              LinearLayout content) {
        super(bindingComponent, root, 3);
        this.progressBar = progress;
        this.container = content;
    }
}
