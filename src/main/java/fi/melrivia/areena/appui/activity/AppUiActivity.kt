package fi.melrivia.areena.appui.activity

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.yle.webtv.R
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.appui.fragment.BottomNavigationFragment
import fi.melrivia.areena.player.AreenaPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import search.SearchState

class AppUiActivity : AppCompatActivity() {

    private val mediaSearchHandler = { player: AreenaPlayerService ->
        Timber.d("handleMediaSearch started playing")
    }

    private fun CoroutineScope.activityLaunchCoroutine() {
        launch {
            // collectLatest cancels handling of a previous login response when a newer one
            // arrives.
            getCurrentUser().loginResponseFlow.collectLatest { loginResponse ->
                Timber.d("updateLoginState")

                val profileVisible =
                    supportFragmentManager.findFragmentById(R.id.profile_container)
                        ?.isVisible == true

                // While the profile is shown, only the badges are refreshed; navigation, endpoint
                // and terms checks wait for a later emission.
                if (profileVisible) {
                    bottomNavigationFragment()?.updateBadges()
                } else {
                    // Landing navigation runs once; the flag is set even when nothing was
                    // navigated to, so later login updates never change the current page.
                    if (!appUiViewModel.shouldRestoreNavigationFragmentState) {
                        val lastFragment =
                            supportFragmentManager.findFragmentByTag("current")

                        // Only a fresh start with no tagged current fragment and an empty back
                        // stack gets the landing page, so restored or user-chosen pages are kept.
                        if (null == lastFragment && 0 == supportFragmentManager.backStackEntryCount) {
                            // Landing page of the current (TV or radio) context.
                            val contextStore = appUiViewModel.playbackContextStore
                            val isTv = contextStore.isTv()
                            val config = contextStore.configStore.appConfig
                            val appUiConfig = if (isTv) config.appUiConfigTv else config.appUiConfigRadio
                            appUiConfig?.landingChild?.let { navigateTo(it) }
                        }

                        appUiViewModel.shouldRestoreNavigationFragmentState = true
                    }
                    pinPointWrapper.updateEndpoint(loginResponse?.userId)

                    loginResponse?.let {
                        // A signed-in user who has not accepted the latest terms is logged out; a
                        // null response skips this check.
                        if (!it.latestTermsOfServiceAccepted) {
                            loginService.logoutCurrentUser(this@AppUiActivity)
                        }
                    }
                    bottomNavigationFragment()?.updateBadges()
                }
            }
        }
        launch {
            // Every non-empty emission of the queue re-runs the runtime data check.
            areenaUserQueueController.repository.dao.observeAll().collect { data ->
                if (data.isNotEmpty()) {
                    AreenaApplication.coreManager().assertRuntimeData()
                }
            }
        }

        // Reset the navigation whenever the media context changes.
        launch {
            getContextualService().contextChangedFlow.asSharedFlow().collectLatest { mediaContext ->
                Timber.d("onContextChangedSharedFlow mediaContext=$mediaContext")

                // Keep the navigation stack clean.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    // Popping the first entry inclusively empties the whole back stack, not just
                    // the top page.
                    supportFragmentManager.popBackStack(
                        supportFragmentManager.getBackStackEntryAt(0).id,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }

                showHomeFragment()
                skipLandingNavigation = false

                // Clears any search query left over from the previous context.
                getSearchViewModel().queryState.postValue(SearchState("", false))

                // A new instance replaces the old one, so the bottom navigation starts from its
                // initial state in the new context.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.bottom_navigation_container, BottomNavigationFragment())
                    .commit()

                if (skipLandingNavigation) {
                    skipLandingNavigation = false
                } else {
                    // Landing page of the current (TV or radio) context.
                    val contextStore = appUiViewModel.playbackContextStore
                    val isTv = contextStore.isTv()
                    val config = contextStore.configStore.appConfig
                    val appUiConfig = if (isTv) config.appUiConfigTv else config.appUiConfigRadio
                    appUiConfig?.landingChild?.let { navigateTo(it) }
                }
            }
        }
    }

    class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    class FactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    class ExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            var extras: CreationExtras? = null
            // Falls back to the activity's default creation extras when there is no producer or it
            // yields none.
            if (extrasProducer != null) {
                extras = extrasProducer!!.invoke()
            }
            return extras ?: activity.defaultViewModelCreationExtras
        }
        private val extrasProducer: (() -> CreationExtras)? = null
    }

    class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    class StoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke() = activity.viewModelStore
    }

    class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke() = activity.viewModelStore
    }

    class CreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            var extras: CreationExtras? = null
            if (extrasProducer != null) {
                extras = extrasProducer!!.invoke()
            }
            return extras ?: activity.defaultViewModelCreationExtras
        }
        private val extrasProducer: (() -> CreationExtras)? = null
    }
}
