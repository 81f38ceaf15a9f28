package fi.melrivia.areena.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entries keep insertion order, so the "first value" fallback is the first entry put, not a
 * preferred language.
 */
public class LocalizedMap<V> extends LinkedHashMap<String, V> {
    /**
     * Returns value in given lang or first value.
     *
     * @param lang Language code to use
     * @return Value or Null if no values found
     */
    public V getValueForLang(String lang) {
        boolean hasValues = this.entrySet().size() > 0;

        // A key stored with a null value counts as missing here and falls back to the first entry.
        // getValueForLangOrDefault instead returns that stored null, because it checks
        // containsKey.
        V value = get(lang);

        // An empty map gives null.
        Map.Entry<String, V> first = hasValues ? this.entrySet().iterator().next() : null;
        V firstValue = first != null ? first.getValue() : null;

        return (value == null ? firstValue : value);
    }

    /**
     * Returns value in given lang or specified Default value
     *
     * @param lang         Language code to use
     * @param defaultValue Default value if lang is not found
     * @return Value or default value if lang is not found
     */
    public V getValueForLangOrDefault(String lang, V defaultValue) {
        return containsKey(lang) ? get(lang) : defaultValue;
    }

    /**
     * Returns value in current UI lang or first value.
     *
     * @return Value in current UI lang or first value.
     */
    public V getValueForCurrentLanguage() {
        return getValueForLang(Utils.INSTANCE.getCurrentLanguage());
    }

    /**
     * Returns value in current UI lang or specified Default value
     *
     * @return Value in current UI lang or default value.
     */
    public V getValueForCurrentLanguageOrDefault(V defaultValue) {
        return getValueForLangOrDefault(Utils.INSTANCE.getCurrentLanguage(), defaultValue);
    }

    /**
     * Returns value in current UI lang or null.
     *
     * @return Value or Null if current UI lang is not found
     */
    public V getValueForCurrentLanguageOrNull() {
        return getValueForCurrentLanguageOrDefault(null);
    }
}
