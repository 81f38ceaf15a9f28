/*
 * Holds a nullable Content-Type value that Jackson binds through the constructor.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class HttpHeaders(@param:JsonProperty("Content-Type") val contentType: String?) : Serializable
