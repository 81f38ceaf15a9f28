// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here.
package com.adobe.marketing.mobile.edge.identity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IdentityMap {
    private final Map<String, List<IdentityItem>> items = new LinkedHashMap<>();

    public void addItem(IdentityItem item, String namespace) {
        List<IdentityItem> list = items.get(namespace);
        if (list == null) {
            list = new ArrayList<>();
            items.put(namespace, list);
        }
        // Keeps duplicates, where the SDK replaces an item with the same namespace and id.
        list.add(item);
    }

    public List<IdentityItem> getIdentityItemsForNamespace(String namespace) {
        List<IdentityItem> list = items.get(namespace);
        return list == null ? new ArrayList<IdentityItem>() : new ArrayList<>(list);
    }
}
