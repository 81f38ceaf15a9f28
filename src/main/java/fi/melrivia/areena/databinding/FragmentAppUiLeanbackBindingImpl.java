/*
 * Fills the leanback hero views from a ViewModelCard. setCard records the card and marks it dirty,
 * and the ViewDataBinding base later runs executeBindings, which copies the card's title,
 * description and image into heroTitle, heroSubtitle and heroImage. A long of dirty flags guarded
 * by synchronized(this) is shared by the setter, the field-change callback and executeBindings;
 * bit 0x1 marks the card and 0x2 marks a full invalidation.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

public class FragmentAppUiLeanbackBindingImpl extends FragmentAppUiLeanbackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to slots 4 to 7. Slots 0 to 3 (root,
        // heroImage, heroTitle, heroSubtitle) come from the layout's binding tags, which is why
        // eight slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.custom_linear_layout, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAppUiLeanbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAppUiLeanbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which onFieldChange treats as the card.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            );
        this.heroImage.setTag(null);
        this.heroSubtitle.setTag(null);
        this.heroTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, so the first executeBindings pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation rebinds
                // the card views even though the card bit is not set.
                mDirtyFlags = 0x2L;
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
        // 10: card
        if (10 == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        // The card itself is no Observable (its fields are), so it is not registered in slot 0.
        this.mCard = Card;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees the new card;
            // there is no equality check, so setting the same card again still triggers a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCard((fi.melrivia.areena.appui.model.ViewModelCard) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCard(fi.melrivia.areena.appui.model.ViewModelCard CardObj, int fieldId) {
        // 0: any property of the card changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setter that runs while views
            // are being updated sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String cardTitle = null;
        java.lang.String cardDescription = null;
        fi.melrivia.areena.appui.model.ViewModelCard Card = mCard;
        fi.melrivia.areena.model.Image cardImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card, title, description and image stay null, and those nulls are
                // still passed to the views below.
                if (Card != null) {
                    // read card.title
                    cardTitle = Card.getTitle();
                    // read card.description
                    cardDescription = Card.getDescription();
                    // read card.image
                    cardImage = Card.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setCard(c) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so c's image
            // is loaded with the "huge" argument and its description and title go to heroSubtitle
            // and heroTitle.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.heroImage, cardImage, "huge", null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroSubtitle, cardDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroTitle, cardTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
