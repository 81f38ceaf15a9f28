/*
 * An empty type that Caption keeps in its region field.
 */
package fi.melrivia.areena.player.subs;

public class Region{
}
