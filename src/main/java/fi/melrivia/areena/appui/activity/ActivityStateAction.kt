/*
 * An RxJava Action0 that turns on the activity's loading spinner when called.
 */
package fi.melrivia.areena.appui.activity

import rx.functions.Action0

class ActivityStateAction(private val activity: AppUiActivity) : Action0 {
    override fun call() {
        activity.showSpinner(true)
    }
}
