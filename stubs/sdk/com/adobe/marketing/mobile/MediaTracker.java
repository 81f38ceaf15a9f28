// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here.
package com.adobe.marketing.mobile;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface MediaTracker {
    void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData);

    void trackPlay();

    void trackPause();

    void trackComplete();

    void trackSessionEnd();

    void trackError(String errorId);

    void trackEvent(Media.Event event, Map<String, Object> info, Map<String, String> contextData);

    void updateCurrentPlayhead(double time);

    void updateQoEObject(Map<String, Object> qoeObject);

    /** Keeps the session state of one tracker. */
    final class SessionTracker implements MediaTracker {
        private Map<String, Object> session;
        private boolean playing;
        private double playhead;
        private final List<String> calls = new ArrayList<>();

        /**
         * The SDK's tracker sends each call to Adobe's media tracking service; this stub only
         * appends a line to calls and writes it to the log.
         */
        private void record(String call) {
            calls.add(call);
            Log.d("MediaTracker", call);
        }

        @Override
        public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
            session = mediaInfo;
            playing = false;
            record("sessionStart " + (mediaInfo == null ? null : mediaInfo.get("media.id")));
        }

        @Override
        public void trackPlay() {
            if (session == null) {
                return;
            }
            playing = true;
            record("play");
        }

        @Override
        public void trackPause() {
            if (session == null) {
                return;
            }
            playing = false;
            record("pause");
        }

        @Override
        public void trackComplete() {
            if (session == null) {
                return;
            }
            record("complete");
            session = null;
        }

        @Override
        public void trackSessionEnd() {
            if (session == null) {
                return;
            }
            record("sessionEnd");
            session = null;
            playing = false;
        }

        @Override
        public void trackError(String errorId) {
            record("error " + errorId);
        }

        @Override
        public void trackEvent(Media.Event event, Map<String, Object> info, Map<String, String> contextData) {
            if (session == null) {
                return;
            }
            record("event " + event);
        }

        @Override
        public void updateCurrentPlayhead(double time) {
            playhead = time;
        }

        /**
         * An empty body here; the SDK sends the given quality-of-experience data with later
         * tracking calls.
         */
        @Override
        public void updateQoEObject(Map<String, Object> qoeObject) {
        }

        public boolean isPlaying() {
            return playing;
        }

        public double getPlayhead() {
            return playhead;
        }

        public List<String> getCalls() {
            return Collections.unmodifiableList(calls);
        }
    }
}
