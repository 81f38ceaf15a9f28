package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

/**
 * Abstract base for a card with title, body and caption text views, plus primary and secondary
 * click variables.
 */
public abstract class CardTextBinding2 extends ViewDataBinding {

    public View.OnClickListener onClick;

    public ViewModelCard card;

    public final TextView titleView;
    public final TextView bodyView;
    public final TextView captionView;
    public CardTextBinding2(Object _bindingComponent, View _root, TextView titleView, TextView bodyView, TextView captionView) {
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.captionView = captionView;
    }
    public String text;
    public View.OnClickListener onSecondaryClick;
    public static final int sLayoutId = 0;
}
