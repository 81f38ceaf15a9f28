/*
 * Holds an id, simulcast and autoplay flags, and an optional AppUiPointer for a link item. It has
 * no setters, so values are fixed once constructed.
 */
package fi.melrivia.areena.player;

import fi.melrivia.areena.appui.model.AppUiPointer;

import java.io.Serializable;

/**
 * Class representing info of a link item.
 */

public class LinkItemInfo implements Serializable {

    private String id;
    private boolean simulcast;
    private boolean autoplay;
    private AppUiPointer pointer;

    /**
     * Leaves pointer null, so getPointer() returns null for items built this way.
     */
    public LinkItemInfo(String id, boolean simulcast, boolean autoplay) {
        this.id = id;
        this.simulcast = simulcast;
        this.autoplay = autoplay;
        this.pointer = null;
    }

    public LinkItemInfo(String id, boolean simulcast, boolean autoplay, AppUiPointer pointer) {
        this.id = id;
        this.simulcast = simulcast;
        this.autoplay = autoplay;
        this.pointer = pointer;
    }

    public String getId() {
        return id;
    }

    public boolean isSimulcast() {
        return simulcast;
    }

    public boolean isAutoplay() {
        return autoplay;
    }

    public AppUiPointer getPointer() {
        return pointer;
    }
}
