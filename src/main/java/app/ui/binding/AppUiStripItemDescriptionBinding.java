/*
 * Defines view handles for a strip item description (title, subtitle, thumbnail, badge text and an
 * info group) and leaves setCard and setAudioVisible abstract for a subclass to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppUiStripItemDescriptionBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView thumbnail;
    public final androidx.constraintlayout.widget.Group infoGroup;
    public final android.widget.TextView badgeText;
    public fi.melrivia.areena.appui.model.ViewModelCard mCard;

    public AppUiStripItemDescriptionBinding(Object _bindingComponent, View _root, android.widget.TextView titleText
, android.widget.TextView subtitleText
, android.widget.ImageView thumbnail
, androidx.constraintlayout.widget.Group infoGroup
, android.widget.TextView badgeText
    ) {
        // Zero observable slots are reserved, so no observable field is tracked at this level.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
        this.infoGroup = infoGroup;
        this.badgeText = badgeText;
    }
    /**
     * A protected card field that sits beside the public mCard; the two are separate fields and
     * nothing in this class keeps them in step.
     */
    protected fi.melrivia.areena.appui.model.ViewModelCard card;

    public abstract void setCard(fi.melrivia.areena.appui.model.ViewModelCard Card);
    public abstract void setAudioVisible(boolean AudioVisible);
}
