/*
 * Guava predicate that casts its argument to Subtitle and matches when
 * Subtitle.Companion.isBlankUri holds; any other type throws ClassCastException.
 */
package fi.melrivia.areena.model;

import com.google.common.base.Predicate;

public final class SubtitleFilter implements Predicate<Object> {
    @Override
    public final boolean apply(Object o) {
        return Subtitle.Companion.isBlankUri((Subtitle) o);
    }
}
