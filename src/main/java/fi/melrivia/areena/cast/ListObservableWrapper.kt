package fi.melrivia.areena.cast

object ListObservableWrapper : (List<k7.m_2>) -> rx.Observable<k7.m_2> {
    override fun invoke(possibleList: List<k7.m_2>): rx.Observable<k7.m_2> {
        // The body is identical to ListObservableMapper, and the whole list is passed in one call.
        return rx.Observable.E(rx.internal.operators.l_2(possibleList))
    }
}
