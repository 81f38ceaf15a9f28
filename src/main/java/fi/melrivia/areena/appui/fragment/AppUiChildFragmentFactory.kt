package fi.melrivia.areena.appui.fragment

import androidx.fragment.app.Fragment

import fi.melrivia.areena.appui.model.AppUiView

/**
 * Builds the fragment that shows one child view of a tabbed App UI view.
 */
interface AppUiChildFragmentFactory {
    fun from(appUiView: AppUiView): Fragment
}
