package fi.melrivia.areena.cast

object ListObservableMapper : (List<k7.m_2>) -> bh.u_2<k7.m_2> {
    override fun invoke(possibleList: List<k7.m_2>): bh.u_2<k7.m_2> {
        // The body is identical to ListObservableWrapper, and the whole list is passed in one
        // call.
        return bh.u_2.E(rx.internal.operators.l_2(possibleList))
    }
}
