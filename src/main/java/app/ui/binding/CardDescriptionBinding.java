/*
 * Binds a square image card. The card supplies the title and image, the text variable goes to
 * ImageBindingAdapter together with the image, and the click listener is set on the root layout.
 * Setters and setVariable store into fields of CardImageBinding, set a dirty bit, notify the
 * property and request a rebind. executeBindings() snapshots the bits and updates only the views
 * whose mask matches. No observable fields are watched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

/**
 * Bits of dirtyFlags: 1 click listener (variable 55), 2 card, 4 text, 8 full rebind from invalidateAll().
 */
public final class CardDescriptionBinding extends CardImageBinding {

    /**
     * Root view from slot 0. It receives the click listener.
     */
    public final ForegroundConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public CardDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots and no includes. viewIdMap puts the barrier in slot 3 and the description
        // TextView in slot 4. Slots 0 to 2 hold the root, the image and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private CardDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AspectRatioImageView) bindings[1], (TextView) bindings[2]);
        TextView description = (TextView) bindings[4];
        Barrier imageEnd = (Barrier) bindings[3];
        this.imageView.setTag(null);
        this.rootLayout = (ForegroundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 8 and queues the first full bind.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 55 is handled inline rather than through a setter. It sets bit 1, which only mask 9
        // reads.
        if (55 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            this.notifyPropertyChanged(55);
            this.requestRebind();
        } else if (9 == variableId) {
            this.setCard((ViewModelCard) variable);
        } else if (30 == variableId) {
            this.setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits that setters set during
            // this pass remain for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        ViewModelCard card = this.mCard;
        String text = this.mText;
        Image image = null;
        String cardTitle = null;
        // Mask 14 = 8|4|2 rebuilds the image. The title needs only mask 10 = 8|2 because text does
        // not affect it. Example: only setText was called, so flags are 4; the image is
        // recomputed, but cardTitle stays null and the title view is not touched.
        if ((dirtyFlags & 14) != 0) {
            if ((dirtyFlags & 10) != 0) {
                cardTitle = card != null ? card.getTitle() : null;
            }
            // A null card gives a null image. It still goes to the adapter with the current text.
            image = card != null ? card.getUIImage(true) : null;
        }
        // Bit 8 is only set by invalidateAll(), so the fixed aspect ratio and scale type are applied only on a
        // full rebind.
        if ((dirtyFlags & 8) != 0) {
            this.imageView.setAspectRatio(1.0F);
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 14) != 0) {
            // The adapter receives the image, the text and a null fourth argument.
            ImageBindingAdapter.bindImage(this.imageView, image, text, null);
        }
        // Mask 9 = 8|1. The listener is set only when it changed or on a full rebind.
        if ((dirtyFlags & 9) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.titleView, cardTitle);
        }
    }

    public final void setCard(ViewModelCard Card) {
        this.mCard = Card;
        synchronized (this) {
            // Bit 2 feeds masks 14 and 10 in executeBindings(); id 9 matches the card id in setVariable.
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    public final void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            // Bit 4 feeds only mask 14; id 30 matches the text id in setVariable.
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so only the local flags count.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigned, not ORed. Bit 8 is part of every mask in executeBindings(), so all views are
                // rebound.
                this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    public static final SparseIntArray viewIdMap;
    static {
        // Maps the two view ids to their slots in the array that mapBindings fills.
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.image_barrier_end, 3);
        viewIds.put(R.id.description, 4);
        viewIdMap = viewIds;
    }
}
