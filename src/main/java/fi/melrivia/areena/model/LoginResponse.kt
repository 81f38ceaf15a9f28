/*
 * Models a login reply read by Jackson, together with the stored user fields that travel with it.
 * The primary constructor takes the JSON properties and wraps the raw username in a Username. The
 * extra user fields are mutable properties set after construction, as the secondary constructor
 * does.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class LoginResponse(
        val userId: String,
        val nick: String? = null,
        val latestTermsOfServiceAccepted: Boolean = false,
        val initials: String,
        @param:JsonProperty("username") private val _username: String,
        val residenceInFinland: Boolean = false
) : Serializable {

    /**
     * Derived once from the JSON username and excluded from serialization, so it does not appear
     * as an extra property.
     */
    @JsonIgnore val username = Username(_username)

    // The rest of the stored user (UserEntity) travels in the same response.
    var transientId: String? = null
    var consent: Consent? = null
    var displayName: String? = null
    var avatar: String? = null
    var parentId: String? = null
    var age: Int? = null
    var profileColor: String? = null

    /**
     * Builds a response from nullable parts. A null initials or username becomes an empty string
     * before the primary constructor runs, and the remaining fields are then copied over.
     */
    constructor(
        userId: String,
        nick: String?,
        transientId: String?,
        latestTermsOfServiceAccepted: Boolean,
        initials: String?,
        username: Username?,
        residenceInFinland: Boolean,
        consent: Consent?,
        displayName: String?,
        avatar: String?,
        parentId: String?,
        age: Int?,
        profileColor: String?
    ) : this(userId, nick, latestTermsOfServiceAccepted, initials ?: "", username?.toString() ?: "", residenceInFinland) {
        this.transientId = transientId
        this.consent = consent
        this.displayName = displayName
        this.avatar = avatar
        this.parentId = parentId
        this.age = age
        this.profileColor = profileColor
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Consent(
        val values: Map<String, Boolean> = emptyMap(),
        val version: Int? = null,
        val expired: Boolean? = null,
    ) : Serializable
}
