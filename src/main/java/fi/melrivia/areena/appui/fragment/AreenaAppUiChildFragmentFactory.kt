/*
 * Picks the fragment that displays an AppUiView: guide views get the EPG fragment, HTML views get
 * a web view fragment built from the view, and every other view falls through to a list child
 * fragment created with flags true, true, false. The class is open so a subclass can change the
 * mapping.
 */
package fi.melrivia.areena.appui.fragment

import androidx.fragment.app.Fragment

import fi.melrivia.areena.appui.epg.AppUiEpgFragment

import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.AppUiViewGuide
import fi.melrivia.areena.appui.model.AppUiViewHtml

import javax.inject.Inject

open class AreenaAppUiChildFragmentFactory @Inject constructor() : AppUiChildFragmentFactory {

    override fun from(appUiView: AppUiView): Fragment {
        return when (appUiView) {
            is AppUiViewGuide -> AppUiEpgFragment.newInstance()
            is AppUiViewHtml -> AppUiViewWebViewFragment.newInstance(appUiView)
            else -> AppUiListChildFragment.newInstance(appUiView, true, true, false)
        }
    }
}
