/*
 * Wraps one response read with Jackson (unknown fields are skipped): analytics, a payload of type
 * A, paging metadata and notifications. The paging and series getters all read through meta. When
 * meta is absent they fall back to 0, false or null instead of failing, so callers can't tell a
 * missing meta from one holding zeros. The expiry time is not a JSON property; it and the payload
 * can also be set from outside through static setters taking a raw Page.
 */
package app.appui;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import fi.melrivia.areena.appui.model.Analytics;
import fi.melrivia.areena.appui.model.AppUiNotification;
import fi.melrivia.areena.appui.model.Item;
import fi.melrivia.areena.appui.model.Series;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class Page<A> implements Serializable {

    @JsonProperty
    private Analytics analytics;
    
    @JsonProperty
    private A data;
    
    @JsonProperty
    private Meta meta;
    
    @JsonProperty
    private List<? extends AppUiNotification> notifications;
    
    /**
     * Not a JSON property; it is filled only through the static setExpires.
     */
    private DateTime expires;
    
    /**
     * Reports meta's count, or 0 when no meta was read.
     */
    public final int getTotalPages() {
        Meta meta = this.meta;
        int value;
        if (meta != null) {
            value = meta.getCount();
        } else {
            value = 0;
        }
        
        return value;
    }
    
    public final A getData() {
        return this.data;
    }
    
    /**
     * Boxed so there are distinct outcomes: null when meta or its item is missing, otherwise
     * whatever the item reports.
     */
    public final Boolean getHasNowPlaying() {
        Meta meta = this.meta;
        if (meta != null) {
            Item item = meta.getItem();
            if (item != null) {
                return item.getHasNowPlaying();
            }
        }
        
        return null;
    }
    
    public final int getPageSize() {
        Meta meta = this.meta;
        int value;
        if (meta != null) {
            value = meta.getLimit();
        } else {
            value = 0;
        }
        
        return value;
    }
    
    public final Meta getMeta() {
        return this.meta;
    }
    
    public final String getSeriesId() {
        Meta meta = this.meta;
        if (meta != null) {
            Series series = meta.getSeries();
            if (series != null) {
                return series.getId();
            }
        }
        
        return null;
    }
    
    /**
     * Taken straight from meta's previous offset rather than computed from offset and limit; 0
     * without meta.
     */
    public final int getCurrentPage() {
        Meta meta = this.meta;
        int value;
        if (meta != null) {
            value = meta.getPreviousOffset();
        } else {
            value = 0;
        }
        
        return value;
    }
    
    /**
     * Uses meta's end index as the next forward offset; 0 without meta.
     */
    public final int getNextOffsetForwards() {
        Meta meta = this.meta;
        int value;
        if (meta != null) {
            value = meta.getEndIndex();
        } else {
            value = 0;
        }
        
        return value;
    }

    public final List<AppUiNotification> getNotifications() {
        // The unchecked cast holds when reading, because every element of a List<? extends
        // AppUiNotification> is an AppUiNotification.
        return (List<AppUiNotification>) this.notifications;
    }
    
    public final int getOffset() {
        Meta meta = this.meta;
        int value;
        if (meta != null) {
            value = meta.getOffset();
        } else {
            value = 0;
        }
        
        return value;
    }
    
    /**
     * True only when meta exists and its hasPrevious is true.
     */
    public final boolean isLive() {
        Meta meta = this.meta;
        boolean value = false;
        if (meta != null) {
            value = meta.hasPrevious();
        }
        
        return value;
    }
    
    public final boolean getHasMoreForwards() {
        Meta meta = this.meta;
        boolean value = false;
        if (meta != null) {
            value = meta.hasNext();
        }
        
        return value;
    }
    
    /**
     * Only data and meta are printed; analytics, notifications and expires are left out.
     */
    @Override
    public final String toString() {
        Object data = this.data;
        Meta meta = this.meta;
        return "Page{data=" + data + ", meta=" + meta + "}";
    }
    
    /**
     * Raw Page and Object parameters mean nothing checks that data matches the page's A; the
     * caller must pass a value of that type.
     */
    public static final void setData(Page page, Object data) {
        page.data = data;
    }
    
    public static final void setExpires(Page page, DateTime expires) {
        page.expires = expires;
    }
}
