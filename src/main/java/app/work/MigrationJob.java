package app.work;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates AutoValue_MigrationJob from these abstract getters; instances are immutable
 * once built.
 */
@AutoValue
public abstract class MigrationJob {

    public static final int NO_VALUE = 0;

    @AutoValue.Builder
    public static abstract class MigrationJobBuilder {

    }

    static {
        AutoValue_MigrationJob.Builder builder = new AutoValue_MigrationJob.Builder();
        builder.createdAt = 0L;
        builder.setState(WorkState.WorkType.ATTEMPT_MIGRATION);
        builder.size = 0L;
        builder.build();
    }

    public abstract String  getUrl();
    public abstract long    getCreatedAt();
    public abstract String  getPath();
    public abstract String  getName();
    public abstract String  getHash();
    public abstract WorkState.WorkType getState();
    public abstract long    getSize();
}
