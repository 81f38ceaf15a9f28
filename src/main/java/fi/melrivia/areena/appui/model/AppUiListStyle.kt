package fi.melrivia.areena.appui.model

import android.annotation.SuppressLint
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Style of the list.
 *
 * When adding or modifying items here, check also compatibility mode code!
 */
data class AppUiListStyle(val layout: Layout = Layout.None, val image: Image = Image.None, val size: Size = Size.None) : Serializable {
    /**
     * Get encoded style as single integer.
     *
     * @return encoded style as single integer.
     */
    val encoded: Int
        @SuppressLint("WrongConstant")
        get() {
            val l = when (layout) {
                Layout.Grid -> LAYOUT_GRID
                Layout.Horizontal -> LAYOUT_HORIZONTAL
                Layout.HorizontalGrid -> LAYOUT_HORIZONTAL_GRID
                Layout.Vertical -> LAYOUT_VERTICAL
                else -> LAYOUT_NONE
            }
            val i = when (image) {
                Image.Cover -> IMAGE_COVER
                Image.Wide -> IMAGE_WIDE
                Image.Poster -> IMAGE_POSTER
                else -> IMAGE_NONE
            }
            val s = when (size) {
                Size.Medium -> SIZE_MEDIUM
                Size.Small -> SIZE_SMALL
                Size.Large -> SIZE_LARGE
                Size.ExtraLarge -> SIZE_EXTRA_LARGE
                else -> SIZE_NONE
            }
            // Example: Grid, Wide, Medium gives 1 shl 5 = 32, plus 1 shl 3 = 8, plus 2, for a
            // total of 42.
            return encode(l, i, s)
        }

    enum class Layout(@JsonValue val layout: String) : Serializable {
        @JsonEnumDefaultValue None("none"), Grid("grid"), HorizontalGrid("horizontal-grid"), Horizontal("horizontal"), Vertical("vertical")
    }

    enum class Image(@JsonValue val image: String) : Serializable {
        /**
         * The JSON values are aspect ratio strings, not names.
         */
        @JsonEnumDefaultValue None("none"), Wide("16:9"), Cover("1:1"), Poster("9:13")
    }

    enum class Size(@JsonValue val size: String) : Serializable {
        @JsonEnumDefaultValue None("none"), Small("small"), Medium("medium"), Large("large"), ExtraLarge("extra-large")
    }

    /**
     * Can this be displayed as a grid view?
     *
     * @return true if view has grid layout
     */
    fun isGrid(): Boolean {
        // True for every grid, whatever its image or size, so the narrower grid checks below also
        // pass this one.
        return layout == Layout.Grid
    }

    /**
     * Can this be displayed as a list view?
     *
     * @return true if view has vertical list layout
     */
    fun isList(): Boolean {
        // True for every vertical style, including those matched by isSchedule and isMediumList.
        return layout == Layout.Vertical
    }

    /**
     * Can this be displayed as a strip view?
     *
     * @return true if view has horizontal layout
     */
    val isStrip: Boolean
        get() = layout == Layout.Horizontal || layout == Layout.HorizontalGrid

    /**
     * Can this be displayed as a poster size strip view?
     *
     * @return true if view is poster size strip
     */
    val isPosterStrip: Boolean
        get() = layout == Layout.Horizontal && image == Image.Poster

    /**
     * Can this be displayed as a schedule strip view?
     *
     * @return true if view is schedule strip
     */
    val isScheduleStrip: Boolean
        get() = layout == Layout.Horizontal && image == Image.None && size == Size.Small

    /**
     * Can this be displayed as a schedule list view?
     *
     * @return true if view is schedule list
     */
    val isSchedule: Boolean
        get() = layout == Layout.Vertical && image == Image.None && size == Size.Medium

    /**
     * Can this be displayed as a medium / cover size vertical list view?
     *
     * @return true if view is medium list
     */
    val isMediumList: Boolean
        get() = layout == Layout.Vertical && size == Size.Medium && (image == Image.Cover || image == Image.Wide)

    /**
     * Can this be displayed as a large size grid view?
     *
     * @return true if view is large grid
     */
    val isLargeGrid: Boolean
        get() = layout == Layout.Grid && size == Size.Large

    /**
     * Can this be displayed as an extra large size grid view?
     *
     * @return true if view is extra large grid
     */
    val isHero: Boolean
        get() = layout == Layout.Grid && image == Image.Wide && size == Size.ExtraLarge

    /**
     * Can this be displayed as a medium menu grid view?
     *
     * @return true if view is menu grid
     */
    val isMenuGrid: Boolean
        get() = layout == Layout.Grid && image == Image.None && size == Size.Medium

