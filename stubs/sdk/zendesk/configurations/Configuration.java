// Stand-in for the Zendesk SDK (zendesk.configurations.Configuration), which no registry serves here.
package zendesk.configurations;

public interface Configuration {
}
