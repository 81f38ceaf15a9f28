/*
 * Binds a card and its first two transmissions onto a description item. The views bound are a
 * background colour, two transmission text views, a frame and a content container whose visibility
 * depends on whether the card has transmissions, and an included description binding that gets the
 * card, highlight and compact values. Setters and the two observed transmission objects OR bits
 * into mDirtyFlags. executeBindings takes and clears those bits under the lock, derives values
 * only for the masks hit, pushes them to the views and then runs the included binding.
 * updateRegistration keeps observers on the current first and second transmissions, so their
 * changes come back through onFieldChange.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.CustomAutoSizingTextView;

public final class ItemDescriptionBinding extends FrameCardBinding {

    /**
     * Sets up six view slots. The included description layout inside slot 1 gets its binding in
     * slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Bit 1 marks a change in the first transmission, bit 2 one in the second. Bit 4 is
     * highlighted, 8 the card, 0x10 compact and 0x20 full invalidation. Higher bits are set during
     * executeBindings to record which branch was taken.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    /**
     * Binding of the included description layout, taken from slot 5.
     */
    public final DescriptionBinding mboundView4;
    public final CustomAutoSizingTextView mboundView2;
    public final CustomAutoSizingTextView secondTransmissionView;

    static {
        String[] layouts = {"app_ui_item_description"};
        sIncludes.setIncludes(1, layouts, new int[]{5}, new int[]{R.layout.app_ui_item_description});
    }

    public ItemDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    // Receives the views mapped once by the public constructor.
    private ItemDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 1, the frame that holds the include, and slot 2, the content container, to
        // the superclass.
        super(bindingComponent, root, (FrameLayout) bindings[1], (LinearLayout) bindings[2]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView4 = (DescriptionBinding) bindings[5];
        if (mboundView4 != null) {
            setContainedBinding(mboundView4);
        }
        mboundView2 = (CustomAutoSizingTextView) bindings[3];
        mboundView2.setTag(null);
        secondTransmissionView = (CustomAutoSizingTextView) bindings[4];
        secondTransmissionView.setTag(null);
        frame.setTag(null);
        contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            AppUiTransmission transmission = (AppUiTransmission) object;
            return bindTransmission(fieldId);
        }
        AppUiTransmission transmission = (AppUiTransmission) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 35 sets highlighted with bit 4, id 9 the card and id 42 compact. Any other id returns
        // false.
        if (35 == variableId) {
            highlighted = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(35);
            requestRebind();
        } else if (9 == variableId) {
            setCard((ViewModelCard) variable);
        } else {
            if (42 != variableId) {
                return false;
            }
            setCompact((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean highlighted = this.highlighted;
        ViewModelCard card = this.card;
        // setCompact stores the compact flag in visible. Here it becomes 1 or 0, which also serves
        // as the layout weight.
        int compact = visible ? 1 : 0;
        int height = 0;
        boolean presentationArticle;
        boolean hasTransmissions;
        boolean noTransmissions;
        AppUiTransmission secondTransmission;
        AppUiTransmission firstTransmission;
        // 0x2f covers every bit that needs card-derived values: both transmissions, highlighted,
        // card and full invalidation.
        if ((0x2fL & dirtyFlags) != 0L) {
            long backgroundFlags = dirtyFlags & 0x2cL;
            if (backgroundFlags != 0L) {
                if (card != null) {
                    presentationArticle = card.isPresentationArticle();
                } else {
                    presentationArticle = false;
                }
                if (backgroundFlags != 0L) {
                    // Records the branch as bit 0x800 for an article or 0x400 otherwise. Bit 0x800
                    // is tested below when choosing the background.
                    if (presentationArticle) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                presentationArticle = false;
            }
            // Whether the card has transmissions is read only when the card or everything changed.
            if ((dirtyFlags & 0x28L) != 0L) {
                if (card != null) {
                    hasTransmissions = card.hasTransmissions();
                } else {
                    hasTransmissions = false;
                }
                noTransmissions = !hasTransmissions;
            } else {
                hasTransmissions = false;
                noTransmissions = false;
            }
            if ((dirtyFlags & 0x2bL) != 0L) {
                Transmissions transmissions;
                if (card != null) {
                    transmissions = card.getTransmissions();
                } else {
                    transmissions = null;
                }
                if ((dirtyFlags & 0x29L) != 0L) {
                    if (transmissions != null) {
                        // getFromList returns null when the list is too short, so a card with a
                        // single transmission leaves secondTransmission null.
                        firstTransmission = (AppUiTransmission) ViewDataBinding.getFromList( transmissions,0);
                    } else {
                        firstTransmission = null;
                    }
                    // Moves the observer in slot 0 onto the current first transmission, replacing
                    // any earlier registration in that slot.
                    updateRegistration(0, firstTransmission);
                } else {
                    firstTransmission = null;
                }
                // Example: a change in the second transmission arrives as bit 2. 2 & 0x29 is 0 and
                // 2 & 0x2a is 2, so only the second transmission is re-read and re-registered.
                if ((dirtyFlags & 0x2aL) != 0L) {
                    if (transmissions != null) {
                        secondTransmission = (AppUiTransmission) ViewDataBinding.getFromList( transmissions,1);
                    } else {
                        secondTransmission = null;
                    }
                    updateRegistration(1, secondTransmission);
                } else {
                    secondTransmission = null;
                }
            } else {
                firstTransmission = null;
                secondTransmission = null;
            }
        } else {
            presentationArticle = false;
            hasTransmissions = false;
            firstTransmission = null;
            secondTransmission = null;
            noTransmissions = false;
        }
        long compactFlags = dirtyFlags & 0x30L;
        int weight;
        if (compactFlags != 0L) {
            if (compactFlags != 0L) {
                long flags;
                long sizeFlag;
                if (compact != 0) {
                    // Records the branch as bits 0x80 and 0x200 for compact items, and 0x40 and
                    // 0x100 otherwise.
                    flags = dirtyFlags | 0x80L;
                    sizeFlag = 512L;
                } else {
                    flags = dirtyFlags | 0x40L;
                    sizeFlag = 256L;
                }
                dirtyFlags = flags | sizeFlag;
            }
            weight = compact;
            // Compact items get a zero height and are sized by weight instead of wrapping content.
            height = compact != 0 ? 0 : -2;
        } else {
            weight = 0;
        }
        boolean showArticleBackground;
        if ((dirtyFlags & 0x800L) != 0L) {
            // The article background is shown only while the item is not highlighted.
            showArticleBackground = !highlighted;
        } else {
            showArticleBackground = false;
        }
        long articleFlags = dirtyFlags & 0x2cL;
        int backgroundColor;
        if (articleFlags != 0L) {
            // A card that is not a presentation article always gets the transparent colour.
            if (!presentationArticle) {
                showArticleBackground = false;
            }
            if (articleFlags != 0L) {
                dirtyFlags |= showArticleBackground ? 8192L : 4096L;
            }
            // Example: an article card that is not highlighted gives
            // R.color.article_card_background. The same card while highlighted, or any other card,
            // gives R.color.transparent.
            backgroundColor = ViewDataBinding.getColorFromResource(mboundView0,
                    showArticleBackground ? R.color.article_card_background : R.color.transparent);
        } else {
            backgroundColor = 0;
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            // A new ColorDrawable is set each time highlighted, the card or everything changed.
            mboundView0.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((0x28L & dirtyFlags) != 0L) {
            mboundView4.setCard(card);
            // frame and contentContainer receive opposite flags derived from the same card.
            BindingAdaptersKt.setGone(frame, hasTransmissions);
            BindingAdaptersKt.setGone(contentContainer, noTransmissions);
        }
        if ((0x24L & dirtyFlags) != 0L) {
            // Passes the highlighted value on as the included binding's showDetails.
            mboundView4.setShowDetails(highlighted);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            mboundView4.setCompact(compact != 0);
            // The height is passed as a float. Both transmission views get the same height, weight
            // and auto-size line setting from the one compact flag.
            float layoutHeight = height;
            BindingAdaptersKt.setHeight(mboundView2, layoutHeight);
            BindingAdaptersKt.setWeight(mboundView2, weight);
            mboundView2.setAutoSizeMaxLines(compact != 0);
            BindingAdaptersKt.setHeight(secondTransmissionView, layoutHeight);
            BindingAdaptersKt.setWeight(secondTransmissionView, weight);
            secondTransmissionView.setAutoSizeMaxLines(compact != 0);
        }
        if ((0x29L & dirtyFlags) != 0L) {
            // A null transmission, such as a missing second entry, is still passed to
            // setTransmissionText.
            BindingAdaptersKt.setTransmissionText(mboundView2, firstTransmission);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            BindingAdaptersKt.setTransmissionText(secondTransmissionView, secondTransmission);
        }
        // Runs the included binding's pending work after the values pushed to it above.
        executeBindingsOn(mboundView4);
    }

    @Override
    public final void setCard(ViewModelCard card) {
        this.card = card;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Handles changes from the second transmission: fieldId 0 sets bit 2 and returns true, and any
     * other field returns false.
     */
    public final boolean bindTransmission(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the flag in visible and marks bit 0x10, which drives the height, weight and auto-size
     * steps in executeBindings.
     */
    public final void setCompact(boolean compact) {
        visible = compact;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask that selects views to update, so assigning it alone makes
            // the next pass refresh all of them.
            mDirtyFlags = 32L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }
}
