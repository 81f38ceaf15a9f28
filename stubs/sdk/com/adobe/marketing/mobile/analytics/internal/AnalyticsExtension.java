// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here: one of the extensions the app registers.
package com.adobe.marketing.mobile.analytics.internal;

import com.adobe.marketing.mobile.Extension;

public class AnalyticsExtension extends Extension {
}
