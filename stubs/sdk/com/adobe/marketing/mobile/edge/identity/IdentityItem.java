// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here.
package com.adobe.marketing.mobile.edge.identity;

public final class IdentityItem {
    private final String id;

    public IdentityItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
