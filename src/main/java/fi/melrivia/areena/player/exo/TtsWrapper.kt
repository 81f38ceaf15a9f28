/*
 * Wraps an Android TextToSpeech engine for the player. init creates the engine asynchronously and
 * applies the device default locale once the engine reports success. speak queues text, and
 * setToTrackLanguage switches the voice to a subtitle track's language when the engine supports
 * it. Every call goes through the nullable engine, so before init or after shutDown the calls do
 * nothing and availability checks report false.
 */
package fi.melrivia.areena.player.exo

import android.content.Context
import android.speech.tts.TextToSpeech
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.util.IllformedLocaleException
import java.util.Locale

class TtsWrapper {

    private var tts: TextToSpeech? = null

    fun init(context: Context) {
        // Set up TTS
        tts = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                setLanguage(Locale.getDefault())
            } else {
                Timber.w("Initialization Failed!")
            }
        }
    }

    fun shutDown() {
        tts?.shutdown()
        tts = null
    }

    fun speak(text: String) {
        // QUEUE_ADD appends the text after anything already queued instead of interrupting it;
        // stop discards the queue.
        tts?.speak(text, TextToSpeech.QUEUE_ADD, null, null)
    }

    fun stop() {
        tts?.stop()
    }

    fun setLanguage(loc: Locale) {
        // Without an engine the language counts as not supported
        val result = tts?.setLanguage(loc) ?: TextToSpeech.LANG_NOT_SUPPORTED
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Timber.w("This Language is not supported")
        }
    }

    fun isLanguageAvailable(loc: Locale): Boolean {
        val result = tts?.isLanguageAvailable(loc) ?: TTS_WRAPPER_NOT_INITIALIZED
        // Availability codes are zero or positive, while missing data and unsupported are
        // negative, and so is the not-initialized fallback, so a missing engine reads as
        // unavailable.
        return result >= 0
    }

    /**
     * Sets text-to-speech language to subtitle language.
     * Checks that the TTS engine supports that locale and if so, sets it as default.
     */
    fun setToTrackLanguage(subtitleTrack: Track?) {
        try {
            val subtitleFormat = subtitleTrack?.format
            if (subtitleFormat != null) {
                // An ill-formed language code throws IllformedLocaleException, which is logged and
                // reported below rather than propagated, so the language stays unchanged.
                val newSpeechLocale = Locale.Builder().setLanguage(subtitleFormat.language).build()
                val ttsAvailable = isLanguageAvailable(newSpeechLocale)
                if (ttsAvailable) {
                    setLanguage(newSpeechLocale)
                }
            }
        } catch (e: IllformedLocaleException) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        private const val TTS_WRAPPER_NOT_INITIALIZED = -3
    }
}
