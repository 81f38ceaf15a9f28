/*
 * Abstract binding for a title and subtitle layout; only the title view is held here, and
 * subclasses supply the subtitle view and both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

  public static final int NO_LAYOUT_ID = 0;

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);

  // fields
  public final TextView titleView;
  public String subtitle;
  public String title;

  public TitleSubtitleBinding(Object _bindingComponent, View _root, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }
}
