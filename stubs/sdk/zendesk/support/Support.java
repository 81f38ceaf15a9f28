// Stand-in for the Zendesk support SDK (zendesk.support.Support), which no registry serves here.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;
    private java.util.Locale helpCenterLocaleOverride;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public void setHelpCenterLocaleOverride(java.util.Locale locale) {
        this.helpCenterLocaleOverride = locale;
    }
}
