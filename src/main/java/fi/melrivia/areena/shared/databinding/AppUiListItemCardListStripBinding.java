/*
 * Declares the views and bindable variables of the list strip card layout, and the static ways to
 * obtain a binding for it. Callers get an instance from inflate or bind, which pass the layout
 * resource and an optional component to the data binding library. They then supply a card, two
 * click listeners and an image size through the abstract setters. A subclass implements the
 * setters; the getters here only return the protected fields those setters store, so each getter
 * reflects the last value set, or null before any set.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.ui.view.HighlightLabelBadgeView;

public abstract class AppUiListItemCardListStripBinding extends ViewDataBinding {
    /**
     * The ten view references are fixed at construction and marked non-null. The two Barrier
     * fields hold constraint helpers rather than content views.
     */
    @NonNull
    public final TextView cardGenericLabels;
    @NonNull
    public final TextView description;
    @NonNull
    public final HighlightLabelBadgeView highlightLabels;
    @NonNull
    public final ImageView iconPlay;
    @NonNull
    public final Barrier iconPlayBarrierStart;
    @NonNull
    public final AspectRatioImageView image;
    @NonNull
    public final Barrier imageBarrierEnd;
    @NonNull
    public final TextView ondemandLeft;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView title;
    /**
     * The bindable fields are protected so that subclass setters can write them directly; they
     * start as null.
     */
    @Bindable
    protected View.OnClickListener mOnCardClickListener;
    @Bindable
    protected ViewModelCard mCard;
    @Bindable
    protected String mImageSize;
    @Bindable
    protected View.OnClickListener mOnPlayClickListener;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for change
     * tracking.
     */
    protected AppUiListItemCardListStripBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cardGenericLabels, TextView description, HighlightLabelBadgeView highlightLabels,
        ImageView iconPlay, Barrier iconPlayBarrierStart, AspectRatioImageView image, Barrier imageBarrierEnd,
        TextView ondemandLeft, ProgressBar progress, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardGenericLabels = cardGenericLabels;
        this.description = description;
        this.highlightLabels = highlightLabels;
        this.iconPlay = iconPlay;
        this.iconPlayBarrierStart = iconPlayBarrierStart;
        this.image = image;
        this.imageBarrierEnd = imageBarrierEnd;
        this.ondemandLeft = ondemandLeft;
        this.progress = progress;
        this.title = title;
    }

    /**
     * The implementation stores the listener and schedules a rebind rather than changing the view
     * at once.
     */
    public abstract void setOnCardClickListener(
            @Nullable
            View.OnClickListener onCardClickListener);

    @Nullable
    public View.OnClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }

    public abstract void setCard(
            @Nullable
            ViewModelCard card);

    @Nullable
    public ViewModelCard getCard() {
        return mCard;
    }

    public abstract void setImageSize(
            @Nullable
            String imageSize);

    @Nullable
    public String getImageSize() {
        return mImageSize;
    }

    public abstract void setOnPlayClickListener(
            @Nullable
            View.OnClickListener onPlayClickListener);

    @Nullable
    public View.OnClickListener getOnPlayClickListener() {
        return mOnPlayClickListener;
    }

    /**
     * Uses the default binding component. attachToRoot works as in LayoutInflater: when true, the
     * inflated view is added to root.
     */
    @NonNull
    public static AppUiListItemCardListStripBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiListItemCardListStripBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here is the one this binding type belongs to; the component argument
        // is handed on unchanged.
        return ViewDataBinding.<AppUiListItemCardListStripBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_list_strip, root, attachToRoot, component);
    }

    @NonNull
    public static AppUiListItemCardListStripBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is not attached, and no parent supplies layout
        // parameters for it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiListItemCardListStripBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return ViewDataBinding.<AppUiListItemCardListStripBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_list_strip, null, false, component);
    }

    /**
     * Binds a view that is already inflated. The lookup uses the app_ui_list_item_card_list_strip
     * layout id, so the view must come from that layout.
     */
    public static AppUiListItemCardListStripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppUiListItemCardListStripBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a binding of this layout's type.
        return (AppUiListItemCardListStripBinding)bind(component, view, R.layout.app_ui_list_item_card_list_strip);
    }
}
