/*
 * An immutable value type for one migration job, whose implementation and builder are generated by
 * AutoValue. The static block builds an instance with creation time 0, state ATTEMPT_MIGRATION and
 * size 0 when the class is first initialized.
 */
package app.work;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MigrationJob {

    public static final int NO_VALUE = 0;

    /**
     * Each setter returns the builder for chaining, and build is implemented by the generated
     * AutoValue_MigrationJob.Builder.
     */
    @AutoValue.Builder
    public static abstract class MigrationJobBuilder {
        public abstract MigrationJobBuilder setUrl(String url);
        public abstract MigrationJobBuilder setCreatedAt(long createdAt);
        public abstract MigrationJobBuilder setPath(String path);
        public abstract MigrationJobBuilder setName(String name);
        public abstract MigrationJobBuilder setHash(String hash);
        public abstract MigrationJobBuilder setState(WorkState.WorkType state);
        public abstract MigrationJobBuilder setSize(long size);
        public abstract MigrationJob build();
    }

    static {
        AutoValue_MigrationJob.Builder builder = new AutoValue_MigrationJob.Builder();
        builder.setCreatedAt(0L);
        builder.setState(WorkState.WorkType.ATTEMPT_MIGRATION);
        builder.setSize(0L);
        builder.build();
    }

    /**
     * None of these getters is marked Nullable, so AutoValue requires every String property to be
     * set to a non-null value before build.
     */
    public abstract String  getUrl();
    public abstract long    getCreatedAt();
    public abstract String  getPath();
    public abstract String  getName();
    public abstract String  getHash();
    public abstract WorkState.WorkType getState();
    public abstract long    getSize();
}
