/*
 * Binds one ViewModelCard into a square cover-style list item. The item has a root RelativeLayout,
 * a SquareFrameLayout holding an included image binding, title, description and generic-label
 * TextViews, and an included badge-count binding. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and pushes only the affected values into the views and the two child bindings. Bit
 * 0x10 marks a full refresh, which also applies the fixed image settings and the title line count.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardMediumCoverGridBindingImpl extends AppUiListItemCardMediumCoverGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the eight slots mapBindings fills: indices 0 to 5 are views of this
        // layout, and 6 and 7 are the included layouts' bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the SquareFrameLayout, hosts the app_ui_item_image include, whose binding lands
        // at index 6. Slot 5, the FrameLayout, hosts badge_count at index 7.
        sIncludes.setIncludes(1, 
            new String[] {"app_ui_item_image"},
            new int[] {6},
            new int[] {R.layout.app_ui_item_image});
        sIncludes.setIncludes(5, 
            new String[] {"badge_count"},
            new int[] {7},
            new int[] {R.layout.badge_count});
        // No views are mapped by id alone; every slot is resolved by mapBindings from the layout
        // itself.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final fi.melrivia.areena.ui.view.SquareFrameLayout mboundView1;
    @NonNull
    private final fi.melrivia.areena.shared.databinding.AppUiItemImageBinding mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final app.ui.binding.FrameTextBinding mboundView51;

    public AppUiListItemCardMediumCoverGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the eight-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardMediumCoverGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so onFieldChange never has a field to react to. The
        // TextViews at indices 4, 3 and 2 are handed to the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each view taken from the bindings array has its tag cleared once it is held in a field.
        this.cardGenericLabels.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.melrivia.areena.ui.view.SquareFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[6];
        // Registering the child binding ties it to this binding, so its pending work is carried by
        // this binding's passes.
        setContainedBinding(this.mboundView11);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (app.ui.binding.FrameTextBinding) bindings[7];
        setContainedBinding(this.mboundView51);
        this.title.setTag(null);
        setRootTag(root);
        // Starts from bit 0x10, which every mask tested in executeBindings includes, so the first
        // pass binds all values and fixed settings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any single-variable bits, because 0x10 alone
                // already selects every block.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated as well, so their own values are reapplied when this binding
        // next executes.
        mboundView11.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child still has unapplied changes. The
        // lock guards only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a BR id to its typed setter and returns false for ids this layout does not declare.
        // A value of the wrong type fails with ClassCastException at the cast.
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
        else if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit (0x1 here), notifies observers of the
     * property and schedules a rebind. No view is touched until executeBindings runs.
     */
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
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        fi.melrivia.areena.appui.model.Labels cardGetLabels = null;
        java.lang.String cardGenericLabels = null;
        fi.melrivia.areena.appui.model.Labels optionalsGetLabels = null;
        java.lang.String cardNextTransmissionOrDescription = null;
        java.lang.String description = null;
        java.lang.String cardTitle = null;
        boolean optionalsGetBadgeIsEmpty = false;
        java.lang.String optionalsGetBadgeGetBadgeCountFormatted = null;
        java.lang.String imageSize = mImageSize;
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;

        // Mask 0x12 means the card changed or a full refresh is due. Example: setCard alone leaves
        // 0x2, so 0x2 & 0x12 selects this block, while 0x11, 0x14, 0x18 and 0x10 all give zero.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null card every derived string stays null and the empty flag stays false.
                if (card != null) {
                    // read card.labels
                    cardGetLabels = card.getLabels();
                    // read card.nextTransmissionOrDescription
                    cardNextTransmissionOrDescription = card.getNextTransmissionOrDescription();
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.getLabels()
                    optionalsGetLabels = card.getLabels();
                }
                if (cardGetLabels != null) {
                    // read card.labels.joinedGenericLabels
                    cardGenericLabels = cardGetLabels.getJoinedGenericLabels();
                }
                if (optionalsGetLabels != null) {
                    // read card.labels.badgeCountFormatted
                    optionalsGetBadgeGetBadgeCountFormatted = optionalsGetLabels.getBadgeCountFormatted();
                }
                // Null generic labels leave optionalsGetBadgeIsEmpty false; only a non-null string
                // decides it.
                if (cardGenericLabels != null) {
                    // read card.labels.joinedGenericLabels.isEmpty()
                    optionalsGetBadgeIsEmpty = cardGenericLabels.isEmpty();
                }
                description = cardNextTransmissionOrDescription;
        }
        // Bit 0x8, or a full refresh, forwards the play listener to the image child only.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView11.setOnPlayClickListener(onPlayClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The labels text and the gone state both come from joinedGenericLabels, so they are
            // always updated in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardGenericLabels, cardGenericLabels);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.cardGenericLabels, optionalsGetBadgeIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, description);
            this.mboundView11.setCard(card);
            this.mboundView51.setText(optionalsGetBadgeGetBadgeCountFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Clicks on the whole card root go to onCardClickListener. A null listener is passed
            // on as well.
            this.mboundView0.setOnClickListener(onCardClickListener);
        }
        // Runs only on a full refresh. Later single-variable updates never reapply these image
        // settings or recompute the title line count.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView11.setAspectRatio(1.0f);
            this.mboundView11.setTransformation(fi.melrivia.areena.util.Transformations.SquaredWithRoundedCornersTransformation.create(4));
            this.mboundView11.setDominantSide(fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide.HEIGHT);
            this.mboundView11.setIsSimple(true);
            this.mboundView11.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            // This follows the 0x12 block, so on a full refresh title and description already hold
            // the current texts when the line count is fitted. A later setCard alone does not
            // rerun it.
            this.title.setMaxLines(fi.melrivia.areena.util.Utils.INSTANCE.fitTitleAndDescriptionLineCount(this.title, this.description, 3, 1, 4));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView11.setImageSize(imageSize);
        }
        // Child bindings run last so they apply the values just pushed into them during this pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView51);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCardClickListener
        flag 1 (0x2L): card
        flag 2 (0x4L): imageSize
        flag 3 (0x8L): onPlayClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
