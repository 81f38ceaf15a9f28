/*
 * Binds a series card image: a FrameLayout root that holds an ImageView and an included
 * availability overlay. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits, then
 * pushes only the affected values to the image view and to the overlay binding. The card drives
 * both the image load (together with imageSize) and the overlay, and the two click listeners pass
 * straight through to the overlay. Bit 0x20 is part of every mask, so invalidateAll re-applies
 * everything.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SeriesActivityCardImageBindingImpl extends SeriesActivityCardImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Room for three bound views; index 0, the root frame, holds the include, whose binding
        // lands at index 2 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"overlay_availability"},
            new int[] {2},
            new int[] {fi.melrivia.areena.R.layout.overlay_availability});
        // No views beyond the three mapped ones are looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    /**
     * Binding of the included overlay; invalidation, pending checks, lifecycle owner and rebinding
     * are all forwarded to it.
     */
    @Nullable
    private final fi.melrivia.areena.shared.databinding.OverlayAvailabilityBinding mboundView2;

    public SeriesActivityCardImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the root, the image view and the include
        // binding in index order for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeriesActivityCardImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange always returns false; bindings[1] is the card image view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.frameLayout.setTag(null);
        this.mboundView2 = (fi.melrivia.areena.shared.databinding.OverlayAvailabilityBinding) bindings[2];
        // Registers the overlay as a child binding so it takes part in this binding's rebinding.
        setContainedBinding(this.mboundView2);
        this.seriesActivityCardImageImage.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them in: 0x20 alone already matches every
                // mask in executeBindings, so the whole view is rebound.
                mDirtyFlags = 0x20L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included overlay still has
     * pending bindings of its own.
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
        return false;
    }

    /**
     * Maps a variable id to its setter and returns false for an id this layout does not declare; a
     * value of the wrong type throws ClassCastException, and a null aspect ratio throws
     * NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setAspectRatio((float) variable);
        }
        else if (77 == variableId) {
            setOnControlIconClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (34 == variableId) {
            setImageSize((java.lang.String) variable);
        }
        else if (85 == variableId) {
            setOnStartPortabilityIdentificationClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAspectRatio(float AspectRatio) {
        this.mAspectRatio = AspectRatio;
    }
    /**
     * Each setter here stores the value and sets its dirty bit under the lock, so the bit cannot
     * be lost in executeBindings' read-and-clear. It then notifies observers with the same id that
     * setVariable uses and schedules a rebind.
     */
    public void setOnControlIconClickListener(@Nullable android.view.View.OnClickListener OnControlIconClickListener) {
        this.mOnControlIconClickListener = OnControlIconClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setOnStartPortabilityIdentificationClickListener(@Nullable android.view.View.OnClickListener OnStartPortabilityIdentificationClickListener) {
        this.mOnStartPortabilityIdentificationClickListener = OnStartPortabilityIdentificationClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Passes the owner to the overlay as well, so both bindings share one lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the dirty bits in one locked step, so a setter that runs during this pass
     * leaves its bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so every branch below uses the same values.
        android.view.View.OnClickListener onControlIconClickListener = mOnControlIconClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String imageSize = mImageSize;
        android.view.View.OnClickListener onStartPortabilityIdentificationClickListener = mOnStartPortabilityIdentificationClickListener;

        // Masks: 0x22 is the control listener, 0x2c is card or image size (the image load), 0x24
        // is the card alone (title and overlay card), and 0x30 is the portability listener.
        long dirtyFlags_0 = dirtyFlags & 0x22L;
        long dirtyFlags_1 = dirtyFlags & 0x2cL;
        java.lang.String cardTitle = null;
        fi.melrivia.areena.model.Image cardImage = null;
        // Example: after only setImageSize, dirtyFlags is 0x8. Since 0x8 & 0x2c is non-zero,
        // card.image is read and the image reloads; since 0x8 & 0x24 is 0, the title is not read.
        if (dirtyFlags_1 != 0) {
            // read card.title
                if ((dirtyFlags & 0x24L) != 0) {

                // A null card leaves the title and image null, and those nulls are still pushed to
                // the views below.
                if (card != null) {
                    // read card.title
                    cardTitle = card.getTitle();
                }
            }
            // read card.image
                if (card != null) {
                    // read card.image
                    cardImage = card.getImage();
                }


                }
        long dirtyFlags_2 = dirtyFlags & 0x30L;

        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView2.setCard(card);
            // The content description is applied only on API level 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.seriesActivityCardImageImage.setContentDescription(cardTitle);
            }
        }
        if (dirtyFlags_0 != 0) {

            this.mboundView2.setOnControlIconClickListener(onControlIconClickListener);
        }
        if (dirtyFlags_2 != 0) {

            this.mboundView2.setOnStartPortabilityIdentificationClickListener(onStartPortabilityIdentificationClickListener);
        }
        // Of the methods here, only invalidateAll sets 0x20, so this constant is re-sent once per
        // full invalidate and not after a single setter.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setShowTunnusIdentification(true);
        }
        if (dirtyFlags_1 != 0) {

            // The image and its size go in together, so a change to either reloads the image; the
            // last two arguments are passed as null.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.seriesActivityCardImageImage, cardImage, imageSize, null, null);
        }
        // Runs the overlay's own pending bindings after the setters above have marked it dirty.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aspectRatio
        flag 1 (0x2L): onControlIconClickListener
        flag 2 (0x4L): card
        flag 3 (0x8L): imageSize
        flag 4 (0x10L): onStartPortabilityIdentificationClickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
