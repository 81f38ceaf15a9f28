// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here.
package com.adobe.marketing.mobile;

public enum AdobeError {
    UNEXPECTED_ERROR,
    CALLBACK_TIMEOUT,
    CALLBACK_NULL,
    EXTENSION_NOT_INITIALIZED
}
