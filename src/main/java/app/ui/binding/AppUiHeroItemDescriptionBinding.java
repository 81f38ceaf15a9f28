/*
 * Abstract binding that holds a flexbox container, title and count text views and two progress
 * bars, plus mutable card, progress and maxProgress values. Concrete subclasses implement the five
 * setters: card, progress, max progress, and the card and overlay click listeners.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class AppUiHeroItemDescriptionBinding extends ViewDataBinding {
    public ViewModelCard card;
    public final TextView countView;
    public final FlexboxLayout container;
    /**
     * maxProgress and progress start at 0.
     */
    public int maxProgress;
    public final ProgressBar progressBar;
    public int progress;
    public final ProgressBar liveProgressBar;
    public final TextView titleView;

    public abstract void setCard(ViewModelCard viewModelCard);

    public abstract void setCardClickListener(OnClickListener onClickListener);

    public abstract void setMaxProgress(int maxProgress);

    public abstract void setOverlayClickListener(OnClickListener onClickListener);

    public abstract void setProgress(int progress);

    public AppUiHeroItemDescriptionBinding(Object obj, View view, FlexboxLayout container, TextView titleView, ProgressBar progressBar, ProgressBar liveProgressBar, TextView countView) {
        // Reserves four local observable slots for subclasses. Only the view references are stored
        // here, so card starts as null.
        super(obj, view, 4);
        this.container = container;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.liveProgressBar = liveProgressBar;
        this.countView = countView;
    }
}
