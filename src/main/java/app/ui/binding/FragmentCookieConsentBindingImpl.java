/*
 * Binds the cookie consent screen to a CookieConsentViewModel whose five flows, isCustomizing,
 * bodyText, selectedLanguage, localizedContent and isLoading, sit in observable slots 0 to 4. A
 * change in slot n marks one low bit in mDirtyFlags (0x1, 0x2, 0x4, 0x8 or 0x10), a new view model
 * marks 0x20 and m() marks 0x40. d() takes and clears these bits, re-reads only the flows that the
 * set bits need and updates only the views that depend on them. Loading and customizing state
 * combine to set button visibility, and customizing also picks the header text and shows the save
 * button and title view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.model.ConsentUI;
import fi.melrivia.areena.viewmodels.CookieConsentViewModel;

import kotlinx.coroutines.flow.d0_2;

public final class FragmentCookieConsentBindingImpl extends CookieConsentBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.button_flow, 11);
        VIEW_IDS = viewIdsMap;
    }

    public final ProgressBar progress;
    /**
     * All bits stay set until the constructor's m() call replaces them with 0x40.
     */
    public long mDirtyFlags = -1L;

    public FragmentCookieConsentBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // There are 12 slots: os[0] to os[10] become views below, and button_flow lands in os[11]
        // with no field.
        this(bindingComponent, view, ViewDataBinding.v(bindingComponent, view, 12, null, VIEW_IDS));
    }

    private FragmentCookieConsentBindingImpl(final DataBindingComponent bindingComponent, final View view,
                                  final Object[] os) {
        super(bindingComponent, view, (AppCompatButton) os[8], (AppCompatButton) os[7], (AppCompatButton) os[6], (AppCompatButton) os[9], (ConstraintLayout) os[0], (TextView) os[4], (TextView) os[3], (FlexboxLayout) os[5], (AppCompatButton) os[10], (AppCompatButton) os[2]);
        acceptButton.setTag(null);
        rejectButton.setTag(null);
        settingsButton.setTag(null);
        policyButton.setTag(null);
        layout.setTag(null);
        titleView.setTag(null);
        descriptionView.setTag(null);
        buttonsLayout.setTag(null);
        progress = (ProgressBar) os[1];
        progress.setTag(null);
        closeButton.setTag(null);
        saveButton.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the data binding library
        // find the binding from the view.
        view.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final CookieConsentViewModel viewModel = mViewModel;
        boolean notLoadingOrNotCustomizing = false;
        d0_2 customizingFlow;
        Boolean customizingValue;
        boolean notCustomizing;
        CharSequence bodyText;
        String languageText;
        d0_2 contentFlow;
        ConsentUI.LocalizedContent localizedContent;
        ConsentUI.Consents consents;
        ConsentUI.Customize customize;
        boolean loading;
        boolean notLoading;
        boolean buttonsVisible;
        String languageDialogLabel;
        String acceptNecessaryText;
        String acceptAllText;
        String customizeText;
        String acceptAllCookiesText;
        String acceptSelectedText;
        boolean customizing;
        // 0x7f is the union of all source bits, so a pass with none of them set updates no view.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x69 covers isCustomizing (0x1), localizedContent (0x8), the view model (0x20) and a
            // full refresh (0x40), which are the inputs the header depends on.
            final long customizingFlags = dirtyFlags & 0x69L;
            if (customizingFlags != 0L) {
                customizingFlow = viewModel != null ? viewModel.isCustomizing : null;
                // Slot 0 matches case 0 of B(), so later changes to isCustomizing mark bit 0x1.
                androidx.databinding.q_2.a(this, 0, customizingFlow);
                customizingValue = customizingFlow != null ? (Boolean) customizingFlow.getValue() : null;
                customizing = ViewDataBinding.Y(customizingValue);
                if (customizingFlags != 0L) {
                    // Records which header to look up below: 0x100 selects the customize header
                    // and 0x80 the info header.
                    dirtyFlags |= customizing ? 0x100L : 0x80L;
                }
                // 0x61 leaves out content, so a content-only change (0x8) does not recompute
                // buttonsVisible.
                if ((dirtyFlags & 0x61L) != 0L) {
                    notCustomizing = !customizing;
                    buttonsVisible = ViewDataBinding.Y(notCustomizing);
                } else {
                    notCustomizing = false;
                    buttonsVisible = false;
                }
            } else {
                customizingFlow = null;
                customizingValue = null;
                customizing = false;
                notCustomizing = false;
                buttonsVisible = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                final d0_2 bodyTextFlow = viewModel != null ? viewModel.bodyText : null;
                androidx.databinding.q_2.a(this, 1, bodyTextFlow);
                bodyText = bodyTextFlow != null ? (CharSequence) bodyTextFlow.getValue() : null;
            } else {
                bodyText = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                final d0_2 languageFlow = viewModel != null ? viewModel.selectedLanguage : null;
                androidx.databinding.q_2.a(this, 2, languageFlow);
                languageText = languageFlow != null ? (String) languageFlow.getValue() : null;
            } else {
                languageText = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                // The localized content supplies the button texts, the language dialog label, the
                // minimal customize label and the accept-selected label; a null at any step along
                // consents, minimal, customize or languageInfo leaves the texts below it null.
                contentFlow = viewModel != null ? viewModel.localizedContent : null;
                androidx.databinding.q_2.a(this, 3, contentFlow);
                localizedContent = contentFlow != null ? (ConsentUI.LocalizedContent) contentFlow.getValue() : null;
                ConsentUI.LanguageInfo languageInfo;
                if (localizedContent != null) {
                    consents = localizedContent.getConsents();
                    languageInfo = localizedContent.getLanguageSelectDialog();
                } else {
                    consents = null;
                    languageInfo = null;
                }
                ConsentUI.Minimal minimal;
                if (consents != null) {
                    acceptNecessaryText = consents.getAcceptNecessary();
                    acceptAllText = consents.getAcceptAll();
                    minimal = consents.getMinimal();
                    customize = consents.getCustomize();
                    acceptAllCookiesText = consents.getAcceptAllCookies();
                } else {
                    acceptNecessaryText = null;
                    acceptAllText = null;
                    minimal = null;
                    customize = null;
                    acceptAllCookiesText = null;
                }
                languageDialogLabel = languageInfo != null ? languageInfo.getLabel() : null;
                customizeText = minimal != null ? minimal.getCustomize() : null;
                acceptSelectedText = customize != null ? customize.getAcceptSelected() : null;
            } else {
                contentFlow = null;
                localizedContent = null;
                consents = null;
                languageDialogLabel = null;
                acceptNecessaryText = null;
                acceptAllText = null;
                customizeText = null;
                customize = null;
                acceptAllCookiesText = null;
                acceptSelectedText = null;
            }
            // 0x71 covers isCustomizing, isLoading, the view model and a full refresh, which are
            // the inputs of the button visibility below.
            final long loadingFlags = dirtyFlags & 0x71L;
            if (loadingFlags != 0L) {
                final d0_2 loadingFlow = viewModel != null ? viewModel.isLoading : null;
                androidx.databinding.q_2.a(this, 4, loadingFlow);
                loading = ViewDataBinding.Y(loadingFlow != null ? (Boolean) loadingFlow.getValue() : null);
                notLoading = !loading;
                if (loadingFlags != 0L) {
                    if (notLoading) {
                        // Loading adds 0x200|0x800, which makes the block after this branch read
                        // isCustomizing even when its own bits were clean.
                        dirtyFlags |= 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }
            } else {
                loading = false;
                notLoading = false;
            }
        } else {
            customizingFlow = null;
            customizingValue = null;
            bodyText = null;
            languageText = null;
            acceptNecessaryText = null;
            contentFlow = null;
            localizedContent = null;
            consents = null;
            customize = null;
            languageDialogLabel = null;
            acceptAllText = null;
            customizeText = null;
            acceptAllCookiesText = null;
            acceptSelectedText = null;
            loading = false;
            notLoading = false;
            notCustomizing = false;
            customizing = false;
            buttonsVisible = false;
        }
        // Example: only isLoading changed (dirty 0x10) and it is now true. The customizing read
        // above was skipped because 0x69 is clear, so this block reads isCustomizing for the
        // button visibility. Because 0x69 is still clear, no header bit is added and the header
        // stays untouched.
        if ((dirtyFlags & 0xa00L) != 0L) {
            if (viewModel != null) {
                customizingFlow = viewModel.isCustomizing;
            }
            androidx.databinding.q_2.a(this, 0, customizingFlow);
            // If the flow is null, the earlier customizingValue is used, and that value is itself
            // null when the first block did not run.
            customizing = ViewDataBinding.Y(customizingFlow != null ? (Boolean) customizingFlow.getValue() : customizingValue);
            if ((dirtyFlags & 0x69L) != 0L) {
                dirtyFlags |= customizing ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                notCustomizing = !customizing;
            }
        }
        final long visibilityFlags = dirtyFlags & 0x71L;
        boolean notLoadingOrCustomizing;
        if (visibilityFlags != 0L) {
            // Worked values: when not loading, both flags are true; loading while customizing
            // gives false and true; loading while not customizing gives true and false.
            notLoadingOrNotCustomizing = notLoading ? true : notCustomizing;
            notLoadingOrCustomizing = notLoading ? true : customizing;
        } else {
            notLoadingOrCustomizing = false;
        }
        String header;
        String customizeHeader;
        // 0x180 is set only by the customizing reads above, so the headers are looked up only
        // while the header is being rebuilt. localizedContent is read again here because its own
        // block may have been skipped.
        if ((dirtyFlags & 0x180L) != 0L) {
            if (viewModel != null) {
                contentFlow = viewModel.localizedContent;
            }
            androidx.databinding.q_2.a(this, 3, contentFlow);
            if (contentFlow != null) {
                localizedContent = (ConsentUI.LocalizedContent) contentFlow.getValue();
            }
            // When not customizing, the header comes from info.getHeader(), and a null content or
            // info gives null.
            if ((dirtyFlags & 0x80L) != 0L) {
                final ConsentUI.Info info = localizedContent != null ? localizedContent.getInfo() : null;
                header = info != null ? info.getHeader() : null;
            } else {
                header = null;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                if (localizedContent != null) {
                    consents = localizedContent.getConsents();
                }
                if (consents != null) {
                    customize = consents.getCustomize();
                }
                customizeHeader = customize != null ? customize.getHeader() : null;
            } else {
                customizeHeader = null;
            }
        } else {
            header = null;
            customizeHeader = null;
        }
        final long headerFlags = dirtyFlags & 0x69L;
        if (headerFlags != 0L) {
            // The customize header replaces the info header while customizing
            if (customizing) {
                header = customizeHeader;
            }
        } else {
            // With no header input dirty, descriptionView is left as it is, because the update
            // below uses the same mask.
            header = null;
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // The five button texts and the save button's content description are updated only
            // when the content, the view model or a full refresh is dirty.
            z1.a_2.a(acceptButton, acceptAllCookiesText);
            z1.a_2.a(rejectButton, acceptAllText);
            z1.a_2.a(settingsButton, acceptNecessaryText);
            z1.a_2.a(policyButton, acceptSelectedText);
            z1.a_2.a(closeButton, customizeText);
            if (ViewDataBinding.A >= 4) {
                saveButton.setContentDescription(languageDialogLabel);
            }
        }
        if (visibilityFlags != 0L) {
            // Accept and policy share one visibility value, and reject, settings and close share
            // the other.
            BindingAdaptersKt.setVisible(acceptButton, notLoadingOrNotCustomizing);
            BindingAdaptersKt.setVisible(rejectButton, notLoadingOrCustomizing);
            BindingAdaptersKt.setVisible(settingsButton, notLoadingOrCustomizing);
            BindingAdaptersKt.setVisible(policyButton, notLoadingOrNotCustomizing);
            BindingAdaptersKt.setVisible(closeButton, notLoadingOrCustomizing);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // The body text flow fills titleView, whose visibility follows customizing under mask
            // 0x61.
            z1.a_2.a(titleView, bodyText);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            BindingAdaptersKt.setVisible(titleView, customizing);
            // buttonsLayout shows when not customizing, and titleView and saveButton show when
            // customizing.
            BindingAdaptersKt.setVisible(buttonsLayout, buttonsVisible);
            BindingAdaptersKt.setVisible(saveButton, customizing);
        }
        if (headerFlags != 0L) {
            z1.a_2.a(descriptionView, header);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // 0x70 covers loading, the view model and a full refresh, so customizing does not
            // affect the progress bar.
            BindingAdaptersKt.setVisible(progress, loading);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // saveButton shows the selected language as its text.
            z1.a_2.a(saveButton, languageText);
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        S();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                boolean isChanged = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                        isChanged = true;
                    }
                }
                return isChanged;
            }
            case 1:
                return onTitleChanged(fieldId);
            case 2:
                return onSubtitleChanged(fieldId);
            case 3:
                return onContentChanged(fieldId);
            case 4:
                return onLoadingChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles slot 1, which d() registers with the bodyText flow.
     */
    public final boolean onTitleChanged(int fieldId) {
        boolean isChanged = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                isChanged = true;
            }
        }
        return isChanged;
    }

    /**
     * Handles slot 2, the selectedLanguage flow.
     */
    public final boolean onSubtitleChanged(int fieldId) {
        boolean isChanged = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                isChanged = true;
            }
        }
        return isChanged;
    }

    /**
     * Handles slot 3, the localizedContent flow.
     */
    public final boolean onContentChanged(int fieldId) {
        boolean isChanged = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                isChanged = true;
            }
        }
        return isChanged;
    }

    /**
     * Handles slot 4, the isLoading flow.
     */
    public final boolean onLoadingChanged(int fieldId) {
        boolean isChanged = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                isChanged = true;
            }
        }
        return isChanged;
    }

    @Override
    public final boolean c0(int variableId, Object value) {
        boolean isChanged = true;
        if (13 == variableId) {
            mViewModel = (CookieConsentViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(13);
            S();
        } else {
            isChanged = false;
        }
        return isChanged;
    }
}
