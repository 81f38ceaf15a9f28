/*
 * Empty final class with no members, state or behaviour.
 */
package fi.melrivia.areena.appui.fragment.miniplayer;

public final class MiniPlayerStubs {
}
