/*
 * Base binding for a description layout with a title and a subtitle text view. It holds the card,
 * show-details and compact values, which subclasses bind through the three abstract setters. It
 * passes zero observed field slots to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.CustomAutoSizingTextView;

public abstract class DescriptionBinding extends ViewDataBinding {

    public ViewModelCard card;
    public boolean showDetails;
    public boolean compact;
    public final CustomAutoSizingTextView subtitleView;
    public final CustomAutoSizingTextView titleView;

    public DescriptionBinding(Object bindingComponent, View root, CustomAutoSizingTextView subtitleView, CustomAutoSizingTextView titleView) {
        super(bindingComponent, root, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setCard(ViewModelCard card);

    public abstract void setShowDetails(boolean showDetails);

    public abstract void setCompact(boolean compact);
}
