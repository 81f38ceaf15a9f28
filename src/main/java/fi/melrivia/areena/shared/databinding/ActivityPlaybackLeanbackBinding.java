/*
 * Binds the activity_playback_leanback layout, which is inflated straight into a caller-supplied
 * parent rather than built on its own. The parent then becomes the binding's root, so getRoot
 * returns the caller's container and not a view from the layout. bind looks up four required
 * children by id and, if any is absent, throws a NullPointerException naming the first missing
 * one.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import fi.melrivia.areena.shared.R;

public final class ActivityPlaybackLeanbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout cueButtons;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView lbPlaybackBackground;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityPlaybackLeanbackBinding(@NonNull View rootView,
      @NonNull LinearLayout cueButtons, @NonNull PlayerView exoPlayerView,
      @NonNull ImageView lbPlaybackBackground, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cueButtons = cueButtons;
    this.exoPlayerView = exoPlayerView;
    this.lbPlaybackBackground = lbPlaybackBackground;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackLeanbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached into it and the parent itself is passed
    // to bind as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the layout to it; the returned
    // view is not used, because the binding is built from the parent.
    inflater.inflate(R.layout.activity_playback_leanback, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityPlaybackLeanbackBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed. For
    // example, if cue_buttons is found but exo_player_view is not, id equals R.id.exo_player_view
    // and the message names that view. Lookups run in declaration order, so only the first missing
    // view is reported even when several are absent.
    missingId: {
      id = R.id.cue_buttons;
      LinearLayout cueButtons = ViewBindings.findChildViewById(rootView, id);
      if (cueButtons == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.lb_playback_background;
      ImageView lbPlaybackBackground = ViewBindings.findChildViewById(rootView, id);
      if (lbPlaybackBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ActivityPlaybackLeanbackBinding(rootView, cueButtons, exoPlayerView,
          lbPlaybackBackground, progressBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; it
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
