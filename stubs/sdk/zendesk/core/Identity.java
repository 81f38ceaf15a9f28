// Stand-in for the Zendesk SDK (zendesk.core.Identity), which no registry serves here.
package zendesk.core;

public interface Identity {
}
