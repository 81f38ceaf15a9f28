package app.ui.controls;

/**
 * Callback told whether selection has been turned on or off.
 */
public interface Selectable {
    void onSelectedChanged(boolean selected);
}
