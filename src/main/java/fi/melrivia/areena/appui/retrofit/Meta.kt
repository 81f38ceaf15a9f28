/*
 * Paging and metadata block carried by an AppUi Page. ignoreUnknown lets Jackson skip fields not
 * declared here, and missing numbers default to 0.
 */
package fi.melrivia.areena.appui.retrofit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.Item
import fi.melrivia.areena.appui.model.Series
import java.io.Serializable
import org.joda.time.DateTime

@JsonIgnoreProperties(ignoreUnknown = true)
data class Meta(val count: Int = 0,
                val limit: Int = 0,
                val offset: Int = 0,
                val badgeCount: String? = null,
                val expires: DateTime? = null,
                val refreshAt: DateTime? = null,
                val analytics: Analytics? = null,
                val notificationChannel: String? = null,
                val item: Item? = null,
                val series: Series? = null,
                val source: String? = null
) : Serializable {
    /**
     * For example, offset 40, limit 20 and count 50 give a next offset of 60, which is not below
     * 50, so the result is false. A limit of 0 always means no more pages.
     */
    fun hasMorePagesForwards(): Boolean = limit > 0 && nextPageOffsetForwards < count

    val nextPageOffsetForwards: Int
        get() = offset + Math.min(limit, count)

    fun hasMorePagesBackwards(): Boolean = limit > 0 && offset > 0

    /**
     * Clamped at 0, so offset 10 with limit 20 gives 0, while offset 30 gives 10.
     */
    val nextPageOffsetBackwards: Int
        get() = Math.max(0, offset - limit)
}
