/*
 * Binds a program card onto a root layout. The card supplies the title, subtitle and label texts
 * and a live progress value. It also sets an image button's icon and visibility from its on-demand
 * state, the root's background color, and click and long-click listeners. Setters and the
 * registered background-color field set bits in mDirtyFlags. executeBindings snapshots those bits,
 * derives extra branch bits while computing values, and writes only the views whose masks match.
 * Because the color field is observed directly, a color change alone recomputes the background and
 * the progress-bar visibility.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public final class ProgramCardBinding extends ProgressButtonBinding {

    /**
     * Input bits are 1 for the background-color field, 2 for the click listener, 4 for card, 8 for
     * the long-click listener and 256 for a full rebind. Bits from 0x200 upward are set only
     * inside executeBindings, to record which branch a value took.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public ProgramCardBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    // receives the views mapped from the layout before the base class is set up
    private ProgramCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[3], (ImageButton) bindings[4], (ProgressBar) bindings[5],
                (TextView) bindings[2], (TextView) bindings[1]);
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                ObservableField observableField = (ObservableField) object;
                switch (fieldId) {
                    case 0:
                        // Only local field 0 (the color field registered in executeBindings) with
                        // field id 0 sets bit 1. Anything else returns false.
                        synchronized (this) {
                            this.mDirtyFlags |= 1;
                        }
                        result = true;
                        break;
                }
                break;
        }
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 74 stores menuListener without a dirty bit. Ids 30 and 69 are only cast, and id 34 is
        // only unboxed, so a null there throws NullPointerException. Every handled id returns
        // true.
        if (55 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(55);
            this.requestRebind();
        } else if (9 == variableId) {
            setCard((ViewModelCard) variable);
        } else if (68 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        } else if (74 == variableId) {
            this.menuListener = (ActionMenuView.OnMenuItemClickListener) variable;
        } else if (30 == variableId) {
            String subtitle = (String) variable;
        } else if (69 == variableId) {
            View.OnClickListener onClickListener = (View.OnClickListener) variable;
        } else if (34 == variableId) {
            ((Boolean) variable).booleanValue();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        ViewModelCard card = this.card;
        View.OnLongClickListener longClickListener = this.longClickListener;
        String availabilityStartFormatted = null;
        String broadcastService = null;
        String currentTransmissionOrTitle = null;
        Drawable drawable = null;
        boolean ondemandCurrent = false;
        int liveProgress = 0;
        boolean ondemandNo = false;
        boolean detailsCardHasValue = false;
        boolean noBackgroundColor = false;
        boolean hasBackgroundColor = false;
        int defaultColor = 0;
        boolean progressInvisible = false;
        boolean closeButtonGone = false;
        Object bindingColor = null;

        // 0x10d covers every input except the click listener: card, long-click listener, color
        // field and full rebind.
        if ((0x10dL & mDirtyFlags) != 0) {
            if ((mDirtyFlags & 0x104L) != 0) {
                if (card != null) {
                    availabilityStartFormatted = card.getAvailabilityStartFormatted();
                    ondemandCurrent = card.isOndemandCurrent();
                    liveProgress = card.getLiveProgress();
                    broadcastService = card.getBroadcastService();
                    currentTransmissionOrTitle = card.getCurrentTransmissionOrTitle();
                }
                if ((mDirtyFlags & 0x104L) != 0) {
                    // Each derived boolean sets one bit of a pair so later blocks know which
                    // dependent values to compute. For example, 0x8000 means the card is not
                    // currently on demand, so the upcoming check is needed.
                    if (ondemandCurrent) {
                        mDirtyFlags |= 0x10000L;
                    } else {
                        mDirtyFlags |= 0x8000L;
                    }
                }
                ondemandNo = !ondemandCurrent;
                if ((mDirtyFlags & 0x104L) != 0) {
                    if (ondemandNo) {
                        mDirtyFlags |= 0x40000L;
                    } else {
                        mDirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((mDirtyFlags & 0x10cL) != 0) {
                if (card != null) {
                    // A null card counts as having no details card, which later clears the
                    // long-click listener.
                    detailsCardHasValue = card.getDetailsCard() != null;
                }
                if ((mDirtyFlags & 0x10cL) != 0) {
                    if (detailsCardHasValue) {
                        mDirtyFlags |= 0x100000L;
                    } else {
                        mDirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((mDirtyFlags & 0x105L) != 0) {
                ObservableField<String> backgroundColor = null;
                if (card != null) {
                    backgroundColor = card.getBackgroundColor();
                }
                // Registers the card's color field as local field 0 so its later changes reach
                // onFieldChange. With a null card, null is passed.
                updateRegistration(0, backgroundColor);
                // The value is kept as an Object because it is either this String or, further
                // down, an int color from resources.
                bindingColor = backgroundColor != null ? backgroundColor.get() : null;
                noBackgroundColor = bindingColor == null;
                hasBackgroundColor = bindingColor != null;
                if ((mDirtyFlags & 0x105L) != 0) {
                    if (noBackgroundColor) {
                        mDirtyFlags |= 0x4000L;
                    } else {
                        mDirtyFlags |= 0x2000L;
                    }
                }
                if ((mDirtyFlags & 0x105L) != 0) {
                    if (hasBackgroundColor) {
                        mDirtyFlags |= 0x400L;
                    } else {
                        mDirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // Runs only when no background color was found; 0x200 and 0x4000 are set together in that
        // case.
        if ((mDirtyFlags & 0x4200L) != 0) {
            String id = null;
            if (card != null) {
                id = card.getId();
            }
            if ((mDirtyFlags & 0x200L) != 0) {
                if (id != null) {
                    mDirtyFlags |= 0x400000L;
                } else {
                    mDirtyFlags |= 0x200000L;
                }
                // Example: with no color and an id present, the color is default_background. With
                // no color and a null id, it is transparent.
                defaultColor = ViewDataBinding.getColorFromResource(this.mboundView0, id != null ? com.yle.webtv.R.color.default_background : com.yle.webtv.R.color.transparent);
            }
            if ((mDirtyFlags & 0x4000L) != 0) {
                // With no color and no id, the progress bar is made invisible.
                progressInvisible = id == null;
            }
        }
        // Entered only when the card is not currently on demand. In that case the upcoming state
        // picks the icon and the visibility.
        if ((mDirtyFlags & 0x48000L) != 0) {
            boolean ondemandUpcoming = false;
            if (card != null) {
                ondemandUpcoming = card.isOndemandUpcoming();
            }
            if ((mDirtyFlags & 0x8000L) != 0) {
                if (ondemandUpcoming) {
                    mDirtyFlags |= 0x1000L;
                } else {
                    mDirtyFlags |= 0x800L;
                }
            }
            if ((mDirtyFlags & 0x8000L) != 0) {
                drawable = ondemandUpcoming ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.closeButton.getContext(), com.yle.webtv.R.drawable.play_icon_epg_uc) : null;
            }
            if ((mDirtyFlags & 0x40000L) != 0) {
                // Example: a card that is neither current nor upcoming gets no drawable and the
                // gone flag. An upcoming card gets play_icon_epg_uc and stays visible.
                closeButtonGone = !ondemandUpcoming;
            }
        }
        if ((mDirtyFlags & 0x105L) != 0) {
            // without a background color the resource color picked by id is used
            if (!hasBackgroundColor) {
                bindingColor = defaultColor;
            }
            // When a color is found, the progress bar always stays visible.
            if (!noBackgroundColor) {
                progressInvisible = false;
            }
        } else {
            bindingColor = null;
            progressInvisible = false;
        }
        if ((mDirtyFlags & 0x104L) != 0) {
            // A card that is currently on demand gets play_icon_epg and keeps the button visible,
            // overriding the upcoming branch.
            if (ondemandCurrent) {
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.closeButton.getContext(), com.yle.webtv.R.drawable.play_icon_epg);
            }
            if (!ondemandNo) {
                closeButtonGone = false;
            }
        } else {
            drawable = null;
            closeButtonGone = false;
        }
        // A long-press handler is attached only when the card has a details card.
        if ((mDirtyFlags & 0x10cL) != 0) {
            if (!detailsCardHasValue) {
                longClickListener = null;
            }
        }
        if ((mDirtyFlags & 0x104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, currentTransmissionOrTitle);
            this.closeButton.setImageDrawable(drawable);
            fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt.setGone(this.closeButton, closeButtonGone);
            this.progressBar.setProgress(liveProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, broadcastService);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, availabilityStartFormatted);
        }
        if ((mDirtyFlags & 0x10cL) != 0) {
            this.mboundView0.setOnLongClickListener(longClickListener);
        }
        // Background and progress visibility are written together whenever the card, the color
        // field or a full rebind is pending.
        if ((mDirtyFlags & 0x105L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt.setBackgroundColor(this.mboundView0, bindingColor);
            fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt.setInvisible(this.progressBar, progressInvisible);
        }
        // The click listener goes to the root when its own bit or the full-rebind bit is set.
        if ((mDirtyFlags & 0x102L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }

    public final void setCard(ViewModelCard card) {
        this.card = card;
        synchronized (this) {
            // Bit 4 drives every card-derived block and also re-registers the color field.
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    public final void setLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.longClickListener = onLongClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(68);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is part of every mask, so a full rebind recomputes every view.
            this.mDirtyFlags = 256;
        }
        this.requestRebind();
    }
}
