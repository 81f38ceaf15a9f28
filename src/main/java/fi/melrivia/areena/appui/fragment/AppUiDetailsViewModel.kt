/*
 * Keeps the details screen state in a MutableStateFlow that views read through state, and passes
 * tab changes on to a RecyclerInitializer after storing the new index.
 */
package fi.melrivia.areena.appui.fragment

import androidx.lifecycle.ViewModel
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.ui.RecyclerInitializer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
class AppUiDetailsViewModel : ViewModel() {
    val mutableState = MutableStateFlow(AppUiDetailsUiState())
    val state = mutableState.asStateFlow()

    var viewHolderListener: CardViewHolder.ReminderHolder? = null

    fun selectTab(index: Int, recyclerInitializer: RecyclerInitializer?) {
        // This must be computed before the update below, which sets currentTabIndex to index and
        // would make the flag always false. For example, current 1 and index 2 gives true, index 1
        // again gives false, and no tab yet gives true.
        val isTabChanged = state.value.currentTabIndex == null || index != state.value.currentTabIndex
        if (index < state.value.tabs.size) {
            val newSelectedTab = state.value.tabs[index]
            mutableState.update {
                it.copy(currentTabIndex = index)
            }

            recyclerInitializer?.bindTab(
                newSelectedTab,
                true,
                false,
                mutableState.value.currentInnerListFilterOption,
                isTabChanged,
            )
        } else {
            Timber.d("Tab index out of bounds")
        }
    }

    /** Picks the background colour of an audio header card and stores it in the state. */
    suspend fun applyAudioBackground(card: ViewModelCard, defaultColor: Int) =
        AudioBackgroundLoader(card, defaultColor, this).loadAudioBackground()

    fun setExpanded(isExpanded: Boolean) {
        mutableState.update {
            it.copy(isLoading = isExpanded)
        }
    }
}
