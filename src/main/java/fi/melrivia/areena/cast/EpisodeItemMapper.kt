package fi.melrivia.areena.cast

import fi.melrivia.areena.appui.model.ViewModelCard

internal class EpisodeItemMapper(private val castController: CastController) : (ViewModelCard) -> k7.m_2 {

    override fun invoke(card: ViewModelCard): k7.m_2 {
        // The builder steps match UserFutureItemMapper, but the item is tagged ITEM_TYPE_EPISODE.
        val mediaInfo = castController.buildMediaInfo(card, ItemType.ITEM_TYPE_EPISODE)
        val builder = k7.m_2.a_2(mediaInfo)
        builder.c()
        builder.b()
        return builder.a()
    }
}
