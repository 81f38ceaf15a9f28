/*
 * A Player read from JSON that ignores unknown keys and adds no members.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Trailer : Player()
