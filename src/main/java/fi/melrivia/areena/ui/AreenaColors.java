/*
 * Value class holding a single long, transparent; its equality, hash and string form all come from
 * that one field.
 */
package fi.melrivia.areena.ui;

import androidx.compose.ui.graphics.j0_2;

public final class AreenaColors
{
  public final long transparent;
  public String toString()
  {
    return "AreenaColors(transparent=" + j0_2.i(this.transparent) +")";
  }

  public int hashCode()
  {
    return se.q_2.a(this.transparent);
  }

  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    } else if (!(other instanceof AreenaColors)) {
      return false;
    } else {
      AreenaColors that = (AreenaColors)other;
      // Equality is decided by j0_2.c on the field, not by ==.
      if (!j0_2.c(this.transparent, that.transparent)) {
        return false;
      } else {
        return true;
      }
    }
  }

  public AreenaColors(long transparent)
  {
    this.transparent = transparent;
  }
}
