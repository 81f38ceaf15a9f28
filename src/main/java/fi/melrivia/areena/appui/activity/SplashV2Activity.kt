/*
 * Shows the splash animation and names AppUiActivity as the main activity class. As the retry
 * observable, it uses Picasso to pre-fetch the bottom menu icons of the radio and TV
 * configurations. Each fetch emits its index into a replay subject, whether it succeeds or fails.
 * The observable completes after one emission per icon, or errors if five seconds pass without an
 * emission.
 */
package fi.melrivia.areena.appui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import fi.melrivia.areena.apiservices.service.buildDefaultIconUrl
import fi.melrivia.areena.appui.model.AppUiMenu
import fi.melrivia.areena.appui.model.AppUiMenuChildGroup
import fi.melrivia.areena.appui.activity.SplashComposables.SplashAnimationComposable
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.ui.activity.AbstractSplashActivity
import rx.Observable
import rx.subjects.ReplaySubject
import java.util.concurrent.TimeUnit

class SplashV2Activity : AbstractSplashActivity() {
    override val mainActivityClass: Class<*> = AppUiActivity::class.java

    @Suppress("LongMethod")
    override val retryObservable: Observable<Int> get() {
        timber.log.Timber.d("cacheMenuIcons")
        //  Pre-cache bottom menu icons
        val config = splashViewModel.configurationManager.appConfig
        // If either configuration lacks a bottom menu, the observable is empty and no icons are
        // fetched.
        val bottomMenu = config.appUiConfigTv?.getBottomMenu() ?: return Observable.empty()
        val bottomMenuRadio = config.appUiConfigRadio?.getBottomMenu() ?: return Observable.empty()
        val allMenuChildren = getNavigatorChildren(bottomMenuRadio) + getNavigatorChildren(bottomMenu)
        // A ReplaySubject keeps emissions that arrive before anyone subscribes, because Picasso
        // callbacks can fire before the caller subscribes.
        val iconRequestsSubject = ReplaySubject.create<Int>()
        for ((index, child) in allMenuChildren.withIndex()) {
            val url = buildDefaultIconUrl(child.icon)
            Picasso.get().load(url).fetch(object : Callback {
                override fun onError(e: Exception) {
                    timber.log.Timber.e(e, "cacheMenuIcons, pre-fetch onError url: $url")
                    iconRequestsSubject.onNext(index)
                }

                override fun onSuccess() {
                    timber.log.Timber.d("cacheMenuIcons, pre-fetch onSuccess url: %s", url)
                    iconRequestsSubject.onNext(index)
                }
            })
        }
        // With 6 children, take(6) completes after the sixth callback. With no children, take(0)
        // completes at once.
        return iconRequestsSubject.take(allMenuChildren.size)
            .timeout(5, TimeUnit.SECONDS)
    }

    companion object {
        /**
         * Collects only the navigator entries inside the menu's last child, and only when that
         * child is a group. Any other case gives an empty list.
         */
        private fun getNavigatorChildren(menu: AppUiMenu): List<AppUiMenuChildNavigator> {
            return (
                (menu.children.lastOrNull() as? AppUiMenuChildGroup)
                    ?.children?.filterIsInstance<AppUiMenuChildNavigator>()
                    .orEmpty()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SplashAnimationComposable()
        }
    }
}
