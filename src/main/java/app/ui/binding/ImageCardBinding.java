/*
 * Binds a clickable image card from a ViewModelCard. The card's image fills the image view, its
 * title becomes the image's content description and the subtitle text, and its description fills
 * the title view. setCard and the click variable each set one dirty bit, and executeBindings
 * clears the mask under the lock and updates only the views those bits cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

public final class ImageCardBinding extends CardBaseBinding {
    /**
     * The guide view is found by id and goes to slot 4; it has no binding expression.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final ForegroundConstraintLayout root;

    /**
     * Bits: 0x1 click, 0x2 card, 0x8 full invalidate; the value is -1 until the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.image_guide, 4);
    }

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ImageView) bindings[1],
              (TextView) bindings[3],
              (TextView) bindings[2]
        );
        View imageGuide = (View) bindings[4];

        this.imageView.setTag(null);

        this.root = (ForegroundConstraintLayout) bindings[0];
        this.root.setTag(null);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside both masks tested later (0x9 and 0xa), so a full invalidate rebinds
            // both the card views and the click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            this.onClick = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        } else if (9 == variableId) {
            setCard((ViewModelCard) variable);
        } else if (28 == variableId) {
            ((Integer) variable).intValue();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickCallback = this.onClick;
        ViewModelCard card = this.card;

        String titleViewTitle = null;
        String description = null;
        Image image = null;

        // Example: if only setCard ran since the last pass, the mask is 0x2, so dirtyFlagsCard is
        // 0x2 and dirtyFlagsOr9 is 0, and the listener is left untouched.
        long dirtyFlagsOr9 = dirtyFlags & 0x9L;
        long dirtyFlagsCard = dirtyFlags & 0xaL;

        // A null card leaves the title, description and image null, and those nulls are still
        // bound below.
        if (dirtyFlagsCard != 0 && card != null) {
            titleViewTitle = card.getTitle();

            description = card.getDescription();

            image = card.getImage();
        }

        if (dirtyFlagsCard != 0) {

            // Content descriptions exist from API level 4, so older builds skip this call.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.imageView.setContentDescription(titleViewTitle);
            }

            ImageBindingAdapter.bindImage(this.imageView, image, null, null);
            // The description goes to titleView and the title goes to subtitleView, the same title
            // used for the content description.
            TextViewBindingAdapter.setText(this.titleView, description);
            TextViewBindingAdapter.setText(this.subtitleView, titleViewTitle);
        }
        if (dirtyFlagsOr9 != 0) {

            // The click variable is applied to the whole card root.
            this.root.setOnClickListener(onClickCallback);
        }
    }

    /**
     * Stores the card, sets bit 0x2, notifies property 9 and schedules a rebind.
     */
    public final void setCard(ViewModelCard card) {
        this.card = card;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

}
