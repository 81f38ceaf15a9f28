/*
 * Binds a large grid card whose root holds a layout with two included sub-layouts, a body and an
 * image, and pushes the card, image size and click listeners into them. Each setter stores its
 * value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bit is set. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each act on this binding and then on both included bindings, so the three
 * always rebind together.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;

public class AppUiListItemCardLargeGridBindingImpl extends AppUiListItemCardLargeGridBinding  {

    /**
     * Tells mapBindings which slots hold included layouts. The body layout goes inside the view at
     * slot 1 and its binding is stored at slot 4. The image layout goes inside slot 2, with its
     * binding at slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 content, 1 the inner LinearLayout, 2 imageFrame, 3 the image binding, 4
        // the body binding; these indexes must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"app_ui_item_body"},
            new int[] {4},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_item_body});
        sIncludes.setIncludes(2, 
            new String[] {"app_ui_item_image"},
            new int[] {3},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_item_image});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bindings of the included body and image layouts, filled from slots 4 and 3 and driven from
     * executeBindings rather than read by callers.
     */
    private final fi.melrivia.areena.shared.databinding.AppUiItemBodyBinding mboundView1;
    private final fi.melrivia.areena.shared.databinding.AppUiItemImageBinding mboundView2;

    public AppUiListItemCardLargeGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the five-slot array that the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private AppUiListItemCardLargeGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding watches no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tags on these views after mapping, so the views carry no binding tag once
        // construction is done.
        this.content.setTag(null);
        this.imageFrame.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.melrivia.areena.shared.databinding.AppUiItemBodyBinding) bindings[4];
        // Registers the included binding as a child so that it follows this binding's lifecycle
        // and rebind handling.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll touches mboundView1 and
        // mboundView2 and would fail on a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit, including the all-ones starting value, with just the
                // full-rebind bit; each 0x2X mask in executeBindings contains 0x20, so every
                // branch runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        mboundView2.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or either included binding still has dirty bits; the included
     * bindings are asked only after this binding's own bits are found clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id that this layout does not declare, so callers can tell
        // the variable was not applied; a value of the wrong type throws ClassCastException from
        // the cast.
        boolean variableSet = true;
        if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((String) variable);
        }
        else if (BR.transmissionHandlers == variableId) {
            // Unchecked cast: the element type of the list is not checked at runtime.
            setTransmissionHandlers((java.util.List<android.view.View.OnClickListener>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x21 mask, so a new play listener reaches the image
            // binding and nothing else is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setImageSize(@Nullable String imageSize) {
        this.mImageSize = imageSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    /**
     * Stores the list only; it sets no dirty bit and requests no rebind, so assigning it by itself
     * changes nothing on screen.
     */
    public void setTransmissionHandlers(@Nullable java.util.List<android.view.View.OnClickListener> transmissionHandlers) {
        this.mTransmissionHandlers = transmissionHandlers;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String imageSize = mImageSize;
        boolean cardShouldShowPausePlay = false;

        // For example, after only setCard the flags are 0x4, and 0x4 & 0x24 is nonzero. A null
        // card leaves cardShouldShowPausePlay false and passes null to both included bindings.
        if ((dirtyFlags & 0x24L) != 0) {

                if (card != null) {
                    cardShouldShowPausePlay = card.isAudio();
                }
        }

        if ((dirtyFlags & 0x22L) != 0) {

            this.content.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView1.setCard(card);
            this.mboundView2.setAiPad(cardShouldShowPausePlay);
            this.mboundView2.setCard(card);
        }
        // The fixed aspect ratio and CENTER_CROP scale type are pushed only on a full rebind,
        // since no setter can change them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setAspectRatio(2.3376622f);
            this.mboundView2.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView2.setImageSize(imageSize);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView2.setOnPlayClickListener(onPlayClickListener);
        }
        // Runs the included bindings right away with the values just set, so they do not wait for
        // their own scheduled pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: onPlayClickListener
        0x2L: onCardClickListener
        0x4L: card
        0x8L: imageSize
        0x20L: full rebind
    */
}
