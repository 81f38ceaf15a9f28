/*
 * Binds the package card layout to a card model and a click listener, writing the title,
 * description and image from the card. The constructor finds five views, clears their lookup tags
 * and marks everything dirty. Setters OR their bit into mDirtyFlags and schedule a rebind.
 * executeBindings then takes and clears the bits under the lock and refreshes only the views whose
 * bits are set.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardPackageBindingImpl extends AppUiListItemCardPackageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // image_guide fills slot 4 of the five-slot bindings array. It reaches the base class as
        // imageGuide, but its tag is not cleared and nothing is bound to it.
        sViewsWithIds.put(R.id.image_guide, 4);
    }
    // views
    @NonNull
    private final fi.melrivia.areena.ui.view.ForegroundConstraintLayout mboundView0;

    public AppUiListItemCardPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 1 is the image, 3 the description text, 2 the title and 4 the guide.
        // Swapping indices would bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (fi.melrivia.areena.ui.view.ForegroundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so that the first pass writes all views, even with a null card or
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 discards any pending bits, which is harmless because 0x8 alone
                // selects both refresh branches.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // A null value for this id throws NullPointerException when it is unboxed to int.
            setHostRecyclerOrientation((java.lang.Integer) variable);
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
        // Only stores the value; no dirty bit is set and no rebind is requested, so the views do
        // not change.
        this.mHostRecyclerOrientation = HostRecyclerOrientation;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set by setters during this pass stay in mDirtyFlags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;

        // Example: invalidateAll and then setOnCardClickListener before the rebind gives 0x8 | 0x1
        // = 0x9. 0x9 & 0x9 and 0x9 & 0xa are both nonzero, so the listener, text and image are all
        // written. Later, setOnCardClickListener alone gives 0x1, and only the listener branch
        // runs.
        long dirtyFlagsFor = dirtyFlags & 0x9L;
        long dirtyFlagsForCard = dirtyFlags & 0xaL;
        java.lang.String cardTitle = null;
        java.lang.String cardDescription = null;
        fi.melrivia.areena.model.Image cardImage = null;
        if (dirtyFlagsForCard != 0) {
            // With a null card the title, description and image stay null and those views are
            // cleared.
            if (card != null) {
                // read card.title
                cardTitle = card.getTitle();
                // read card.description
                cardDescription = card.getDescription();
                // read card.image
                cardImage = card.getImage();
            }
        }
        if (dirtyFlagsForCard != 0) {
            if (getBuildSdkInt() >= 4) {
                // The title doubles as the image's content description for accessibility.
                this.image.setContentDescription(cardTitle);
            }
            CloudinaryAdapter.loadImage(this.image, cardImage, null, null, null);
            // Description and title go to separate text views, textView and titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, cardDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardTitle);
        }
        if (dirtyFlagsFor != 0) {
            this.mboundView0.setOnClickListener(onCardClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCardClickListener
        flag 1 (0x2L): card
        flag 2 (0x4L): hostRecyclerOrientation
        flag 3 (0x8L): null
    flag mapping end*/
}
