// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here.
package com.adobe.marketing.mobile.media.internal;

public final class MediaInfo {
    private final String id;
    private final String name;
    private final String streamType;
    private final MediaType mediaType;
    private final double length;
    private final boolean resumed;
    private final long prerollWaitingTime;
    private final boolean granularAdTracking;

    private MediaInfo(String id, String name, String streamType, MediaType mediaType, double length,
                      boolean resumed, long prerollWaitingTime, boolean granularAdTracking) {
        this.id = id;
        this.name = name;
        this.streamType = streamType;
        this.mediaType = mediaType;
        this.length = length;
        this.resumed = resumed;
        this.prerollWaitingTime = prerollWaitingTime;
        this.granularAdTracking = granularAdTracking;
    }

    /** Returns null when a required value is missing or the length is negative. */
    public static MediaInfo create(String id, String name, String streamType, MediaType mediaType, double length,
                                   boolean resumed, long prerollWaitingTime, boolean granularAdTracking) {
        if (id == null || id.isEmpty() || name == null || name.isEmpty() || streamType == null
                || streamType.isEmpty() || mediaType == null || length < 0) {
            return null;
        }
        return new MediaInfo(id, name, streamType, mediaType, length, resumed, prerollWaitingTime, granularAdTracking);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStreamType() {
        return streamType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public double getLength() {
        return length;
    }

    public boolean isResumed() {
        return resumed;
    }

    public long getPrerollWaitingTime() {
        return prerollWaitingTime;
    }

    public boolean isGranularAdTrackingEnabled() {
        return granularAdTracking;
    }
}
