/*
 * Binds a carousel header whose only bound value is a click listener, applied to both the action
 * button and the action icon. The constructor maps seven slots, four of them found by id, and
 * invalidateAll sets bit 4. setVariable with id 62 stores the listener and sets bit 2, and
 * executeBindings applies the listener when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.model.ViewModelCard;

public final class RecyclerCarouselBinding extends ActionButtonsBinding {

    /**
     * Views found by id go into slots 3 to 6. Slot 0 is the root, slot 1 the icon and slot 2 the
     * button.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.background, 3);
        VIEW_IDS.put(R.id.wrapper, 4);
        VIEW_IDS.put(R.id.title, 5);
        VIEW_IDS.put(R.id.recycler_view, 6);
    }

    /**
     * Bit 2 marks the listener and bit 4 a full refresh.
     */
    public long dirtyFlags = -1L;

    public RecyclerCarouselBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, VIEW_IDS));
    }

    // The bound views have to be resolved before the superclass constructor runs.
    private RecyclerCarouselBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, (Button) objects[2], (ImageView) objects[1]);
        final FrameLayout background = (FrameLayout) objects[3];
        final RecyclerView recyclerView = (RecyclerView) objects[6];
        final TextView titleView = (TextView) objects[5];
        final FrameLayout wrapper = (FrameLayout) objects[4];
        this.actionButton.setTag(null);
        this.actionIcon.setTag(null);
        ((FrameLayout) objects[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only its own bits count.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 9 returns true without storing the card. Any id other than 9 or 62 returns false.
        if (9 == variableId) {
            ViewModelCard card = (ViewModelCard) variable;
            return true;
        }
        if (62 != variableId)
            return false;
        {
            clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(62);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock, so a listener set during the pass triggers another pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = clickListener;
        // 6 is 2 plus 4. For example, after invalidateAll the flags are 4, and 4 & 6 = 4, so the
        // listener is applied even if it is null.
        if ((dirtyFlags & 6) == 0) {
            return;
        }
        actionButton.setOnClickListener(onClickListener);
        actionIcon.setOnClickListener(onClickListener);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here changes the flags.
        return false;
    }
}
