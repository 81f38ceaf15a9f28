/*
 * Concrete binding for the strip-package card: it finds the layout's views once, stores three
 * variables, and copies card data into the views on each binding pass. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock, notifies property listeners and
 * requests a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose masks match. The title and description text, an inner view's background colour, the image
 * and the root click listener come from the variables. The image view's fixed square aspect ratio
 * is set only on passes that follow invalidateAll.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardListStripPackageBindingImpl extends AppUiListItemCardListStripPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the barrier gets an id-based slot, index 5; slots 0 to 4 are filled from binding
        // tags, which is why the constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.image_barrier_end, 5);
    }
    // views
    @NonNull
    private final fi.melrivia.areena.ui.view.ForegroundConstraintLayout boundView0;
    @NonNull
    private final android.view.View boundView2;

    public AppUiListItemCardListStripPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of six slots, one for each view index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardListStripPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the markers that mapBindings used to locate each view.
        this.description.setTag(null);
        this.image.setTag(null);
        this.boundView0 = (fi.melrivia.areena.ui.view.ForegroundConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView2 = (android.view.View) bindings[2];
        this.boundView2.setTag(null);
        this.title.setTag(null);
        // setRootTag links root to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules a first pass that binds every view, even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Every mask in executeBindings (0xe, 0xa, 0x8, 0x9)
                // includes it, so a single pass refreshes all the views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including a bit that a setter added after the
            // last pass took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on BR ids. An id this layout does not declare leaves all state untouched and
        // returns false, so the caller knows the value was ignored.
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
            // The bit is set under the same lock that executeBindings uses for its snapshot, so a
            // change made during a pass is kept and handled by the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            // Only the image load checks this bit. Mask 0xe matches it and 0xa does not, so a size
            // change on its own never rewrites the texts or the background.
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
        // Copies and clears the bits as one step under the lock; the rest of the pass works only
        // from this local copy and from local copies of the three variables.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String imageSize = mImageSize;
        java.lang.String cardDescription = null;
        java.lang.String cardTitle = null;
        boolean cardHasColor = false;
        boolean cardDescriptionNull = false;
        java.lang.Object backgroundColor = null;
        fi.melrivia.areena.model.Image uIImage = null;

        // Mask 0xe covers card, image size or a full refresh; any of them means the image must be
        // read again.
        if ((dirtyFlags & 0xeL) != 0) {

            // Mask 0xa covers card or a full refresh. A null card leaves the texts null and
            // cardHasColor false, and a null card or null description makes cardDescriptionNull
            // true.
            if ((dirtyFlags & 0xaL) != 0) {

                if (card != null) {
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.description
                    cardDescription = card.getDescription();
                    // read card.hasColor()
                    cardHasColor = card.hasColor();
                }
                // read card.description == null
                cardDescriptionNull = (cardDescription) == (null);
            }

                // getUIImage(true) is called again even when only imageSize changed, because
                // loadImage below needs both values.
                if (card != null) {
                    // read card.UIImage
                    uIImage = card.getUIImage(true);
                }
        }
        // When the card has no colour, the resource colour int is formatted as eight hex digits;
        // for example 0xFF000000 becomes "#FF000000". A null card has cardHasColor false, so
        // card.getColor() is never reached on null.
        if ((dirtyFlags & 0xaL) != 0) {
            // read card.hasColor() ? card.color : @color/card_background
            backgroundColor = cardHasColor ? card.getColor() : java.lang.String.format(java.util.Locale.ROOT, "#%08X", getColorFromResource(this.boundView2, R.color.card_background));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, cardDescription);
            // The flag passed here is true for a null card or a null description.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.description, cardDescriptionNull);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setBackgroundDrawableColor(this.boundView2, (java.lang.String) backgroundColor, "#FF1A1B1C", "#FF1A1B1C");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Both values are constants, so they are set only on passes that carry the
            // full-refresh bit.
            this.image.setAspectRatio(1.0f);
            this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs after the aspect ratio and scale type are applied in the same pass. The last
            // two arguments are always null here.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, uIImage, imageSize, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The listener goes on the root layout (slot 0), and a null listener removes any
            // previous one.
            this.boundView0.setOnClickListener(onCardClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCardClickListener
        flag 1 (0x2L): card
        flag 2 (0x4L): imageSize
        flag 3 (0x8L): null
    flag mapping end*/
}
