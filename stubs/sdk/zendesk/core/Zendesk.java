// Stand-in for the Zendesk SDK (zendesk.core.Zendesk), which no registry serves here. It keeps what the app
// hands it (help centre URL, app id, client id, identity) so the help-centre stand-in can run.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public boolean isInitialized() {
        return zendeskUrl != null;
    }
}
