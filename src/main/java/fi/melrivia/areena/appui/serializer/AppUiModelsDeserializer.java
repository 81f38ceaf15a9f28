/*
 * Turns an APPUI JSON tree into an AppUiModels object by checking its shape before binding. The
 * whole input is read into a tree and the element at index 0 is inspected. Only when that
 * element's "type" text is "card" is the tree bound as AppUiModelsList; any other shape is logged
 * as an error and yields null.
 */
package fi.melrivia.areena.appui.serializer;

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

/**
 * Deserializer for AppUi models from APPUI view json.
 */
public class AppUiModelsDeserializer extends StdDeserializer<AppUiModels> {
    public AppUiModelsDeserializer() {
        super(AppUiModels.class);
    }

    @Override
    public AppUiModels deserialize(JsonParser jp, DeserializationContext ctxt)
            throws IOException {
        ObjectCodec oc = jp.getCodec();
        // Reading the full tree first lets the code inspect the first element and then bind that
        // same tree with treeToValue, since the parser cannot be rewound.
        TreeNode node = oc.readTree(jp);

        String type = getValue(node, "type");
        Class<? extends AppUiModels> targetClass = null;
        // some gaga logic here, iff the first item is a card, assume all are
        TreeNode firstItem = node.get(0);
        if (firstItem != null) {
            String firstType = getValue(firstItem, "type");
            if ("card".equals(firstType)) {
                targetClass = AppUiModelsList.class;
            }
        }

        // Callers get null rather than an exception when the first item is missing or is not a
        // card, for example with an empty array.
        if (targetClass == null) {
            Timber.e("cannot deserialize type %s", type);
            return null;
        }

        Timber.d("type=%s, class=%s", type, targetClass);
        AppUiModels models = oc.treeToValue(node, targetClass);
        Timber.d("parsed as %s", models == null ? null : models.asCards().size());
        return models;
    }

    /**
     * Returns the text of a scalar child under key, or null when root is null, the key is absent,
     * or the child is an object or array.
     */
    private String getValue(final TreeNode root, final String key) {
        if (root == null) {
            return null;
        }

        TreeNode node = root.get(key);
        if (node instanceof ValueNode) {
            return ((ValueNode) node).asText();
        }
        return null;
    }
}
