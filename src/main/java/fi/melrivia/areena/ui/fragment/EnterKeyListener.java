/*
 * Makes the Enter key call ChatFragment.sendMessage while the view model's connected flag is
 * false.
 */
package fi.melrivia.areena.ui.fragment;

import android.view.KeyEvent;
import android.view.View;

import timber.log.Timber;
public final class EnterKeyListener implements View.OnKeyListener {
    public final ChatFragment fragment;

    public EnterKeyListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

        Timber.d("onKey() keyCode: %s", keyCode);
        // Key-down and key-up are both consumed, so the release reaches no other handler. Only
        // key-down sends.
        if (keyCode == KeyEvent.KEYCODE_ENTER && !fragment.getViewModel().connected) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                fragment.sendMessage();
            }
            return true;
        }
        return false;
    }
}
