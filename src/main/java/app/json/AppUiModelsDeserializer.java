/*
 * Turns a JSON tree into an AppUiModels value by checking only the first array element. When that
 * element's "type" text is "card", the whole tree is bound to AppUiModelsList through the parser's
 * codec. Otherwise a warning is logged and null is returned. The root's own "type" field is read
 * for the log lines only.
 */
package app.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.node.ValueNode;

import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.AppUiModels;
import fi.melrivia.areena.appui.model.AppUiModelsList;

import java.io.IOException;

import timber.log.Timber;
public final class AppUiModelsDeserializer extends StdDeserializer<AppUiModels> {

    public AppUiModelsDeserializer() {
        super(AppUiModels.class);
    }

    @Override
    public AppUiModels deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        ObjectCodec codec = parser.getCodec();
        TreeNode    root  = codec.readTree(parser);

        // type stays null when the root has no scalar "type" field, and it is used only in log
        // messages, never to choose the target class.
        String type = null;
        if (root != null) {
            TreeNode node = root.get("type");
            if (node instanceof ValueNode)
                type = ((ValueNode)node).asText();
        }

        // a list whose first element is a card is parsed as a list of models
        Class<? extends AppUiModels> cls = null;
        // get(0) yields null for an object root or an empty array, so both of those fall through
        // with cls still null.
        TreeNode firstChild = root.get(0);
        if (firstChild != null) {
            TreeNode node = firstChild.get("type");
            String firstType = node instanceof ValueNode ? ((ValueNode) node).asText() : null;
            if ("card".equals(firstType))
                cls = AppUiModelsList.class;
        }

        if (cls == null) {
            Timber.w("cannot deserialize type %s", type);
        } else {
            Timber.d("type=%s, class=%s", type, cls);
            // treeToValue binds the tree that was already read, so the parser is not consumed a
            // second time.
            AppUiModels models = codec.treeToValue(root, cls);
            // Logs the number of cards the parsed models expose, or null when binding produced no
            // value.
            Timber.d("parsed as %s", models != null ? models.asCards().size() : null);
            return models;
        }

        return null;
    }
}
