package fi.melrivia.areena.event;

/**
 * Event when loading should be shown or hidden.
 */
public class ShowLoadingEvent implements RxEvent {
    /**
     * True means show the loading indicator, false means hide it.
     */
    public final boolean show;

    public ShowLoadingEvent(boolean show) {
        this.show = show;
    }
}
