/*
 * Parses each incoming message as JSON and routes it by its "type" field. "subInfo" hands the
 * "subs" object to the controller, "trackInfo" hands over "tracks", and any other type is ignored.
 */
package fi.melrivia.areena.cast

import com.google.android.gms.cast.CastDevice
import org.json.JSONException
import org.json.JSONObject

class CastMessageListener(private val controller: ChromecastSubtitlesFragment) : k7.e_2.d_2 {
    override fun a(device: CastDevice, namespace: String, message: String) {
        timber.log.Timber.d("CC data: received: %s", message)
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject(message)
            val type = jsonObject.getString("type")
            if ("subInfo" == type) {
                controller.applySubtitleData(jsonObject.getJSONObject("subs"))
            } else if ("trackInfo" == type) {
                controller.applyAudioData(jsonObject.getJSONObject("tracks"))
            }
        } catch (e: JSONException) {
            timber.log.Timber.d(e.toString(), e)
        }
    }
}
