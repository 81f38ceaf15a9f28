// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here.
// Media analytics: trackers keep their session state in memory; nothing is sent anywhere.
package com.adobe.marketing.mobile;

public final class Media {
    private Media() {
    }

    public enum MediaType {
        Audio,
        Video
    }

    public enum Event {
        AdBreakStart,
        AdBreakComplete,
        AdStart,
        AdComplete,
        AdSkip,
        ChapterStart,
        ChapterComplete,
        ChapterSkip,
        SeekStart,
        SeekComplete,
        BufferStart,
        BufferComplete,
        BitrateChange,
        StateStart,
        StateEnd
    }

    public static MediaTracker createTracker() {
        return new MediaTracker.SessionTracker();
    }
}
