/*
 * Applies a Locale to a TextToSpeech engine held in a public field and logs a warning when it
 * cannot.
 */
package fi.melrivia.areena.player.exo;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import timber.log.Timber;
public final class TtsHelper {

    public TextToSpeech textToSpeech;

    public final void setTtsLanguage(Locale locale) {
        // The field is read once into a local, so the null check and the setLanguage call use the
        // same reference.
        TextToSpeech textToSpeech = this.textToSpeech;
        // A null engine is given the code -2, so it logs the same warning as an unsupported
        // language.
        int result = (textToSpeech == null) ? -2 : textToSpeech.setLanguage(locale);
        // -2: language not supported, -1: language data missing
        if (result == -2 || result == -1) {
            Timber.w("This Language is not supported");
        }
    }

}
