/*
 * An Rx Action0 that clears the given loader's loadingForward flag when called.
 */
package fi.melrivia.areena.appui

import rx.functions.Action0

class ClearAction(loader: AppUiListLoader) : Action0 {

    val listLoader = loader

    override fun call() {
        listLoader.loadingForward = false
    }


}
