/*
 * Abstract base for the transparent loading playlist strip layout. Its inflate and bind helpers go
 * through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no view fields; AppUiListItemLoadingPlaylistStripTransparentBindingImpl keeps its included spinner itself.
 */
public abstract class LoadingBaseBinding extends ViewDataBinding {

    /**
     * This constructor takes the root first. It passes the component first to ViewDataBinding,
     * whose order is component, root, field count.
     */
    public LoadingBaseBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public static final int layoutId = 0;

    public static LoadingBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_loading_playlist_strip_transparent, root, attachToRoot);
    }

    public static LoadingBaseBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
