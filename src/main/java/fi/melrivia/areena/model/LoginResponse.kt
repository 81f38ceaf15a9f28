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

    @JsonIgnore val username = Username(_username)

}
