/*
 * Binds a medium grid card whose frame holds a constraint layout with three included bindings: an
 * image binding kept as buttonWrapper, a badge count and a body. Setters and setVariable set dirty
 * bits. executeBindings takes and clears them under the lock, derives the background color, audio
 * badge and badge text from the card, and pushes card, title and listeners into the included
 * bindings. It then runs each included binding so the whole tree binds in one pass. Bit 64 from
 * invalidateAll makes every section run, including the fixed aspect ratio.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

public final class AppUiListItemCardMediumGridBindingImpl extends AppUiListItemCardMediumGridBinding {

    /**
     * Slot 1 holds three includes in slots 2, 3 and 4. Slot 0 is the frame.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        String[] strArr = new String[3];
        strArr[0] = "app_ui_item_image";
        strArr[1] = "badge_count";
        strArr[2] = "app_ui_item_body";
        INCLUDES.setIncludes(1, strArr, new int[]{2, 3, 4}, new int[]{R.layout.app_ui_item_image, R.layout.badge_count, R.layout.app_ui_item_body});
    }

    /**
     * The bits are 1 for an image binding change, 2 for the inner click listener, 4 for the click
     * listener, 8 for the card, 16 for the title and 64 for a full refresh.
     */
    public long dirtyFlags = -1L;

    public final FrameTextBinding badgeCount;

    public final FrameCardBinding bodyBinding;

    public AppUiListItemCardMediumGridBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Passes null for view ids, so only tagged views and includes are mapped.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, INCLUDES, null));
    }

    // The bound views have to be resolved before the superclass constructor runs.
    private AppUiListItemCardMediumGridBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] v) {
        // Slot 0 is the frame container and slot 2 is the image binding.
        super(view, (FrameLayout) v[0], (ItemImageBinding) v[2], dataBindingComponent);
        this.container.setTag(null);
        ViewDataBinding binding = this.buttonWrapper;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) v[1]).setTag(null);
        // The badge and body bindings come from slots 3 and 4. They are registered as contained so
        // their changes follow this binding.
        this.badgeCount = (FrameTextBinding) v[3];
        if (this.badgeCount != null) {
            setContainedBinding(this.badgeCount);
        }
        this.bodyBinding = (FrameCardBinding) v[4];
        if (this.bodyBinding != null) {
            setContainedBinding(this.bodyBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                // Local field 0 is the image binding, and it is the only observed field.
                return onChangeButtonWrapper((ItemImageBinding) obj, i2);
        }
        return false;
    }

    private boolean onChangeButtonWrapper(ItemImageBinding itemImageBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each of the three included bindings receives the same owner.
        buttonWrapper.setLifecycleOwner(lifecycleOwner);
        badgeCount.setLifecycleOwner(lifecycleOwner);
        bodyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (69 == i) {
            innerClickListener = (View.OnClickListener) obj;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(69);
            requestRebind();
        } else if (55 == i) {
            setClickListener((View.OnClickListener) obj);
        } else if (9 == i) {
            setCard((ViewModelCard) obj);
        } else if (30 == i) {
            setTitle((String) obj);
        } else if (109 != i) {
            return false;
        } else {
            // The list is stored without setting a dirty bit or requesting a rebind. Any id not
            // matched above returns false.
            clickListeners = (List) obj;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = innerClickListener;
        View.OnClickListener onClickListener2 = clickListener;
        ViewModelCard viewModelCard = card;
        String str = title;
        String badgeCountFormatted = null;
        int i = 0;
        // 72 is 64 plus 8. A null card gives not audio, the primary color and no badge text.
        if ((j & 72) != 0) {
            Labels labels2;
            if (viewModelCard != null) {
                z = viewModelCard.isAudio();
                // i first holds whether the card is a presentation article, and is then reused for
                // the resolved color.
                i = viewModelCard.isPresentationArticle() ? 1 : 0;
                labels2 = viewModelCard.getLabels();
            } else {
                labels2 = null;
                z = false;
            }
            if ((j & 72) != 0) {
                j = i != 0 ? j | 256 : j | 128;
            }
            // For example, a presentation article resolves article_card_background, and any other
            // card resolves primary.
            i = ViewDataBinding.getColorFromResource(this.container, i != 0 ? R.color.article_card_background : R.color.primary);
            if (labels2 != null) {
                badgeCountFormatted = labels2.getBadgeCountFormatted();
            }
        } else {
            z = false;
        }
        if ((j & 72) != 0) {
            this.container.setBackground(new ColorDrawable(i));
            this.buttonWrapper.setShowBadge(z);
            this.buttonWrapper.setCard(viewModelCard);
            this.badgeCount.setText(badgeCountFormatted);
            this.bodyBinding.setCard(viewModelCard);
        }
        // 68 is 64 plus 4, so the outer listener is applied on its own change or on a full
        // refresh.
        if ((j & 68) != 0) {
            this.container.setOnClickListener(onClickListener2);
        }
        // This branch tests bit 64 alone, so the 16:9 ratio of 1.7777778 is set only on a full
        // refresh.
        if ((j & 64) != 0) {
            this.buttonWrapper.setAspectRatio(1.7777778F);
        }
        // 80 is 64 plus 16, so the title is pushed to the image binding.
        if ((j & 80) != 0) {
            this.buttonWrapper.setText(str);
        }
        // 66 is 64 plus 2, so the inner listener goes to the image binding.
        if ((j & 66) != 0) {
            this.buttonWrapper.setClickListener(onClickListener);
        }
        // The children run after receiving their values, so they bind in this same pass.
        executeBindingsOn(buttonWrapper);
        executeBindingsOn(badgeCount);
        executeBindingsOn(bodyBinding);
    }

    /**
     * Sets bit 8 and notifies id 9.
     */
    public final void setCard(ViewModelCard viewModelCard) {
        card = viewModelCard;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Sets bit 16 and notifies id 30.
     */
    public final void setTitle(String str) {
        title = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    /**
     * Sets bit 4 and notifies id 55.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own bits first, then each included binding in turn.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (buttonWrapper.hasPendingBindings()) {
            return true;
        }
        if (badgeCount.hasPendingBindings()) {
            return true;
        }
        return bodyBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 replaces all other bits, and each included binding is invalidated as well.
            this.dirtyFlags = 64;
        }
        buttonWrapper.invalidateAll();
        badgeCount.invalidateAll();
        bodyBinding.invalidateAll();
        requestRebind();
    }
}
