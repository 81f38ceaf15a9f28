/*
 * Dialog click handler that stores TTS as enabled and the dialog as shown, in two separate edits,
 * then runs the callback, whichever button was pressed.
 */
package fi.melrivia.areena.util

import android.content.DialogInterface

class TtsEnableClickListener(private val callback: () -> Unit) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.instance.sharedPreferences.get().edit().putBoolean("tts_enabled_preference", true).apply()
        AppUtils.instance.sharedPreferences.get().edit().putBoolean("tts_dialog_shown", true).apply()
        callback.invoke()
    }
}
