/*
 * Maps a JSON menu entry to the matching AppUiMenuChild subclass. deserialize reads the whole
 * object as a tree and looks up its "type" text in the static map. It then binds that same tree to
 * the chosen class, or logs and returns null when the type is not known.
 */
package fi.melrivia.areena.appui.serializer

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.node.ObjectNode
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator
import fi.melrivia.areena.appui.model.AppUiMenuChildGroup
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.appui.model.Operator
import fi.melrivia.areena.appui.model.Reference
import java.io.IOException
import timber.log.Timber

class AppUiMenuChildDeserializer constructor() : StdDeserializer<AppUiMenuChild>(AppUiMenuChild::class.java) {

    companion object {
        /**
         * Keys must match the "type" text exactly. Any other value, including a missing field,
         * yields null rather than an exception.
         */
        private val map: Map<String, Class<out AppUiMenuChild>> = mapOf(
                "grouping" to AppUiMenuChildGroup::class.java,
                "navigator" to AppUiMenuChildNavigator::class.java,
                "activator" to AppUiMenuChildActivator::class.java,
                "operator" to Operator::class.java,
                "reference" to Reference::class.java)
    }

    @Throws(IOException::class)
    override fun deserialize(jsonParser: JsonParser, deserializationContext: DeserializationContext): AppUiMenuChild? {
        val codec = jsonParser.codec
        val node = codec.readTree<TreeNode>(jsonParser) as ObjectNode
        val jsonNodeType = node.get("type")
        // A missing "type" leaves type null, so the lookup below also returns null.
        val type = jsonNodeType?.asText()
        @Suppress("UNCHECKED_CAST")
        val targetClass = map.get(type) as Class<AppUiMenuChild>?
        if (targetClass == null) {
            Timber.e("cannot deserialize type %s", jsonNodeType)
            return null
        }
        return codec.treeToValue<AppUiMenuChild>(node, targetClass)
    }
}
