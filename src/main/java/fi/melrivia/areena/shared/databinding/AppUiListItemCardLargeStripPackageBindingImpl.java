/*
 * Binds a large strip card layout of five views to three variables: a click listener, a card model
 * and an integer orientation of the host list. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under the
 * object lock and updates only the views whose inputs changed. The constructor maps the views,
 * clears their tags and calls invalidateAll, so the first pass writes every view. No observable
 * fields are registered, so a change inside a card object reaches the views only after setCard or
 * invalidateAll is called again.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardLargeStripPackageBindingImpl extends AppUiListItemCardLargeStripPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout is included and no view is kept by id alone, so mapBindings gets null for both
        // tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppUiListItemCardLargeStripPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped, and the private constructor casts them back by array index: 0 is
        // the square frame, 1 the image, 2 the background view, 3 the title text and 4 the
        // description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardLargeStripPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (fi.melrivia.areena.ui.view.SquareFrameLayout) bindings[0]
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.content.setTag(null);
        this.image.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value with the 0x8 bit. Every mask tested
        // against the setter bits in executeBindings includes 0x8, so the first pass sets all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full refresh. The setter bits are 0x1 for the listener, 0x2 for
                // the card and 0x4 for the orientation.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the full-refresh bit set during
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.hostRecyclerOrientation == variableId) {
            // The Integer is unboxed to int for the setter, so a null value here throws
            // NullPointerException.
            setHostRecyclerOrientation((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        // The bit is set under the same lock that executeBindings uses to copy and clear the
        // flags, so a change made during a pass is kept for the next pass.
        synchronized(this) {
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
        // With no observable fields registered there is nothing to react to, and no field change
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. The member fields are then read once
        // into locals, so the whole pass works from one consistent set of values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onCardClickListener
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        // card
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        // hostRecyclerOrientation == 2
        boolean hostRecyclerOrientationInt2Int1 = false;
        // card.hasColor()
        boolean cardHasColor = false;
        // hostRecyclerOrientation == 1
        boolean hostRecyclerOrientationInt1Int1 = false;
        // card.description
        java.lang.String cardDescription = null;
        // card.title
        java.lang.String cardTitle = null;
        // card.intColor
        int cardIntColor = 0;
        // hostRecyclerOrientation
        int hostRecyclerOrientation = mHostRecyclerOrientation;
        // card.image
        fi.melrivia.areena.model.Image cardImage = null;
        // hostRecyclerOrientation == 2 ? DominantSide.HEIGHT : DominantSide.WIDTH
        fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide dominantSide = null;

        // Mask 0xa is the card bit or the full-refresh bit. A null card leaves title, description
        // and image null and hasColor false.
        if ((dirtyFlags & 0xaL) != 0) {

                if (card != null) {
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.description
                    cardDescription = card.getDescription();
                    // read card.hasColor()
                    cardHasColor = card.hasColor();
                    // read card.image
                    cardImage = card.getImage();
                }

                // The color choice is stored as a derived bit: 0x20 when the card has its own
                // color, 0x10 otherwise. This way getIntColor is read only when its value will be
                // used.
                if((dirtyFlags & 0xaL) != 0) {
                    if(cardHasColor) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Mask 0xc is the orientation bit or a full refresh. For example, orientation 2 marks 0x80
        // and gives the HEIGHT dominant side. Orientation 1 gives WIDTH and makes the
        // width-important flag true. Any other value gives WIDTH with that flag false.
        if ((dirtyFlags & 0xcL) != 0) {
                // read hostRecyclerOrientation == 1
                hostRecyclerOrientationInt1Int1 = hostRecyclerOrientation == 1;
                // read hostRecyclerOrientation == 2
                hostRecyclerOrientationInt2Int1 = hostRecyclerOrientation == 2;

                if((dirtyFlags & 0xcL) != 0) {
                    if(hostRecyclerOrientationInt2Int1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read hostRecyclerOrientation == 2 ? DominantSide.HEIGHT : DominantSide.WIDTH
                dominantSide = ((hostRecyclerOrientationInt2Int1) ? (fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide.HEIGHT) : (fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide.WIDTH));
        }
        // Reached only when hasColor was true, so a card without its own color never has
        // getIntColor called and cardIntColor stays 0.
        if ((dirtyFlags & 0x20L) != 0) {

                if (card != null) {
                    // read card.intColor
                    cardIntColor = card.getIntColor();
                }
        }
        // read !card.hasColor ? @color/card_background : cardIntColor
        int cardHasColorCardContextGetColorR0XcolorCardBackgroundCardIntColor = 0;
        // Example: a card with hasColor false, or no card at all, gets the card_background color
        // resource, resolved through the background view; otherwise the card's own int color is
        // used.
        if ((dirtyFlags & 0xaL) != 0) {

                // read !card.hasColor ? @color/card_background : cardIntColor
                cardHasColorCardContextGetColorR0XcolorCardBackgroundCardIntColor = ((!cardHasColor) ? (getColorFromResource(mboundView2, R.color.card_background)) : (cardIntColor));
        }
        // Mask 0x9 reruns only on a listener change or a full refresh. A null listener is passed
        // to the content view as it is.
        if ((dirtyFlags & 0x9L) != 0) {

            this.content.setOnClickListener(onCardClickListener);
        }
        // All three orientation adapters receive values derived from the same orientation read, so
        // the frame and the image are set from one value.
        if ((dirtyFlags & 0xcL) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setItemOrientationInRecycler(this.content, hostRecyclerOrientation);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsWidthImportantSquareFrameLayout(this.content, hostRecyclerOrientationInt1Int1);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setAspectRatioImageViewDominantSide(this.image, dominantSide);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The image load passes null for the three trailing options. The background color is
            // wrapped into a drawable before being set on the view at index 2.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, cardImage, null, null, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(cardHasColorCardContextGetColorR0XcolorCardBackgroundCardIntColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, cardDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardTitle);
        }
    }
}
