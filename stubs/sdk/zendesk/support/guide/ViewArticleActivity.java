// Stand-in for the Zendesk support SDK article screen (zendesk.support.guide.ViewArticleActivity), which no
// registry serves here.
package zendesk.support.guide;

import zendesk.configurations.Configuration;

public class ViewArticleActivity {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only builds a configuration; the SDK's builder can also show the article screen.
     */
    public static class Builder {
        boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public Configuration config() {
            return new ArticleConfiguration(contactUsButtonVisible);
        }
    }

    static final class ArticleConfiguration implements Configuration {
        final boolean contactUsButtonVisible;

        ArticleConfiguration(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
        }
    }
}
