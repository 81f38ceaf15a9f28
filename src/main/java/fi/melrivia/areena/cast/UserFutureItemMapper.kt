package fi.melrivia.areena.cast

import fi.melrivia.areena.model.ICommonMediaInfo

internal class UserFutureItemMapper(private val castController: CastController) : (ICommonMediaInfo) -> k7.m_2 {

    override fun invoke(card: ICommonMediaInfo): k7.m_2 {
        // This is tagged ITEM_TYPE_USER and applies both c() and b(), unlike UserItemMapper.
        val mediaInfo = castController.buildMediaInfo(card, ItemType.ITEM_TYPE_USER)
        val builder = k7.m_2.a_2(mediaInfo)
        builder.c()
        builder.b()
        return builder.a()
    }
}
