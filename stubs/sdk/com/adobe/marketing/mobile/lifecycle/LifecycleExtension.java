// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here: one of the extensions the app registers.
package com.adobe.marketing.mobile.lifecycle;

import com.adobe.marketing.mobile.Extension;

public class LifecycleExtension extends Extension {
}
