/*
 * Generic Jackson envelope for a single-item response: the payload of type A comes from the data
 * field and a string-to-string meta map is kept beside it, with unknown fields ignored.
 */
package fi.melrivia.areena.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProgramData<A> {
    @JsonProperty("data")
    private A data;
    private Map<String, String> meta;

    public A getData() {
        return this.data;
    }

    public Map<String, String> getMeta() {
        return this.meta;
    }

    public void setData(A data) {
        this.data = data;
    }

    public ProgramData() {
    }
}
