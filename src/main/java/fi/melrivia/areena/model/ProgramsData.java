/*
 * Generic Jackson envelope for a list response, holding the data list and a meta map whose values
 * are turned into strings while reading.
 */
package fi.melrivia.areena.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true, value = {"meta.filter"})
public class ProgramsData<A> {
    @JsonProperty("data")
    private List<A> data;
    private Map<String, String> meta;

    public List<A> getData() {
        return this.data;
    }

    public Map<String, String> getMeta() {
        return this.meta;
    }

    @JsonSetter("meta")
    public void setMeta(final Map<String, Object> map) {
        if (map == null) {
            this.meta = null;
            return;
        }
        this.meta = new HashMap<>();
        for (Map.Entry<String, Object> next : map.entrySet()) {
            this.meta.put(next.getKey(), String.valueOf(next.getValue()));
        }
    }

    public ProgramsData() {
    }
}
