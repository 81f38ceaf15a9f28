/*
 * Factory for MediaTrackManager with no dependencies. create() returns one shared factory held in
 * InstanceHolder, while get() builds a new MediaTrackManager on each call.
 */
package fi.melrivia.areena.player;

import dagger.internal.Factory;

public final class MediaTrackManager_Factory implements Factory<MediaTrackManager> {
  @Override
  public MediaTrackManager get() {
    return newInstance();
  }

  public static MediaTrackManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaTrackManager newInstance() {
    return new MediaTrackManager();
  }

  private static final class InstanceHolder {
    private static final MediaTrackManager_Factory INSTANCE = new MediaTrackManager_Factory();
  }
}
