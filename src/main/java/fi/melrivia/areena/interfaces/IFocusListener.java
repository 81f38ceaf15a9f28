/*
 * Lets callers register or remove Listener callbacks for focus changes and query the current focus
 * state.
 */
package fi.melrivia.areena.interfaces;

import androidx.annotation.NonNull;

public interface IFocusListener {
    interface Listener {
        void onFocusChanged(boolean hasFocus);
    }

    void addListener(@NonNull Listener listener);
    void removeListener(@NonNull Listener listener);

    boolean hasFocus();
}
