/*
 * Maps a size keyword to one of five singleton image sizes.
 */
package fi.melrivia.areena.appui.model

sealed class ViewModelCardImageSize {
    companion object {
        fun fromString(imageSize: String?): ViewModelCardImageSize {
            // Matching is exact and case-sensitive, so null, "Huge" with a capital, or any unknown
            // word gives Large.
            return when (imageSize) {
                "xhuge" -> XHuge
                "huge" -> Huge
                "large" -> Large
                "medium" -> Medium
                "small" -> Small
                else -> Large
            }
        }
    }

    object XHuge : ViewModelCardImageSize()
    object Huge : ViewModelCardImageSize()
    object Large : ViewModelCardImageSize()
    object Medium : ViewModelCardImageSize()
    object Small : ViewModelCardImageSize()
}
