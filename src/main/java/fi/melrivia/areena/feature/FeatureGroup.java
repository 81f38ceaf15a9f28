/*
 * Defines five feature groups, each holding a fixed lowercase tag string that getTag returns
 * unchanged.
 */
package fi.melrivia.areena.feature;

public enum FeatureGroup {
    Required("required"),
    Development("development"),
    EmbeddedSocialMedia("embedded_social_media"),
    Personalization("personalization"),
    Targeting("targeting");

    private final String tag;

    private FeatureGroup(final String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return this.tag;
    }
}
