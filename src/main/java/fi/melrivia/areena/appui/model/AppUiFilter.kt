/*
 * Holds one filter that Jackson reads from JSON: a title, its options and whether a choice is
 * required, with unknown fields skipped. The chosen option is stored in selected as an index into
 * options, and -1 means nothing is chosen. setSelected and defaultOptionIndex both turn an option
 * into a position with indexOf. presentation turns the raw JSON string into an IntDef constant and
 * falls back on the option count when the string is absent.
 */
package fi.melrivia.areena.appui.model

import androidx.annotation.IntDef
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Filter with selectable options.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiFilter : AppUiElement, Serializable {

    @JsonProperty
    var title: String? = null
        private set

    @JsonProperty
    var options: List<Option>? = null
        private set

    @JsonProperty
    var required: Boolean = false
        private set

    val defaultOption: Option?
        get() = options?.firstOrNull(Option::isDefault)

    val defaultOptionIndex: Int
        get() {
            // With no default option the result is -1, the same value selected uses for no choice.
            val defaultOption = defaultOption ?: return -1
            return options?.indexOf(defaultOption) ?: -1
        }

    /**
     * Drawn from AppUiConfig.IdGenerator when the object is built and kept out of JSON, so every
     * parsed instance gets its own id.
     */
    @JsonIgnore
    val id: Long = AppUiConfig.IdGenerator.generateId().toLong()

    /**
     * Options without a title are dropped, so positions here line up with options only when every
     * option has a title.
     */
    val optionTitles: List<String>
        get() = options?.mapNotNull(Option::title) ?: emptyList()

    @JsonIgnore
    var selected = -1

    @JsonProperty("presentation")
    private
    var rawPresentation: String? = null

    @Presentation
    val presentation: Int
        get() = rawPresentation?.let {
            when (it) {
                "filter-date-strip" -> PRESENTATION_DATE_STRIP
                "filter-checkbox" -> PRESENTATION_CHECKBOX
                "filter-dropdown" -> PRESENTATION_DROPDOWN
                else -> PRESENTATION_UNKNOWN
            }
        } ?: if (options?.size == 1) {
            PRESENTATION_CHECKBOX
        } else PRESENTATION_DROPDOWN

    @JsonIgnore
    var defaultSet: Boolean = false


    fun setSelected(option: Option?) {
        // Option does not override equals, so indexOf finds only the same instance; a null option,
        // an unlisted one or null options all leave -1.
        selected = option?.let { options?.indexOf(it) } ?: -1
    }


    override fun toString(): String {
        return "AppUiFilter{" +
                "title='" + title + '\''.toString() +
                ", options=" + options +
                '}'.toString()
    }

    @IntDef(
        PRESENTATION_UNKNOWN,
        PRESENTATION_DATE_STRIP,
        PRESENTATION_CHECKBOX,
        PRESENTATION_DROPDOWN
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Presentation

    /**
     * Represents a single option of filter that can be toggled.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Option : Serializable {
        @JsonProperty
        var title: String? = null
            private set

        /**
         * When several options have this set, defaultOption takes only the first one.
         */
        @JsonProperty("default")
        var isDefault: Boolean = false
            private set

        @JsonProperty
        var parameters: Map<String, String>? = null
            private set

        @JsonProperty
        var raw: String? = null
            private set

        @JsonProperty
        var rawType: String? = null
            private set


        override fun toString(): String {
            return "Option{" +
                    "title=" + title +
                    ", parameters=" + parameters +
                    '}'.toString()
        }
    }

    companion object {

        /**
         * Unknown presentation.
         */
        const val PRESENTATION_UNKNOWN = 0

        /**
         * Represents filter UI element that should display a date strip.
         */
        const val PRESENTATION_DATE_STRIP = 1

        /**
         * Represents filter UI element that should display a checkbox.
         */
        const val PRESENTATION_CHECKBOX = 2

        /**
         * Represents filter UI element that should display a dropdown.
         */
        const val PRESENTATION_DROPDOWN = 3
    }
}
