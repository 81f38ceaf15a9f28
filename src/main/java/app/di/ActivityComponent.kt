/*
 * Declares the activity-scoped component as an abstract class. Each inject overload required by
 * the injector interfaces forwards to a matching abstract injectX method, so an activity's Hilt
 * base can cast the component to any of those interfaces and still reach that activity's member
 * injection. The view and fragment builders cast this to ActivityComponentImpl to get the
 * application component and module it carries, so they work only when the instance is an
 * ActivityComponentImpl. Anything else fails there with a ClassCastException.
 */
package app.di

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.activity.AppUiInjector
import fi.melrivia.areena.appui.activity.RequireLoginInjector
import fi.melrivia.areena.appui.activity.RequireUserLoginActivity
import fi.melrivia.areena.settings.SettingsActivity
import fi.melrivia.areena.settings.SettingsActivityEntryPoint
import fi.melrivia.areena.ui.LaunchActivity
import fi.melrivia.areena.ui.LaunchActivityEntryPoint
import fi.melrivia.areena.ui.activity.AbstractSplashActivity
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import fi.melrivia.areena.ui.activity.AreenaWidgetConfigurationActivity
import fi.melrivia.areena.ui.activity.BaseActivityComponent
import fi.melrivia.areena.ui.activity.BaseActivityInjector
import fi.melrivia.areena.ui.activity.CommentingWebViewActivity
import fi.melrivia.areena.ui.activity.CommentingWebViewInjector
import fi.melrivia.areena.ui.activity.WebViewActivityInjector
import fi.melrivia.areena.ui.activity.WidgetConfigActivityInjector
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.ui.activity.player.PlayerActivityInjector

/**
 * The activity-level component: the activities' Hilt bases cast it to their injector interfaces,
 * and it supplies the view model factories and the fragment components.
 */
abstract class ActivityComponent : dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    LaunchActivityEntryPoint, AppUiInjector, BaseActivityComponent, BaseActivityInjector, RequireLoginInjector,
    WebViewActivityInjector, CommentingWebViewInjector, WidgetConfigActivityInjector, PlayerActivityInjector,
    SettingsActivityEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint {

    /**
     * These abstract injectors are what the implementing class fills in. The interface overrides
     * below only route to them, so the real field injection for each activity lives there.
     */
    abstract fun injectLaunchActivity(activity: LaunchActivity)
    abstract fun injectAreenaPlayerActivity(activity: AreenaPlayerActivity)
    abstract fun injectAppUiActivity(activity: AppUiActivity)
    abstract fun injectAreenaWebViewActivity(activity: AreenaWebViewActivity)
    abstract fun injectCommentingWebViewActivity(activity: CommentingWebViewActivity)
    abstract fun injectSettingsActivity(activity: SettingsActivity)
    /**
     * The settings and player component factories are declared but not built here. Callers get
     * them only through the implementing class.
     */
    abstract fun createSettingsComponentFactory(): SettingsComponentFactory
    abstract fun injectAreenaWidgetConfigurationActivity(activity: AreenaWidgetConfigurationActivity)
    abstract fun createPlayerComponentFactory(): PlayerComponentFactory
    abstract fun injectAbstractSplashActivity(activity: AbstractSplashActivity)
    abstract fun injectAreenaBaseActivity(activity: AreenaBaseActivity)
    abstract fun injectRequireUserLoginActivity(activity: RequireUserLoginActivity)
    abstract fun viewModelFactories(): DefaultViewModelFactories.InternalFactoryFactory

    /**
     * An activity added to one of the injector interfaces needs both an override here and a new
     * abstract injectX, or this class no longer satisfies the interface.
     */
    override fun inject(activity: LaunchActivity) = injectLaunchActivity(activity)
    override fun inject(activity: AppUiActivity) = injectAppUiActivity(activity)
    /**
     * Kotlin picks an overload by the argument's static type. A subclass passed as
     * AbstractSplashActivity or AreenaBaseActivity therefore gets that base's injector, not its
     * own.
     */
    override fun inject(abstractSplashActivity: AbstractSplashActivity) = injectAbstractSplashActivity(abstractSplashActivity)
    override fun inject(baseActivity: AreenaBaseActivity) = injectAreenaBaseActivity(baseActivity)
    override fun inject(activity: RequireUserLoginActivity) = injectRequireUserLoginActivity(activity)
    override fun inject(webViewActivity: AreenaWebViewActivity) = injectAreenaWebViewActivity(webViewActivity)
    override fun inject(commentingWebViewActivity: CommentingWebViewActivity) = injectCommentingWebViewActivity(commentingWebViewActivity)
    override fun inject(widgetConfigurationActivity: AreenaWidgetConfigurationActivity) = injectAreenaWidgetConfigurationActivity(widgetConfigurationActivity)
    override fun inject(playerActivity: AreenaPlayerActivity) = injectAreenaPlayerActivity(playerActivity)
    override fun inject(activity: SettingsActivity) = injectSettingsActivity(activity)

    /**
     * Hilt's default view model lookup reads this getter. It goes through viewModelFactories, so
     * the implementing class decides which factory is returned.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = viewModelFactories()

    /**
     * Views in the activity get a view component over the application graph.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder = ViewComponentImpl.Builder((this as ActivityComponentImpl).appComponent)

    /**
     * Each fragment gets a fragment component over this activity component.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
        // The cast runs once, when the builder is requested, so a component of the wrong class
        // fails here and not later in build().
        val activityComponent = this as ActivityComponentImpl
        return object : FragmentComponentBuilder {
            /**
             * The fragment argument is not kept. Every component built here depends only on this
             * activity's application component, module and activity component, whichever fragment
             * asked.
             */
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

            /**
             * Each build() makes a new FragmentComponentImpl and nothing caches it, so whoever
             * calls build() must keep the instance it needs.
             */
            override fun build(): dagger.hilt.android.components.FragmentComponent =
                FragmentComponentImpl(activityComponent.appComponent, activityComponent.module, activityComponent)
        }
    }
}
