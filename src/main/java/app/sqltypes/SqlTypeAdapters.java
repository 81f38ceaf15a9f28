/*
 * Probes once, in the static initializer, whether java.sql.Date can be loaded, and stores the
 * answer in SQL_AVAILABLE. When it can, the two date adapters and three factories are filled in.
 * Otherwise every one of them is left null, so callers must test the flag or the field before use.
 */
package app.sqltypes;

import app.dates.DateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Date adapters and type adapter factories for the java.sql types,
 * set only when java.sql is available.
 */
public final class SqlTypeAdapters {

    public static final boolean SQL_AVAILABLE;

    public static DateTypeAdapter.DateType sqlDateAdapter;
    public static DateTypeAdapter.DateType sqlTimestampAdapter;

    public static TypeAdapterFactory dateTypeFactory;
    public static TypeAdapterFactory timeTypeFactory;
    public static TypeAdapterFactory timestampTypeFactory;

    static {
        boolean available = false;
        try {
            // Only the class lookup matters here; the flag becomes true only if forName returns
            // without throwing ClassNotFoundException.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            // java.sql is not available
        }
        SQL_AVAILABLE = available;

        if (SQL_AVAILABLE) {
            sqlDateAdapter = new DateTypeAdapter.DateType<Date>(Date.class) {
                @Override
                public Date convert(java.util.Date date) {
                    // Each conversion builds a new object from the millisecond count of getTime,
                    // so the result shares no state with the input date.
                    return new Date(date.getTime());
                }
            };

            sqlTimestampAdapter = new DateTypeAdapter.DateType<Timestamp>(Timestamp.class) {
                @Override
                public Timestamp convert(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };

            // The factories are taken from shared FACTORY singletons rather than created here.
            dateTypeFactory = DateTypeFactory.FACTORY;
            timeTypeFactory = TimeTypeFactory.FACTORY;
            timestampTypeFactory = TimestampTypeFactory.FACTORY;

        } else {
            sqlDateAdapter = null;
            sqlTimestampAdapter = null;

            dateTypeFactory = null;
            timeTypeFactory = null;
            timestampTypeFactory = null;
        }
    }
}
