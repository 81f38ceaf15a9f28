/*
 * Opens a classpath resource as a stream, through the system loader when this object has no class
 * loader, otherwise through an instrumented connection with caching disabled.
 */
package app.resource

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.URLConnection

object ResourceLoader {
    fun openResource(path: String): InputStream? {
        return if (ResourceLoader.javaClass.getClassLoader() == null) {
            ClassLoader.getSystemResourceAsStream(path)
        } else {
            // A resource that is not found yields null.
            val url = ResourceLoader.javaClass.classLoader?.getResource(path) ?: return null
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            connection.useCaches = false
            connection.inputStream
        }
    }
}
