/*
 * Binds a ViewModelCard to an EPG card layout: the setters store the card and three listeners, set
 * one dirty bit each and request a rebind, and executeBindings later reads the card once and
 * pushes icons, visibility, texts and listeners onto the views and the included controls binding.
 * The card's hasReminder and isInUserQueue observables are tracked through listener slots 1 and 2,
 * so their changes arrive via onFieldChange and set their own dirty bits. mDirtyFlags is the state
 * shared between setters and the binding pass, and it is always read and written under the
 * object's lock.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

import java.util.List;

public final class EpgCardBinding extends ItemBodyBinding {
    /**
     * Twelve binding slots: 0 is the root, 1 to 8 the tagged views, 9 the controls include, and 10
     * and 11 the views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 0x1 controls binding, 0x2 hasReminder, 0x4 isInUserQueue, 0x8 click listener, 0x10
     * card, 0x20 menu listener, 0x40 EPG click listener and 0x100 full invalidation; starting at
     * -1 every bit is set until the constructor's invalidateAll replaces the value with 0x100.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    static {
        // The include is declared under slot 1, the view handed to the base as the
        // ForegroundConstraintLayout.
        String[] layouts = {"controls"};
        // The controls include is mapped into slot 9, which the constructor casts to
        // ControlsBinding.
        sIncludes.setIncludes(1, layouts, new int[]{9}, new int[]{com.yle.webtv.R.layout.controls});
        // These views are reached by id rather than by binding tag, and their slots follow the
        // include's slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.yle.webtv.R.id.progress, 10);
        sViewsWithIds.put(com.yle.webtv.R.id.button_epg_go_to_live_tv, 11);
    }

    public EpgCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 12-entry array using the two index
        // tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as declared in sIncludes and sViewsWithIds.
    private EpgCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (Button) bindings[11], (TextView) bindings[8],
                (Button) bindings[6], (ControlsBinding) bindings[9], (ForegroundConstraintLayout) bindings[1],
                (LinearLayout) bindings[5], (ProgressBar) bindings[10], (TextView) bindings[7],
                (TextView) bindings[2], (TextView) bindings[4]);
        // Once the array is built, the tags used to locate the views are no longer needed, so each
        // bound view's tag is cleared.
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        // setContainedBinding ties the included controls binding to this one; the call is skipped
        // when that slot is empty.
        ViewDataBinding includedCardActions = cardActions;
        if (includedCardActions != null) {
            setContainedBinding(includedCardActions);
        }
        this.foregroundLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.labelText.setTag(null);
        // The root is tagged with this binding, and invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A field id of 0 reports that the whole observable changed; any other id leaves the flags
     * alone and returns false, so no rebind follows.
     */
    public final boolean onChangeCardHasReminder(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeCardHasReminder, but it marks bit 0x4 for the queue flag.
     */
    public final boolean onChangeCardInUserQueue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that the included controls binding follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.cardActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 1 is card.hasReminder and 2 is
        // card.isInUserQueue, while slot 0 belongs to the controls binding and sets bit 0x1.
        switch (localFieldId) {
            case 0: {
                ControlsBinding changedCardActions = (ControlsBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableBoolean changedHasReminder = (ObservableBoolean) object;
                return onChangeCardHasReminder(fieldId);
            }
            case 2: {
                ObservableBoolean changedInUserQueue = (ObservableBoolean) object;
                return onChangeCardInUserQueue(fieldId);
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (55 == variableId) {
                // The click listener has no setter, so storing it, setting bit 0x8, notifying and
                // requesting a rebind all happen inline.
                this.mClickListener = (View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(55);
                requestRebind();
            }
            else if (9 == variableId) {
                setCard((ViewModelCard) variable);
            }
            else if (64 == variableId) {
                setMenuListener((ActionMenuView.OnMenuItemClickListener) variable);
            }
            else if (65 == variableId) {
                setEpgClickListener((View.OnClickListener) variable);
            }
            else if (3 == variableId) {
                // The icon variable is accepted but not bound by this layout.
                AppUiIcon icon = (AppUiIcon) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify the property id, then request a rebind; the card uses bit 0x10.
     */
    public final void setCard(ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    public final void setMenuListener(ActionMenuView.OnMenuItemClickListener MenuListener) {
        this.mMenuListener = MenuListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }
    public final void setEpgClickListener(View.OnClickListener EpgClickListener) {
        this.mEpgClickListener = EpgClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Bindings are pending while this binding has dirty bits or the included controls binding
        // still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so the next pass
                // recomputes everything; the controls binding is invalidated as well.
                mDirtyFlags = 256L;
        }
        this.cardActions.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        View.OnClickListener mBindingClickListener = mClickListener;
        ViewModelCard mBindingCard = mCard;
        ActionMenuView.OnMenuItemClickListener mBindingMenuListener = mMenuListener;
        View.OnClickListener mBindingEpgClickListener = mEpgClickListener;
        List<AppUiMenuChild> tOperatorsAndActivators;
        boolean tIsOndemandUpcoming;
        boolean tIsOndemandCurrent;
        String tBroadcastStartDateFormatted;
        AppUiIcon tFirstOperatorOrActivatorIcon;
        boolean cardHasReminderValue;
        boolean cardInUserQueueValue;
        boolean tNotOndemandNorights;
        String tTitle;
        boolean tNotBroadcastCurrent;
        boolean tNotOndemandUpcoming;
        boolean tNotOndemandCurrent;
        // 0x116 covers the card, hasReminder, isInUserQueue and full invalidation; if none of
        // these changed, every derived value keeps its default and only the listener bits can
        // apply.
        if ((dirtyFlags & 0x116L) != 0) {
            if ((dirtyFlags & 0x110L) != 0) {
                Labels tLabels;
                AppUiMenuChild tFirstOperatorOrActivator;
                boolean tIsOndemandNorights;
                boolean tIsBroadcastCurrent;
                // A null card yields null texts and all four state flags false, so every not-flag
                // below becomes true and the matching views are hidden.
                if (mBindingCard != null) {
                    tLabels = mBindingCard.getLabels();
                    tFirstOperatorOrActivator = mBindingCard.getFirstOperatorOrActivator();
                    tOperatorsAndActivators = mBindingCard.getOperatorsAndActivators();
                    tIsOndemandNorights = mBindingCard.isOndemandNorights();
                    tIsOndemandUpcoming = mBindingCard.isOndemandUpcoming();
                    tIsOndemandCurrent = mBindingCard.isOndemandCurrent();
                    tTitle = mBindingCard.getTitle();
                    tIsBroadcastCurrent = mBindingCard.isBroadcastCurrent();
                } else {
                    tLabels = null;
                    tFirstOperatorOrActivator = null;
                    tOperatorsAndActivators = null;
                    tTitle = null;
                    tIsOndemandNorights = false;
                    tIsOndemandUpcoming = false;
                    tIsOndemandCurrent = false;
                    tIsBroadcastCurrent = false;
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    dirtyFlags |= tIsOndemandUpcoming ? 16384L : 8192L;
                }
                // Bit 0x200 is set when the programme is not on demand now, and it gates loading
                // of the upcoming play icon further down.
                if ((dirtyFlags & 0x110L) != 0) {
                    if (tIsOndemandCurrent) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                tBroadcastStartDateFormatted = tLabels != null ? tLabels.getBroadcastStartDateFormatted() : null;
                tFirstOperatorOrActivatorIcon = tFirstOperatorOrActivator != null ? tFirstOperatorOrActivator.getIcon() : null;

                tNotOndemandNorights = !tIsOndemandNorights;
                tNotOndemandUpcoming = !tIsOndemandUpcoming;
                tNotOndemandCurrent = !tIsOndemandCurrent;
                tNotBroadcastCurrent = !tIsBroadcastCurrent;

                if ((dirtyFlags & 0x110L) != 0) {
                    dirtyFlags |= tNotOndemandCurrent ? 4096L : 2048L;
                }
            } else {
                tBroadcastStartDateFormatted = null;
                tFirstOperatorOrActivatorIcon = null;
                tOperatorsAndActivators = null;
                tTitle = null;
                tNotOndemandNorights = false;
                tIsOndemandUpcoming = false;
                tIsOndemandCurrent = false;
                tNotBroadcastCurrent = false;
                tNotOndemandUpcoming = false;
                tNotOndemandCurrent = false;
            }
            // 0x112 means the card, hasReminder or full invalidation changed.
            if ((dirtyFlags & 0x112L) != 0) {
                ObservableBoolean cardHasReminder;
                if (mBindingCard != null) {
                    // read card.hasReminder
                    cardHasReminder = mBindingCard.getHasReminder();
                } else {
                    cardHasReminder = null;
                }
                // Moves listener slot 1 to the card's current hasReminder observable, so later
                // changes reach onFieldChange case 1; with a null card the slot receives null.
                updateRegistration(1, cardHasReminder);

                if (cardHasReminder != null) {
                    // read card.hasReminder.get()
                    cardHasReminderValue = cardHasReminder.get();
                } else {
                    cardHasReminderValue = false;
                }
            } else {
                cardHasReminderValue = false;
            }
            // 0x114 means the card, isInUserQueue or full invalidation changed; slot 2 then
            // follows the queue observable in the same way slot 1 follows hasReminder.
            if ((dirtyFlags & 0x114L) != 0) {
                ObservableBoolean cardInUserQueue;
                if (mBindingCard != null) {
                    // read card.isInUserQueue
                    cardInUserQueue = mBindingCard.isInUserQueue();
                } else {
                    cardInUserQueue = null;
                }
                updateRegistration(2, cardInUserQueue);

                if (cardInUserQueue != null) {
                    // read card.isInUserQueue.get()
                    cardInUserQueueValue = cardInUserQueue.get();
                } else {
                    cardInUserQueueValue = false;
                }
            } else {
                cardInUserQueueValue = false;
            }
        } else {
            tBroadcastStartDateFormatted = null;
            tFirstOperatorOrActivatorIcon = null;
            tOperatorsAndActivators = null;
            tTitle = null;
            cardInUserQueueValue = false;
            cardHasReminderValue = false;
            tNotOndemandCurrent = false;
            tNotOndemandNorights = false;
            tIsOndemandUpcoming = false;
            tIsOndemandCurrent = false;
            tNotBroadcastCurrent = false;
            tNotOndemandUpcoming = false;
        }
        // Each listener mask pairs the listener's own bit with full invalidation: 0x20 for the
        // menu, 0x40 for the EPG click and 0x10 for the card.
        long menuListenerDirty = dirtyFlags & 0x120L;
        long epgClickListenerDirty = dirtyFlags & 0x140L;
        long cardDirty = dirtyFlags & 0x110L;
        // The play icon is hidden when the programme is neither current nor upcoming on demand.
        boolean playIconGone;
        if (cardDirty != 0) {
            // Example: current false and upcoming false give true and hide the thumbnail, while
            // current true gives false whatever upcoming is.
            playIconGone = tNotOndemandCurrent ? tNotOndemandUpcoming : false;
        } else {
            playIconGone = false;
        }
        // Example: a programme that is not current but is upcoming sets 0x200 above and loads
        // play_icon_epg_uc, a current one loads play_icon_epg, and one that is neither leaves the
        // icon null.
        Drawable upcomingIconDrawable = (dirtyFlags & 0x200L) != 0 && tIsOndemandUpcoming
                ? AppCompatResources.getDrawable(this.thumbnail.getContext(), com.yle.webtv.R.drawable.play_icon_epg_uc) : null;
        Drawable tOnDemandIcon = cardDirty != 0
                ? tIsOndemandCurrent ? AppCompatResources.getDrawable(this.thumbnail.getContext(), com.yle.webtv.R.drawable.play_icon_epg) : upcomingIconDrawable
                : null;

        // The title shows only when upcoming on demand, the action button only when current on
        // demand, the info layout only when the broadcast is current, and the subtitle only when
        // the no-rights flag is set; durationText gets the formatted start date and labelText the
        // title.
        if (cardDirty != 0) {
            this.thumbnail.setImageDrawable(tOnDemandIcon);
            BindingAdaptersKt.setGone(this.thumbnail, playIconGone);
            BindingAdaptersKt.setGone(this.titleText, tNotOndemandUpcoming);
            BindingAdaptersKt.setGone(this.actionButton, tNotOndemandCurrent);
            this.cardActions.setIcon(tFirstOperatorOrActivatorIcon);
            this.cardActions.setChildren(tOperatorsAndActivators);
            BindingAdaptersKt.setGone(this.infoLayout, tNotBroadcastCurrent);
            BindingAdaptersKt.setGone(this.subtitleText, tNotOndemandNorights);
            TextViewBindingAdapter.setText(this.durationText, tBroadcastStartDateFormatted);
            TextViewBindingAdapter.setText(this.labelText, tTitle);
        }
        // One click listener serves both the action button and the root view.
        if ((dirtyFlags & 0x108L) != 0) {

                this.actionButton.setOnClickListener(mBindingClickListener);

                this.mboundView0.setOnClickListener(mBindingClickListener);

        }
        if ((dirtyFlags & 0x112L) != 0) {
            // The reminder value drives setHidden and the queue value drives setEnabled on the
            // controls binding, and each runs only when its own observable, the card or full
            // invalidation changed.
            this.cardActions.setHidden(cardHasReminderValue);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            this.cardActions.setEnabled(cardInUserQueueValue);
        }
        if (menuListenerDirty != 0) {
            this.cardActions.setMenuItemClickListener(mBindingMenuListener);
        }
        if (epgClickListenerDirty != 0) {
            this.cardActions.setClickListener(mBindingEpgClickListener);
        }

        // The included binding runs its own pass after all of its variables have been set here.
        executeBindingsOn(this.cardActions);

    }


}
