package fi.melrivia.areena.analytics

object SingleImpressionSuccessHandler : Function1<Any?, Unit> {
    /**
     * Only logs the result; no state changes.
     */
    override fun invoke(p1: Any?) {
        nh.a_2.h("sendSingleImpressionAnalytics() onSuccess: %s", p1)
    }
}
