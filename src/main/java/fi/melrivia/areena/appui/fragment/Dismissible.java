package fi.melrivia.areena.appui.fragment;

/**
 * Something that can be closed on request through a single dismiss call.
 */
public interface Dismissible {
    void dismiss();
}
