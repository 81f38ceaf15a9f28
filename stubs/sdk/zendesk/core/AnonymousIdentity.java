// Stand-in for the Zendesk SDK (zendesk.core.AnonymousIdentity), which no registry serves here.
package zendesk.core;

public class AnonymousIdentity implements Identity {
}
