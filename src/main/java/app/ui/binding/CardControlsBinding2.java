package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

/**
 * Base for card control layouts. It holds six variables and three included bindings (info, image
 * and footer) next to the plain views.
 */
public abstract class CardControlsBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // variables
    public View.OnClickListener mSecondaryClickListener;
    public ViewModelCard mCard;
    public String mTitle;
    public View.OnClickListener mShareClickListener;
    public ActionMenuView.OnMenuItemClickListener mMenuHandler;
    public View.OnClickListener mPlayClickListener;
    // views
    public final TextView titleText;
    public final ImageView thumbnail;
    public final CardInfoBinding infoLayout;
    public final LinearLayout buttonContainer;
    public final ItemImageBinding imageLayout;
    public final CardFooterBinding footerLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardControlsBinding2(Object _bindingComponent, View _root
        , TextView titleText
        , ImageView thumbnail
        , CardInfoBinding infoLayout
        , LinearLayout buttonContainer
        , ItemImageBinding imageLayout
        , CardFooterBinding footerLayout
        ) {
        super(_bindingComponent, _root, 6);
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.infoLayout = infoLayout;
        this.buttonContainer = buttonContainer;
        this.imageLayout = imageLayout;
        this.footerLayout = footerLayout;
    }

    public static CardControlsBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_medium_list_broadcast_audio, root, attachToRoot);
    }

    public static CardControlsBinding2 bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
