/*
 * Contract for one analytics entry exposed as a name paired with a string value.
 */
package fi.melrivia.areena.analytics;

public interface AnalyticsField {
    String getName();

    String getValue();
}
