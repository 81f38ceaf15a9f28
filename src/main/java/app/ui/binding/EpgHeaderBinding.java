package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.squareup.picasso.Callback;
import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.ImageLoadRunnable;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

/**
 * Binds an image URL and a Picasso Callback target to the header image. Dirty bits: 0x1 is the URL, 0x2 the
 * target and 0x4 a full rebind.
 */
public final class EpgHeaderBinding extends TabEpgBinding {

    /**
     * Maps the extra view ids to slots 2 to 4 of the five slots given to mapBindings. Slot 0 is
     * the root and slot 1 the image view.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.text_wrap, 2);
        VIEW_IDS.put(android.R.id.text1, 3);
        VIEW_IDS.put(R.id.epg_arrow_down, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public EpgHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (IncludedLayouts) null, VIEW_IDS));
    }

    private EpgHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root,
                (ImageView) objects[4],
                (AspectRatioImageView) objects[1],
                (RelativeLayout) objects[2]);
        TextView localTextView = (TextView) objects[3];
        this.aspectRatioImage.setTag(null);
        ConstraintLayout localConstraintLayout = (ConstraintLayout) objects[0];
        localConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are replaced. The image still reloads
            // because 0x4 is inside the 0x7 mask in executeBindings().
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean wasHandled = false;
        if (31 == variableId) {
            setImageUrl((String) variable);
            wasHandled = true;
        } else if (76 == variableId) {
            setImageTarget((Callback) variable);
            wasHandled = true;
        }
        return wasHandled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared under the same lock the setters use. A setter racing
            // this pass either lands in this snapshot or stays set for the next one.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        Callback imageTarget = this.imageTarget;
        // One load covers both inputs. Setting the URL and the target together gives 0x3 and a
        // single ImageLoadRunnable.
        if ((flags & 0x7) != 0) {
            AspectRatioImageView view = this.aspectRatioImage;
            if (view != null) {
                // A null URL clears the previous picture so it is not left showing.
                if (imageUrl == null) {
                    view.setImageDrawable(null);
                } else {
                    ImageLoadRunnable loader = new ImageLoadRunnable(view, imageUrl, null, imageTarget);
                    // Wait for the first layout pass when the view has no size yet
                    if (view.getWidth() == 0 && view.getHeight() == 0) {
                        view.post(loader);
                    } else {
                        loader.run();
                    }
                }
            }
        }
    }

    @Override public final void setImageUrl(String Value) {
        this.imageUrl = Value;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }
    @Override public final void setImageTarget(Callback Value) {
        this.imageTarget = Value;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }
}
