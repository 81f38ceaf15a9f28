/*
 * Abstract binding that holds title, artist and duration text views for a song row, with the bound
 * Song kept in mSong for subclasses to render.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.model.Song;

public abstract class SongInfoBinding extends ViewDataBinding {

  public static final int NO_LAYOUT_ID = 0;

  // fields
  public final TextView titleView;
  public final TextView artistView;
  public final TextView durationView;
  public Song mSong;

  /**
   * The parameter order differs from the field order: artist, then duration, then title.
   */
  public SongInfoBinding(Object _bindingComponent, View _root, TextView artistView,
      TextView durationView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.artistView = artistView;
    this.durationView = durationView;
  }
}
