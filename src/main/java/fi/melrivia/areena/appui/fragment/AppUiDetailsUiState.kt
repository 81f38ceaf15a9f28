/*
 * Holds the immutable UI state for the details screen. Updates replace it through copy on the view
 * model's mutable state flow.
 */
package fi.melrivia.areena.appui.fragment

import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.InnerListFilterOption

/**
 * The defaults describe a screen that is not loading: a transparent app bar, no tabs, no selected
 * tab, no inset and no header data.
 */
data class AppUiDetailsUiState(
    val isAppBarTransparent: Boolean = true,
    val currentTabIndex: Int? = null,
    val tabs: List<AppUiView> = emptyList(),
    val currentInnerListFilterOption: InnerListFilterOption? = null,
    val appBarInset: Int = 0,
    val isLoading: Boolean = false,
    val programView: ProgramView? = null,
    val headerCard: ViewModelCard? = null,
    val audioBackgroundColor: Int? = null
)
