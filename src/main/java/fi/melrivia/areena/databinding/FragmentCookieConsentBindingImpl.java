/*
 * Binds a CookieConsentViewModel to the fragment_cookie_consent views. Button and text labels come
 * from the selected localized content, and the loading, preferences and dialog-ready flags decide
 * the values passed to ViewBindingAdapters.setIsGone. Each change source owns one bit in
 * mDirtyFlags: bits 0 to 4 for the five observed LiveData, 0x20 for the view model reference and
 * 0x40 for a full invalidate. The setter and the LiveData callbacks set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock, recomputes only the groups whose
 * mask overlaps them, and writes the results into the views.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public class FragmentCookieConsentBindingImpl extends FragmentCookieConsentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline gets no value in executeBindings. It is looked up by id into slot 11, and,
        // unlike the other bound views, the constructor leaves its tag alone.
        sViewsWithIds.put(R.id.bottom_guideline, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentCookieConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 0 to 11, matching the highest index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCookieConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots. Ids 0 to 4 must match the updateLiveDataRegistration
        // calls in executeBindings and the cases in onFieldChange. The slot indices cast here must
        // match the ones mapBindings filled, or a cast fails.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // Each view that was found through its binding tag has that tag cleared once it is stored.
        this.acceptConsentButton.setTag(null);
        this.acceptSelectedCookies.setTag(null);
        this.consentLink.setTag(null);
        this.consentText.setTag(null);
        this.consentTitleText.setTag(null);
        this.cookiePreferences.setTag(null);
        // The root, the ProgressBar and the inner ConstraintLayout are kept in private fields.
        // executeBindings writes only to mboundView1 and mboundView2.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.modifyConsentButton.setTag(null);
        this.selectConsentLanguageButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings evaluates every expression,
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so
                // all five groups are recomputed. It also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each setter
            // call or LiveData change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id this class pairs with the view model setter and with
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (14 == variableId) {
            // A null value passes the cast and clears the view model. A non-null value of another
            // type throws ClassCastException.
            setCookieConsentViewModel((fi.melrivia.areena.viewmodels.CookieConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCookieConsentViewModel(@Nullable fi.melrivia.areena.viewmodels.CookieConsentViewModel CookieConsentViewModel) {
        // Only the reference is stored here. The LiveData registrations are swapped later in
        // executeBindings, because bit 0x20 is part of every mask there.
        this.mCookieConsentViewModel = CookieConsentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's own property 14 before scheduling the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0
        // selectedDialogLanguage, 1 loading, 2 selectedLanguageDialogContent, 3
        // showCookiePreferences, 4 consentDialogReady.
        switch (localFieldId) {
            case 0 :
                return onChangeCookieConsentViewModelSelectedDialogLanguage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCookieConsentViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCookieConsentViewModelSelectedLanguageDialogContent((androidx.lifecycle.MediatorLiveData<fi.melrivia.areena.model.ConsentUI.LocalizedContent>) object, fieldId);
            case 3 :
                return onChangeCookieConsentViewModelShowCookiePreferences((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCookieConsentViewModelConsentDialogReady((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot causes no rebind.
        return false;
    }
    private boolean onChangeCookieConsentViewModelSelectedDialogLanguage(androidx.lifecycle.LiveData<java.lang.String> CookieConsentViewModelSelectedDialogLanguage, int fieldId) {
        // A LiveData update arrives with field id 0. Returning true makes the base class request a
        // rebind, and bit 0x1 limits the next pass to the 0x61 group, which rewrites only the
        // language button label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookieConsentViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CookieConsentViewModelLoading, int fieldId) {
        // Same rule as above. Bit 0x2 selects the 0x62 group, which recomputes only the
        // ProgressBar's flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookieConsentViewModelSelectedLanguageDialogContent(androidx.lifecycle.MediatorLiveData<fi.melrivia.areena.model.ConsentUI.LocalizedContent> CookieConsentViewModelSelectedLanguageDialogContent, int fieldId) {
        // Bit 0x4 selects the 0x64 group. It rereads the whole content tree and rewrites the six
        // texts and the language button's content description.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookieConsentViewModelShowCookiePreferences(androidx.lifecycle.LiveData<java.lang.Boolean> CookieConsentViewModelShowCookiePreferences, int fieldId) {
        // Bit 0x8 selects the 0x68 group, which drives the preferences container and the two
        // customize buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookieConsentViewModelConsentDialogReady(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> CookieConsentViewModelConsentDialogReady, int fieldId) {
        // Bit 0x10 selects the 0x70 group, which drives the inner ConstraintLayout.
        if (fieldId == 0) {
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
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // then sets a new bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> cookieConsentViewModelSelectedDialogLanguage = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentInfoHeader = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentInfoBody = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentConsentsAcceptAll = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> cookieConsentViewModelLoading = null;
        java.lang.Boolean cookieConsentViewModelGetLoading = null;
        boolean cookieConsentViewModelGetLoadingFalse = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> cookieConsentViewModelConsentDialogReady = null;
        java.lang.Boolean cookieConsentViewModelConsentDialogReadyGetValue = null;
        boolean cookieConsentViewModelConsentDialogReadyGetValueFalse = false;
        androidx.lifecycle.MediatorLiveData<fi.melrivia.areena.model.ConsentUI.LocalizedContent> cookieConsentViewModelSelectedLanguageDialogContent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> cookieConsentViewModelShowCookiePreferences = null;
        java.lang.Boolean cookieConsentViewModelShowCookiePreferencesGetValue = null;
        boolean cookieConsentViewModelShowCookiePreferencesGetValueFalse = false;
        fi.melrivia.areena.model.ConsentUI.Info cookieConsentViewModelSelectedLanguageDialogContentInfo = null;
        fi.melrivia.areena.model.ConsentUI.Consents cookieConsentViewModelSelectedLanguageDialogContentConsents = null;
        fi.melrivia.areena.model.ConsentUI.Customize cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomize = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomizeAcceptSelected = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomizeHeader = null;
        fi.melrivia.areena.model.ConsentUI.LanguageInfo cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialog = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialogTitle = null;
        java.lang.String cookieConsentViewModelSelectedLanguageDialogContentInfoLink = null;
        // Read once into a local. When it is null, every LiveData local below stays null, each
        // observer slot is cleared, and each derived value falls back to null or false.
        fi.melrivia.areena.viewmodels.CookieConsentViewModel cookieConsentViewModel = mCookieConsentViewModel;
        java.lang.String cookieConsentViewModelSelectedDialogLanguageGetValue1 = null;
        boolean cookieConsentViewModelShowCookiePreferencesGetValue1 = false;
        fi.melrivia.areena.model.ConsentUI.LocalizedContent cookieConsentViewModelSelectedLanguageDialogContentGetValue1 = null;

        // 0x7f covers all seven bits; with none set there is nothing to compute. For example, if
        // only loading changed, dirtyFlags is 0x2: only 0x62 overlaps it, so only the loading
        // group runs and only the ProgressBar is updated.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (cookieConsentViewModel != null) {
                        // read cookieConsentViewModel.selectedDialogLanguage
                        cookieConsentViewModelSelectedDialogLanguage = cookieConsentViewModel.getSelectedDialogLanguage();
                    }
                    // Called even with null, so a replaced or cleared view model stops being
                    // observed on slot 0 and a new LiveData starts being observed.
                    updateLiveDataRegistration(0, cookieConsentViewModelSelectedDialogLanguage);


                    if (cookieConsentViewModelSelectedDialogLanguage != null) {
                        // read cookieConsentViewModel.selectedDialogLanguage.getValue()
                        cookieConsentViewModelSelectedDialogLanguageGetValue1 = cookieConsentViewModelSelectedDialogLanguage.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (cookieConsentViewModel != null) {
                        // read cookieConsentViewModel.loading
                        cookieConsentViewModelLoading = cookieConsentViewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, cookieConsentViewModelLoading);


                    // If the LiveData or its value is null, the Boolean stays null. safeUnbox then
                    // yields false, so the negated flag becomes true.
                    if (cookieConsentViewModelLoading != null) {
                        // read cookieConsentViewModel.loading.getValue()
                        cookieConsentViewModelGetLoading = cookieConsentViewModelLoading.getValue();
                    }


                    // read !cookieConsentViewModel.loading.getValue()
                    cookieConsentViewModelGetLoadingFalse = !ViewDataBinding.safeUnbox(cookieConsentViewModelGetLoading);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (cookieConsentViewModel != null) {
                        // read cookieConsentViewModel.selectedLanguageDialogContent
                        cookieConsentViewModelSelectedLanguageDialogContent = cookieConsentViewModel.getSelectedLanguageDialogContent();
                    }
                    // Slot 2 observes only this LiveData. A newly posted content object triggers a
                    // rebind, but a change to fields inside the current object does not.
                    updateLiveDataRegistration(2, cookieConsentViewModelSelectedLanguageDialogContent);


                    if (cookieConsentViewModelSelectedLanguageDialogContent != null) {
                        // read cookieConsentViewModel.selectedLanguageDialogContent.getValue()
                        cookieConsentViewModelSelectedLanguageDialogContentGetValue1 = cookieConsentViewModelSelectedLanguageDialogContent.getValue();
                    }


                    // Each level of the content tree is null-checked. A missing object leaves
                    // every string beneath it null, and those views receive null text; for
                    // example, with no customize object, both customize labels are set to null.
                    if (cookieConsentViewModelSelectedLanguageDialogContentGetValue1 != null) {
                        // read cookieConsentViewModel.selectedLanguageDialogContent.getValue().info
                        cookieConsentViewModelSelectedLanguageDialogContentInfo = cookieConsentViewModelSelectedLanguageDialogContentGetValue1.getInfo();
                        // read cookieConsentViewModel.selectedLanguageDialogContent.getValue().consents
                        cookieConsentViewModelSelectedLanguageDialogContentConsents = cookieConsentViewModelSelectedLanguageDialogContentGetValue1.getConsents();
                        // read cookieConsentViewModel.selectedLanguageDialogContent.getValue().languageSelectDialog
                        cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialog = cookieConsentViewModelSelectedLanguageDialogContentGetValue1.getLanguageSelectDialog();
                    }


                    if (cookieConsentViewModelSelectedLanguageDialogContentInfo != null) {
                        // read cookieConsentViewModel.selectedLanguageDialogContent.getValue().info.body
                        cookieConsentViewModelSelectedLanguageDialogContentInfoBody = cookieConsentViewModelSelectedLanguageDialogContentInfo.getBody();
                        // read cookieConsentViewModel.selectedLanguageDialogContent.getValue().info.link
                        cookieConsentViewModelSelectedLanguageDialogContentInfoLink = cookieConsentViewModelSelectedLanguageDialogContentInfo.getLink();
                        // read cookieConsentViewModel.selectedLanguageDialogContent.getValue().info.header
                        cookieConsentViewModelSelectedLanguageDialogContentInfoHeader = cookieConsentViewModelSelectedLanguageDialogContentInfo.getHeader();
                    }


                    if (cookieConsentViewModelSelectedLanguageDialogContentConsents != null) {
                        // read cookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.acceptAll
                        cookieConsentViewModelSelectedLanguageDialogContentConsentsAcceptAll = cookieConsentViewModelSelectedLanguageDialogContentConsents.getAcceptAll();
                        // read cookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.customize
                        cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomize = cookieConsentViewModelSelectedLanguageDialogContentConsents.getCustomize();
                    }


                    if (cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialog != null) {
                        // read cookieConsentViewModel.selectedLanguageDialogContent.getValue().languageSelectDialog.title
                        cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialogTitle = cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialog.getTitle();
                    }


                    if (cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomize != null) {
                        // read cookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.customize.acceptSelected
                        cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomizeAcceptSelected = cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomize.getAcceptSelected();
                        // read cookieConsentViewModel.selectedLanguageDialogContent.getValue().consents.customize.header
                        cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomizeHeader = cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomize.getHeader();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (cookieConsentViewModel != null) {
                        // read cookieConsentViewModel.showCookiePreferences
                        cookieConsentViewModelShowCookiePreferences = cookieConsentViewModel.getShowCookiePreferences();
                    }
                    // Slot 3 observer, with the same null handling as slot 0.
                    updateLiveDataRegistration(3, cookieConsentViewModelShowCookiePreferences);




                    if (cookieConsentViewModelShowCookiePreferences != null) {
                        // read cookieConsentViewModel.showCookiePreferences.getValue()
                        cookieConsentViewModelShowCookiePreferencesGetValue = cookieConsentViewModelShowCookiePreferences.getValue();
                    }
                    // The unboxed value is kept as well as its negation, because
                    // modifyConsentButton uses the plain flag while the other two views use the
                    // negated one.
                    cookieConsentViewModelShowCookiePreferencesGetValue1 = ViewDataBinding.safeUnbox(cookieConsentViewModelShowCookiePreferencesGetValue);


                    // read !cookieConsentViewModel.showCookiePreferences.getValue()
                    cookieConsentViewModelShowCookiePreferencesGetValueFalse = !cookieConsentViewModelShowCookiePreferencesGetValue1;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (cookieConsentViewModel != null) {
                        // read cookieConsentViewModel.consentDialogReady
                        cookieConsentViewModelConsentDialogReady = cookieConsentViewModel.getConsentDialogReady();
                    }
                    updateLiveDataRegistration(4, cookieConsentViewModelConsentDialogReady);




                    // A null LiveData or value unboxes to false, so the inner ConstraintLayout
                    // receives true.
                    if (cookieConsentViewModelConsentDialogReady != null) {
                        // read cookieConsentViewModel.consentDialogReady.getValue()
                        cookieConsentViewModelConsentDialogReadyGetValue = cookieConsentViewModelConsentDialogReady.getValue();
                    }


                    // read !cookieConsentViewModel.consentDialogReady.getValue()
                    cookieConsentViewModelConsentDialogReadyGetValueFalse = !ViewDataBinding.safeUnbox(cookieConsentViewModelConsentDialogReadyGetValue);
            }
        }
        // Texts are rewritten only when the content, the view model reference or a full invalidate
        // is dirty.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptConsentButton, cookieConsentViewModelSelectedLanguageDialogContentConsentsAcceptAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptSelectedCookies, cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomizeAcceptSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentLink, cookieConsentViewModelSelectedLanguageDialogContentInfoLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentText, cookieConsentViewModelSelectedLanguageDialogContentInfoBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentTitleText, cookieConsentViewModelSelectedLanguageDialogContentInfoHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modifyConsentButton, cookieConsentViewModelSelectedLanguageDialogContentConsentsCustomizeHeader);
            // setContentDescription on View exists from API level 4, so the call is guarded on the
            // running SDK level.
            if (getBuildSdkInt() >= 4) {
                this.selectConsentLanguageButton.setContentDescription(cookieConsentViewModelSelectedLanguageDialogContentLanguageSelectDialogTitle);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // These two views get the negated flag and modifyConsentButton gets the plain one, so
            // the two groups always receive opposite arguments. With showCookiePreferences true,
            // these get false and modifyConsentButton gets true; with null or false, the reverse.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.acceptSelectedCookies, cookieConsentViewModelShowCookiePreferencesGetValueFalse);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.cookiePreferences, cookieConsentViewModelShowCookiePreferencesGetValueFalse);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.modifyConsentButton, cookieConsentViewModelShowCookiePreferencesGetValue1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // mboundView1 is the ProgressBar. It receives !loading, and a null loading value
            // counts as false.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView1, cookieConsentViewModelGetLoadingFalse);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // mboundView2 is the inner ConstraintLayout. It receives !consentDialogReady, so a
            // missing value gives true.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView2, cookieConsentViewModelConsentDialogReadyGetValueFalse);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The button's label comes from selectedDialogLanguage, while its content description
            // comes from the content group above, so the two update independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectConsentLanguageButton, cookieConsentViewModelSelectedDialogLanguageGetValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cookieConsentViewModel.selectedDialogLanguage
        flag 1 (0x2L): cookieConsentViewModel.loading
        flag 2 (0x4L): cookieConsentViewModel.selectedLanguageDialogContent
        flag 3 (0x8L): cookieConsentViewModel.showCookiePreferences
        flag 4 (0x10L): cookieConsentViewModel.consentDialogReady
        flag 5 (0x20L): cookieConsentViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
