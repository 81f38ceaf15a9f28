package fi.melrivia.areena.appui

import app.functional.Action0

class ClearAction(viewModelFactory: AppUiListLoader) : Action0 {

    val listLoader = viewModelFactory

    /**
     * Marks forward loading as finished on the loader each time it runs.
     */
    override fun call() {
        listLoader.forwardLoading = false
    }


}
