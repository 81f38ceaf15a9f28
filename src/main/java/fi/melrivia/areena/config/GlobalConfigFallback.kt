package fi.melrivia.areena.config

import bh.u_2
import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import fi.melrivia.areena.model.AppConfig
import nh.Logger2
import rx.internal.util.l_2
import java.io.FileNotFoundException

/**
 * Falls back to the cached global config when fetching it fails.
 */
internal class GlobalConfigFallback(private val cachedConfig: AppConfig?) : Function1<Throwable, u_2<ApiGlobalConfig>> {
    override fun invoke(e: Throwable): u_2<ApiGlobalConfig> {
        Logger2.warn(e, "Failed to fetch apiGlobalConfig")
        // The cache is used only when it holds a global config. Otherwise the error becomes a
        // FileNotFoundException, and the original exception is kept only in the log.
        return if (cachedConfig?.apiGlobalConfig != null) {
            Logger2.debug("Using cached apiGlobalConfig")
            l_2(cachedConfig.apiGlobalConfig)
        } else {
            u_2.i(FileNotFoundException())
        }
    }
}
