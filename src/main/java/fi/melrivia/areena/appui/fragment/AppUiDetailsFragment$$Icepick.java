/*
 * Saves and restores the details fragment's tab index and inner list filter option in an Android
 * Bundle, and chains to the parent fragment's Icepick helper so inherited fields are saved and
 * restored as well.
 */
package fi.melrivia.areena.appui.fragment;

import android.os.Bundle;

import fi.melrivia.areena.model.InnerListFilterOption;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AppUiDetailsFragment$$Icepick<T extends AppUiDetailsFragment> extends AppUiFragment$$Icepick<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    /**
     * Each field's entry is keyed by this class-name prefix plus the field name.
     */
    private static final Injector.Helper H = new Injector.Helper("fi.melrivia.areena.appui.fragment.AppUiDetailsFragment$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle savedInstanceState) {
        // A null Bundle means nothing was saved, so the fields keep their current values and the
        // parent restore is skipped too.
        if (savedInstanceState == null) {
            return;
        }
        // A boxed read, so a null tab index comes back as null, not zero.
        target.currentTabIndex = H.getBoxedInt(savedInstanceState, "currentTabIndex");
        target.currentInnerListFilterOption = (InnerListFilterOption) H.getSerializable(
                savedInstanceState,
                "currentInnerListFilterOption"
        );

        super.restore(target, savedInstanceState);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putBoxedInt(state, "currentTabIndex", target.currentTabIndex);
        H.putSerializable(state, "currentInnerListFilterOption", target.currentInnerListFilterOption);
    }
}
