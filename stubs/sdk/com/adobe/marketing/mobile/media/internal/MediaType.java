// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here.
package com.adobe.marketing.mobile.media.internal;

public enum MediaType {
    Audio,
    Video
}
