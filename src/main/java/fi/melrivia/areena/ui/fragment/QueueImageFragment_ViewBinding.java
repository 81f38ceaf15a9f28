/*
 * ButterKnife binding that looks up the required image view in the inflated root and clears it
 * again on unbind.
 */
package fi.melrivia.areena.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fi.melrivia.areena.R;

public class QueueImageFragment_ViewBinding implements Unbinder {
  private QueueImageFragment target;

  public QueueImageFragment_ViewBinding(QueueImageFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    QueueImageFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws. QueueImageFragment calls
    // unbind once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
