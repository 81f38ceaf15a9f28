/*
 * Base activity that injects shared app dependencies, logs each lifecycle step and tracks its own
 * paused and destroyed state. Analytics lifecycle collection is started in onResume and paused in
 * onPause, so the two calls stay paired. The base context is wrapped with a locale correction
 * before anything resolves resources. Back presses go first to any mini player fragment, and a
 * BehaviorSubject tells observers once onResumeFragments has run.
 */
package fi.melrivia.areena.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import com.adobe.mobile.Config

import fi.melrivia.areena.appui.CustomTabLayout
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.feature.FeatureFlagManager
import fi.melrivia.areena.interfaces.IAppInfo
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.interfaces.IMiniPlayerFragment
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.LocaleCorrector
import fi.melrivia.areena.util.Utils

import javax.inject.Inject

import rx.subjects.BehaviorSubject

import timber.log.Timber

/**
 * Base class for Areena activities.
 */
abstract class AreenaBaseActivity : HiltAppCompatActivity() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var appInfo: IAppInfo

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Backs isDestroyed; onDestroy sets it before super.onDestroy runs.
     */
    private var mDestroyed = false

    /**
     * Starts true, so an activity that has not resumed yet counts as paused; it is false only
     * between onResume and onPause.
     */
    var isPaused: Boolean = true
        private set

    /**
     * Starts at false and replays its latest value to new subscribers, so a late observer still
     * learns that fragments have resumed.
     */
    val resumingFragments: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    /**
     * The getter reads the subject's current value and the setter emits the new value to every
     * subscriber.
     */
    var isResumingFragments: Boolean
        get() = resumingFragments.value
        set(value) {
            resumingFragments.onNext(value)
        }

    /**
     * The component that injects this activity.
     */
    fun getComponent(): Any = generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("%s onCreate", javaClass.simpleName)
        // Injection runs after super.onCreate, and mDestroyed is reset for this instance.
        SharedComponentProvider.getAppComponent().inject(this)
        mDestroyed = false
    }

    override fun onResume() {
        super.onResume()
        Timber.i("%s onResume", javaClass.simpleName)
        isPaused = false
        Config.collectLifecycleData(this, Utils.defaultLabels)
    }

    override fun onStart() {
        super.onStart()
        Timber.i("%s onStart", javaClass.simpleName)
    }

    override fun onStop() {
        super.onStop()
        Timber.i("%s onStop", javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        Timber.i("%s onPause", javaClass.simpleName)
        isPaused = true
        Config.pauseCollectingLifecycleData()
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied to the context before super attaches it, so resources resolve in
        // the corrected locale.
        super.attachBaseContext(LocaleCorrector.setLocale(newBase))
    }

    override fun onDestroy() {
        // Set before super.onDestroy, so code running during teardown already sees isDestroyed as
        // true.
        mDestroyed = true
        super.onDestroy()
        Timber.i("%s onDestroy", javaClass.simpleName)
    }

    override fun isDestroyed(): Boolean {
        return mDestroyed
    }

    fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onBackPressed() {
        var handled = false

        // Every mini player gets a chance to collapse; back is consumed if any of them did
        supportFragmentManager.fragments.forEach { fragment ->
            (fragment as? IMiniPlayerFragment)?.let {
                // tryCollapse is called before the || so every mini player is tried; with handled
                // first, short-circuiting would skip the rest once one collapsed.
                handled = it.tryCollapse() || handled
            }
        }

        if (!handled) {
            super.onBackPressed()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        Timber.i("%s onResumeFragments", javaClass.simpleName)
        // Emits true each time fragments resume; nothing in this class emits false again.
        resumingFragments.onNext(true)
    }

    /**
     * Not open, so subclasses cannot change this false result.
     */
    fun hasDatePickerSupport(): Boolean {
        return false
    }

    /**
     * Default for activities without tabs; subclasses that return true here would also override
     * getTabs.
     */
    open fun hasTabsSupport(): Boolean {
        return false
    }

    open fun getTabs(): CustomTabLayout? {
        return null
    }

    open fun getToolbarColor(): Int {
        return 0
    }

    override fun isInMultiWindowMode(): Boolean {
        // Below API N there is no multi-window mode, so the check returns false without calling
        // super.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && super.isInMultiWindowMode
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.i("%s onNewIntent %s", javaClass.simpleName, intent)
    }
}