    /**
     * Can this be displayed as a medium size grid view?
     *
     * @return true if view is medium grid
     */
    val isMediumGrid: Boolean
        get() = layout == Layout.Grid && image == Image.Wide && size == Size.Medium

    /**
     * Can this be displayed as a medium size cover grid view?
     *
     * @return true if view is medium cover grid
     */
    val isMediumCoverGrid: Boolean
        get() = layout == Layout.Grid && image == Image.Cover && size == Size.Medium

    /**
     * Image gets only 2 bits (values 0-3) and size 3 bits (values 0-7). A fifth image constant (4)
     * would shift into the layout bits. Changing any constant's value changes the meaning of
     * already encoded integers.
     */
    companion object {
        // Bit level definitions
        // Bits 5 and up Layout
        // Bits 4-3 Image
        // Bits 2-0 Size

        // Layout definitions
        const val LAYOUT_NONE = 0
        const val LAYOUT_GRID = 1
        const val LAYOUT_HORIZONTAL_GRID = 2
        const val LAYOUT_HORIZONTAL = 3
        const val LAYOUT_VERTICAL = 4

        // Image definitions
        const val IMAGE_NONE = 0
        const val IMAGE_WIDE = 1
        const val IMAGE_COVER = 2
        const val IMAGE_POSTER = 3

        // Size definitions
        const val SIZE_NONE = 0
        const val SIZE_SMALL = 1
        const val SIZE_MEDIUM = 2
        const val SIZE_LARGE = 3
        const val SIZE_EXTRA_LARGE = 4

        // Compatibility styles
        val compatMediumStrip = AppUiListStyle(Layout.Horizontal, Image.Wide, Size.Medium)
        val compatCoverStrip = AppUiListStyle(Layout.Horizontal, Image.Cover, Size.Medium)
        val compatMediumGrid = AppUiListStyle(Layout.Grid, Image.Wide, Size.Medium)
        /**
         * This is a vertical layout, so isSchedule is true and isMenuGrid is false for this style.
         */
        val compatMenuGrid = AppUiListStyle(Layout.Vertical, Image.None, Size.Medium)
        val compatScheduleStrip = AppUiListStyle(Layout.Horizontal, Image.None, Size.Small)
        /**
         * Equal to AppUiListStyle() through data class equality.
         */
        val none = AppUiListStyle(Layout.None, Image.None, Size.None)







        /**
         * Decode list style from single integer.
         *
         * When adding or modifying items here, check also compatibility mode code!!!
         *
         * @param encoded Style as a single integer
         * @return Decoded list style
         */
        @JvmStatic
        fun decode(encoded: Int): AppUiListStyle {
            // ushr keeps layout non-negative. A negative input gives a large value, which falls
            // back to Layout.None.
            val l = encoded ushr 5
            // Infix calls run left to right, so this is (encoded shr 3) and 3. Example: 42 shr 3 =
            // 5, and 5 and 3 = 1, which is Wide.
            val i = encoded shr 3 and 3
            // Size values 5-7 fit in the mask but match no constant, so they decode to Size.None.
            val s = encoded and 7
            return AppUiListStyle(
                when (l) {
                    LAYOUT_GRID -> Layout.Grid
                    LAYOUT_HORIZONTAL -> Layout.Horizontal
                    LAYOUT_HORIZONTAL_GRID -> Layout.HorizontalGrid
                    LAYOUT_VERTICAL -> Layout.Vertical
                    else -> Layout.None
                },
                when (i) {
                    IMAGE_COVER -> Image.Cover
                    IMAGE_WIDE -> Image.Wide
                    IMAGE_POSTER -> Image.Poster
                    else -> Image.None
                },
                when (s) {
                    SIZE_MEDIUM -> Size.Medium
                    SIZE_SMALL -> Size.Small
                    SIZE_LARGE -> Size.Large
                    SIZE_EXTRA_LARGE -> Size.ExtraLarge
                    else -> Size.None
                }
            )
        }

        /**
         * Encode list style into a single integer.
         *
         * @param layout Layout as a single integer
         * @param image  Image as a single integer
         * @param size   Size as a single integer
         * @return Encoded list style
         */
        @SuppressLint("WrongConstant")
        @JvmStatic
        fun encode(layout: Int, image: Int, size: Int): Int {
            // The parentheses are required. Infix calls have equal precedence and run left to
            // right, so without them image would be OR-ed in first and then shifted with it. The
            // fields are not masked, so an out-of-range value overwrites its neighbours.
            return layout shl 5 or (image shl 3) or size
        }
    }
}
