/*
 * Binds a medium list card whose root FrameLayout wraps a ConstraintLayout holding three included
 * layouts: an image, a text content block and a controls block. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those
 * bits, then pushes only the changed values into the child bindings and the root view. The card
 * feeds all three children and sets the image's aspect ratio. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on all three child bindings, which keeps the
 * children in step with this one.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardMediumListBindingImpl extends AppUiListItemCardMediumListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five view slots are: 0 for the root FrameLayout, 1 for the ConstraintLayout, and 2
        // to 4 for the included image, text content and controls layouts, all placed inside slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"app_ui_item_image", "app_ui_list_item_card_medium_list_text_content", "app_ui_list_item_card_medium_list_controls"},
                new int[]{2, 3, 4},
                new int[]{R.layout.app_ui_item_image,
                        R.layout.app_ui_list_item_card_medium_list_text_content,
                        R.layout.app_ui_list_item_card_medium_list_controls});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AppUiListItemCardMediumListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-entry array indexed as set up in
        // sIncludes. The private constructor then casts each slot to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardMediumListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields: the three child bindings, which
        // onFieldChange handles as ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListControlsBinding) bindings[4]
            , (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[2]
            , (fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListTextContentBinding) bindings[3]
            );
        this.cardContent.setTag(null);
        // Registers this binding as the child's container, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.controls);
        setContainedBinding(this.image);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.textContent);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass pushes every value, including
        // the constant centred and list flags on the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x400 invalidate-all bit. Every mask tested in
                // executeBindings includes 0x400, so each branch runs on the next pass and no
                // other bit is needed.
                mDirtyFlags = 0x400L;
        }
        // Children are invalidated as well so their own bindings are fully redone, not only the
        // values this binding hands them.
        image.invalidateAll();
        textContent.invalidateAll();
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock first, then each child in turn.
            // Pending work anywhere reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (image.hasPendingBindings()) {
            return true;
        }
        if (textContent.hasPendingBindings()) {
            return true;
        }
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a BR id to its typed setter. An id this layout does not declare returns false
        // and is ignored, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onControlIconClickListener == variableId) {
            setOnControlIconClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.onControlClickListener == variableId) {
            setOnControlClickListener((androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((java.lang.String) variable);
        }
        else if (BR.isCentered == variableId) {
            setIsCentered((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        // All the setters below follow this pattern. For example, onPlayClickListener sets bit
        // 0x8, which mask 0x408 in executeBindings picks up to hand the listener to the image.
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the property changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnControlIconClickListener(@Nullable android.view.View.OnClickListener OnControlIconClickListener) {
        this.mOnControlIconClickListener = OnControlIconClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onControlIconClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setOnControlClickListener(@Nullable androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener OnControlClickListener) {
        this.mOnControlClickListener = OnControlClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onControlClickListener);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    @Override
    public void setIsCentered(boolean IsCentered) {
        this.mIsCentered = IsCentered;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to each child so LiveData observed inside them follows
        // this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
        textContent.setLifecycleOwner(lifecycleOwner);
        controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the image, controls and text content children. Any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) object, fieldId);
            case 1 :
                return onChangeControls((fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListControlsBinding) object, fieldId);
            case 2 :
                return onChangeTextContent((fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListTextContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(fi.melrivia.areena.shared.databinding.AppUiItemImageBinding ImageBinding, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all) marks the child dirty; any specific field id
            // returns false and leaves the flags alone.
            case BR._all: {
                synchronized(this) {
                        // None of the masks in executeBindings tests bits 0x1 to 0x4. The children
                        // are re-executed at the end of every pass regardless.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeControls(fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListControlsBinding ControlsBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTextContent(fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListTextContentBinding TextContentBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter called during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works from one consistent set of
        // values.
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        android.view.View.OnClickListener onControlIconClickListener = mOnControlIconClickListener;
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String cardImageDimensionRatio = null;
        boolean cardIsVideo = false;
        androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener onControlClickListener = mOnControlClickListener;
        java.lang.String imageSize = mImageSize;

        // 0x440 is the card bit 0x40 or invalidate-all 0x400; the ratio is recomputed only when
        // one of these is set.
        if ((dirtyFlags & 0x440L) != 0) {

                    // read card != null
                    boolean cardJavaLangObjectNull = false;
                    // read card
                    cardJavaLangObjectNull = (card) != (null);


                    // read card.isVideo
                    java.lang.Boolean cardIsVideo1 = null;
                // A null card leaves isVideo null, and safeUnbox turns that into false, so the
                // ratio falls back to "1".
                if(cardJavaLangObjectNull) {
                    // read card
                    cardIsVideo1 = card.isVideo();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(card.isVideo())
                cardIsVideo = androidx.databinding.ViewDataBinding.safeUnbox(cardIsVideo1);
            // The 0x1000 or 0x800 bit only records on the local copy which ratio branch was taken.
            // No later mask in this pass tests either bit.
            if((dirtyFlags & 0x440L) != 0) {
                if(cardIsVideo) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read cardIsVideo ? "16:9" : "1"
                cardImageDimensionRatio = ((cardIsVideo) ? ("16:9") : ("1"));
        }

        // The same card goes to all three children, and the ratio is applied to the image's root
        // through ViewBindingAdapters.setConstraintDimensionRatio.
        if ((dirtyFlags & 0x440L) != 0) {

                this.controls.setCard(card);
                this.image.setCard(card);

                fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setConstraintDimensionRatio(
        this.image.getRoot(), cardImageDimensionRatio
        );
                this.textContent.setCard(card);
        }
        // 0x480 is the onControlClickListener bit 0x80 or invalidate-all.
        if ((dirtyFlags & 0x480L) != 0) {

                this.controls.setOnControlClickListener(onControlClickListener);
        }
        // 0x410 is the onControlIconClickListener bit 0x10 or invalidate-all.
        if ((dirtyFlags & 0x410L) != 0) {

                this.controls.setOnControlIconClickListener(onControlIconClickListener);
        }
        // 0x500 is the imageSize bit 0x100 or invalidate-all.
        if ((dirtyFlags & 0x500L) != 0) {

                this.image.setImageSize(imageSize);
        }
        // Only invalidate-all reaches this branch, and the image always receives constant true
        // values here, not the stored mIsCentered.
        if ((dirtyFlags & 0x400L) != 0) {

                this.image.setIsCentered(true);
                this.image.setIsList(true);
        }
        if ((dirtyFlags & 0x408L) != 0) {

                this.image.setOnPlayClickListener(onPlayClickListener);
        }
        // 0x420 is the card click bit 0x20. The listener goes on the root FrameLayout, so the
        // whole card is clickable.
        if ((dirtyFlags & 0x420L) != 0) {

                this.mboundView0.setOnClickListener(onCardClickListener);
        }
        // The children run after all their inputs are set, so they bind the new values in this
        // same pass.
        executeBindingsOn(image);
        executeBindingsOn(textContent);
        executeBindingsOn(controls);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): controls
        flag 2 (0x4L): textContent
        flag 3 (0x8L): onPlayClickListener
        flag 4 (0x10L): onControlIconClickListener
        flag 5 (0x20L): onCardClickListener
        flag 6 (0x40L): card
        flag 7 (0x80L): onControlClickListener
        flag 8 (0x100L): imageSize
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): card is not a video, ratio "1"
        flag 12 (0x1000L): card is a video, ratio "16:9"
    flag mapping end*/
}
