package app.di

import android.view.View
import app.ui.controls.NavigatorsViewInjector
import app.ui.controls.NotificationViewInjector
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import fi.melrivia.areena.player.TrailerPlayerInjector
import fi.melrivia.areena.player.TrailerPlayerView
import fi.melrivia.areena.player.playlist.PlayerPlaylistInjector
import fi.melrivia.areena.player.playlist.PlayerPlaylistView
import fi.melrivia.areena.ui.view.AppUiNotificationView
import fi.melrivia.areena.ui.view.NavigatorsView

/**
 * The view-level component (under an activity or a fragment) the views' Hilt bases cast to their
 * injector interfaces. The application graph injects each view.
 */
class ViewComponentImpl(val appComponent: AreenaComponent) : ViewComponent, ViewWithFragmentComponent,
    GeneratedComponent, NotificationViewInjector, NavigatorsViewInjector, TrailerPlayerInjector,
    PlayerPlaylistInjector {

    override fun inject(view: AppUiNotificationView) = appComponent.inject(view)

    override fun inject(view: NavigatorsView) = appComponent.inject(view)

    override fun inject(trailerPlayerView: TrailerPlayerView) = appComponent.inject(trailerPlayerView)

    override fun injectPlaylistView(playlistView: PlayerPlaylistView) = appComponent.inject(playlistView)

    /**
     * Built through ViewComponentManager, from the activity component (views outside fragments)
     * or the fragment component.
     */
    class Builder(private val appComponent: AreenaComponent) : ViewComponentBuilder, ViewWithFragmentComponentBuilder {
        override fun view(view: View): Builder = this

        override fun build(): ViewComponentImpl = ViewComponentImpl(appComponent)
    }
}
