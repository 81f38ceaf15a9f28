/*
 * Serializable interaction model read by Jackson with unknown keys ignored. It holds a localized
 * title, a type string and a URL, all read-only through getters.
 */
package fi.melrivia.areena.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fi.melrivia.areena.util.LocalizedMap;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Interaction implements Serializable {

    private LocalizedMap<String> title;

    private String type;

    private String url;

    public LocalizedMap<String> getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
