// Stand-in for Adobe Media Heartbeat (com.adobe.primetime.va.simple), an SDK no registry serves here.
// A media object is a plain key/value holder; nothing is sent anywhere.
package com.adobe.primetime.va.simple;

import java.util.HashMap;

public class MediaObject extends HashMap<String, Object> {
    public void setValue(String key, Object value) {
        put(key, value);
    }

    public Object getValue(String key) {
        return get(key);
    }
}
