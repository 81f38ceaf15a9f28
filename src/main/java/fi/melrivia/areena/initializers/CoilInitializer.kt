/*
 * Installs an AppImageLoaderFactory for Coil once ObjectInitializer and TimberInitializer have
 * run. It requires the app's AbstractApplication as the context.
 */
package fi.melrivia.areena.initializers

import android.content.Context
import androidx.startup.Initializer
import fi.melrivia.areena.AbstractApplication
import image.AppImageLoaderFactory

class CoilInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Any other context type stops startup with IllegalArgumentException.
        if (context !is AbstractApplication) throw IllegalArgumentException("context not AbstractApplication")

        val imageLoaderFactory = AppImageLoaderFactory(context)
        // Both fields are written under one lock on the class object, so code taking the same lock
        // never sees the new factory while b still holds its old value.
        synchronized(coil.a_2::class.java) {
            coil.a_2.c = imageLoaderFactory
            coil.a_2.b = null
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        mutableListOf(ObjectInitializer::class.java, TimberInitializer::class.java)
}
