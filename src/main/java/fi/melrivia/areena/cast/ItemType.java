/*
 * Enumerates cast item kinds, each carrying a fixed string label.
 */
package fi.melrivia.areena.cast;

public enum ItemType {
   ITEM_TYPE_USER("ItemTypeUser"),
   ITEM_TYPE_RECOMMENDATION("ItemTypeRecommendation"),
   ITEM_TYPE_EPISODE("ItemTypeEpisode"),
   ITEM_TYPE_UNKNOWN("ItemTypeUnknown");

   private final String value;

   private ItemType(String value) {
      this.value = value;
   }

   /**
    * Returns the label, not name(); for example, ITEM_TYPE_USER gives "ItemTypeUser".
    */
   public final String getValue() {
      return this.value;
   }
}
