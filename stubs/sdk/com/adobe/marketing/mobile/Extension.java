// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here: base class of the SDK extensions.
package com.adobe.marketing.mobile;

public abstract class Extension {
}
