/*
 * Abstract binding for a FrameLayout that holds a RecyclerView, with one bound boolean,
 * loadingVisible, set through an abstract setter; it registers no local observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {
    public static final int sNoId = 0;

    public final FrameLayout container;
    public final RecyclerView recyclerView;

    /**
     * Starts as false, the Java default, until the subclass's setter changes it.
     */
    public boolean loadingVisible;

    public RecyclerContainerBinding(final Object pBindingComponent, final View pRoot,
        final FrameLayout container, final RecyclerView recyclerView) {
        super(pBindingComponent, pRoot, 0);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setLoadingVisible(boolean loadingVisible);
}
