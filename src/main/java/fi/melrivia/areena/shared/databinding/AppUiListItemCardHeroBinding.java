/*
 * Declares the view references and bindable variables for the app_ui_list_item_card_hero layout.
 * The setters are left abstract for a concrete binding that decides which dirty bits a change sets
 * and when to rebind. The getters return the last stored value. The static inflate and bind
 * methods create or attach the binding through ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

import java.util.List;

public abstract class AppUiListItemCardHeroBinding extends ViewDataBinding {
    public final LinearLayout buttonWrapper;
    public final ConstraintLayout content;
    public final LinearLayout controlWrapper;
    public final RelativeLayout gradient;
    public final Guideline guideline;
    public final View guideline2;
    /**
     * Holds the binding of an included layout rather than a view.
     */
    public final AppUiHeroButtonWrapperBinding heroButtons;
    public final ImageView image;
    public final Button linkButton;
    public final LinearLayout referenceControls;
    public final RelativeLayout textContent;
    /**
     * The real trailer view and its binding exist only after this stub inflates, so callers must
     * check for inflation before using them.
     */
    public final ViewStubProxy trailer;
    @Bindable
    protected View.OnClickListener mOnCardClickListener;
    @Bindable
    protected ViewModelCard mCard;
    @Bindable
    protected boolean mReferencesReady;
    @Bindable
    protected View.OnClickListener mOnPlayClickListener;
    @Bindable
    protected boolean mShouldShowTrailer;
    @Bindable
    protected String mImageSize;
    @Bindable
    protected boolean mIsSimple;
    @Bindable
    protected List<View.OnClickListener> mTransmissionHandlers;
    @Bindable
    protected boolean mIsHero;

    /**
     * Receives views the subclass has already located. localFieldCount is the number of observable
     * slots the base class reserves for change tracking.
     */
    protected AppUiListItemCardHeroBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout buttonWrapper
        , ConstraintLayout content
        , LinearLayout controlWrapper
        , RelativeLayout gradient
        , Guideline guideline
        , View guideline2
        , AppUiHeroButtonWrapperBinding heroButtons
        , ImageView image
        , Button linkButton
        , LinearLayout referenceControls
        , RelativeLayout textContent
        , ViewStubProxy trailer
    ) {
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so these references are fixed for the life of the binding.
        this.buttonWrapper = buttonWrapper;
        this.content = content;
        this.controlWrapper = controlWrapper;
        this.gradient = gradient;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.heroButtons = heroButtons;
        this.image = image;
        this.linkButton = linkButton;
        this.referenceControls = referenceControls;
        this.textContent = textContent;
        this.trailer = trailer;
    }
    /**
     * The setters are abstract so that the concrete binding chooses which dirty bit each one sets
     * and whether it requests a rebind.
     */
    public abstract void setOnCardClickListener(View.OnClickListener OnCardClickListener);
    public View.OnClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }
    public abstract void setCard(ViewModelCard Card);
    public ViewModelCard getCard() {
        return mCard;
    }
    public abstract void setReferencesReady(boolean ReferencesReady);
    public boolean getReferencesReady() {
        return mReferencesReady;
    }
    public abstract void setOnPlayClickListener(View.OnClickListener OnPlayClickListener);
    public View.OnClickListener getOnPlayClickListener() {
        return mOnPlayClickListener;
    }
    public abstract void setShouldShowTrailer(boolean ShouldShowTrailer);
    public boolean getShouldShowTrailer() {
        return mShouldShowTrailer;
    }
    public abstract void setImageSize(String ImageSize);
    public String getImageSize() {
        return mImageSize;
    }
    public abstract void setIsSimple(boolean IsSimple);
    public boolean getIsSimple() {
        return mIsSimple;
    }
    public abstract void setTransmissionHandlers(List<View.OnClickListener> TransmissionHandlers);
    public List<View.OnClickListener> getTransmissionHandlers() {
        return mTransmissionHandlers;
    }
    public abstract void setIsHero(boolean IsHero);
    public boolean getIsHero() {
        return mIsHero;
    }
    /**
     * When attachToRoot is false, root only supplies layout params and the inflated view is not
     * added to it.
     */
    public static AppUiListItemCardHeroBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemCardHeroBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal creates the binding mapped to this layout
        // resource.
        return (AppUiListItemCardHeroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_card_hero, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view gets no layout params from a container.
     */
    public static AppUiListItemCardHeroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemCardHeroBinding inflate(LayoutInflater inflater, Object component) {
        return (AppUiListItemCardHeroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_card_hero, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static AppUiListItemCardHeroBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemCardHeroBinding bind(View view, Object component) {
        // The layout id tells the base class which binding type to create for the given view.
        return (AppUiListItemCardHeroBinding)bind(component, view, R.layout.app_ui_list_item_card_hero);
    }
}
