package fi.melrivia.areena.feature

/**
 * Holds the UTM labels of the link that opened the app until the next page load is tracked.
 */
class AnalyticsCache {
    private val labels = LinkedHashMap<String, String>()

    val utmLabels: Map<String, String>
        get() = LinkedHashMap(labels)

    fun hasUtmLabels(): Boolean = labels.isNotEmpty()

    /**
     * Replaces any labels saved before; null values are skipped.
     */
    fun saveUtmLabels(newLabels: Map<String, String?>) {
        labels.clear()
        for ((key, value) in newLabels) {
            if (value != null) {
                labels[key] = value
            }
        }
    }

    fun clearUtmLabels() {
        labels.clear()
    }
}
