// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here:
// keeps the application, the dispatched events and the registered extension classes; sends nothing.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public final class MobileCore {
    private static Application application;
    private static final List<Event> events = new ArrayList<>();
    private static final List<Class<?>> extensions = new ArrayList<>();

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void dispatchEvent(Event event) {
        synchronized (events) {
            events.add(event);
        }
    }

    /**
     * The SDK puts the state name and context data into the event's data; this stub ignores both
     * arguments and dispatches a bare event.
     */
    public static void trackState(String state, java.util.Map<String, String> contextData) {
        dispatchEvent(new Event.Builder("Analytics Track", "com.adobe.eventType.generic.track", "com.adobe.eventSource.requestContent").build());
    }

    public static void trackAction(String action, java.util.Map<String, String> contextData) {
        dispatchEvent(new Event.Builder("Analytics Track", "com.adobe.eventType.generic.track", "com.adobe.eventSource.requestContent").build());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerExtensions(List<? extends Class<?>> extensionClasses, AdobeCallback<?> completionCallback) {
        synchronized (extensions) {
            extensions.addAll(extensionClasses);
        }
        if (completionCallback != null) {
            ((AdobeCallback) completionCallback).call(null);
        }
    }
}
