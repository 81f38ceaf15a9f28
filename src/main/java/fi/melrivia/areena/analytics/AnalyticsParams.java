/*
 * Mutable holder that wraps a public string-to-string map of analytics parameters and has no other
 * behaviour.
 */
package fi.melrivia.areena.analytics;

import java.util.HashMap;

public final class AnalyticsParams {

    public HashMap<String, String> params = new HashMap<>();
}
