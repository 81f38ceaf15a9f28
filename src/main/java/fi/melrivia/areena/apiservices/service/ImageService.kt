/*
 * Builds image and icon URLs against a configured image host. The public entry points unwrap media
 * info or an image into an id and a version. The private builder fills default transform options,
 * pulls out the format and blur flags, and joins the remaining options as comma-separated
 * key_value segments. The base URL is read again on every call, so a config change takes effect on
 * the next URL built. createOptionsMapWithImageSize supplies option maps, chosen by a size name,
 * for callers to pass in.
 */
package fi.melrivia.areena.apiservices.service

import android.content.Context
import android.text.TextUtils
import fi.melrivia.areena.appui.model.AppUiIcon
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.provider.PicassoAttributesProvider
import fi.melrivia.areena.util.Utils
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.JvmStatic

object ImageService {

    /**
     * A configured image API base URL wins. Otherwise Utils.useTestApis picks the test or
     * production host, so the result is never null.
     */
    val imageBaseUrl: String
        get() {
            val apiUrls = Utils.configurationManager.get().appConfig.apiUrlConfig

            return apiUrls?.imageApiBaseUrl
                    ?: if (Utils.useTestApis) "https://images-test.cdn.example/image/upload" else "https://images.cdn.example/image/upload"
        }

    private fun getImageUrlForImageWithImageIdAndOptionsMap(
            imageId: String?,
            version: String?,
            optionsMap: Map<String, String>,
            isJpg: Boolean): String {
        // Copying into a LinkedHashMap means the defaults and removals below don't touch the
        // caller's map. It also keeps segment order: the caller's keys come first, then any
        // defaults added here.
        val optionsMap = LinkedHashMap(optionsMap)

        // Defaults only fill keys that are missing, so a caller's value for c, g or q is kept as
        // given.
        if (optionsMap["c"] == null) {
            optionsMap["c"] = "pad"
        }

        if (optionsMap["g"] == null) {
            optionsMap["g"] = "center"
        }

        if (optionsMap["q"] == null) {
            optionsMap["q"] = "auto:eco"
        }

        var isJpg = isJpg


        // Any format other than png means jpg, so format=webp still gives .jpg. The key is removed
        // so it never appears as a URL segment.
        if (optionsMap["format"] != null) {
            isJpg = optionsMap["format"] != "png"
            optionsMap.remove("format")
        }

        var blur = false

        if (optionsMap["blur"] != null) {
            // Only the exact string true enables blur. Any other value just drops the key.
            blur = optionsMap["blur"] == "true"
            optionsMap.remove("blur")
        }

        // These keys are dropped so they never reach the URL.
        optionsMap.remove("normal_image")
        optionsMap.remove("parent_image")

        // An empty bo value is dropped so no bare bo_ segment is emitted.
        if ("" == optionsMap["bo"]) {
            optionsMap.remove("bo")
        }

        val extension = if (isJpg) ".jpg" else ".png"

        // With an empty caller map and a null version, the result is
        // base/c_pad,g_center,q_auto:eco, then /v plus the default asset version, then /id.png.
        var imageUrl = imageBaseUrl + "/" + joinParameters(optionsMap)

        imageUrl += if (blur) "/e_saturation:-70/e_brightness:-70/e_blur:2000" else ""
        // A null or empty version falls back to Utils.defaultImageAssetVersion.
        imageUrl += (if (!TextUtils.isEmpty(version)) "/v$version" else "/v" + Utils.defaultImageAssetVersion)
        imageUrl += "/$imageId"
        imageUrl += extension

        return imageUrl

    }

    /**
     * This public overload always starts from png; a format option can still switch the extension
     * to jpg.
     */
    fun getImageUrlForImageWithImageIdAndOptionsMap(
            imageId: String?,
            version: String?,
            optionsMap: Map<String, String>): String {
        return getImageUrlForImageWithImageIdAndOptionsMap(imageId, version, optionsMap, false)
    }

    @JvmStatic
    fun getImageUrlFromMediaInfo(
            mediaInfo: ICommonMediaInfo?, optionsMap: Map<String, String>): String? {
        // Null media info yields null instead of a URL.
        return if (mediaInfo == null) null else getImageUrlFromImage(mediaInfo.image, optionsMap)

    }

    @JvmStatic
    fun getImageUrlFromImage(
            image: Image?,
            optionsMap: Map<String, String>): String? {
        return if (image != null) getImageUrlForImageWithImageIdAndOptionsMap(image.id, image.version, optionsMap) else null
    }


    @JvmStatic
    fun getIconUrl(
            appUiIcon: AppUiIcon?, size: Float): String? {
        // Returns null when the icon or its id is null. A null or empty version uses the default
        // asset version.
        if (appUiIcon != null) {
            val id = appUiIcon.id
            var version = appUiIcon.version

            if (version == null || version.isEmpty()) {
                version = Utils.defaultImageAssetVersion
            } else {
                version = appUiIcon.version
            }

            if (id != null) {
                // The fixed en-US locale keeps the decimal separator a dot, so size 24 gives
                // h_24.00 on any device locale. A size of zero or below becomes 1.00.
                val locale = Locale("en", "us")

                val h = String.format(locale, "%.2f", if (size <= 0f) 1.0f else size)
                val dpr = String.format(locale, "%.2f", Utils.devicePixelRatio)


                // The id appears twice, once in the d_ segment and once as the final path element.
                return imageBaseUrl + "/h_" + h + ",dpr_" + dpr + "/d_areena:apps:" + id + ".png/v" + version + "/areena/apps/android/" + id + ".png"
            }
        }

        return null

    }

    @JvmStatic
    fun getIconUrl(
            appUiIcon: AppUiIcon?): String? {
        // Passing size 0 makes the two-argument overload emit h_1.00.
        return getIconUrl(appUiIcon, 0f)
    }

    @JvmStatic
    fun createOptionsMapWithImageSize(context: Context, imageSize: String?): Map<String, String> {
        val provider = PicassoAttributesProvider(context)
        return if (imageSize != null) {
            when (imageSize) {
                "large" -> provider.largeAttributesMap
                "medium" -> provider.mediumAttributesMap
                "small" -> provider.smallAttributesMap
                "huge" -> provider.hugeAttributesMap
                "xhuge" -> provider.xHugeAttributesMap
                else -> provider.largeAttributesMap
            }
        } else {
            provider.largeAttributesMap
        }
    }

    /**
     * For example, {c=pad, g=center} gives c_pad,g_center.
     */
    private fun joinParameters(map: Map<String, String>): String {
        // Convert map entries to a list of strings in the format "key_value"
        val pairs = map.map { (key, value) -> "${key}_$value" }

        // Join the list of strings with commas
        return pairs.joinToString(",")
    }
}
