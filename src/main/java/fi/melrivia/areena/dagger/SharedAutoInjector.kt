/*
 * Adds media browser service injection on top of the common injector.
 */
package fi.melrivia.areena.dagger

import fi.melrivia.areena.auto.AreenaMediaBrowserService

interface SharedAutoInjector : SharedCommonInjector {
    fun inject(areenaMediaBrowserService: AreenaMediaBrowserService)
}
