/*
 * Carries a push notification's id and target pointer, and turns the id into an Int.
 */
package fi.melrivia.areena.model

import android.text.TextUtils
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fi.melrivia.areena.appui.model.AppUiPointer
import java.util.Random

@JsonIgnoreProperties(ignoreUnknown = true)
data class PushNotification(
        val id: String? = null,
        val pointer: AppUiPointer? = null) {

    /**
     * Drawn once per instance on first use, so repeated calls on the same object return the same
     * number.
     */
    private val fallBackId: Int by lazy { Random().nextInt() }

    fun getIdInt(): Int {
        // Any non-empty id gives its hashCode; a null or empty id falls back to the random value.
        return if (!TextUtils.isEmpty(id)) id?.hashCode() ?: 0 else fallBackId
    }
}
