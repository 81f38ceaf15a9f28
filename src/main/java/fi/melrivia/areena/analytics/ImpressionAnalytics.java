/*
 * Records one impression of a UI item for analytics and turns it into a flat key-value map for
 * reporting. An instance starts as a "show" impression; markAsClicked turns it into a "click" and
 * the timestamp can be replaced, so toMap reflects whatever state the object holds when it is
 * called. The map merges the item's context comscore entries with six fixed event fields.
 */
package fi.melrivia.areena.analytics;

import fi.melrivia.areena.appui.model.Analytics;

import java.io.Serializable;
import java.util.HashMap;

public final class ImpressionAnalytics implements Serializable {
    private Analytics analytics;
    private Integer uiElementPosition;
    private Integer itemPosition;
    private String yleId;
    private String impressionType;
    private Long impressionTimestamp;
    /**
     * Always "areena"; it is set once in the constructor and never changes.
     */
    private final String serviceId;

    public ImpressionAnalytics(
            Analytics analytics,
            Integer uiElementPosition,
            Integer itemPosition,
            String yleId,
            Long impressionTimestamp
    ) {
        this.analytics = analytics;
        this.uiElementPosition = uiElementPosition;
        this.itemPosition = itemPosition;
        this.yleId = yleId;
        // Every new impression begins as a display event, and only markAsClicked changes it.
        impressionType = "show";
        this.impressionTimestamp = impressionTimestamp;
        serviceId = "areena";
    }

    public final HashMap<String, Object> toMap() {
        HashMap<String, Object> analyticsMap;
        HashMap comscore;
        Analytics analytics = this.analytics;
        // If analytics, its context or the comscore map is missing, the result falls back to an
        // empty base map.
        if (analytics != null) {
            Analytics.AnalyticsObject context = analytics.getContext();
            if (
                context != null &&
                (comscore = context.getComscore()) != null
            ) {
                // Copied so that the fixed fields added below never write into the comscore map
                // held by the context.
                analyticsMap = new HashMap<>(comscore);
            } else {
                analyticsMap = new HashMap<>();
            }
        } else {
            analyticsMap = new HashMap<>();
        }
        // These puts run after the copy, so a comscore entry with the same key, such as
        // service_id, is overwritten; null fields are stored as null values rather than left out.
        analyticsMap.put("yle_id", yleId);
        analyticsMap.put("ui_element_position", uiElementPosition);
        analyticsMap.put("item_position", itemPosition);
        analyticsMap.put("impression_type", impressionType);
        analyticsMap.put("impression_timestamp", impressionTimestamp);
        analyticsMap.put("service_id", serviceId);
        return analyticsMap;
    }

    public final void setImpressionTimestamp(Long impressionTimestamp) {
        this.impressionTimestamp = impressionTimestamp;
    }

    public final void markAsClicked() {
        // One-way change: no method here sets the type back to show.
        impressionType = "click";
    }

    @Override
    public final String toString() {
        Analytics analytics = this.analytics;
        Integer uiElementPosition = this.uiElementPosition;
        Integer itemPosition = this.itemPosition;
        String yleId = this.yleId;
        String impressionType = this.impressionType;
        Long impressionTimestamp = this.impressionTimestamp;
        String serviceId = this.serviceId;

        // Some labels differ from the toMap keys, such as impressionTimeStamp against
        // impression_timestamp, so this text does not match the reported field names.
        return androidx.activity.LayoutAndStringHelpers.appendToString(new StringBuilder("ImpressionAnalytics(analytics=").append(analytics)
            .append(", uiElementPosition=").append(uiElementPosition)
            .append(", itemPosition=").append(itemPosition)
            .append(", yleId=").append(yleId)
            .append(", impressionType=").append(impressionType)
            .append(", impressionTimeStamp=").append(impressionTimestamp)
            .append(", service_id="), serviceId, ")");
    }
}
