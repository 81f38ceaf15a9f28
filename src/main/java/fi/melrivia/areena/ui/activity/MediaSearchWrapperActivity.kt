/*
 * Forwards media search launches to AppUiActivity: on the first launch and on each new intent, the
 * received intent is pointed at AppUiActivity and started, and this activity finishes at once.
 */
package fi.melrivia.areena.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.util.AppUtils

class MediaSearchWrapperActivity : AppCompatActivity() {

    private fun startAppUi(intent: Intent?) {
        AppUtils.isAndroidTv(applicationContext)

        (intent ?: Intent()).apply {
            // setClass changes the received intent in place, so its action and extras go along to
            // AppUiActivity.
            setClass(this@MediaSearchWrapperActivity, AppUiActivity::class.java)
        }

        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        timber.log.Timber.d("onCreate", "intent %s", intent)
        startAppUi(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        timber.log.Timber.d("onNewIntent", "intent %s", intent)
        startAppUi(intent)
    }
}
