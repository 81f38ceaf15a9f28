/*
 * Declares the fragment-scoped component as an abstract class. The inject overloads required by
 * the injector interfaces forward to abstract injectX methods by fragment type, and the
 * implementing class fills those in. The no-argument inject and the onReady, onRefresh and
 * onComplete callbacks forward to their own abstract methods, which take no fragment. The view
 * builder casts this to FragmentComponentImpl to reach the application component, so it works only
 * on an instance of that class.
 */
package app.di

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import fi.melrivia.areena.appui.fragment.AppUiDetailsFragment
import fi.melrivia.areena.appui.fragment.AppUiFragmentInjector
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment
import fi.melrivia.areena.appui.fragment.AppUiWebViewFragment
import fi.melrivia.areena.appui.fragment.BottomNavigationFragment
import fi.melrivia.areena.appui.fragment.ChildFragmentInjector
import fi.melrivia.areena.appui.fragment.ContentFragmentInjector
import fi.melrivia.areena.appui.fragment.ItemFragmentInjector
import fi.melrivia.areena.appui.fragment.ProfileFragment
import fi.melrivia.areena.appui.fragment.RequireLoginFragmentInjector
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragmentInjector
import fi.melrivia.areena.settings.SettingsFragment
import fi.melrivia.areena.settings.SettingsFragmentEntryPoint
import fi.melrivia.areena.ui.playerfragment.CastControlFragment
import fi.melrivia.areena.ui.fragment.DetailsDialogFragment
import fi.melrivia.areena.ui.fragment.EpisodeListFragment
import fi.melrivia.areena.ui.fragment.FragmentInjector
import fi.melrivia.areena.appui.fragment.FragmentInjector as NoArgFragmentInjector
import fi.melrivia.areena.cookie_consent.CookieConsentComponent
import fi.melrivia.areena.ui.fragment.ActivityInjector
import fi.melrivia.areena.ui.fragment.CompleteCallback
import fi.melrivia.areena.ui.fragment.ReadyCallback
import fi.melrivia.areena.ui.fragment.RefreshCallback
import fi.melrivia.areena.ui.songlist.SongListComponent
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.managers.ViewComponentManager
import fi.melrivia.areena.ui.songlist.SongListFragment

/**
 * The fragment-level component: the fragments' Hilt bases cast it to their injector interfaces,
 * and it supplies the view model factories.
 */
abstract class FragmentComponent : dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, ChildFragmentInjector, RequireLoginFragmentInjector,
    ItemFragmentInjector, AppUiFragmentInjector, ContentFragmentInjector,
    MiniPlayerFragmentInjector, SettingsFragmentEntryPoint, FragmentInjector, ActivityInjector, SongListComponent,
    CookieConsentComponent, NoArgFragmentInjector, ReadyCallback, RefreshCallback, CompleteCallback,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {

    /**
     * A fragment added to one of the injector interfaces needs a new abstract injectX here and an
     * override forwarding to it below.
     */
    abstract fun injectSettingsFragment(fragment: SettingsFragment)
    abstract fun injectAppUiFragment(fragment: AppUiListChildFragment)
    abstract fun injectContentFragment(fragment: AppUiWebViewFragment)
    abstract fun injectBottomNavigationFragment(fragment: BottomNavigationFragment)
    /**
     * This member is marked override because a supertype already declares it under this name.
     * Callers reach it directly, with no inject overload in between.
     */
    abstract override fun injectMiniPlayerFragment(fragment: MiniPlayerFragment)
    abstract fun injectEpisodeListFragment(fragment: EpisodeListFragment)
    abstract fun injectSongListFragment(fragment: SongListFragment)
    abstract fun injectProfileFragment(fragment: ProfileFragment)
    abstract fun injectDetailsDialogFragment(fragment: DetailsDialogFragment)
    abstract fun injectDetailsFragment(fragment: AppUiDetailsFragment)
    abstract fun viewModelFactories(): DefaultViewModelFactories.InternalFactoryFactory
    abstract fun injectCastControlFragment(fragment: CastControlFragment)
    /**
     * These take no arguments because there is nothing to inject. Each callback still gets its own
     * abstract target, so the implementing class can treat ready, refresh and complete separately.
     */
    abstract fun injectNothingOnReady()
    abstract fun injectNothingOnRefresh()
    abstract fun injectNothingOnComplete()
    abstract fun injectNothingQ()
    abstract fun injectNothing()

    /**
     * Overloads are picked by the argument's static type at compile time. A fragment held through
     * a supertype reference reaches that supertype's injector, not its own.
     */
    override fun inject(fragment: SettingsFragment) = injectSettingsFragment(fragment)
    override fun inject(fragment: AppUiListChildFragment) = injectAppUiFragment(fragment)
    override fun inject(fragment: AppUiWebViewFragment) = injectContentFragment(fragment)
    override fun inject(fragment: BottomNavigationFragment) = injectBottomNavigationFragment(fragment)
    override fun inject(fragment: ProfileFragment) = injectProfileFragment(fragment)
    override fun inject(fragment: DetailsDialogFragment) = injectDetailsDialogFragment(fragment)
    override fun inject(fragment: AppUiDetailsFragment) = injectDetailsFragment(fragment)
    override fun inject(fragment: EpisodeListFragment) = injectEpisodeListFragment(fragment)
    override fun inject(songListFragment: SongListFragment) = injectSongListFragment(songListFragment)

    /**
     * The fragments with nothing to inject (cookie consent, ready, recent findings, complete and
     * the other no-argument bases) only tell the component they are attached.
     */
    override fun inject() = injectNothing()
    /**
     * Each callback forwards to its own abstract method and returns what it returns. The calls
     * don't fall through to one another.
     */
    override fun onReady() = injectNothingOnReady()
    override fun onRefresh() = injectNothingOnRefresh()
    override fun onComplete() = injectNothingOnComplete()

    /**
     * Views inflated in the fragment get a view component over the application graph.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        ViewComponentImpl.Builder((this as FragmentComponentImpl).appComponent)

    /**
     * As in the activity component, the implementing class supplies the factory that Hilt's view
     * model lookup uses for fragments.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = viewModelFactories()
}
