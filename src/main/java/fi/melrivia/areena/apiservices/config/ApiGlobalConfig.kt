/*
 * Deserializes global API settings, keeping only an optional string-to-string image map and
 * ignoring other JSON fields.
 */
package fi.melrivia.areena.apiservices.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiGlobalConfig(
        val images: HashMap<String, String>?
): Serializable
