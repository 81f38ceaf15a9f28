/*
 * Logs the response of a single impression post at info level.
 */
package fi.melrivia.areena.analytics

object SingleImpressionSuccessHandler : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        timber.log.Timber.i("sendSingleImpressionAnalytics() onSuccess: %s", response)
    }
}
