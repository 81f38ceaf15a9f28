/*
 * Wraps Intent.createChooser with a null title, passing the IntentSender to notify of the chosen
 * target.
 */
package fi.melrivia.areena.feature;

import android.content.Intent;
import android.content.IntentSender;

public final class IntentChooser {
    public static Intent createChooser(Intent target, IntentSender intentSender) {
        return Intent.createChooser(target, null, intentSender);
    }
}
