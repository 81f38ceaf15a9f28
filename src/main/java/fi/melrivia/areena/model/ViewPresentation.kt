/*
 * Packs a list item's item type, card presentation, list style and media type into one Int, and
 * unpacks it again. Each field takes one byte, ordered from most to least significant. The list
 * style is stored in its own encoded byte form and restored with AppUiListStyle.decode.
 */
package fi.melrivia.areena.model

import fi.melrivia.areena.appui.model.AppUiListStyle

class ViewPresentation(
    @JvmField val itemType : Int,
    @JvmField val cardPresentation : Int,
    @JvmField val listStyle : AppUiListStyle,
    val mediaType : Int)
{
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_LOADING = 1
        const val TYPE_NOTIFICATION = 2
        const val TYPE_HEADER = 3
        const val TYPE_CARD = 4
        const val TYPE_FILTER = 5
        const val TYPE_MENU = 6

        const val TYPE_MEDIA_NONE = 0
        const val TYPE_MEDIA_AUDIO = 1
        const val TYPE_MEDIA_VIDEO = 2

        @JvmStatic
        fun encode(itemType : Int, cardPresentation : Int, encodedListStyle : Int, mediaType : Int) : Int {
            // Each field must fit in 0..255, because a larger value spills into the neighbouring
            // field's bits. Example: encode(4, 2, 1, 2) = 0x04020102.
            return (itemType shl 24) or
                    (cardPresentation shl 16) or
                    (encodedListStyle shl 8) or
                    (mediaType)
        }

        @JvmStatic
        fun decode(encoded : Int) : ViewPresentation {
            // ushr keeps the top byte unsigned, so an item type of 128 or more decodes without
            // sign extension. The lower three fields are masked to 0..255.
            return ViewPresentation((encoded ushr 24),
                (encoded shr 16) and 0xFF,
                AppUiListStyle.decode((encoded shr 8) and 0xFF),
                encoded and 0xFF)
        }

        fun itemTypeToString(itemType : Int) : String {
            return when (itemType) {
                TYPE_NONE -> "TYPE_NONE"
                TYPE_LOADING -> "TYPE_LOADING"
                TYPE_NOTIFICATION -> "TYPE_NOTIFICATION"
                TYPE_HEADER -> "TYPE_HEADER"
                TYPE_CARD -> "TYPE_CARD"
                TYPE_FILTER -> "TYPE_FILTER"
                TYPE_MENU -> "TYPE_MENU"
                else -> "Unknown"
            }
        }

    }

    val isAudio : Boolean = mediaType == TYPE_MEDIA_AUDIO
    val isVideo : Boolean = mediaType == TYPE_MEDIA_VIDEO
    /**
     * Both horizontal layouts count as strips.
     */
    val isStrip : Boolean = listStyle.layout == AppUiListStyle.Layout.Horizontal || listStyle.layout == AppUiListStyle.Layout.HorizontalGrid
    val isGrid : Boolean = listStyle.layout == AppUiListStyle.Layout.Grid

    /** Video cards, and every card in the children's app. */
    fun isVideoOrLastenAreena() : Boolean = isVideo || fi.melrivia.areena.util.Utils.isLastenAreena

    val encoded : Int get() {
        // Recomputed from the current fields on every access.
        return encode(itemType, cardPresentation, listStyle.encoded, mediaType)
    }

}
