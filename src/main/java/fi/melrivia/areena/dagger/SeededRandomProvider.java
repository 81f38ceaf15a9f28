/*
 * Its constructor creates a java.util.Random seeded from SystemClock.elapsedRealtime().
 */
package fi.melrivia.areena.dagger;

import android.os.SystemClock;

import java.util.Random;

public final class SeededRandomProvider {
    public SeededRandomProvider() {
      new Random(SystemClock.elapsedRealtime());
    }
}
