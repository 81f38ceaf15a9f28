/*
 * Produces image request parameters: a fixed set of defaults copied into a CaseInsensitiveMap,
 * plus width and height when given.
 */
package fi.melrivia.areena.provider;

import android.content.Context;

import java.util.LinkedHashMap;

public final class ImageUrlBuilder {

    public final Context context;
    public final LinkedHashMap<String, String> defaultParams;

    public ImageUrlBuilder(Context context) {
        this.context = context;
        // LinkedHashMap keeps the defaults in insertion order: fl, f, c, q, then format.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("fl", "lossy");
        linkedHashMap.put("f", "webp");
        linkedHashMap.put("c", "fill");
        linkedHashMap.put("q", "auto:eco");
        linkedHashMap.put("format", "jpg");
        this.defaultParams = linkedHashMap;
    }

    public final CaseInsensitiveMap buildImageParams(Integer width, Integer height) {
        CaseInsensitiveMap caseInsensitiveMap = new CaseInsensitiveMap(this.defaultParams);
        // A null size leaves its key out, so buildImageParams(320, null) adds w=320 and no h.
        if (width != null) caseInsensitiveMap.put("w", width.toString());
        if (height != null) caseInsensitiveMap.put("h", height.toString());
        return caseInsensitiveMap;
    }
}
