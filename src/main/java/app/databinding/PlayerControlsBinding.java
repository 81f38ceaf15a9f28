/*
 * Base binding for player controls. It exposes two text buttons, an icon button, an action button
 * and a toolbar. It declares setters for next, play and previous click listeners and the mini
 * player view model, which a subclass implements and stores in the m-prefixed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    public final Button actionButton;
    public final AppCompatButton leftButton;
    public final ImageButton iconButton;
    public final AppCompatButton rightButton;
    public final Toolbar toolbar;
    public View.OnClickListener mNextClickListener;
    public View.OnClickListener mPlayClickListener;
    public View.OnClickListener mPreviousClickListener;
    public MiniPlayerViewModel mViewModel;

    public abstract void setNextClickListener(View.OnClickListener onClickListener);

    public abstract void setPlayClickListener(View.OnClickListener onClickListener);

    public abstract void setPreviousClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(MiniPlayerViewModel miniPlayerViewModel);

    public PlayerControlsBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ImageButton imageButton, Button button, Toolbar toolbar2) {
        // Three observable slots are reserved for the subclass; the listener and view model fields
        // stay null until their setters run.
        super(obj, view, 3);
        this.leftButton = appCompatButton;
        this.rightButton = appCompatButton2;
        this.iconButton = imageButton;
        this.actionButton = button;
        this.toolbar = toolbar2;
    }
}
