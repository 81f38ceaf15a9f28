package fi.melrivia.areena.appui.fragment

/**
 * Logs the comments icon click and opens the comments.
 *
 * @param fragment The fragment whose analytics and comment navigation back the action.
 */
class CommentsToggleAction(private val fragment: AppUiDetailsFragment) : () -> Unit {
    override fun invoke() {
        // Logged before navigation, so every icon click is recorded.
        fragment.analyticsHelper.sendDevelopmentEvent("comments.comments_opened_icon")
        fragment.openComments()
    }
}
