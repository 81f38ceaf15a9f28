/*
 * Holds typed references to the three child views of one date-strip item layout: a LinearLayout
 * root with two text views and a selection line. Callers either inflate the layout, where both
 * overloads end in bind, or call bind on a view they already have. bind resolves every child by id
 * and throws if any is absent, so a returned instance has no null view fields.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.melrivia.areena.shared.R;

public final class FilterDatestripItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final View selectedLine;

  private FilterDatestripItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView dayName, @NonNull View selectedLine) {
    this.rootView = rootView;
    this.date = date;
    this.dayName = dayName;
    this.selectedLine = selectedLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDatestripItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDatestripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so layout params are resolved, then attaches by hand below. With
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.filter_datestrip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDatestripItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dayName;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.selected_line;
      View selectedLine = ViewBindings.findChildViewById(rootView, id);
      if (selectedLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; calling bind on any other root type
      // throws ClassCastException.
      return new FilterDatestripItemBinding((LinearLayout) rootView, date, dayName, selectedLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
