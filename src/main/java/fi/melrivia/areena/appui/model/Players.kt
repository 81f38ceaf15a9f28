package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Holds the on-demand and live variants of a player. Either or both may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Players : Serializable {
    @JsonProperty
    var title: String? = null
        private set

    @JsonProperty
    private var ondemand: Player? = null

    @JsonProperty
    private var live: Player? = null

    // Needed by Jackson deserialization
    constructor() {}

    /**
     * @param onDemandPlayer Reference to ondemand-player.
     * @param livePlayer     Reference to livestream-player.
     */
    constructor(onDemandPlayer: Player?, livePlayer: Player?) {
        this.ondemand = onDemandPlayer
        this.live = livePlayer
    }

    /**
     * An unset live flag is defaulted to false, so getMediaObject can choose a protocol. Explicit
     * values are kept. Players passed to the constructor are marked only when read through this
     * getter.
     */
    fun getOnDemand(): Player? {
        val player = ondemand
        if (player != null && player.isLive() == null) {
            player.setLive(false)
        }
        return ondemand
    }

    /**
     * Same as getOnDemand, but an unset live flag defaults to true.
     */
    fun getLive(): Player? {
        val player = live
        if (player != null && player.isLive() == null) {
            player.setLive(true)
        }
        return live
    }

    /**
     * @param preferLive: if true, prefer live version, otherwise first prefer on-demand.
     * @return the preferred player. If preferred doesn't exists, return existing alternative player.
     */
    fun getPreferredPlayer(preferLive: Boolean): Player? {
        // Falls back to the other variant, and returns null only when neither exists.
        return if (preferLive) {
            if (hasLive()) getLive() else getOnDemand()
        } else {
            if (hasOnDemand()) getOnDemand() else getLive()
        }
    }

    fun hasLive(): Boolean {
        return live != null
    }

    fun hasOnDemand(): Boolean {
        return ondemand != null
    }

    override fun toString(): String {
        return "Players{" +
                "ondemand=" + ondemand +
                ", live=" + live +
                '}'
    }
}
