// Stand-in for Adobe Media Heartbeat (com.adobe.primetime.va.simple), an SDK no registry serves here.
// The tracker keeps its session state locally and reports nothing to any server.
package com.adobe.primetime.va.simple;

import java.util.Map;

public class MediaHeartbeat {
    public interface MediaHeartbeatDelegate {
        MediaObject getQoSObject();

        Double getCurrentPlaybackTime();
    }

    public enum Event {
        TimedMetadataUpdate
    }

    /**
     * Never called here; the real tracker polls this delegate for the playhead and
     * quality-of-service data during a session.
     */
    private final MediaHeartbeatDelegate delegate;
    private final MediaHeartbeatConfig config;
    private MediaObject session;
    private boolean playing;

    public MediaHeartbeat(MediaHeartbeatDelegate delegate, MediaHeartbeatConfig config) {
        this.delegate = delegate;
        this.config = config;
    }

    public static MediaObject createMediaObject(String name, String mediaId, Double length, String streamType) {
        MediaObject mediaObject = new MediaObject();
        mediaObject.setValue("name", name);
        mediaObject.setValue("id", mediaId);
        mediaObject.setValue("length", length);
        mediaObject.setValue("streamType", streamType);
        return mediaObject;
    }

    public static MediaObject createQoSObject(Long bitrate, Double startupTime, Double fps, Long droppedFrames) {
        MediaObject qos = new MediaObject();
        qos.setValue("bitrate", bitrate);
        qos.setValue("startupTime", startupTime);
        qos.setValue("fps", fps);
        qos.setValue("droppedFrames", droppedFrames);
        return qos;
    }

    public void trackSessionStart(MediaObject mediaInfo, Map<String, String> contextData) {
        session = mediaInfo;
        playing = false;
    }

    public void trackSessionEnd() {
        session = null;
        playing = false;
    }

    public void trackPlay() {
        playing = session != null;
    }

    public void trackPause() {
        playing = false;
    }

    public void trackComplete() {
        playing = false;
    }

    /**
     * Ignores its arguments; the real tracker adds the event to the session.
     */
    public void trackEvent(Event event, MediaObject info, Map<String, String> data) {
    }
}
