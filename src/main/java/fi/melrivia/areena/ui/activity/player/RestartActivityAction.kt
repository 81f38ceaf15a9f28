/*
 * Restarts the player activity: the current intent is read before finish, and the activity is then
 * started again with it.
 */
package fi.melrivia.areena.ui.activity.player

class RestartActivityAction(val activity: AreenaPlayerActivity) : () -> Unit {
    override fun invoke() {
        val intent = activity.intent
        activity.finish()
        activity.startActivity(intent)
    }
}
