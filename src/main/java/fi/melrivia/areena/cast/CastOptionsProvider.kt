/*
 * Builds the Cast framework options. getCastOptions first builds notification options with four
 * actions, two of which appear in the compact view. It nests them in the media options along with
 * an image picker for artwork, then wraps those in cast options with the receiver app id from the
 * app info. NotificationImagePicker chooses the artwork by the requested width, and no extra
 * session providers are added.
 */
package fi.melrivia.areena.cast

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.dagger.AreenaModule
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptionsBuilder = NotificationOptions.Builder()
        val customActions = listOf(
            "com.google.android.gms.cast.framework.action.SKIP_PREV",
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.STOP_CASTING",
            "com.google.android.gms.cast.framework.action.SKIP_NEXT"
        )
        // Indices 1 and 2 select TOGGLE_PLAYBACK and STOP_CASTING from the list above for the
        // compact notification.
        val compatActionIndices = intArrayOf(1, 2)
        val actionCount = customActions.size
        // With four actions and indices 1 and 2, neither check throws; they only fire if the list
        // drops below two entries or an index leaves the range 0 to 3.
        if (2 > actionCount) {
            throw IllegalArgumentException(
                String.format(Locale.ROOT, "Invalid number of compat actions: %d > %d.", 2, actionCount)
            )
        }
        for (i in 0 until 2) {
            val index = compatActionIndices[i]
            if (index < 0 || index >= actionCount) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.ROOT,
                        "Index %d in compatActionIndices out of range: [0, %d]", index, actionCount - 1
                    )
                )
            }
        }
        // The builder receives copies, so it holds its own list and array.
        notificationOptionsBuilder.setActions(ArrayList(customActions), Arrays.copyOf(compatActionIndices, 2))
        // The notification opens the main screen, the default cast activity of IAppInfo.
        notificationOptionsBuilder.setTargetActivityClassName(AppUiActivity::class.java.name)
        val notificationOptions = notificationOptionsBuilder.build()

        val imagePicker: ImagePicker = NotificationImagePicker()
        val mediaOptions = CastMediaOptions.Builder()
            .setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver")
            .setExpandedControllerActivityClassName(AppUiActivity::class.java.name)
            .setImagePicker(imagePicker)
            .setNotificationOptions(notificationOptions)
            .setMediaSessionEnabled(true)
            .build()

        val supportedNamespaces = ArrayList<String>()
        val launchOptions = LaunchOptions()
        // A fresh AreenaModule instance is built directly to read the receiver app id from the app
        // info for this context.
        val receiverApplicationId = AreenaModule().provideAppInfo(context).castAppId
        val castMediaOptions = mediaOptions
        // The receiver keeps running when a session ends, saved sessions are resumed, the
        // reconnection service is on, the supported namespace list is empty and the volume delta
        // is about 0.05.
        return CastOptions.Builder()
            .setReceiverApplicationId(receiverApplicationId)
            .setSupportedNamespaces(supportedNamespaces)
            .setStopReceiverApplicationWhenEndingSession(false)
            .setLaunchOptions(launchOptions)
            .setResumeSavedSession(true)
            .setCastMediaOptions(castMediaOptions)
            .setEnableReconnectionService(true)
            .setVolumeDeltaBeforeIceCreamSandwich(0.05000000074505806)
            .build()
    }

    /**
     * Chooses notification and session artwork from the media metadata's image list.
     */
    class NotificationImagePicker : ImagePicker() {
        /**
         * For example, a 512-pixel-wide request over three images returns the second image, while
         * a 256-pixel request returns the first, because the width test is strictly greater than
         * 256.
         */
        override fun onPickImage(mediaMetadata: MediaMetadata?, hints: ImageHints): WebImage? {
            // Missing metadata yields no image and a warning in the log.
            mediaMetadata ?: return null.also { timber.log.Timber.w("MediaMetadata was null") }

            val images = mediaMetadata.images
            // When the requested width is above 256 and there are at least two images, the second
            // one is used. Otherwise the first is used, or null if the list is empty.
            return if (hints.widthInPixels > 256 && images.size > 1) images[1] else images.firstOrNull()
        }
    }

    /**
     * No additional session providers are registered.
     */
    override fun getAdditionalSessionProviders(appContext: Context): List<SessionProvider>? = null
}
