/*
 * Supplies the activity's own ViewModelStore, so view models share that activity's lifetime and
 * scope.
 */
package fi.melrivia.areena.appui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
