package app.appui

import ah.i_2
import ah.n_2
import ah.o_2
import ah.p_2
import ah.y_2

import rx.Observable
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ViewModelCard

import okhttp3.RequestBody

/**
 * Provides API for all the AppUI requests.
 */
interface AppUiService {
    /**
     * The keys appUiAuthRequired and appUiCacheTime are spelled the same in every method. Renaming
     * one in a single method makes it differ from the rest. appUiCacheTime is nullable everywhere,
     * so callers may leave it unset.
     */
    @ah.f_2
    fun getMenu(@y_2 url: String, @ah.u_2 options: Map<String, String>, @i_2("appUiAuthRequired") requireLoginAuth: Boolean, @i_2("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<AppUiMenuChild>>

    /**
     * Only putMenu, postMenu and their WithBody forms take contentType.
     */
    @p_2
    fun putMenu(
        @i_2("contentType") contentType: String,
        @y_2 url: String,
        @ah.u_2 options: Map<String, String>,
        @i_2("appUiAuthRequired") requireLoginAuth: Boolean,
        @i_2("appUiCacheTime") appUiCacheTime: Int?
    ): Observable<Page<AppUiMenuChild>>

    /**
     * Same as putMenu, apart from the extra RequestBody argument.
     */
    @p_2
    fun putMenuWithBody(
        @i_2("contentType") contentType: String,
        @y_2 url: String,
        @ah.u_2 options: Map<String, String>,
        @ah.a_2 body: RequestBody,
        @i_2("appUiAuthRequired") requireLoginAuth: Boolean,
        @i_2("appUiCacheTime") appUiCacheTime: Int?
    ): Observable<Page<AppUiMenuChild>>

    @o_2
    fun postMenu(
        @i_2("contentType") contentType: String,
        @y_2 url: String,
        @ah.u_2 options: Map<String, String>,
        @i_2("appUiAuthRequired") requireLoginAuth: Boolean,
        @i_2("appUiCacheTime") appUiCacheTime: Int?
    ): Observable<Page<AppUiMenuChild>>

    /**
     * Same as postMenu, apart from the extra RequestBody argument.
     */
    @o_2
    fun postMenuWithBody(
        @i_2("contentType") contentType: String,
        @y_2 url: String,
        @ah.u_2 options: Map<String, String>,
        @ah.a_2 body: RequestBody,
        @i_2("appUiAuthRequired") requireLoginAuth: Boolean,
        @i_2("appUiCacheTime") appUiCacheTime: Int?
    ): Observable<Page<AppUiMenuChild>>

    /**
     * deleteMenu, getMenuByUrl and patchMenu take no options map.
     */
    @ah.b_2
    fun deleteMenu(@y_2 url: String, @i_2("appUiAuthRequired") requireLoginAuth: Boolean, @i_2("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<AppUiMenuChild>>

    /**
     * Matches getMenu with the options map left out.
     */
    @ah.f_2
    fun getMenuByUrl(@y_2 url: String, @i_2("appUiAuthRequired") requireLoginAuth: Boolean, @i_2("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<AppUiMenuChild>>

    @n_2
    fun patchMenu(@y_2 url: String, @i_2("appUiAuthRequired") requireLoginAuth: Boolean, @i_2("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<AppUiMenuChild>>

    /**
     * The getters from here on differ only in the element type of the returned Page.
     */
    @ah.f_2
    fun getView(@y_2 url: String, @ah.u_2 options: Map<String, String>, @i_2("appUiAuthRequired") requireLoginAuth: Boolean, @i_2("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<AppUiView>>

    @ah.f_2
    fun getModels(@y_2 url: String, @ah.u_2 options: Map<String, String>, @i_2("appUiAuthRequired") requireLoginAuth: Boolean, @i_2("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<AppUiModels>>

    @ah.f_2
    fun getViewModelCard(@y_2 url: String, @ah.u_2 options: Map<String, String>, @i_2("appUiAuthRequired") requireLoginAuth: Boolean, @i_2("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<ViewModelCard>>

    @ah.f_2
    fun getPlayers(@y_2 url: String, @ah.u_2 options: Map<String, String>, @i_2("appUiAuthRequired") requireLoginAuth: Boolean, @i_2("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<Players>>

    @ah.f_2
    fun getLabel(@y_2 url: String, @ah.u_2 options: Map<String, String>, @i_2("appUiAuthRequired") requireLoginAuth: Boolean, @i_2("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<Label>>
}
