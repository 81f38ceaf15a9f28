package fi.melrivia.areena.cast

import fi.melrivia.areena.appui.model.ViewModelCard

internal class UserItemMapper(private val castController: CastController) : (ViewModelCard) -> k7.m_2 {

    override fun invoke(card: ViewModelCard): k7.m_2 {
        val mediaInfo = castController.buildMediaInfo(card, ItemType.ITEM_TYPE_USER)
        val builder = k7.m_2.a_2(mediaInfo)
        // Only c() is applied here, unlike EpisodeItemMapper and UserFutureItemMapper, which also
        // apply b().
        builder.c()
        return builder.a()
    }
}
