/*
 * Maps a JSON view object to an AppUiView subclass chosen by its "type" text, then binds the
 * buffered tree to that class. A "tab" is promoted to AppUiViewHtml when its content array holds
 * an html element. Unknown or missing types are logged and give null instead of throwing.
 */
package fi.melrivia.areena.appui.serializer

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.node.ObjectNode
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.AppUiViewGuide
import fi.melrivia.areena.appui.model.AppUiViewHtml
import fi.melrivia.areena.appui.model.AppUiViewList
import fi.melrivia.areena.appui.model.AppUiViewNavigator
import fi.melrivia.areena.appui.model.AppUiViewTab
import fi.melrivia.areena.appui.model.AppUiViewView
import java.io.IOException
import timber.log.Timber

class AppUiViewDeserializer constructor() : StdDeserializer<AppUiView>(AppUiMenuChild::class.java) {

    companion object {
        /**
         * "navigator" here resolves to a view class, separate from the menu-child mapping of the
         * same key.
         */
        private val map = hashMapOf(
                "view" to AppUiViewView::class.java,
                "tab" to AppUiViewTab::class.java,
                "navigator" to AppUiViewNavigator::class.java,
                "guide" to AppUiViewGuide::class.java,
                "list" to AppUiViewList::class.java,
                "html" to AppUiViewHtml::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun deserialize(jsonParser: JsonParser, deserializationContext: DeserializationContext): AppUiView? {
        val codec = jsonParser.codec
        val node = codec.readTree<TreeNode>(jsonParser) as ObjectNode
        val jsonNodeType = node.get("type")
        val type = jsonNodeType?.asText()
        // The safe cast leaves targetClass null when "type" is missing or not in the map.
        var targetClass = map.get(type) as? Class<AppUiView>

        // A tab containing html content is parsed as an html view
        if (targetClass == AppUiViewTab::class.java) {
            val contentNode = node.get("content")
            if (contentNode != null && contentNode.isArray) {
                // Only array elements are scanned, and the first html match wins. For example,
                // content [{"type":"list"},{"type":"html"}] selects AppUiViewHtml, while a
                // non-array content or elements without "type" keep the tab class.
                for (contentArrayNode in contentNode) {
                    val contentType: JsonNode? = contentArrayNode.get("type")
                    if (contentType != null && "html" == contentType.asText()) {
                        targetClass = AppUiViewHtml::class.java as Class<AppUiView>
                        break
                    }
                }
            }
        }

        // Only a missing or unmapped type reaches here, since the tab override always sets a
        // class.
        if (targetClass == null) {
            Timber.e("cannot deserialize type %s", jsonNodeType)
            return null
        }
        Timber.d("type=%s, class=%s", jsonNodeType, targetClass)
        // The whole node, including "content", is bound to the final class, so a promoted tab is
        // read with AppUiViewHtml's fields.
        val result = codec.treeToValue<AppUiView>(node, targetClass)
        Timber.d("parsed as %s", result)
        return result
    }
}
