package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Fields that are null, including visited when no date is set, are left out of the JSON. Only the
 * provided fields are sent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PatchFavoriteRequest(
        @JsonProperty private val seriesId: String,
        val visitedDate: Date? = null) {

    // Serialized form of visitedDate; left out of the JSON when there is no date.
    @JsonProperty
    private val visited: String? = visitedDate?.let { dtFormatter.print(DateTime(visitedDate)) }

    companion object {
        /**
         * The pattern has no zone or offset. DateTime(visitedDate) uses the device's default zone,
         * so the same instant prints differently per zone.
         */
        val dtFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
    }
}
