/*
 * Keeps the cookie consent screen's views in step with a CookieConsentViewModel. Five LiveData
 * values on the model are observed, and each change sets a bit in mDirtyFlags. executeBindings
 * later reads those bits, pulls fresh values and pushes text and visibility into the buttons,
 * title, body text, preference list, language button and progress bar. setCookieConsentViewModel,
 * invalidateAll and the LiveData callbacks only mark bits and request a rebind, so all view work
 * happens in executeBindings. mDirtyFlags is the shared state, guarded by synchronizing on this,
 * and the flag mapping at the end lists what each bit means.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class FragmentCookieConsentBindingImpl extends FragmentCookieConsentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only button_flow is found by id rather than by a binding tag; it lands in slot 11 of the
        // bindings array, after slots 0 to 10, which hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_flow, 11);
    }
    // views
    private final android.widget.ProgressBar mboundView1;
    // processed bit flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the 12 views of the inflated root into an array indexed by binding tag
     * and by sViewsWithIds, and the private constructor then casts each slot.
     */
    public FragmentCookieConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCookieConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData fields, local ids 0 to 4, matching the cases in
        // onFieldChange. Each array slot is cast to a fixed view type, so the slot order must
        // agree with the layout or the casts fail.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        // The tags are cleared once mapping is done, since mapBindings only needed them to locate
        // the views.
        this.acceptAllConsentButton.setTag(null);
        this.acceptConsentButton.setTag(null);
        this.acceptNecessaryCookies.setTag(null);
        this.acceptSelectedCookies.setTag(null);
        this.consentFragmentRoot.setTag(null);
        this.consentText.setTag(null);
        this.consentTitleText.setTag(null);
        this.cookiePreferences.setTag(null);
        // The progress bar has no field in the base class, so it is kept here; its visibility
        // follows consentDialogReady.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.modifyConsentButton.setTag(null);
        this.selectConsentLanguageButton.setTag(null);
        // Records this binding on the root view so the framework can find it from that view later.
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings fills every view even before
        // a model is set. With a null model all LiveData reads stay null, and safeUnbox turns the
        // booleans into false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a change was marked that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the cookieConsentViewModel id is accepted. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (BR.cookieConsentViewModel == variableId) {
            setCookieConsentViewModel((fi.melrivia.areena.viewmodels.CookieConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCookieConsentViewModel(@Nullable fi.melrivia.areena.viewmodels.CookieConsentViewModel CookieConsentViewModel) {
        // The model is stored before bit 5 (0x20) is marked. Each of the five read sections in
        // executeBindings tests 0x20, so a new model makes the next pass re-read and re-register
        // all five LiveData values.
        this.mCookieConsentViewModel = CookieConsentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cookieConsentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateLiveDataRegistration: 0 body
        // text, 1 selected language, 2 dialog content, 3 showCookiePreferences, 4
        // consentDialogReady. Returning true lets the base class request a rebind, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCookieConsentViewModelConsentBodyText((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeCookieConsentViewModelSelectedDialogLanguage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCookieConsentViewModelSelectedLanguageDialogContent((androidx.lifecycle.MediatorLiveData<fi.melrivia.areena.model.ConsentUI.LocalizedContent>) object, fieldId);
            case 3 :
                return onChangeCookieConsentViewModelShowCookiePreferences((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCookieConsentViewModelConsentDialogReady((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCookieConsentViewModelConsentBodyText(androidx.lifecycle.LiveData<android.text.Spanned> CookieConsentViewModelConsentBodyText, int fieldId) {
        // LiveData changes arrive with BR._all, so only that fieldId marks bit 0 (0x1); any other
        // fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) feeds only the language button's text, through mask 0x62.
     */
    private boolean onChangeCookieConsentViewModelSelectedDialogLanguage(androidx.lifecycle.LiveData<java.lang.String> CookieConsentViewModelSelectedDialogLanguage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) feeds both the button texts (mask 0x64) and the title (mask 0x6c).
     */
    private boolean onChangeCookieConsentViewModelSelectedLanguageDialogContent(androidx.lifecycle.MediatorLiveData<fi.melrivia.areena.model.ConsentUI.LocalizedContent> CookieConsentViewModelSelectedLanguageDialogContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) feeds the title, the body, preference and language visibility (0x68) and the
     * button visibility (0x78).
     */
    private boolean onChangeCookieConsentViewModelShowCookiePreferences(androidx.lifecycle.LiveData<java.lang.Boolean> CookieConsentViewModelShowCookiePreferences, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) feeds the progress bar (0x70) and the button visibility (0x78).
     */
    private boolean onChangeCookieConsentViewModelConsentDialogReady(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> CookieConsentViewModelConsentDialogReady, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change that lands while binding runs
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned cookieConsentViewModelConsentBodyTextJavaLangObjectNull = null;
        java.lang.String cookieConsentViewModelSelectedDialogLanguageJavaLangObjectNull = null;
        androidx.lifecycle.MediatorLiveData<fi.melrivia.areena.model.ConsentUI.LocalizedContent> cookieConsentViewModelSelectedLanguageDialogContent = null;
        fi.melrivia.areena.model.ConsentUI.LocalizedContent cookieConsentViewModelSelectedLanguageDialogContentJavaLangObjectNull = null;
        fi.melrivia.areena.model.ConsentUI.Consents cookieConsentViewModelSelectedLanguageDialogContentConsents = null;
        fi.melrivia.areena.model.ConsentUI.Customize cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomize = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> cookieConsentViewModelShowCookiePreferences = null;
        java.lang.Boolean cookieConsentViewModelShowCookiePreferencesJavaLangObjectNull = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialogLabel = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentConsentsAcceptNecessary = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentConsentsAcceptAll = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentConsentsMinimalCustomize = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentAcceptAllCookies = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentConsentsAcceptSelected = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentInfoHeader = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomizeHeader = null;
        java.lang.String consentTitle = null;
        boolean cookieConsentViewModelShowCookiePreferencesSafeUnbox = false;
        boolean notCookieConsentViewModelShowCookiePreferences = false;
        boolean notCookieConsentViewModelShowCookiePreferencesSafeUnbox = false;
        boolean cookieConsentViewModelConsentDialogReadySafeUnbox = false;
        boolean notCookieConsentViewModelConsentDialogReady = false;
        // gone while the dialog is not ready or the cookie preferences are shown
        boolean initialButtonsGone = false;
        // gone while the dialog is not ready or the cookie preferences are hidden
        boolean preferenceButtonsGone = false;
        // The model is read once into a local, so every section of this pass uses the same model
        // even if the field is reassigned meanwhile.
        fi.melrivia.areena.viewmodels.CookieConsentViewModel cookieConsentViewModel = mCookieConsentViewModel;

        // Bits 0x1 to 0x40 come from storage. The higher bits, 0x80 to 0x1000, are only added to
        // this local copy to record which branch of a condition was taken.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is body text (0x1), new model (0x20) or invalidate all (0x40). Registering the
            // current LiveData, even a null one, replaces the observer held for local id 0.
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.lifecycle.LiveData<android.text.Spanned> cookieConsentViewModelConsentBodyText = null;
                    if (cookieConsentViewModel != null) {
                        // read CookieConsentViewModel.consentBodyText
                        cookieConsentViewModelConsentBodyText = cookieConsentViewModel.getConsentBodyText();
                    }
                    updateLiveDataRegistration(0, cookieConsentViewModelConsentBodyText);

                    if (cookieConsentViewModelConsentBodyText != null) {
                        // read CookieConsentViewModel.consentBodyText.getValue()
                        cookieConsentViewModelConsentBodyTextJavaLangObjectNull = cookieConsentViewModelConsentBodyText.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> cookieConsentViewModelSelectedDialogLanguage = null;
                    if (cookieConsentViewModel != null) {
                        // read CookieConsentViewModel.selectedDialogLanguage
                        cookieConsentViewModelSelectedDialogLanguage = cookieConsentViewModel.getSelectedDialogLanguage();
                    }
                    updateLiveDataRegistration(1, cookieConsentViewModelSelectedDialogLanguage);

                    if (cookieConsentViewModelSelectedDialogLanguage != null) {
                        // read CookieConsentViewModel.selectedDialogLanguage.getValue()
                        cookieConsentViewModelSelectedDialogLanguageJavaLangObjectNull = cookieConsentViewModelSelectedDialogLanguage.getValue();
                    }
            }
            // The nested content is walked one level at a time and stops at the first null. Any
            // missing part leaves its strings null, so the matching buttons get null text.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (cookieConsentViewModel != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent
                        cookieConsentViewModelSelectedLanguageDialogContent = cookieConsentViewModel.getSelectedLanguageDialogContent();
                    }
                    updateLiveDataRegistration(2, cookieConsentViewModelSelectedLanguageDialogContent);

                    if (cookieConsentViewModelSelectedLanguageDialogContent != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue()
                        cookieConsentViewModelSelectedLanguageDialogContentJavaLangObjectNull = cookieConsentViewModelSelectedLanguageDialogContent.getValue();
                    }

                    fi.melrivia.areena.model.ConsentUI.LanguageInfo cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialog = null;
                    if (cookieConsentViewModelSelectedLanguageDialogContentJavaLangObjectNull != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().consents
                        cookieConsentViewModelSelectedLanguageDialogContentConsents = cookieConsentViewModelSelectedLanguageDialogContentJavaLangObjectNull.getConsents();
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().languageSelectDialog
                        cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialog = cookieConsentViewModelSelectedLanguageDialogContentJavaLangObjectNull.getLanguageSelectDialog();
                    }

                    fi.melrivia.areena.model.ConsentUI.Minimal cookieConsentViewModelSelectedLanguageDialogContentConsentsMinimal = null;
                    if (cookieConsentViewModelSelectedLanguageDialogContentConsents != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.acceptNecessary
                        cookieConsentViewModelSelectedLanguageDialogContentConsentsAcceptNecessary = cookieConsentViewModelSelectedLanguageDialogContentConsents.getAcceptNecessary();
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.acceptAll
                        cookieConsentViewModelSelectedLanguageDialogContentConsentsAcceptAll = cookieConsentViewModelSelectedLanguageDialogContentConsents.getAcceptAll();
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.minimal
                        cookieConsentViewModelSelectedLanguageDialogContentConsentsMinimal = cookieConsentViewModelSelectedLanguageDialogContentConsents.getMinimal();
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.customize
                        cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomize = cookieConsentViewModelSelectedLanguageDialogContentConsents.getCustomize();
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.acceptAllCookies
                        cookieConsentViewModelSelectedLanguageDialogContentAcceptAllCookies = cookieConsentViewModelSelectedLanguageDialogContentConsents.getAcceptAllCookies();
                    }

                    if (cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialog != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().languageSelectDialog.label
                        cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialogLabel = cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialog.getLabel();
                    }
                    if (cookieConsentViewModelSelectedLanguageDialogContentConsentsMinimal != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.minimal.customize
                        cookieConsentViewModelSelectedLanguageDialogContentConsentsMinimalCustomize = cookieConsentViewModelSelectedLanguageDialogContentConsentsMinimal.getCustomize();
                    }
                    if (cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomize != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.customize.acceptSelected
                        cookieConsentViewModelSelectedLanguageDialogContentConsentsAcceptSelected = cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomize.getAcceptSelected();
                    }
            }
            // 0x6c includes the dialog content bit (0x4) as well as showCookiePreferences (0x8)
            // because the title depends on both.
            if ((dirtyFlags & 0x6cL) != 0) {
                    if (cookieConsentViewModel != null) {
                        // read CookieConsentViewModel.showCookiePreferences
                        cookieConsentViewModelShowCookiePreferences = cookieConsentViewModel.getShowCookiePreferences();
                    }
                    updateLiveDataRegistration(3, cookieConsentViewModelShowCookiePreferences);

                    if (cookieConsentViewModelShowCookiePreferences != null) {
                        // read CookieConsentViewModel.showCookiePreferences.getValue()
                        cookieConsentViewModelShowCookiePreferencesJavaLangObjectNull = cookieConsentViewModelShowCookiePreferences.getValue();
                    }

                    // read safeUnbox(CookieConsentViewModel.showCookiePreferences.getValue())
                    cookieConsentViewModelShowCookiePreferencesSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(cookieConsentViewModelShowCookiePreferencesJavaLangObjectNull);
                // safeUnbox maps a null Boolean to false, so an unset showCookiePreferences counts
                // as hidden. The branch is recorded as 0x400 (shown, customize header) or 0x200
                // (hidden, info header), so the title section reads only the header it needs.
                if((dirtyFlags & 0x6cL) != 0) {
                    if(cookieConsentViewModelShowCookiePreferencesSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // The negation is needed only by the preference list visibility, which is tied to
                // mask 0x68.
                if ((dirtyFlags & 0x68L) != 0) {
                    // read !safeUnbox(CookieConsentViewModel.showCookiePreferences.getValue())
                    notCookieConsentViewModelShowCookiePreferences = !cookieConsentViewModelShowCookiePreferencesSafeUnbox;

                    // read safeUnbox(!safeUnbox(CookieConsentViewModel.showCookiePreferences.getValue()))
                    notCookieConsentViewModelShowCookiePreferencesSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(notCookieConsentViewModelShowCookiePreferences);
                }
            }
            // 0x78 combines readiness (0x10) and showCookiePreferences (0x8) because button
            // visibility depends on both.
            if ((dirtyFlags & 0x78L) != 0) {
                    androidx.lifecycle.MediatorLiveData<java.lang.Boolean> cookieConsentViewModelConsentDialogReady = null;
                    if (cookieConsentViewModel != null) {
                        // read CookieConsentViewModel.consentDialogReady
                        cookieConsentViewModelConsentDialogReady = cookieConsentViewModel.getConsentDialogReady();
                    }
                    updateLiveDataRegistration(4, cookieConsentViewModelConsentDialogReady);

                    // read safeUnbox(CookieConsentViewModel.consentDialogReady.getValue())
                    cookieConsentViewModelConsentDialogReadySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(cookieConsentViewModelConsentDialogReady != null ? cookieConsentViewModelConsentDialogReady.getValue() : null);

                    // read !safeUnbox(CookieConsentViewModel.consentDialogReady.getValue())
                    notCookieConsentViewModelConsentDialogReady = !cookieConsentViewModelConsentDialogReadySafeUnbox;
                // Not ready sets 0x100 and 0x1000, ready sets 0x80 and 0x800. The 0x880 test below
                // then makes sure showCookiePreferences is known, since only a ready dialog
                // consults it.
                if((dirtyFlags & 0x78L) != 0) {
                    if(notCookieConsentViewModelConsentDialogReady) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // once the dialog is ready, the button visibility depends on showCookiePreferences
        if ((dirtyFlags & 0x880L) != 0) {

                    // This read is needed when only readiness changed. With flags 0x10 the 0x6c
                    // section did not run, so showCookiePreferences would otherwise stay at its
                    // default false. If the LiveData is null, the value from the 0x6c section is
                    // used instead.
                    if (cookieConsentViewModel != null) {
                        // read CookieConsentViewModel.showCookiePreferences
                        cookieConsentViewModelShowCookiePreferences = cookieConsentViewModel.getShowCookiePreferences();
                    }
                    updateLiveDataRegistration(3, cookieConsentViewModelShowCookiePreferences);

                    // read safeUnbox(CookieConsentViewModel.showCookiePreferences.getValue())
                    cookieConsentViewModelShowCookiePreferencesSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(cookieConsentViewModelShowCookiePreferences != null ? cookieConsentViewModelShowCookiePreferences.getValue() : cookieConsentViewModelShowCookiePreferencesJavaLangObjectNull);
                if((dirtyFlags & 0x6cL) != 0) {
                    if(cookieConsentViewModelShowCookiePreferencesSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // Recomputed only for a ready dialog (0x80), the one case in which
                // preferenceButtonsGone uses the negation.
                if ((dirtyFlags & 0x80L) != 0) {
                    // read !safeUnbox(CookieConsentViewModel.showCookiePreferences.getValue())
                    notCookieConsentViewModelShowCookiePreferences = !cookieConsentViewModelShowCookiePreferencesSafeUnbox;
                }
        }

        if ((dirtyFlags & 0x78L) != 0) {
            // Trace: ready and hidden gives initialButtonsGone false and preferenceButtonsGone
            // true; ready and shown gives true and false; not ready gives true for both. No
            // combination passes false to both groups.
            initialButtonsGone = notCookieConsentViewModelConsentDialogReady ? true : cookieConsentViewModelShowCookiePreferencesSafeUnbox;
            preferenceButtonsGone = notCookieConsentViewModelConsentDialogReady ? true : notCookieConsentViewModelShowCookiePreferences;
        }
        // title source: info header while preferences are hidden, customize header while shown
        if ((dirtyFlags & 0x600L) != 0) {

                    // Needed when only showCookiePreferences changed: with flags 0x8 the 0x64
                    // section did not read the content, yet the title must switch headers.
                    if (cookieConsentViewModel != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent
                        cookieConsentViewModelSelectedLanguageDialogContent = cookieConsentViewModel.getSelectedLanguageDialogContent();
                    }
                    updateLiveDataRegistration(2, cookieConsentViewModelSelectedLanguageDialogContent);

                    if (cookieConsentViewModelSelectedLanguageDialogContent != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue()
                        cookieConsentViewModelSelectedLanguageDialogContentJavaLangObjectNull = cookieConsentViewModelSelectedLanguageDialogContent.getValue();
                    }

            // Hidden preferences (0x200) take the info header.
            if ((dirtyFlags & 0x200L) != 0) {
                    fi.melrivia.areena.model.ConsentUI.Info cookieConsentViewModelSelectedLanguageDialogContentInfo = null;
                    if (cookieConsentViewModelSelectedLanguageDialogContentJavaLangObjectNull != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().info
                        cookieConsentViewModelSelectedLanguageDialogContentInfo = cookieConsentViewModelSelectedLanguageDialogContentJavaLangObjectNull.getInfo();
                    }
                    if (cookieConsentViewModelSelectedLanguageDialogContentInfo != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().info.header
                        cookieConsentViewModelSelectedLanguageDialogContentInfoHeader = cookieConsentViewModelSelectedLanguageDialogContentInfo.getHeader();
                    }
            }
            // Shown preferences (0x400) take the customize header from consents.
            if ((dirtyFlags & 0x400L) != 0) {
                    if (cookieConsentViewModelSelectedLanguageDialogContentJavaLangObjectNull != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().consents
                        cookieConsentViewModelSelectedLanguageDialogContentConsents = cookieConsentViewModelSelectedLanguageDialogContentJavaLangObjectNull.getConsents();
                    }
                    if (cookieConsentViewModelSelectedLanguageDialogContentConsents != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.customize
                        cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomize = cookieConsentViewModelSelectedLanguageDialogContentConsents.getCustomize();
                    }
                    if (cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomize != null) {
                        // read CookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.customize.header
                        cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomizeHeader = cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomize.getHeader();
                    }
            }
        }

        if ((dirtyFlags & 0x6cL) != 0) {
            // Only the header of the branch flagged above was read, so the other one stays null;
            // with no content loaded yet, the title is null.
            consentTitle = cookieConsentViewModelShowCookiePreferencesSafeUnbox ? cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomizeHeader : cookieConsentViewModelSelectedLanguageDialogContentInfoHeader;
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // The accept-all-cookies and accept-selected buttons get preferenceButtonsGone. The
            // accept, necessary and modify buttons get initialButtonsGone.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.acceptAllConsentButton, preferenceButtonsGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.acceptConsentButton, initialButtonsGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.acceptNecessaryCookies, initialButtonsGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.acceptSelectedCookies, preferenceButtonsGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.modifyConsentButton, initialButtonsGone);
        }
        // All button labels come from the selected language content, so they change together
        // whenever that content or the model changes.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptAllConsentButton, cookieConsentViewModelSelectedLanguageDialogContentAcceptAllCookies);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptConsentButton, cookieConsentViewModelSelectedLanguageDialogContentConsentsAcceptAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptNecessaryCookies, cookieConsentViewModelSelectedLanguageDialogContentConsentsAcceptNecessary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptSelectedCookies, cookieConsentViewModelSelectedLanguageDialogContentConsentsAcceptSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modifyConsentButton, cookieConsentViewModelSelectedLanguageDialogContentConsentsMinimalCustomize);
            // The language button's content description is set only when getBuildSdkInt() is at
            // least 4. Its visible text comes separately, from selectedDialogLanguage under 0x62.
            if (getBuildSdkInt() >= 4) {
                this.selectConsentLanguageButton.setContentDescription(cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialogLabel);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectConsentLanguageButton, cookieConsentViewModelSelectedDialogLanguageJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentText, cookieConsentViewModelConsentBodyTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The body text and language button receive showCookiePreferences itself, while the
            // preference list receives its negation, so the two always get opposite flags.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.consentText, cookieConsentViewModelShowCookiePreferencesSafeUnbox);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.cookiePreferences, notCookieConsentViewModelShowCookiePreferencesSafeUnbox);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.selectConsentLanguageButton, cookieConsentViewModelShowCookiePreferencesSafeUnbox);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The progress bar receives the ready value, while the buttons all receive true when
            // the dialog is not ready.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView1, cookieConsentViewModelConsentDialogReadySafeUnbox);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // consentTitle was built under the same 0x6c mask earlier in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentTitleText, consentTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): cookieConsentViewModel.consentBodyText
        flag 1 (0x2L): cookieConsentViewModel.selectedDialogLanguage
        flag 2 (0x4L): cookieConsentViewModel.selectedLanguageDialogContent
        flag 3 (0x8L): cookieConsentViewModel.showCookiePreferences
        flag 4 (0x10L): cookieConsentViewModel.consentDialogReady
        flag 5 (0x20L): cookieConsentViewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): consentDialogReady is true
        flag 8 (0x100L): consentDialogReady is false
        flag 9 (0x200L): showCookiePreferences is false
        flag 10 (0x400L): showCookiePreferences is true
        flag 11 (0x800L): consentDialogReady is true
        flag 12 (0x1000L): consentDialogReady is false
    flag mapping end*/
}
