/*
 * Fetches language-specific content from AreenaApiService and hands the resulting Observable to a
 * newly built e_2, which is returned at once. The type argument picks between the instructions and
 * localization endpoints, each with its own pair of mappers, and both chains are given
 * Schedulers.io() and then AndroidSchedulers.mainThread().
 */
package fi.melrivia.areena.provider;

import java.util.HashMap;

import rx.Observable;
import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.apiservices.service.MultiRxAdapter;
import fi.melrivia.areena.apiservices.service.MultiRxMapper;
import fi.melrivia.areena.apiservices.service.QueryParamsNormalizer;
import fi.melrivia.areena.apiservices.service.QueryParamsNormalizerAlt;
import fi.melrivia.areena.apiservices.service.ResultPayloadExtractor;
import fi.melrivia.areena.apiservices.service.ResultPayloadExtractorAlt;
import fi.melrivia.areena.apiservices.service.RxMapper;
import fi.melrivia.areena.apiservices.service.ViewModelCardWrapper;
import rx.subjects.e_2;

public final class LocalizedContentLoader {

    public final AreenaApiService apiService;
    public final HashMap subjectCache = new HashMap();
    public final HashMap requestCache = new HashMap();

    public LocalizedContentLoader(AreenaApiService apiService) {
        this.apiService = apiService;
    }

    public final e_2 fetchLocalized(int type, String language) {
        Observable observable;

        // The returned object is built in three steps, each from the one before: an e_2.d_2, an
        // e_2.c_2 wrapping it, then the e_2 itself.
        e_2.d_2 state = new e_2.d_2<>();
        e_2.c_2 onSubscribe = new e_2.c_2<>(state);
        e_2 subject = new e_2<>(onSubscribe);

        // Only 0 selects instructions; every other value, negative ones included, selects
        // localization.
        if (type == 0) {
            observable = this.apiService.getService().getInstructions(androidx.compose.animation.core.i_2.N(new se.i_2<>("language", language)))
                .o(new MultiRxMapper(0, ResultPayloadExtractorAlt.INSTANCE))
                .o(new RxMapper(0, QueryParamsNormalizerAlt.INSTANCE))
                .z(rx.schedulers.Schedulers.io())
                .p(rx.android.schedulers.AndroidSchedulers.mainThread());
        } else {
            observable = this.apiService.getService().getLocalization(androidx.compose.animation.core.i_2.N(new se.i_2<>("language", language)))
                .o(new ViewModelCardWrapper(0, ResultPayloadExtractor.INSTANCE))
                .o(new MultiRxAdapter(0, QueryParamsNormalizer.INSTANCE))
                .z(rx.schedulers.Schedulers.io())
                .p(rx.android.schedulers.AndroidSchedulers.mainThread());
        }

        // The same e_2 passed to u is returned, and each call builds its own.
        observable.u(subject);
        return subject;
    }

}
