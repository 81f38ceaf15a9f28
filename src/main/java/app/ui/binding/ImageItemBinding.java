/*
 * Binds a card view model to a card layout that holds two text views and an included image
 * binding. Setters and setVariable store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the bits under the lock and writes only the views whose
 * bits are set. invalidateAll sets the bit that every conditional write block tests, so the first
 * pass after construction writes everything.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;
import fi.melrivia.areena.util.AppUtils;

public final class ImageItemBinding extends AppUiListItemCardCoverStripBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Bits: 1 included binding changed, 2 clickListener, 4 card, 8 subtitle, 16
     * overlayClickListener, 32 full refresh; -1 only until the constructor calls invalidateAll.
     */
    public long mDirtyFlags;
    public final ForegroundConstraintLayout cardLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"app_ui_item_image"}, new int[]{3}, new int[]{R.layout.app_ui_item_image});
    }

    public ImageItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDES, null));
    }

    // The views are mapped once and then handed to the superclass.
    private ImageItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[2], (ItemImageBinding) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.primaryText.setTag((Object) null);
        ViewDataBinding viewDataBinding = this.badge;
        // setContainedBinding links the included binding to this one, so a rebind it requests is
        // routed through this binding.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ForegroundConstraintLayout foregroundConstraintLayout = (ForegroundConstraintLayout) bindings[0];
        this.cardLayout = foregroundConstraintLayout;
        foregroundConstraintLayout.setTag((Object) null);
        this.secondaryText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 with field id 0 sets bit 1; any other change returns false, so no
        // rebind is scheduled for it.
        if (i != 0) {
            return false;
        }
        ItemImageBinding itemImageBinding = (ItemImageBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.badge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 55 is stored in clickListener right here, while id 69 goes through setClickListener,
        // which stores overlayClickListener; an unknown id returns false.
        if (55 == i) {
            this.clickListener = (View.OnClickListener) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(55);
            requestRebind();
        } else if (9 == i) {
            setCard((ViewModelCard) obj);
        } else if (30 == i) {
            setTitle((String) obj);
        } else if (69 != i) {
            return false;
        } else {
            setClickListener((View.OnClickListener) obj);
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        int i2;
        int maxLines;
        long j2;
        int i3;
        // Taking and clearing the flags under the lock means a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener2 = this.clickListener;
        ViewModelCard viewModelCard = this.card;
        String str3 = this.subtitle;
        View.OnClickListener onClickListener = this.overlayClickListener;
        int i = 0;
        Boolean bool = null;
        String str2 = null;
        // Mask 36 is card (4) or full refresh (32). With a null card, safeUnbox turns the null
        // Boolean into false, so the card is treated as a non-video, non-article card with null
        // texts.
        if ((j & 36) != 0) {
            if (viewModelCard != null) {
                bool = viewModelCard.isVideo();
                str = viewModelCard.getTitle();
                str2 = viewModelCard.getDescription();
                i = viewModelCard.isPresentationArticle() ? 1 : 0;
            } else {
                str = null;
                str2 = null;
            }
            if ((j & 36) != 0) {
                if (i != 0) {
                    j2 = 2048;
                } else {
                    j2 = 1024;
                }
                j |= j2;
            }
            boolean isVideo = ViewDataBinding.safeUnbox(bool);
            // Presentation articles get the article background color; every other card, including
            // a null one, gets the transparent color.
            if (i != 0) {
                i2 = ViewDataBinding.getColorFromResource(this.cardLayout, R.color.article_card_background);
            } else {
                i2 = ViewDataBinding.getColorFromResource(this.cardLayout, R.color.transparent);
            }
            if ((j & 36) != 0) {
                if (isVideo) {
                    j |= 128;
                    i3 = 512;
                } else {
                    j |= 64;
                    i3 = 256;
                }
                j |= (long) i3;
            }
            // For a video card primaryText is limited to 2 lines and secondaryText to 1; otherwise
            // primaryText gets 1 and secondaryText 99, after AppUtils.bindTitleAndDescription is
            // given both views and the value 4.
            if (isVideo) {
                i = 2;
            } else {
                i = 1;
            }
            if (isVideo) {
                maxLines = 1;
            } else {
                AppUtils.bindTitleAndDescription(this.secondaryText, this.primaryText, 4);
                maxLines = 99;
            }
        } else {
            str = null;
            i2 = 0;
            maxLines = 0;
        }
        // Mask 40 is subtitle (8) or full refresh, mask 48 is the overlay listener (16) or full
        // refresh.
        long j3 = j & 40;
        long j4 = j & 48;
        // Description goes to primaryText and title to secondaryText. Example: after only setCard,
        // j is 4, so this block runs but the fixed image setup and both listeners are left
        // untouched.
        if ((j & 36) != 0) {
            this.primaryText.setMaxLines(i);
            TextViewBindingAdapter.setText(this.primaryText, str2);
            this.badge.setCard(viewModelCard);
            this.cardLayout.setBackground(new ColorDrawable(i2));
            this.secondaryText.setMaxLines(maxLines);
            TextViewBindingAdapter.setText(this.secondaryText, str);
        }
        // Only bit 32 reaches this block, so the fixed image settings are written just after
        // invalidateAll.
        if ((j & 32) != 0) {
            this.badge.setAspectRatio(1.0f);
            this.badge.setAspectRatioMode(AspectRatioImageView.DominantSide.HEIGHT);
            this.badge.setEnabled(true);
            this.badge.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (j3 != 0) {
            this.badge.setText(str3);
        }
        if (j4 != 0) {
            this.badge.setClickListener(onClickListener);
        }
        // Mask 34 is clickListener (2) or full refresh; the listener is attached to the whole card
        // layout.
        if ((j & 34) != 0) {
            this.cardLayout.setOnClickListener(onClickListener2);
        }
        executeBindingsOn(this.badge);
    }

    public final void setCard(ViewModelCard viewModelCard) {
        this.card = viewModelCard;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Stores overlayClickListener, not clickListener, and sets bit 16, so only the included
     * binding's listener is rewritten.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.overlayClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    /**
     * Stores subtitle and sets bit 8, which passes the value to the included binding's setText.
     */
    public final void setTitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.badge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 32 instead of OR-ing drops any partial bits without loss, since every
            // write block also runs for bit 32.
            this.mDirtyFlags = 32;
        }
        this.badge.invalidateAll();
        requestRebind();
    }
}
