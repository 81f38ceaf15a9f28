// Stand-in for Adobe Media Heartbeat (com.adobe.primetime.va.simple), an SDK no registry serves here.
// Holds the tracker settings the app configures.
package com.adobe.primetime.va.simple;

public class MediaHeartbeatConfig {
    public String trackingServer;
    public String appVersion;
    public String channel;
    public String ovp;
    public String playerName;
    public Boolean ssl;
    public Boolean debugLogging;
}
