/*
 * Fills the leanback details screen from three variables. The card supplies the title, description
 * and image and decides whether the play button shows, programTitleString feeds programTitle, and
 * onClickPlay becomes the play button's listener. Each setter stores its value, sets its dirty bit
 * under synchronized(this) and requests a rebind; executeBindings then snapshots and clears the
 * bits and updates only the views whose bits are set. Bits 0x1, 0x2 and 0x4 stand for the three
 * variables and 0x8 for a full invalidation, while 0x10 and 0x20 are set only inside
 * executeBindings to choose how the play button's visibility is worked out.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

public class FragmentLeanbackDetailsBindingImpl extends FragmentLeanbackDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to slots 6 to 9. Slots 0 to 5 are the
        // root, detailsImage, programTitle, detailsTitle, detailsDescription and the play button,
        // which matches the ten slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.custom_linear_layout, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.guideline4, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLeanbackDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLeanbackDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[6]
            );
        this.detailsDescription.setTag(null);
        this.detailsImage.setTag(null);
        this.detailsTitle.setTag(null);
        this.fragmentDetailsPlayButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.programTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0x9, 0xa and 0xc masks in executeBindings, so one
                // invalidation refreshes the card views, the program title and the click listener.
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
        // 10: card, 107: programTitleString, 79: onClickPlay
        if (10 == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (107 == variableId) {
            setProgramTitleString((java.lang.String) variable);
        }
        else if (79 == variableId) {
            setOnClickPlay((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id returns false and leaves every variable untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        // The card itself is no Observable (its fields are), so it is not registered in slot 0.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setProgramTitleString(@Nullable java.lang.String programTitleString) {
        this.mProgramTitleString = programTitleString;
        synchronized(this) {
            // Only bit 0x2 is set, so a new program title rewrites programTitle and leaves the
            // card views and the image alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setOnClickPlay(@Nullable android.view.View.OnClickListener onClickPlay) {
        this.mOnClickPlay = onClickPlay;
        synchronized(this) {
            // Bit 0x4 alone rebinds just the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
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
            // Copying and clearing the flags under the lock keeps changes made during binding for
            // the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String cardTitle = null;
        fi.melrivia.areena.appui.model.ViewModelCard Card = mCard;
        java.lang.String programTitleString = mProgramTitleString;
        android.view.View.OnClickListener onClickPlay = mOnClickPlay;
        java.lang.String cardDescription = null;
        fi.melrivia.areena.util.ControlUtils cardControlUtils = null;
        boolean playButtonGone = false;
        boolean cardIsPresentationLink = false;
        fi.melrivia.areena.model.Image cardImage = null;

        if ((dirtyFlags & 0x9L) != 0) {



                if (Card != null) {
                    // read card.isPresentationLink()
                    cardIsPresentationLink = Card.isPresentationLink();
                    // read card.title
                    cardTitle = Card.getTitle();
                    // read card.description
                    cardDescription = Card.getDescription();
                    // read card.image
                    cardImage = Card.getImage();
                }
                // Picks the visibility path: 0x20 for presentation links, which skip the
                // ControlUtils lookup, and 0x10 otherwise. A null card takes the 0x10 path,
                // because cardIsPresentationLink then stays false.
                if (cardIsPresentationLink) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {


                // For a null card, cardControlUtils stays null, hasNavigator counts as false and
                // playButtonGone becomes true.
                if (Card != null) {
                    // read card.getControlUtils()
                    cardControlUtils = new fi.melrivia.areena.util.ControlUtils(Card);
                }
                // read !card.getControlUtils().hasNavigator("play")
                playButtonGone = !((cardControlUtils != null) ? cardControlUtils.hasNavigator("play") : false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // presentation links never show the play button
            if (cardIsPresentationLink) {
                playButtonGone = true;
            }
        }
        else {
            playButtonGone = false;
        }
        if ((dirtyFlags & 0x9L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsDescription, cardDescription);
                fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.detailsImage, cardImage, "huge", null, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsTitle, cardTitle);
                // playButtonGone goes to ViewBindingAdapters.setIsGone inside the card block, so
                // the button's visibility is updated only when the card bit or the
                // full-invalidation bit is set.
                fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsPlayButton, playButtonGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs when bit 0x4 or 0x8 is set; a null listener is handed to the button unchanged.
            this.fragmentDetailsPlayButton.setOnClickListener(onClickPlay);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs when bit 0x2 or 0x8 is set; a null title is passed to the adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programTitle, programTitleString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): programTitleString
        flag 2 (0x4L): onClickPlay
        flag 3 (0x8L): null
        flag 4 (0x10L): !card.isPresentationLink()
        flag 5 (0x20L): card.isPresentationLink()
    flag mapping end*/
}
