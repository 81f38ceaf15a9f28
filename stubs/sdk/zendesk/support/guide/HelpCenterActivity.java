// Stand-in for the Zendesk support SDK help centre screen (zendesk.support.guide.HelpCenterActivity), which no
// registry serves here. The help centre itself is not rebuilt: show() only records what would be shown.
package zendesk.support.guide;

import android.content.Context;

import zendesk.configurations.Configuration;

public class HelpCenterActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        boolean contactUsButtonVisible = true;
        boolean categoriesCollapsed = false;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public Builder withCategoriesCollapsed(boolean collapsed) {
            categoriesCollapsed = collapsed;
            return this;
        }

        public Configuration config() {
            return new HelpCenterConfiguration(contactUsButtonVisible, categoriesCollapsed);
        }

        public void show(Context context, Configuration... configurations) {
            lastShown = configurations;
        }
    }

    /** The configurations of the last show() call. */
    public static Configuration[] lastShown;

    static final class HelpCenterConfiguration implements Configuration {
        final boolean contactUsButtonVisible;
        final boolean categoriesCollapsed;

        HelpCenterConfiguration(boolean contactUsButtonVisible, boolean categoriesCollapsed) {
            this.contactUsButtonVisible = contactUsButtonVisible;
            this.categoriesCollapsed = categoriesCollapsed;
        }
    }
}
