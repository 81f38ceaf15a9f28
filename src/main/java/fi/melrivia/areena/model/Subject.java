/*
 * Serializable subject model read from JSON, with a localized title, an id and the scheme it
 * belongs to. isCategoryItem compares that scheme to one fixed value.
 */
package fi.melrivia.areena.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import fi.melrivia.areena.util.LocalizedMap;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Subject implements Serializable {

    private LocalizedMap<String> title;

    private String id;

    @JsonProperty("inScheme")
    private String inScheme;

    public LocalizedMap<String> getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    /**
     * Tells if the subject is areena-content-classification
     *
     * @return true if subject is part of areena-content-classification
     */
    public boolean isCategoryItem() {
        // The null check comes first, so a subject with no scheme returns false instead of
        // throwing.
        return inScheme != null && inScheme.equals("areena-content-classification");
    }
}
