/*
 * Computes the audio background colour from a card's image and colour string. The work runs on the
 * IO dispatcher, and the result is then stored in the view model's state.
 */
package fi.melrivia.areena.appui.fragment

import fi.melrivia.areena.appui.model.ViewModelCard
import kotlinx.coroutines.Dispatchers
import fi.melrivia.areena.util.AudioBackgroundGenerator
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class AudioBackgroundLoader(
    private val card: ViewModelCard,
    private val defaultColor: Int,
    private val model: AppUiDetailsViewModel
) {
    suspend fun loadAudioBackground() {
        val colorAsString = card.color
        val image = card.image

        // The generator is given the default colour as its fallback, and it runs off the caller's
        // dispatcher.
        val backgroundColor = withContext(Dispatchers.IO) {
            AudioBackgroundGenerator.loadAudioBackground(
                defaultColor = defaultColor,
                image = image,
                color = colorAsString
            )
        }

        // Only the audio colour field is changed; the rest of the state is kept as it was.
        model.mutableState.update { old -> old.copy(audioBackgroundColor = backgroundColor) }
    }
}
