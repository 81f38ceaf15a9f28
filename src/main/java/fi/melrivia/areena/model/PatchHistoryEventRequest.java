/*
 * Serialized by Jackson as a single time field. The no-argument constructor, which Jackson can
 * use, leaves time at 0.0.
 */
package fi.melrivia.areena.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * PATCH request object to History API.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PatchHistoryEventRequest {

    @JsonProperty
    double time;

    public PatchHistoryEventRequest() {
    }

    public PatchHistoryEventRequest(double time) {
        this.time = time;
    }
}
