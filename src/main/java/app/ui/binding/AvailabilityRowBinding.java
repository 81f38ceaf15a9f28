/*
 * Binds a card to a row of two auto-sizing text views, a link action text and an included label
 * row binding. Three inputs, showDetails, card and compact, each set their own dirty bit.
 * executeBindings rebinds only the parts tied to the set bits: the line limit, the card-derived
 * text, colors, size and padding, or the compact height and weight. Full invalidation and the
 * lifecycle owner are passed on to the included row binding, which is also executed at the end of
 * each pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import bindingadapters.DimensionBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.CustomAutoSizingTextView;
import fi.melrivia.areena.util.AppUtils;

public final class AvailabilityRowBinding extends DescriptionBinding {

    /**
     * Six slots. Slot 1, a LinearLayout, includes availability_row_wide, and that layout's binding
     * is placed in slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    static
    {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[]{"availability_row_wide"}, new int[]{5}, new int[]{R.layout.availability_row_wide});
    }

    /**
     * Bits: 0x1 showDetails, 0x2 card, 0x4 compact, 0x8 full rebind. The initial -1 is overwritten
     * by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;
    public final CardLabelBinding rowBinding;
    public final TextView linkActionView;

    public AvailabilityRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, null));
    }
    private AvailabilityRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes titleView and slot 2 becomes subtitleView. In executeBindings, titleView
        // receives the description and subtitleView receives the card title.
        super(bindingComponent, root, (CustomAutoSizingTextView) bindings[3]
            , (CustomAutoSizingTextView) bindings[2]
            );
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.rowBinding = (CardLabelBinding) bindings[5]
;
        if (this.rowBinding != null) {
            setContainedBinding(this.rowBinding);
        }
        this.linkActionView = (TextView) bindings[4]
;
        this.linkActionView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.rowBinding.setLifecycleOwner(owner);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Ids 35, 9 and 42 go through the public setters, so dirty bits and notifications are
        // handled in one place.
        if (35 == variableId) {
            setShowDetails((Boolean) object)
;
        } else
        if (9 == variableId) {
            setCard((ViewModelCard) object)
;
        } else
        if (42 == variableId) {
            setCompact((Boolean) object)
;
        } else {
            handled = false;
        }
        return handled;
    }
    @Override
    public final void setCard(ViewModelCard object) {
        this.card = object;
        synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
                dirty = dirtyFlags;
                dirtyFlags = 0;
            }
        final boolean showDetails = this.showDetails;
        final ViewModelCard card = this.card;
        final int compact = this.compact ? 1 : 0;
        int descriptionMaxLines;
        // 0x9 means showDetails changed or a full rebind is pending. The limit is 2 lines when
        // details are shown and 99 otherwise. For example, setShowDetails(true) sets 0x1, which
        // matches 0x9, so titleView is limited to 2 lines.
        if ((dirty & 0x9) != 0x0) {
            if ((dirty & 0x9) != 0x0) {
                dirty |= showDetails ? 0x800L : 0x400L;
            }
            descriptionMaxLines = showDetails ? 2 : 99;
        }
        else {
            descriptionMaxLines = 0;
        }
        float horizontalPadding = 0.0f;
        String description = null;
        String title;
        float titleTextSize;
        int titleColor;
        boolean notPresentationLink;
        int descriptionColor;
        String linkActionText;
        boolean descriptionMissing;
        int titleMaxLines;

        // 0xa means the card changed or a full rebind is pending. A null card leaves title,
        // description and link text null and every flag false.
        if ((dirty & 0xa) != 0x0) {
            boolean hasGenericLabels;
            boolean presentationArticle;
            boolean presentationLink;
            if (card != null) {
                linkActionText = card.getLinkActionText(this.getRoot().getContext());
                hasGenericLabels = card.hasGenericLabels();
                title = card.getTitle();
                description = card.getDescription();
                presentationArticle = card.isPresentationArticle();
                presentationLink = card.isPresentationLink();
            }
            else {
                title = null;
                linkActionText = null;
                hasGenericLabels = false;
                presentationArticle = false;
                presentationLink = false;
            }
            if ((dirty & 0xa) != 0x0) {
                if (hasGenericLabels) {
                    dirty |= 0x80000;
                }
                else {
                    dirty |= 0x40000;
                }
            }
            if ((dirty & 0xa) != 0x0) {
                if (presentationArticle) {
                    dirty |= 0x200L | 0x2000L | 0x8000L | 0x20000L;
                }
                else {
                    dirty |= 0x100L | 0x1000L | 0x4000L | 0x10000L;
                }
            }
            // Having generic labels lowers the line count passed to bindTitleAndDescription from 5
            // to 4.
            final int maxLines = hasGenericLabels ? 4 : 5;
            descriptionMissing = description == null;
            // Only article cards get horizontal padding, taken from app_ui_spacing_small. For
            // other cards it stays 0, so the start and end padding below are reset to 0.
            if (presentationArticle) {
                horizontalPadding = this.subtitleView.getResources().getDimension(R.dimen.app_ui_spacing_small);
            }
            // Article cards use article_card_text for both the description and title colors. Other
            // cards use the card description and card title colors.
            descriptionColor = ViewDataBinding.getColorFromResource(this.titleView, !presentationArticle ? R.color.app_ui_card_description : R.color.article_card_text);
            titleTextSize = this.subtitleView.getResources().getDimension(presentationArticle ? R.dimen.font_size_small : R.dimen.font_size_program_title);
            titleColor = ViewDataBinding.getColorFromResource(this.subtitleView, presentationArticle ? R.color.article_card_text : R.color.app_ui_card_title);
            notPresentationLink = !presentationLink;
            AppUtils appUtils = AppUtils.instance;
            AppUtils.bindTitleAndDescription(this.subtitleView, this.titleView, maxLines);
            titleMaxLines = 99;
        }
        else {
            linkActionText = null;
            description = null;
            title = null;
            descriptionColor = 0;
            titleTextSize = 0.0f;
            titleColor = 0;
            titleMaxLines = 0;
            notPresentationLink = false;
            descriptionMissing = false;
        }
        int compactWeight;
        int compactHeight;
        // 0xc means compact changed or a full rebind is pending. compactWeight comes straight from
        // the boolean, so compact true gives weight 1 with height 0.
        if ((dirty & 0xc) != 0x0) {
            if ((dirty & 0xc) != 0x0) {
                if (compact != 0) {
                    dirty |= 0x20L | 0x80L;
                }
                else {
                    dirty |= 0x10L | 0x40L;
                }
            }
            compactWeight = compact;
            // 0 height with weight in compact mode, otherwise wrap_content
            compactHeight = compact != 0 ? 0 : -2;
        }
        else {
            compactHeight = 0;
            compactWeight = 0;
        }
        if ((dirty & 0x9) != 0x0) {
            this.titleView.setMaxLines(descriptionMaxLines);
        }
        if ((dirty & 0xa) != 0x0) {
            TextViewBindingAdapter.setText(this.titleView, description);
            this.titleView.setTextColor(descriptionColor);
            // A null description passes true to setGone for the description view.
            BindingAdaptersKt.setGone(this.titleView, descriptionMissing);
            this.rowBinding.setCard(card);
            BindingAdaptersKt.setGone(this.linkActionView, notPresentationLink);
            this.linkActionView.setText(linkActionText);
            TextViewBindingAdapter.setText(this.subtitleView, title);
            // End padding is set first and start padding second, each keeping the other three
            // sides. Both sides get the same value converted by toPixels.
            View endPaddingView = this.subtitleView;
            int endPadding = DimensionBindings.toPixels(horizontalPadding);
            endPaddingView.setPaddingRelative(endPaddingView.getPaddingStart(), endPaddingView.getPaddingTop(), endPadding, endPaddingView.getPaddingBottom());
            View startPaddingView = this.subtitleView;
            startPaddingView.setPaddingRelative(DimensionBindings.toPixels(horizontalPadding), startPaddingView.getPaddingTop(), startPaddingView.getPaddingEnd(), startPaddingView.getPaddingBottom());
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension from getDimension is applied
            // as pixels.
            this.subtitleView.setTextSize(0, titleTextSize);
            this.subtitleView.setTextColor(titleColor);
            this.subtitleView.setMaxLines(titleMaxLines);
        }
        if ((dirty & 0xc) != 0x0) {
            // Both text views receive the compact flag through setAutoSizeMaxLines.
            this.titleView.setAutoSizeMaxLines(compact != 0);
            BindingAdaptersKt.setHeight(this.subtitleView, compactHeight);
            BindingAdaptersKt.setWeight(this.subtitleView, compactWeight);
            this.subtitleView.setAutoSizeMaxLines(compact != 0);
        }
        // The label row binding runs after it has been given the card in this pass.
        executeBindingsOn(this.rowBinding);
    }
    @Override
    public final void setShowDetails(boolean object) {
        this.showDetails = object;
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        notifyPropertyChanged(35);
        requestRebind();
    }
    @Override
    public final void setCompact(boolean object) {
        this.compact = object;
        synchronized(this) {
                dirtyFlags |= 0x4L;
            }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which is in every mask (0x9, 0xa and 0xc), so the next pass binds
                // everything.
                dirtyFlags = 0x8;
            }
        this.rowBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if(dirtyFlags != 0) {
                    return true;
                }
            }
        // Pending work in the included label row binding also counts as pending here.
        if(this.rowBinding.hasPendingBindings())
        return true;
        return false;
    }
}
