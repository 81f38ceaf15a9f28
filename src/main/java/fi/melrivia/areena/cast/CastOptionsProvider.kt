package fi.melrivia.areena.cast

import android.content.Context
import com.google.android.gms.internal.cast.j0_2
import fi.melrivia.areena.util.AppUtils
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

class CastOptionsProvider : l7.f_2 {

    override fun getCastOptions(context: Context): l7.c_2 {
        val notificationOptionsBuilder = m7.f_2.a_2()
        val customActions = listOf(
            "com.google.android.gms.cast.framework.action.SKIP_PREV",
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.STOP_CASTING",
            "com.google.android.gms.cast.framework.action.SKIP_NEXT"
        )
        // These are positions in customActions, so 1 and 2 pick TOGGLE_PLAYBACK and STOP_CASTING
        // as the compat actions.
        val compatActionIndices = intArrayOf(1, 2)
        val actionCount = customActions.size
        // With four actions and two indices this never throws. The checks only matter if either
        // list is edited.
        if (2 > actionCount) {
            throw IllegalArgumentException(
                String.format(Locale.ROOT, "Invalid number of compat actions: %d > %d.", 2, actionCount)
            )
        }
        // Each index must lie in [0, actionCount - 1], which is [0, 3] for the four actions above.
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
        notificationOptionsBuilder.b = ArrayList(customActions)
        // Only the first two indices are copied, which matches the loop bound above.
        notificationOptionsBuilder.c = Arrays.copyOf(compatActionIndices, 2)
        notificationOptionsBuilder.a = CastLaunchActivity::class.java.name
        val notificationOptions = notificationOptionsBuilder.a()
        m7.f_2.a_2().a()

        val imagePicker: m7.c_2 = NotificationImagePicker()
        val mediaOptions = m7.a_2(
            "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
            CastLaunchActivity::class.java.name,
            imagePicker.a,
            notificationOptions,
            false,
            true
        )

        val supportedNamespaces = ArrayList<String>()
        val launchOptions = k7.g_2()
        val crossAppWhitelist = ArrayList<String>()
        val receiverApplicationId = AppUtils.instance.resources.castAppId()
        val castMediaOptions = j0_2(mediaOptions).a() as m7.a_2
        return l7.c_2(
            receiverApplicationId,
            supportedNamespaces,
            false,
            launchOptions,
            true,
            castMediaOptions,
            true,
            0.05000000074505806,
            false,
            false,
            false,
            crossAppWhitelist,
            true,
            0
        )
    }

    class NotificationImagePicker : m7.c_2() {
        override fun b(mediaMetadata: k7.j_2?, hints: m7.b_2): u7.a_2? {
            // Null metadata is logged and no image is picked.
            mediaMetadata ?: return null.also { timber.log.Timber.w("MediaMetadata was null") }

            val images = mediaMetadata.c
            // When hints.o is above 256 and there are at least two images, the second one is used.
            // Otherwise the first is used, or null if the list is empty.
            return if (hints.o > 256 && images.size > 1) images[1] else images.firstOrNull()
        }
    }

    override fun getAdditionalSessionProviders(appContext: Context): List<l7.k_2>? = null
}
