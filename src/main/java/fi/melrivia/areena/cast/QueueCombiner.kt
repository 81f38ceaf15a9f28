package fi.melrivia.areena.cast

import fi.melrivia.areena.appui.model.ViewModelCard

internal object QueueCombiner :
    (@ParameterName(name = "current") k7.m_2,
    @ParameterName(name = "future") List<ViewModelCard>,
    @ParameterName(name = "position") Int,
    @ParameterName(name = "history") List<ViewModelCard>) -> CastController.SubObjects {
    override fun invoke(current: k7.m_2, future: List<ViewModelCard>, position: Int, history: List<ViewModelCard>): CastController.SubObjects {
        // History is appended after the future cards. For example, future [a, b] and history [c]
        // give [a, b, c].
        return CastController.SubObjects(current, future + history, position)
    }
}
