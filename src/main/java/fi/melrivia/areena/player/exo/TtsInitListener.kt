/*
 * When the text-to-speech engine reports successful initialization, sets its language to the
 * device's default locale. On failure, only a warning is logged.
 */
package fi.melrivia.areena.player.exo

import android.speech.tts.TextToSpeech
import java.util.Locale

class TtsInitListener(private val ttsHelper: TtsHelper) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val ttsLang = Locale.getDefault()
            ttsHelper.setTtsLanguage(ttsLang)
        } else {
            timber.log.Timber.w("Initialization Failed!")
        }
    }

}
