/*
 * Binds a card that has an included square image and a badge counter. The card supplies label
 * text, a description, a title and a badge count, and two listeners go to the outer container and
 * to the image. Each setter records a value and a dirty bit and requests a rebind. executeBindings
 * snapshots the bits, updates only the matching views, pushes values into the two child bindings
 * and then executes them. A full invalidate also applies a fixed image setup: square aspect,
 * rounded corners, height-dominant sizing and center crop.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.ui.view.SquareFrameLayout;
import fi.melrivia.areena.util.AppUtils;
import fi.melrivia.areena.util.Transformations;

public final class BadgedCardBinding extends AppUiListItemCardMediumCoverGridBinding {
    /**
     * Two includes: the image layout under the square frame (slot 1) goes to slot 6, and the badge
     * layout under the badge frame (slot 5) goes to slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);

    public final ItemImageBinding imageItem;
    public final FrameTextBinding badgeCount;
    public final RelativeLayout container;

    /**
     * Bits: 0x1 container click, 0x2 card, 0x4 subtitle, 0x8 image click, 0x10 full invalidate;
     * the value is -1 until the constructor invalidates.
     */
    public long dirtyFlags = -1;

    static {
        INCLUDES.setIncludes(1,
                new String[] {"app_ui_item_image"},
                new int[] {6},
                new int[] {R.layout.app_ui_item_image});
        INCLUDES.setIncludes(5,
                new String[] {"badge_count"},
                new int[] {7},
                new int[] {R.layout.badge_count});
    }

    public BadgedCardBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so every mapped view is found through its binding tag in an
        // 8-slot array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                INCLUDES,
                null));
    }

    private BadgedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );


        this.titleView.setTag(null);
        this.bodyView.setTag(null);

        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);

        SquareFrameLayout bindingView = (SquareFrameLayout) bindings[1];
        bindingView.setTag(null);

        // Child bindings come from the include slots and are linked to this binding as contained
        // bindings.
        this.imageItem = (ItemImageBinding) bindings[6];

        if (this.imageItem != null) {
            setContainedBinding(this.imageItem);
        }
        FrameLayout badgeView = (FrameLayout) bindings[5];
        badgeView.setTag(null);

        this.badgeCount = (FrameTextBinding) bindings[7];
        if (this.badgeCount != null) {
            setContainedBinding(this.badgeCount);
        }

        this.captionView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 falls inside every mask executeBindings tests (0x12, 0x11, 0x18, 0x10, 0x14),
            // so a full invalidate rebinds every view and reapplies the fixed image setup.
            dirtyFlags = 0x10L;
        }
        // Each child keeps its own mask, so both are invalidated as well.
        imageItem.invalidateAll();
        badgeCount.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when this mask is non-zero or when either child has pending work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (imageItem.hasPendingBindings()) {
            return true;
        }
        if (badgeCount.hasPendingBindings()) {
            return true;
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
        } else if (30 == variableId) {
            // Variable 30 goes to setSubtitle, which stores it in text; executeBindings passes it
            // to the image child rather than to a text view here.
            setSubtitle((String) variable);
        } else if (69 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageItem.setLifecycleOwner(lifecycleOwner);
        badgeCount.setLifecycleOwner(lifecycleOwner);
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
        String supportInclude = null;
        String text = this.text;
        View.OnClickListener clickListener = this.onSecondaryClick;
        Labels viewModelLabel = null;
        String title = null;
        String viewModelNextDescription = null;
        Labels viewModelLabel1 = null;
        String viewModelText = null;
        boolean captionViewGone = false;

        // Card and label values are read only when the card changed or after a full invalidate.
        // The labels are fetched twice into separate locals, and a null card leaves every value
        // null.
        if ((dirtyFlags & 0x12L) != 0) {


                if (card != null) {
                    viewModelLabel = card.getLabels();
                    viewModelNextDescription = card.getNextTransmissionOrDescription();
                    title = card.getTitle();
                    viewModelLabel1 = card.getLabels();
                }

            if (viewModelLabel != null) {

                supportInclude = viewModelLabel.getJoinedGenericLabels();
            }
            if (viewModelLabel1 != null) {

                viewModelText = viewModelLabel1.getBadgeCountFormatted();
                }

            // captionViewGone stays false for a null label string, so titleView is hidden only for
            // an empty string: joined labels "" hide it, and any non-empty string shows it.
            if (supportInclude != null) {
                captionViewGone = supportInclude.isEmpty();
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {

            // titleView shows the joined generic labels. The card title goes to captionView and
            // the next transmission or description goes to bodyView.
            TextViewBindingAdapter.setText(this.titleView, supportInclude);
            BindingAdaptersKt.setGone(this.titleView, captionViewGone);

            TextViewBindingAdapter.setText(this.bodyView, viewModelNextDescription);

            this.imageItem.setCard(card);
            // The formatted badge count goes to the badge child, which binds it in its own pass at
            // the end.
            this.badgeCount.setText(viewModelText);

            TextViewBindingAdapter.setText(this.captionView, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.container.setOnClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.imageItem.setClickListener(clickListener);
        }
        // No setter sets 0x10, so this fixed image setup runs only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageItem.setAspectRatio(1f);
            this.imageItem.setImageConfig(Transformations.SquaredWithRoundedCornersTransformation.create(4));
            this.imageItem.setAspectRatioMode(AspectRatioImageView.DominantSide.HEIGHT);
            this.imageItem.setSelected(true);
            this.imageItem.setScaleType(ImageView.ScaleType.CENTER_CROP);

            TextView captionView = this.captionView;
            AppUtils instance = AppUtils.instance;

            // setMaxLines(99) comes after bindTitleAndDescription, so 99 is the last line limit
            // this method puts on captionView.
            AppUtils.bindTitleAndDescription(captionView, this.bodyView, 4);
            captionView.setMaxLines(99);

        }
        // The subtitle becomes the image child's text.
        if ((dirtyFlags & 0x14L) != 0) {

            this.imageItem.setText(text);
        }

        // The children are executed only after they have received this pass's values.
        executeBindingsOn(this.imageItem);
        executeBindingsOn(this.badgeCount);
    }

    /**
     * setCard, setSubtitle and setClickListener each store their value, set bit 0x2, 0x4 or 0x8,
     * notify their property id and schedule a rebind.
     */
    public final void setCard(ViewModelCard card) {
        this.card = card;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public final void setSubtitle(String subtitle) {
        this.text = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.onSecondaryClick = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

}
