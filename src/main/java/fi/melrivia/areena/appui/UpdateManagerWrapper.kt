/*
 * Provides a register call whose body ignores its arguments.
 */
package fi.melrivia.areena.appui

import android.app.Application

object UpdateManagerWrapper {
    fun register(application: Application, appSecret: String) {
        //nop
    }
}
