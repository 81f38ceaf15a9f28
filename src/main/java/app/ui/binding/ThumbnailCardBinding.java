/*
 * Declares the thumbnail, title and subtitle views of a thumbnail card, and the card and
 * click-listener variables a subclass binds into them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailCardBinding extends ViewDataBinding {
    public final fi.melrivia.areena.ui.view.AspectRatioImageView thumbnail;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    /**
     * These public variable fields are written directly, and changing one schedules no rebind at
     * this level.
     */
    public fi.melrivia.areena.appui.model.ViewModelCard mCard;
    public View.OnClickListener mClickListener;

    public ThumbnailCardBinding(Object _bindingComponent, View _root, fi.melrivia.areena.ui.view.AspectRatioImageView thumbnail
, android.widget.TextView titleText
, android.widget.TextView subtitleText
    ) {
        // Passes 0 as the first base constructor argument, as AppUiStripItemDescriptionBinding does.
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
