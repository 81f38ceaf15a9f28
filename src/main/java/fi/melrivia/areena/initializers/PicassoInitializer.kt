/*
 * Androidx Startup initializer that sets up the process-wide Picasso singleton to download images
 * through an OkHttp client, which adds a Referer header to each request, after Timber's
 * initializer has run.
 */
package fi.melrivia.areena.initializers

import android.content.Context

import androidx.startup.Initializer

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import fi.melrivia.areena.RefererSource
import fi.melrivia.areena.util.NetworkClients

import id.HeaderInterceptor

import timber.log.Timber
import java.net.CookieHandler

class PicassoInitializer : Initializer<Unit> {
    /**
     * Initialize Picasso next to ensure that [TimberInitializer] has been initialized first
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(TimberInitializer::class.java)
    }

    /**
     * Initializes Picasso.
     * Expects a context that implements [RefererSource].
     */
    override fun create(context: Context) {
        // Installs the shared cookie handler as the JVM-wide default, so it applies to every
        // CookieHandler.getDefault() caller, not only Picasso.
        CookieHandler.setDefault(NetworkClients.cookieHandler.value)

        // Throws ClassCastException if the startup context does not implement RefererSource; the
        // referer value is read once here.
        val referer = (context as RefererSource).referer()
        val client = NetworkClients.createClient(15, 20, 8)
            .newBuilder()
            .addInterceptor(HeaderInterceptor(mapOf("Referer" to referer), null))
            .build()
        val okHttpDownloader = OkHttp3Downloader(client)
        val picassoBuilder = Picasso.Builder(context)
        picassoBuilder.downloader(okHttpDownloader)
        picassoBuilder.indicatorsEnabled(false)
        // Picasso throws if a singleton already exists, so this must run before any Picasso.get()
        // call.
        Picasso.setSingletonInstance(picassoBuilder.build())
        Timber.i("Initialized")
    }
}
