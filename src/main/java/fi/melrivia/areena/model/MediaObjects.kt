/*
 * Optional stream descriptions per format; the JSON key cmaf-hls maps to cmafHls, and pmd may list
 * several.
 */
package fi.melrivia.areena.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MediaObjects(
  public val hls: MediaObject? = null,
  public val dash: MediaObject? = null,
  public val pmd: List<MediaObject>? = null,
  @SerialName("cmaf-hls")
  public val cmafHls: MediaObject? = null,
)
