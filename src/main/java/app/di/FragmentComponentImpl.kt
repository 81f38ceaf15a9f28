/*
 * Fills the fields of the app's fragments from the app-level graph, using the same
 * assign-from-provider style as the activity injector. Several fragments are handed to
 * appComponent.inject, which sets their fields inside the graph, and ProfileFragment receives one
 * more field afterwards. View model factories come from the owning activity component. The
 * settings fragment also receives device and version strings that are computed when injection
 * runs.
 */
package app.di

import android.os.Build
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.AppUiDetailsFragment
import fi.melrivia.areena.appui.fragment.AppUiWebViewFragment
import fi.melrivia.areena.appui.fragment.BottomNavigationFragment
import fi.melrivia.areena.appui.fragment.ProfileFragment
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment
import fi.melrivia.areena.settings.SettingsFragment
import fi.melrivia.areena.ui.playerfragment.CastControlFragment
import fi.melrivia.areena.ui.fragment.DetailsDialogFragment
import fi.melrivia.areena.ui.fragment.EpisodeListFragment
import fi.melrivia.areena.ui.songlist.SongListFragment
import fi.melrivia.areena.util.RecentSearchesStore

/**
 * activityComponent is kept only for viewModelFactories, and the retained component is a plain
 * constructor parameter that is not stored.
 */
class FragmentComponentImpl(val appComponent: AreenaComponent, module: ActivityRetainedComponent, val activityComponent: ActivityComponentImpl) : FragmentComponent() {

    override fun injectSettingsFragment(fragment: SettingsFragment) {
        val context = appComponent.contextProvider.get()
        val version = appComponent.versionNameProvider.get()
        val versionCode = appComponent.versionCodeProvider.get().toLong()
        // For example, with version name 1.2 and version code 42, the template receives the string
        // and 42 as a Long, converted from the provider value by toLong.
        val formattedVersion = context.getString(R.string.version_template, version, versionCode)
        fragment.version = formattedVersion
        fragment.manufacturer = Build.MANUFACTURER
        fragment.model = Build.MODEL
        fragment.buildVersion = Build.VERSION.RELEASE
        // When the app config has no apiUrlConfig, the name falls back to an empty string, so the
        // field is never null.
        fragment.configName = appComponent.configurationManagerProvider.get().appConfig.apiUrlConfig?.configName ?: ""
        fragment.sharedPreferences = appComponent.sharedPreferencesProvider.get()
        fragment.loginService = appComponent.loginServiceProvider.get()
        fragment.currentUser = appComponent.currentUserProvider.get()
        fragment.appInfo = appComponent.appInfoProvider.get()
        // A new RecentSearchesStore is constructed around the application context on every
        // injection through the constructor reference.
        fragment.recentSearches = appComponent.applicationContextProvider.get().let(::RecentSearchesStore)
        fragment.configurationManager = appComponent.configurationManagerProvider.get()
        fragment.apiClientConfigProvider = appComponent.apiClientConfigProvider.get()
        fragment.languageProvider = appComponent.languageProvider.get()
        fragment.cookieConsentManager = appComponent.cookieConsentManagerProvider.get()
        fragment.cookieUtils = appComponent.recCookieManagerProvider.get()
    }

    override fun injectAppUiFragment(fragment: AppUiListChildFragment) {
        // The graph injects the list fragment's fields (its control manager)
        appComponent.inject(fragment)
    }

    override fun injectContentFragment(fragment: AppUiWebViewFragment) {
        fragment.apiClientConfigProvider = appComponent.apiClientConfigProvider.get()
    }

    override fun injectBottomNavigationFragment(fragment: BottomNavigationFragment) {
        fragment.appUiService = appComponent.apiClientProvider.get()
        fragment.userUpdateStates = appComponent.userSessionProvider.get()
        fragment.currentUser = appComponent.currentUserProvider.get()
    }

    /**
     * Fields not assigned here keep whatever value the fragment already has.
     */
    override fun injectMiniPlayerFragment(fragment: MiniPlayerFragment) {
        // Only the bus and the playback manager are kept; the other providers are still resolved
        appComponent.apiClientProvider.get()
        appComponent.historyProvider.get()
        appComponent.seriesProviderProvider.get()
        fragment.bus = appComponent.busProvider.get()
        appComponent.castManagerProvider.get()
        fragment.playbackManager = appComponent.playerProvider.get()
    }

    override fun injectEpisodeListFragment(fragment: EpisodeListFragment) {
        fragment.episodeInfoProvider = appComponent.historyProvider.get()
    }

    override fun injectSongListFragment (fragment: SongListFragment) {
        fragment.songProvider = appComponent.seriesProviderProvider.get()
    }

    override fun injectProfileFragment(fragment: ProfileFragment) {
        // The graph injects the fields of its AppUiFragment base (analytics, bus, login service, user)
        appComponent.inject(fragment)
        // This is set after the graph injection, so it replaces any value inject may have given
        // this field.
        fragment.featureFlagManager = appComponent.featureFlagStoreProvider.get()
    }

    override fun injectDetailsDialogFragment(fragment: DetailsDialogFragment) {
        // The graph injects the dialog's bus and control manager
        appComponent.inject(fragment)
    }

    override fun injectDetailsFragment(fragment: AppUiDetailsFragment) {
        // The graph injects the details fragment's fields; its content restriction manager is built
        // there from the configuration current at injection time.
        appComponent.inject(fragment)
    }

    /**
     * Fragments share the activity's view model keys, and each call still builds a new factory
     * there.
     */
    override fun viewModelFactories(): dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory {
        return activityComponent.viewModelFactories()
    }

    override fun injectCastControlFragment(fragment: CastControlFragment) {
        fragment.castController = appComponent.castManagerProvider.get()
        fragment.mediaApiService = appComponent.mediaApiServiceProvider.get()
        fragment.bus = appComponent.busProvider.get()
    }

    /**
     * These five overrides have empty bodies, so calling any of them changes no state.
     */
    override fun injectNothingOnReady() {}

    override fun injectNothingOnRefresh() {}

    override fun injectNothingOnComplete() {}

    override fun injectNothingQ() {}

    override fun injectNothing() {}
}
