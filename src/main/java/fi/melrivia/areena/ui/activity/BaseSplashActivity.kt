package fi.melrivia.areena.ui.activity

import android.os.Bundle
import icepick.Icepick

/**
 * Base of the splash activities: injected through [HiltBaseAppCompatActivity]; restores and
 * saves their @State fields.
 */
abstract class BaseSplashActivity : HiltBaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }
}
