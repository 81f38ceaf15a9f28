/*
 * Extends the common module with a singleton cast controller, binding CastController as
 * AbstractCastController while keeping all inherited providers.
 */
package fi.melrivia.areena.dagger

import android.app.Application

import dagger.Module
import dagger.Provides

import fi.melrivia.areena.cast.AbstractCastController
import fi.melrivia.areena.cast.CastController

import javax.inject.Singleton

@Module
open class SharedModule(application: Application) : SharedCommonModule(application) {

    @Provides
    @Singleton
    open fun provideCastController(): AbstractCastController =
        CastController()
}
