/*
 * Runs one background task chosen by kind and returns its result: for kind 1 a bitmap loaded from
 * the URL string in target, otherwise Unit after navigating to a package. target must already hold
 * the type its branch casts to, or call throws ClassCastException.
 */
package fileloading

import android.net.Uri
import com.squareup.picasso.Picasso
import com.yle.webtv.R
import fi.melrivia.areena.pointer.PackagePointerHandler
import java.io.IOException
import java.util.concurrent.Callable

// kind selects the task: 1 loads a button icon, others open a package pointer.
class TaskCallable(val target: Any?, val kind: Int) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        return when (kind) {
            1 -> {
                val url = target as String
                var bitmap: Any? = null
                try {
                    val request = Picasso.get().load(url)
                    request.placeholder(R.drawable.placeholder_logo)
                    // request.get() loads synchronously and blocks, so call has to run off the
                    // main thread.
                    bitmap = request.get()
                } catch (e: IOException) {
                    // A failed load is only logged, and null is returned instead of an exception.
                    timber.log.Timber.e(e, "setupButtonIcon FailedToLoadBitmap")
                }
                bitmap
            }
            else -> {
                val handler = target as PackagePointerHandler
                val pointer = handler.pointer
                val uri = Uri.parse(pointer.uri)
                // The package id is the last path segment, so a path /a/b gives b; a uri with no
                // path segments gives null and the error branch.
                val packageId = uri?.pathSegments?.lastOrNull()
                val navigator = handler.navigationActions
                if (packageId != null) {
                    navigator.navigateToPackage(packageId)
                } else {
                    navigator.onError(Exception("NoPackageIdFoundException"),
                            "Failed to navigate to package $pointer")
                }
                Unit
            }
        }
    }

}
