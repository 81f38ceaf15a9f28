package fi.melrivia.areena.feature

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import fi.melrivia.areena.analytics.AnalyticsHelper
import javax.inject.Inject

/**
 * Copies the text_to_copy extra to the clipboard under an empty label, then closes.
 */
class CopyToClipboardActivity : BaseActivity() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsHelper.trackEvent("share_current_section")

        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", intent.getStringExtra("text_to_copy"))
        clipboard.setPrimaryClip(clip)
        // Finishes at once; no content view is ever set.
        finish()
    }
}
