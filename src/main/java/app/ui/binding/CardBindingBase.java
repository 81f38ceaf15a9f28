/*
 * Declares an abstract binding base for a hero card. It holds the card model, visible and focused
 * flags, click listeners and final references to the bound views. The progressBar reference is a
 * nested CardButtonsBinding rather than a view. The static helpers either inflate the hero card
 * layout or attach to an already-inflated view, through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

public abstract class CardBindingBase extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public boolean visible;
    public boolean focused;
    public List<View.OnClickListener> clickListeners;
    public View.OnClickListener firstClickListener;
    public View.OnClickListener secondClickListener;
    public ViewModelCard card;

    public final LinearLayout container;
    public final ConstraintLayout contentLayout;
    /**
     * This is a nested binding for an included layout, not a ProgressBar view.
     */
    public final CardButtonsBinding progressBar;
    public final ImageView imageView;
    public final Button actionButton;
    public final RelativeLayout overlayLayout;
    /**
     * ViewStubProxy wraps a ViewStub, so the layout behind it is only inflated when the stub is
     * inflated.
     */
    public final ViewStubProxy bindingData;

    public CardBindingBase(
            Object bindingComponent,
            View root,
            LinearLayout container,
            ConstraintLayout contentLayout,
            CardButtonsBinding progressBar,
            ImageView imageView,
            Button actionButton,
            RelativeLayout overlayLayout,
            ViewStubProxy bindingData) {
        // One observable field slot is reserved for subclasses' registrations.
        super(bindingComponent, root, 1);
        this.container = container;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.overlayLayout = overlayLayout;
        this.bindingData = bindingData;
    }

    public static CardBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to CardBindingBase. If the layout's binding is of another
        // type, the call fails with ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_hero, root, attachToRoot);
    }

    public static CardBindingBase bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
