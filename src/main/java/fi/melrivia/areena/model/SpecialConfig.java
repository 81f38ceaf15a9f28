/*
 * Holds per-device playback settings read from JSON: identifying fields, a maximum video bitrate,
 * an OMX flag and separate player names for live and on-demand playback.
 */
package fi.melrivia.areena.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecialConfig implements Serializable {
    private String manufacturer;
    /**
     * A primitive, so it stays 0 when the JSON omits it.
     */
    private int maxVideoBitrate;
    private String model;
    private String name;
    @JsonProperty("playerToUseLive")
    private String playerToUseLive;
    /**
     * The JSON key playerToUse fills the on-demand player name.
     */
    @JsonProperty("playerToUse")
    private String playerToUseOndemand;
    private Boolean useOMX;
    private String version;

    /**
     * Returns the live name when live is true, otherwise the on-demand name; either is null when
     * its key is absent.
     */
    public String getConfigurationPlayer(final boolean live) {
        return live ? this.playerToUseLive : this.playerToUseOndemand;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public int getMaxVideoBitrate() {
        return this.maxVideoBitrate;
    }

    public String getModel() {
        return this.model;
    }

    public String getName() {
        return this.name;
    }

    public Boolean getUseOMX() {
        return this.useOMX;
    }

    public String getVersion() {
        return this.version;
    }
}
