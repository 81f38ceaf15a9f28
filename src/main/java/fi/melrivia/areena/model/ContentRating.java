/*
 * Serializable rating model filled by Jackson, which skips unknown JSON keys. It holds a localized
 * title, a list of reasons, an age limit and a rating system name, all exposed through getters
 * only.
 */
package fi.melrivia.areena.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fi.melrivia.areena.util.LocalizedMap;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContentRating implements Serializable {

    private LocalizedMap<String> title;

    private List<ContentRatingReason> reason;

    /**
     * -1 marks an age limit that the input never set, which keeps it distinct from a real limit of
     * 0.
     */
    private int ageRestriction = -1;

    private String ratingSystem;

    public LocalizedMap<String> getTitle() {
        return title;
    }

    public List<ContentRatingReason> getReason() {
        return reason;
    }

    public int getAgeRestriction() {
        return ageRestriction;
    }

    public String getRatingSystem() {
        return ratingSystem;
    }

    @Override
    public String toString() {
        return "ContentRating{" +
                "title=" + title +
                ", reason=" + reason +
                ", ageRestriction=" + ageRestriction +
                ", ratingSystem='" + ratingSystem + '\'' +
                '}';
    }
}
