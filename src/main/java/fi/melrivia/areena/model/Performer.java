/*
 * Serializable performer entry read by Jackson, keeping only a name and a type string and ignoring
 * any other JSON keys.
 */
package fi.melrivia.areena.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Performer implements Serializable {

    private String name;

    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
