/*
 * Writes the player fragment's orientationLock into a saved-state Bundle and reads it back when
 * the fragment is recreated. Both directions chain to the AppUiFragment helper, so fields handled
 * there are saved and restored in the same Bundle.
 */
package fi.melrivia.areena.ui.playerfragment;

import android.os.Bundle;

import fi.melrivia.areena.appui.fragment.AppUiFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Saves and restores the orientation lock of the player fragment.
public class AreenaPlayerFragment$$Icepick<T extends AreenaPlayerFragment> extends AppUiFragment$$Icepick<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    /**
     * Every key this class reads or writes goes through this helper, together with the
     * class-qualified prefix given here.
     */
    private static final Injector.Helper H = new Injector.Helper(
            "fi.melrivia.areena.ui.playerfragment.AreenaPlayerFragment$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A null Bundle means there is nothing to restore, so the field keeps its initial value
        // and the parent restore is skipped as well.
        if (state == null) {
            return;
        }
        // The field is read and written directly, so it must stay visible to this class in the
        // same package.
        target.orientationLock = H.getInt(state, "orientationLock");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putInt(state, "orientationLock", target.orientationLock);
    }
}
