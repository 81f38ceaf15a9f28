/*
 * Starts network change callbacks at startup, once ObjectInitializer and TimberInitializer are
 * done. It gets the DependencyGraph, injects the NetworkLocationListener field, and then registers
 * that listener with ConnectivityManager.
 */
package fi.melrivia.areena.initializers

import Y.c_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.startup.Initializer
import di.DependencyGraph
import fi.melrivia.areena.network.NetworkLocationListener
import javax.inject.Inject
import lb.a_2

class NetworkLocationListenerInitializer : Initializer<Unit> {

    /**
     * Filled only by graph.inject(this); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkLocationListener: NetworkLocationListener

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: throw IllegalStateException()
        val graph = c_2.D(appContext, DependencyGraph::class.java) as DependencyGraph

        // Must come before the next step, which reads networkLocationListener.
        graph.inject(this)

        val connectivityManager =
            networkLocationListener.context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager

        // The request uses the builder's defaults and adds no capabilities or transports. Nothing
        // in this class unregisters the callback.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkLocationListener,
        )

        a_2.g("Initialized")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        mutableListOf(ObjectInitializer::class.java, TimberInitializer::class.java)
}
