/*
 * Abstract binding for mini player seek controls: it exposes the elapsed and duration labels and a
 * seek bar, and keeps seeking, playing and view model state that subclasses push into those views
 * through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;

public abstract class MiniPlayerControlsBinding2 extends ViewDataBinding {

  public abstract void setViewModel(MiniPlayerViewModel viewModel);

  public abstract void setSeeking(boolean seeking);

  // fields
  public final TextView elapsedView;
  public final TextView durationView;
  public final SeekBar seekBar;
  public boolean seeking;
  public boolean playing;
  public MiniPlayerViewModel viewModel;

  public MiniPlayerControlsBinding2(Object _bindingComponent, View _root,
      TextView elapsedView, TextView durationView, SeekBar seekBar) {
    // Reserves two observable local field slots.
    super(_bindingComponent, _root, 2);
    this.elapsedView = elapsedView;
    this.durationView = durationView;
    this.seekBar = seekBar;
  }
}
