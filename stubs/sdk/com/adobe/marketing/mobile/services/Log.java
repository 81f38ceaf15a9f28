// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here: the SDK logger, forwarding to android.util.Log.
package com.adobe.marketing.mobile.services;

public final class Log {
    private Log() {
    }

    public static void error(String extension, String source, String format, Object... params) {
        android.util.Log.e(extension + "/" + source, String.format(format, params));
    }
}
