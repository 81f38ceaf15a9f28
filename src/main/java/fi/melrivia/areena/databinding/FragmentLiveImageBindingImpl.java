/*
 * Loads two images through CloudinaryAdapter for the live image layout whenever their bound values
 * change. Each setter stores its value, ORs in its own dirty bit, notifies its property id and
 * requests a rebind. executeBindings then takes the bits and reloads only the image whose bit, or
 * the invalidate-all bit, is set. Neither value is observed for internal changes, so onFieldChange
 * never reports one.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLiveImageBindingImpl extends FragmentLiveImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLiveImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root at index 0, image at index 1 and
        // imageBroadcastService at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLiveImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.image.setTag(null);
        this.imageBroadcastService.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit, replacing the all-ones starting value, so the first
        // pass loads both images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 8 and 52 match the ids the two setters pass to notifyPropertyChanged. A value that is
        // not an Image makes the cast throw ClassCastException.
        if (8 == variableId) {
            setBroadcastServiceImage((fi.melrivia.areena.model.Image) variable);
        }
        else if (52 == variableId) {
            setLiveImage((fi.melrivia.areena.model.Image) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBroadcastServiceImage(@Nullable fi.melrivia.areena.model.Image BroadcastServiceImage) {
        this.mBroadcastServiceImage = BroadcastServiceImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setLiveImage(@Nullable fi.melrivia.areena.model.Image LiveImage) {
        this.mLiveImage = LiveImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits that a setter sets after this point stay in mDirtyFlags and are handled in the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.melrivia.areena.model.Image broadcastServiceImage = mBroadcastServiceImage;
        fi.melrivia.areena.model.Image liveImage = mLiveImage;

        // Example: setLiveImage leaves 0x2. Since 0x2 & 0x6 is nonzero, image is reloaded, while
        // 0x2 & 0x5 is zero, so the broadcast service image is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null liveImage is handed to the adapter unchanged, together with the "huge" size
            // and a circle transformation.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, liveImage, "huge", fi.melrivia.areena.util.Transformations.CircleTransformation.create(), null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This is the same call for the service image, using the "small" size and
            // RoundedCornersTransformation.create(4) in place of the circle.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.imageBroadcastService, broadcastServiceImage, "small", fi.melrivia.areena.util.Transformations.RoundedCornersTransformation.create(4), null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): broadcastServiceImage
        flag 1 (0x2L): liveImage
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
