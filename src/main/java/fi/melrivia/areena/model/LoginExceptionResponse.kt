/*
 * Parses an HTTP error body into status, message and error code fields, giving null when the body
 * is missing or cannot be read as this shape.
 */
package fi.melrivia.areena.model

import kotlinx.serialization.Serializable
import timber.log.Timber
import retrofit2.Response
import app.json.AppUiObjectMapper

@Serializable
public data class LoginExceptionResponse(
    public val status: String? = null,
    public val message: String? = null,
    public val errorCode: String? = null,
) {
    public companion object {
        public fun fromHttpResponse(response: Response<*>?): LoginExceptionResponse? {
            val errorBody = response?.errorBody()?.string()
            return try {
                // A null body makes the !! throw, so the catch below treats it the same as
                // malformed JSON.
                AppUiObjectMapper.InstanceHolder.INSTANCE.readValue(errorBody!!, LoginExceptionResponse::class.java)
            } catch (e: Exception) {
                Timber.d(e, "Failed to parse LoginExceptionResponse. errorBody=$errorBody response=$response")
                null
            }
        }
    }
}
