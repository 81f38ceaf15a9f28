/*
 * Names the kinds of play-list item, each paired with a fixed string value.
 */
package fi.melrivia.areena.cast

enum class PlayListItemType(val value: String) {
    ITEM_TYPE_USER("ItemTypeUser"),
    ITEM_TYPE_RECOMMENDATION("ItemTypeRecommendation"),
    ITEM_TYPE_EPISODE("ItemTypeEpisode"),
    ITEM_TYPE_UNKNOWN("ItemTypeUnknown")
}
