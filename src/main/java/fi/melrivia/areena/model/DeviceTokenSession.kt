/*
 * Jackson-mapped device token session whose three token fields are required, while validUntil may
 * be null.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * Unknown JSON fields are ignored when parsing this response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeviceTokenSession(
        @JsonProperty val deviceToken: String,
        @JsonProperty val sessionId: String,
        @JsonProperty val qrCodeImage: String,
        val validUntil: DateTime?
)
