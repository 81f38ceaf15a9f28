/*
 * Event marking that no episode is selected; equality and hash rest on seriesId alone, and a null
 * seriesId hashes to 0.
 */
package app.events

class NoEpisodeSelectedEvent: PlayerEvent {
        val seriesId: String? = null

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NoEpisodeSelectedEvent) return false
                return seriesId == other.seriesId
        }

        override fun hashCode(): Int {
                return seriesId?.hashCode() ?: 0
        }

        override fun toString(): String {
                return "NoEpisodeSelectedEvent(seriesId=$seriesId)"
        }
}
