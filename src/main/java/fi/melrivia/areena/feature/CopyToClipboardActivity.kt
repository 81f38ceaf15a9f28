/*
 * Copies the "text_to_copy" extra to the clipboard and closes at once. It never shows a screen and
 * sends one development analytics event first.
 */
package fi.melrivia.areena.feature

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import fi.melrivia.areena.ui.activity.BaseActivity

class CopyToClipboardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsHelper.sendDevelopmentEvent("share_current_section")

        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty. If the extra is absent, getStringExtra gives null and that null
        // is passed through as the clip text.
        val clip = ClipData.newPlainText("", intent.getStringExtra("text_to_copy"))
        clipboard.setPrimaryClip(clip)
        finish()
    }
}
