/*
 * Event naming a selected episode by a nullable item id. Equality, hash and text form also cover
 * four nullable fields that start null and have no constructor parameter, so two events with the
 * same itemId compare equal.
 */
package app.events

import java.util.Date

class EpisodeSelectedEvent(val itemId: String?): PlayerEvent {
    val referer: String? = null
    val serviceId: String? = null
    val scheduledId: String? = null
    val date: Date? = null

    /**
     * Left out of equals and hashCode, so toggling it never changes equality.
     */
    var isSelected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpisodeSelectedEvent) return false

        if (itemId != other.itemId) return false
        if (referer != other.referer) return false
        if (serviceId != other.serviceId) return false
        if (scheduledId != other.scheduledId) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so for itemId "a" (hash 97) the result is 97·31⁴ = 89581537.
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + (referer?.hashCode() ?: 0)
        result = 31 * result + (serviceId?.hashCode() ?: 0)
        result = 31 * result + (scheduledId?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EpisodeSelectedEvent(itemId=$itemId, referer=$referer, serviceId=$serviceId, scheduledId=$scheduledId, date=$date)"
    }
}
