/*
 * Data binding for a large grid package card. The setters store the click listener or the card,
 * set a dirty bit and request a rebind. Later, executeBindings copies and clears the bits under
 * the lock and pushes only the changed values into the views: the card feeds the image, title and
 * description, and the listener goes on the root.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.shared.BR;

/**
 * Binding of app_ui_list_item_card_large_grid_package: slot 0 is the clickable root, 1 the image,
 * 2 the title and 3 the description. Dirty bits: 0x1 click listener, 0x2 card, 0x4 full rebind.
 */
public class AppUiListItemCardLargeGridPackageBindingImpl extends AppUiListItemCardLargeGridPackageBinding {

    /**
     * This starts with every bit set. The constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final View mboundView0;

    public AppUiListItemCardLargeGridPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the four views of the inflated layout. The array index is the slot
        // number that the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AppUiListItemCardLargeGridPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.textView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks that executeBindings tests (0x5 and 0x6), so the next pass
            // rebinds both the listener and the card.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so a caller that sets variables generically can
        // tell that this layout does not use it.
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }

    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observed fields and never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step. A setter that runs during the
            // pass sets its bit again and requests another rebind.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        fi.melrivia.areena.model.Image cardImage = null;
        java.lang.String cardTitle = null;
        java.lang.String cardDescription = null;
        // Example: after only setCard, dirtyFlags is 0x2. That matches 0x6 but not 0x5, so the
        // views get the new card's values and the click listener is left as it is. A null card
        // leaves the image, title and description null, which clears them.
        if ((dirtyFlags & 0x6L) != 0 && card != null) {
            cardImage = card.getImage();
            cardTitle = card.getTitle();
            cardDescription = card.getDescription();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, cardImage, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, cardDescription);
        }
    }
}
