/*
 * Abstract binding that keeps its own references to a root layout, a title and a toolbar. It
 * passes them to its parent binding together with a fragment container, which it looks up by id in
 * the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends fi.melrivia.areena.shared.databinding.FragmentBottomSheetDialogBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final Toolbar toolbar;

    public static final int ZERO_INT = 0;

    public ToolbarBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView titleView, Toolbar toolbar) {
        // Zero observable fields. findViewById returns null if the root has no view with that id,
        // and the container passed on is then null.
        super(bindingComponent, root, 0, rootLayout, (androidx.fragment.app.FragmentContainerView) root.findViewById(com.yle.webtv.R.id.fragment_dialog_content), titleView, toolbar);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
