/*
 * Serves image files to readers of content URIs. openFile looks up the remote URL registered in
 * uriMap for the requested URI, downloads the image into the cache directory on the first request,
 * and returns a read-only descriptor to the cached file. Every other provider operation does
 * nothing and returns null or zero.
 */
package fi.melrivia.areena.auto

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * Serves album art to the car through content URIs. AreenaMediaBrowserService.buildMediaItem maps
 * each content URI to the image's web URL in uriMap; the image is fetched once into the cache.
 */
class AlbumArtContentProvider : ContentProvider() {

    companion object {
        /**
         * Written by other code and read in openFile, possibly from several threads at once.
         */
        val uriMap = ConcurrentHashMap<Uri, Uri>()
    }

    override fun onCreate(): Boolean = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val context = context ?: return null
        // An unregistered URI fails the same way as a missing file.
        val remoteUri = uriMap[uri] ?: throw FileNotFoundException(uri.path)
        // The cache path mirrors the URI's path, and a URI without a path uses the remote URI's
        // hash code as the file name.
        val file = File(context.cacheDir, uri.path ?: remoteUri.hashCode().toString())
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            // Downloading to a .tmp file and renaming it afterwards keeps an interrupted download
            // from leaving a partial file under the final name, which the exists check would
            // otherwise accept.
            val tmpFile = File(file.path + ".tmp")
            URL(remoteUri.toString()).openStream().use { input ->
                tmpFile.outputStream().use { output -> input.copyTo(output) }
            }
            tmpFile.renameTo(file)
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
