/*
 * Fills a package card from a card view model: the card's title, description and image go into two
 * text views and an image view, and the card listener goes on the square content frame. The host
 * recycler orientation decides how the frame and the image are sized. Setters store a value, OR a
 * dirty bit and request a rebind; executeBindings takes and clears the bits, derives each group's
 * values only when its mask is hit, then applies them. No field is observed, so only the setters
 * and invalidateAll start a rebind.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter;
import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.shared.BR;

public class AppUiListItemCardMediumStripPackageBindingImpl extends AppUiListItemCardMediumStripPackageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views; each of the four slots is a tagged view of
        // the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 card listener, 0x2 card, 0x4 orientation, 0x8 full rebind. The value is all ones
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AppUiListItemCardMediumStripPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardMediumStripPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 3 is the description text view and slot 2
        // is the title.
        super(bindingComponent, root, 0
            , (fi.melrivia.areena.ui.view.SquareFrameLayout) bindings[0]
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.content.setTag(null);
        this.image.setTag(null);
        this.textView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any partial bits with 0x8, which every mask used in executeBindings
                // includes (0x9, 0xa and 0xc).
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
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.hostRecyclerOrientation == variableId) {
            // The cast unboxes the value, so it must be a non-null Integer; null throws
            // NullPointerException.
            setHostRecyclerOrientation((int) variable);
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
    public void setHostRecyclerOrientation(int HostRecyclerOrientation) {
        this.mHostRecyclerOrientation = HostRecyclerOrientation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hostRecyclerOrientation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every change notification is ignored.
        switch (localFieldId) {
        }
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
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        int hostRecyclerOrientation = mHostRecyclerOrientation;
        fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide imageDominantSide = null;
        boolean hostRecyclerOrientationInt1 = false;
        java.lang.String cardDescription = null;
        fi.melrivia.areena.model.Image cardImage = null;
        java.lang.String cardTitle = null;
        boolean hostRecyclerOrientationInt2 = false;

        // Mask 0xa is the card bit or the full bit. A null card leaves title, description and
        // image null, and those nulls are passed on to the text views and the image loader.
        if ((dirtyFlags & 0xaL) != 0) {



                if (card != null) {
                    // read card.getDescription()
                    cardDescription = card.getDescription();
                    // read card.getImage()
                    cardImage = card.getImage();
                    // read card.getTitle()
                    cardTitle = card.getTitle();
                }
        }
        // Example: orientation 2 gives HEIGHT as the dominant side and width-important false;
        // orientation 1 gives WIDTH and true; any other value, 0 included, gives WIDTH and false.
        if ((dirtyFlags & 0xcL) != 0) {


                // read hostRecyclerOrientation == 2
                hostRecyclerOrientationInt2 = hostRecyclerOrientation == 2;
                // read hostRecyclerOrientation == 1
                hostRecyclerOrientationInt1 = hostRecyclerOrientation == 1;
            if((dirtyFlags & 0xcL) != 0) {
                if(hostRecyclerOrientationInt2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read hostRecyclerOrientation == 2 ? DominantSide.HEIGHT : DominantSide.WIDTH
                imageDominantSide = hostRecyclerOrientationInt2 ? fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide.HEIGHT : fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide.WIDTH;
        }
        // The listener is reapplied only when it changed (0x1) or on a full rebind; a new card
        // alone leaves it as it is.
        if ((dirtyFlags & 0x9L) != 0) {

            this.content.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setItemOrientationInRecycler receives the raw orientation, while the other two
            // adapters receive the values derived above.
            ViewBindingAdapters.setItemOrientationInRecycler(this.content, hostRecyclerOrientation);
            ViewBindingAdapters.setIsWidthImportantSquareFrameLayout(this.content, hostRecyclerOrientationInt1);
            ViewBindingAdapters.setAspectRatioImageViewDominantSide(this.image, imageDominantSide);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The three trailing nulls are passed unchanged on every card rebind.
            CloudinaryAdapter.loadImage(this.image, cardImage, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, cardDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardTitle);
        }
    }
}
