package app.di

import android.app.Application
import com.yle.webtv.R

/**
 * Values the application's start-up reads from its resources.
 */
class AppDependencies(private val application: Application) {

    /**
     * Referer header sent with image requests.
     */
    val referer: String
        get() = application.getString(R.string.http_referer)
}
