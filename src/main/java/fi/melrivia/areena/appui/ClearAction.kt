package fi.melrivia.areena.appui

import rx.functions.Action0

class ClearAction(viewModelFactory: AppUiListLoader) : Action0 {

    val listLoader = viewModelFactory

    /**
     * Marks forward loading as finished on the loader each time it runs.
     */
    override fun call() {
        listLoader.loadingForward = false
    }


}
