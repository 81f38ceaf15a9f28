/*
 * Produces copies of analytics parameter maps in which the values under a fixed set of sensitive
 * keys are hidden.
 */
package fi.melrivia.areena.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AnalyticsSanitizer {
    /**
     * Keys whose values are masked; matching uses equals, so a key must equal one of these strings
     * exactly to be hidden.
     */
    public static final List<String> sensitiveKeys = kotlin.collections.CollectionsKt.listOf(new String[]{
            "yle_did",
            "yle_sk"
    });

    // Copies the map, replacing the values of sensitive keys with "*".
    public static LinkedHashMap maskSensitive(HashMap map) {
        // Presized from the source size; the copy follows the source map's iteration order, so
        // {yle_sk=abc, page=home} becomes {yle_sk=*, page=home} and the input map is left as it
        // was.
        LinkedHashMap masked = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            masked.put(key, sensitiveKeys.contains(entry.getKey()) ? "*" : entry.getValue());
        }
        return masked;
    }
}
