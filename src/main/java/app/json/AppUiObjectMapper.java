/*
 * Builds the Jackson mapper for the app UI JSON. Only fields are detected, and Joda and Kotlin
 * support are registered along with three custom deserializers for menu children, model lists and
 * views. Unknown enum values fall back to a default. A shared instance lives in InstanceHolder.
 * The mapper runs on a custom deserialization context whose copy paths all return the same
 * subclass, so its ISO date parsing applies to every read.
 */
package app.json;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.InjectableValues;
import com.fasterxml.jackson.databind.cfg.CacheProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.BeanDeserializerFactory;
import com.fasterxml.jackson.databind.deser.DefaultDeserializationContext;
import com.fasterxml.jackson.databind.deser.DeserializerFactory;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.AppUiModels;
import fi.melrivia.areena.appui.model.AppUiView;
import fi.melrivia.areena.appui.serializer.AppUiMenuChildDeserializer;
import fi.melrivia.areena.appui.serializer.AppUiViewDeserializer;

import java.util.Date;

import org.joda.time.format.ISODateTimeFormat;

public final class AppUiObjectMapper extends ObjectMapper {

    public static final int VALUE_ZERO = 0;

    public AppUiObjectMapper(AppUiDeserializationContext context) {
        // Null factory and serializer provider make ObjectMapper fall back to its defaults, while
        // the given context replaces the standard deserialization context.
        super(null, null, context);

        // field only
        setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        // Order matters: ALL is switched off first and FIELD is then re-enabled for any
        // visibility, so getters and setters are ignored while private fields are still bound.
        setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

        // register modules
        registerModule(new JodaModule());
        registerModule(new KotlinModule.Builder().build());

        registerModule(new SimpleModule("AppUiMenuChildModule", new Version(1, 0, 0, null, null, null))
                .addDeserializer(AppUiMenuChild.class, new AppUiMenuChildDeserializer()));

        // Registering this deserializer sends every AppUiModels target through the first-element
        // card check.
        registerModule(new SimpleModule("AppUiModelsModule", new Version(1, 0, 0, null, null, null))
                .addDeserializer(AppUiModels.class, new AppUiModelsDeserializer()));

        registerModule(new SimpleModule("AppUiViewModule", new Version(1, 0, 0, null, null, null))
                .addDeserializer(AppUiView.class, new AppUiViewDeserializer()));

        // settings
        enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE);
    }

    public static final class InstanceHolder {
        /**
         * The holder idiom creates the mapper only when InstanceHolder is first loaded, and class
         * initialization makes that creation happen once.
         */
        public static final AppUiObjectMapper INSTANCE = new AppUiObjectMapper(new AppUiDeserializationContext());
    }

    /**
     * Jackson copies the context for each read and whenever the factory or caches change. Each
     * copy method here is overridden to build this class again, otherwise the copies would be the
     * base implementation and lose the parseDate override.
     */
    public static final class AppUiDeserializationContext extends DefaultDeserializationContext {
        public AppUiDeserializationContext() {
            // A null cache makes the base class create a fresh deserializer cache for this
            // context.
            super(BeanDeserializerFactory.instance, null);
        }

        @Override
        public DefaultDeserializationContext createInstance(DeserializationConfig config, JsonParser p, InjectableValues values) {
            return new AppUiDeserializationContext(this, config, p, values);
        }

        @Override
        public DefaultDeserializationContext createDummyInstance(DeserializationConfig config) {
            return new AppUiDeserializationContext(this, config);
        }

        @Override
        public DefaultDeserializationContext with(DeserializerFactory factory) {
            return new AppUiDeserializationContext(this, factory);
        }

        AppUiDeserializationContext(DefaultDeserializationContext src, DeserializerFactory factory) {
            super(src, factory);
        }

        AppUiDeserializationContext(DefaultDeserializationContext src, DeserializationConfig config) {
            super(src, config);
        }

        AppUiDeserializationContext(DefaultDeserializationContext src, CacheProvider cacheProvider) {
            super(src, cacheProvider);
        }

        @Override
        public DefaultDeserializationContext withCaches(CacheProvider cacheProvider) {
            return new AppUiDeserializationContext(this, cacheProvider);
        }

        public AppUiDeserializationContext(DefaultDeserializationContext src, DeserializationConfig config, JsonParser p) {
            // Same as the private constructor, with no injectable values.
            super(src, config, p, null);
        }

        private AppUiDeserializationContext(DefaultDeserializationContext src, DeserializationConfig config, JsonParser p, InjectableValues values) {
            super(src, config, p, values);
        }

        /**
         * Uses Joda's lenient ISO-8601 parser and keeps the offset written in the text rather than
         * the default zone. The offset affects only the intermediate DateTime, because toDate
         * returns the same instant either way. Text that does not parse makes Joda throw
         * IllegalArgumentException.
         */
        @Override
        public Date parseDate(String dateStr) {
            //noinspection ConstantConditions
            return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(dateStr).toDate();
        }
    }
}
