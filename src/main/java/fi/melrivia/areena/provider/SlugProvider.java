/*
 * Caches, per broadcaster, one observable of inverted slug maps for TV and another for radio, both
 * fetched from AreenaApiService. The first request for a broadcaster subscribes to the API call
 * right away and feeds it into a ReplaySubject, and later callers get that same cached subject, so
 * every subscriber receives the stored result without a new request.
 */
package fi.melrivia.areena.provider;

import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.util.Multimap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.ReplaySubject;

@Singleton
public class SlugProvider {

    /**
     * Source-only marker for the int type constants below; it does no checking at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {}
    private static final int TYPE_TV = 0;
    private static final int TYPE_RADIO = 1;

    private Map<String, Observable<Multimap<String, String>>> tvSlugObservables;
    private Map<String, Observable<Multimap<String, String>>> radioSlugObservables;
    private AreenaApiService areenaApiService;

    @Inject
    public SlugProvider(AreenaApiService service) {
        this.areenaApiService = service;
        this.tvSlugObservables = new HashMap<>();
        this.radioSlugObservables = new HashMap<>();
    }

    public Observable<Multimap<String, String>> getTvSlugObservable(final String broadcaster) {
        // Entries are never removed, so a broadcaster's observable, including one that ended in an
        // error, is created once and replayed to every later caller.
        if (this.tvSlugObservables.get(broadcaster) == null) {
            this.tvSlugObservables.put(broadcaster, this.createSlugObservable(TYPE_TV, broadcaster));
        }

        return this.tvSlugObservables.get(broadcaster);
    }

    public Observable<Multimap<String, String>> getRadioSlugObservable(final String broadcaster) {
        if (this.radioSlugObservables.get(broadcaster) == null) {
            this.radioSlugObservables.put(broadcaster, this.createSlugObservable(TYPE_RADIO, broadcaster));
        }

        return this.radioSlugObservables.get(broadcaster);
    }

    private Observable<Multimap<String, String>> createSlugObservable(final @Type int type, final String broadcaster) {
        final ReplaySubject<Multimap<String, String>> subject = ReplaySubject.create();

        // Any type other than TYPE_TV selects the radio endpoint.
        final Observable<Multimap<String, String>> observable = type == TYPE_TV ?
                this.areenaApiService.getInvertedTvSlugs(broadcaster) :
                this.areenaApiService.getInvertedRadioSlugs(broadcaster);

        // With this subscription the subject is the only subscriber to the API observable; it
        // stores every emitted map and the terminal event, so later subscribers replay them
        // instead of calling the API again.
        observable.subscribe(subject);

        return subject;
    }
}
