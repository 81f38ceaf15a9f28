/*
 * Binds a link card to its strip views with a dirty-bit mask. The three setters set 0x1 (click
 * listener), 0x2 (card) and 0x4 (image size), and invalidateAll sets 0x8. executeBindings reads
 * the card's title and image only when the matching bits say so, then updates the views. No model
 * objects are observed, so rebinding happens only through the setters or invalidateAll.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

public class AppUiListItemCardListStripLinkBindingImpl extends AppUiListItemCardListStripLinkBinding  {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The barrier and the description are mapped by ID to slots 3 and 4 of the five-entry
        // bindings array; executeBindings never writes the description.
        sViewsWithIds.put(R.id.image_barrier_end, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    /**
     * Every bit is set at start, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    // Views
    @NonNull
    private final ForegroundConstraintLayout mboundView0;

    public AppUiListItemCardListStripLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardListStripLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange below, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (fi.melrivia.areena.ui.view.ForegroundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every update mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids, such as a play click listener this layout lacks, make the method return
        // false.
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            // Bit 0x1 only re-attaches the root click listener (mask 0x9).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x2 refreshes both the title (mask 0xa) and the image (mask 0xe).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            // Bit 0x4 re-runs only the image load, since the size is an argument of loadImage.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        java.lang.String cardTitle = null;
        fi.melrivia.areena.model.Image cardUIImage = null;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String imageSize = mImageSize;

        // The title is read only for card or full changes (0xa), while the image is read for any
        // of the three bits. For example, setImageSize alone gives 0x4, so getUIImage(true) is
        // read again but the title is not.
        if ((dirtyFlags & 0xeL) != 0) {
            if (card != null) {
                if ((dirtyFlags & 0xaL) != 0) {
                    // read card.title
                    cardTitle = card.getTitle();
                }
                // read card.getUIImage(true)
                cardUIImage = card.getUIImage(true);
            }
        }
        // The square aspect ratio and center-crop scaling are set only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.image.setAspectRatio(1.0f);
            this.image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null card passes a null image along with the current size.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, cardUIImage, imageSize, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The listener sits on the root layout, so the whole row is the click target.
            this.mboundView0.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null card sets a null title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardTitle);
        }
    }
}
