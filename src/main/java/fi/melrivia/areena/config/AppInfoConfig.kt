package fi.melrivia.areena.config

import android.content.Context
import fi.melrivia.areena.interfaces.IAppInfo
import fi.melrivia.areena.util.Utils

/**
 * The application configuration the analytics trackers read, taken from the app info: the client
 * prefix (build type), the version code and the platform the app runs on (environment).
 */
class AppInfoConfig(private val appInfo: IAppInfo, private val context: Context) : BaseAppConfig() {

    override fun getName(): String = appInfo.productName

    override fun getVersionCode(): Int = appInfo.appVersionCode

    override fun getFlavor(): String = appInfo.flavor

    /**
     * The client prefix the version is appended to, e.g. "android.areena." + "1234".
     */
    override fun getBuildType(): String = appInfo.yleClientString

    /**
     * Automotive builds report "auto", leanback devices "big screen", the rest "mobile".
     */
    override fun getEnvironment(): String =
        if (appInfo.isAutomotiveVariant) "auto"
        else if (Utils.isRunningOnLeanbackSupportedTv(context)) "big screen"
        else "mobile"
}
