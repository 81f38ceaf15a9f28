/*
 * Five icon states: DISABLED, NORMAL, COLORED, UNCHANGED and HIDDEN.
 */
package fi.melrivia.areena.ui;

public enum IconState
{
  DISABLED, NORMAL, COLORED, UNCHANGED, HIDDEN
}
