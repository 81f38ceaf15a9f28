/*
 * Binds a card's title and image onto a grid menu item, and a click listener onto its root layout.
 * setVariable and setCard store values and OR bits into mDirtyFlags: 1 for the listener and 2 for
 * the card. executeBindings takes those bits and clears them under the lock, then refreshes only
 * the matching views. invalidateAll sets bit 8, which both masks include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

public final class AppUiListItemCardMenuGridBindingSw600dpImpl extends ImageTextBinding {

    /**
     * Maps the image wrapper's id to slot 3 of the four-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ForegroundConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.image_wrapper, 3);
    }

    public AppUiListItemCardMenuGridBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private AppUiListItemCardMenuGridBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image view and slot 2 the text view. The superclass gets null for the view
        // parameter between them.
        super(bindingComponent, root, (ImageView) bindings[1], null, (TextView) bindings[2]);
        CardView imageWrapper = (CardView) bindings[3];
        imageView.setTag(null);
        // Slot 0 is the root layout, kept in a field because the click listener is set on it.
        rootLayout = (ForegroundConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (55 == variableId) {
            clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(55);
            requestRebind();
        } else if (9 == variableId) {
            setCard((ViewModelCard) variable);
        } else {
            if (28 != variableId) {
                return false;
            }
            ((Integer) variable).intValue();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener cardClickListener = clickListener;
        ViewModelCard card = this.card;
        // Example: setCard alone leaves flags of 2, so listenerFlags is 0 and cardFlags is 2, and
        // only the card views are refreshed.
        long listenerFlags = 9L & dirtyFlags;
        long cardFlags = dirtyFlags & 0xaL;
        String cardTitle;
        Image cardImage;
        // With a null card, the title and image are passed on as null.
        if (cardFlags != 0L && card != null) {
            cardTitle = card.getTitle();
            cardImage = card.getImage();
        } else {
            cardTitle = null;
            cardImage = null;
        }
        if (cardFlags != 0L) {
            if (getBuildSdkInt() >= 4) {
                imageView.setContentDescription(cardTitle);
            }
            ImageBindingAdapter.bindImage(imageView, cardImage, null, null);
            // The card title fills subtitleView and is also used as the image's content
            // description above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, cardTitle);
        }
        if (listenerFlags != 0L) {
            rootLayout.setOnClickListener(cardClickListener);
        }
    }

    public final void setCard(ViewModelCard card) {
        this.card = card;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidation bit, and both masks in executeBindings contain it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
