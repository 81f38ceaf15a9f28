package fileloading

import android.net.Uri
import com.squareup.picasso.w_2
import com.yle.webtv.R
import fi.melrivia.areena.pointer.PackagePointerHandler
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable
import kotlin.collections.x_2
import org.json.JSONException
import org.json.JSONObject

// kind selects the task: 0 reads a stored JSON file, 1 loads a button icon, others open a package pointer.
class TaskCallable(val target: Any?, val kind: Int) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val store = target as JsonFileStore
                // Locking on the store keeps this read from overlapping other code synchronized on
                // the same store.
                synchronized(store) {
                    var stream: FileInputStream? = null
                    try {
                        stream = store.context.openFileInput(store.fileName)
                        // The buffer size comes from available(), which is taken as the whole file
                        // length.
                        val available = stream.available()
                        val bytes = ByteArray(available)
                        stream.read(bytes, 0, available)
                        val text = String(bytes, Charsets.UTF_8)
                        JsonMapper.fromJson(JSONObject(text))
                    } catch (e: JSONException) {
                        null
                    } catch (e: FileNotFoundException) {
                        null
                    } finally {
                        // Runs on every path; stream is null when the file could not be opened.
                        stream?.close()
                    }
                }
            }
            1 -> {
                val url = target as String
                var bitmap: Any? = null
                try {
                    val request = w_2.f().g(url)
                    request.i(R.drawable.placeholder_logo)
                    bitmap = request.d()
                } catch (e: IOException) {
                    timber.log.Timber.e(e, "setupButtonIcon FailedToLoadBitmap")
                }
                bitmap
            }
            else -> {
                val handler = target as PackagePointerHandler
                val pointer = handler.pointer
                val uri = Uri.parse(pointer.uri)
                val packageId = uri?.pathSegments?.let { x_2.a0(it) }
                val navigator = handler.navigator
                // A URI without a package id reports a navigation failure instead of opening
                // anything.
                if (packageId != null) {
                    navigator.openPackage(packageId)
                } else {
                    navigator.onNavigationFailed("Failed to navigate to package $pointer",
                            Exception("NoPackageIdFoundException"))
                }
                // Unit gives this branch a non-null result.
                Unit
            }
        }
    }

}
