// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here: the Edge Identity extension entry point.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.Extension;

public final class Identity {
    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;

    private static final String ECID = java.util.UUID.randomUUID().toString().replace("-", "");

    private Identity() {
    }

    /** Hands the callback this process's identities: one experience cloud id under "ECID". */
    public static void getIdentities(com.adobe.marketing.mobile.AdobeCallback<IdentityMap> callback) {
        IdentityMap map = new IdentityMap();
        map.addItem(new IdentityItem(ECID), "ECID");
        callback.call(map);
    }

    static final class IdentityExtension extends Extension {
    }
}
