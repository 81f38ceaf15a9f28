/*
 * Declares ways to turn dates, Joda-Time periods, ISO duration strings and minute counts into
 * display text, plus a test of whether a date is near.
 */
package fi.melrivia.areena.provider;

import java.util.Date;

import org.joda.time.Period;

public interface TimeSpanFormatter {

    boolean isNear(Date date);

    String format(Date date, boolean excludeTime);

    String formatPeriod(Period period);

    String formatIsoDuration(String isoDuration);

    String formatDurationInMinutes(int durationInMinutes);

}
