/*
 * A single shared Jackson mapper for APPUI models that binds through fields only, adds Joda and
 * Kotlin support, and registers custom deserializers for AppUiMenuChild, AppUiModels and
 * AppUiView. It is built once and lazily through a holder class. It uses a custom deserialization
 * context whose Joda-based parseDate carries over to every context Jackson derives from it,
 * because each copy hook returns the same subclass.
 */
package fi.melrivia.areena.appui.serializer;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.InjectableValues;
import com.fasterxml.jackson.databind.cfg.CacheProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.BeanDeserializerFactory;
import com.fasterxml.jackson.databind.deser.DefaultDeserializationContext;
import com.fasterxml.jackson.databind.deser.DeserializerCache;
import com.fasterxml.jackson.databind.deser.DeserializerFactory;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.AppUiModels;
import fi.melrivia.areena.appui.model.AppUiView;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * Customized object mapper for Appui models.
 */
public class AreenaObjectMapper extends ObjectMapper {
    private AreenaObjectMapper(final AreenaDeserializationContext ctx) {
        // Null for the JsonFactory and the serializer provider makes ObjectMapper use its
        // defaults, so only the deserialization context is replaced.
        super(null, null, ctx);
        // All auto-detection is switched off first, and then fields of any visibility are allowed.
        // As a result, getters and setters are not picked up unless annotated, and private fields
        // are read and written directly. The order matters, because the second call re-enables
        // only fields.
        this.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        this.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

        registerModule(new JodaModule());
        registerModule(new KotlinModule.Builder().build());

        // AppUiMenuChild
        SimpleModule appuiMenuChildModule = new SimpleModule("AppUiMenuChildModule",
                new Version(1, 0, 0, null, null, null));
        appuiMenuChildModule.addDeserializer(AppUiMenuChild.class, new AppUiMenuChildDeserializer());

        registerModule(appuiMenuChildModule);

        // AppUiModel
        SimpleModule appuiModelsModule = new SimpleModule("AppUiModelsModule",
                new Version(1, 0, 0, null, null, null));
        // Reads of AppUiModels go through AppUiModelsDeserializer, which returns null when the
        // first item is not a card.
        appuiModelsModule.addDeserializer(AppUiModels.class, new AppUiModelsDeserializer());

        registerModule(appuiModelsModule);

        // AppUiView
        SimpleModule appuiViewModule = new SimpleModule("AppUiViewModule",
                new Version(1, 0, 0, null, null, null));
        appuiViewModule.addDeserializer(AppUiView.class, new AppUiViewDeserializer());

        registerModule(appuiViewModule);
    }

    /**
     * The holder class is initialized, and the mapper built, on the first call. JVM class
     * initialization runs that step once, even when several threads make the first call at the
     * same time.
     */
    public static AreenaObjectMapper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Context subclass that carries the Joda date parsing. Jackson makes copies of the context for
     * each read and on reconfiguration. Every override below builds another instance of this
     * class, so those copies keep parseDate instead of reverting to the default context.
     */
    private static class AreenaDeserializationContext extends DefaultDeserializationContext {
        protected AreenaDeserializationContext() {
            // Uses the shared bean deserializer factory, and a null cache makes the base class
            // create its own DeserializerCache.
            this(BeanDeserializerFactory.instance, null);
        }

        protected AreenaDeserializationContext(final DeserializerFactory df, final DeserializerCache cache) {
            super(df, cache);
        }

        protected AreenaDeserializationContext(final DefaultDeserializationContext src,
                                               final DeserializationConfig config,
                                               final JsonParser p,
                                               final InjectableValues values) {
            super(src, config, p, values);
        }

        protected AreenaDeserializationContext(final DefaultDeserializationContext src,
                                               final DeserializerFactory factory) {
            super(src, factory);
        }

        protected AreenaDeserializationContext(final DefaultDeserializationContext src) {
            super(src);
        }

        protected AreenaDeserializationContext(final DefaultDeserializationContext src,
                                               final DeserializationConfig config) {
            super(src, config);
        }

        protected AreenaDeserializationContext(final DefaultDeserializationContext src,
                                               final CacheProvider cacheProvider) {
            super(src, cacheProvider);
        }

        @Override
        public Date parseDate(final String dateStr) throws IllegalArgumentException {
            // Date strings go through Joda's ISO 8601 parser instead of Jackson's default formats,
            // and a string Joda cannot parse throws IllegalArgumentException.
            return DateTime.parse(dateStr).toDate();
        }

        @Override
        public DefaultDeserializationContext createInstance(final DeserializationConfig config,
                                                            final JsonParser p,
                                                            final InjectableValues values) {
            // Jackson calls this for each read to get a context bound to that parser, config and
            // set of injectable values.
            return new AreenaDeserializationContext(this, config, p, values);
        }

        @Override
        public DefaultDeserializationContext with(final DeserializerFactory factory) {
            return new AreenaDeserializationContext(this, factory);
        }

        @Override
        public DefaultDeserializationContext createDummyInstance(final DeserializationConfig config) {
            return new AreenaDeserializationContext(this, config);
        }

        @Override
        public DefaultDeserializationContext withCaches(final CacheProvider cacheProvider) {
            return new AreenaDeserializationContext(this, cacheProvider);
        }
    }

    private static class Holder {
        /**
         * The mapper's constructor registers all modules, so they are in place before getInstance
         * first returns.
         */
        static final AreenaObjectMapper INSTANCE = new AreenaObjectMapper(new AreenaDeserializationContext());
    }
}
