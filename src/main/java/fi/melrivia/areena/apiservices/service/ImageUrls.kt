/*
 * Builds image and icon URLs for an image transformation service. A card image goes through
 * buildImageUrl, which takes width params from the lazily created ImageUrlBuilder via
 * providerForSize. buildTransformedImageUrl then fills in defaults, strips control keys and joins
 * the rest into one comma-separated transformation segment before the version tag and file name.
 * Icon URLs encode height and screen density directly. Both kinds share the base URL from
 * getImageBaseUrl.
 */
package fi.melrivia.areena.apiservices.service

import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiIcon
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.provider.CaseInsensitiveMap
import fi.melrivia.areena.provider.ImageUrlBuilder
import fi.melrivia.areena.util.Utils
import java.util.Locale

/**
 * Created on first read of provider, not at load time, so Utils.appContext is only touched when a
 * URL is first built.
 */
private val providerLazy = lazy { ImageUrlBuilder(Utils.appContext) }

fun Image?.buildImageUrl(
    imageSize: ViewModelCardImageSize
): String? =
    buildTransformedImageUrl(this, providerForSize(imageSize))

fun buildIconUrl(icon: AppUiIcon?, requestedHeight: Float): String? =
    icon?.let { appUiIcon ->
        appUiIcon.id?.let { id ->
            val icon_version = if (appUiIcon.version.isNullOrEmpty()) Utils.defaultImageAssetVersion else appUiIcon.version
            // A fixed English locale keeps the decimal separator a dot, e.g. 24f becomes "24.00"
            // and a negative height becomes "0.00".
            val locale = Locale("en", "us")
            val iconHeightParam = "%.2f".format(locale, if (requestedHeight < 0) 0f else requestedHeight)
            // Falls back to density 1 when resources or display metrics are null.
            val screenDensityParam = "%.2f".format(locale, Utils.appContext.resources?.displayMetrics?.density ?: 1f)
            val imageBaseUrl = getImageBaseUrl()
            val urlBuilder = StringBuilder().apply {
                append(imageBaseUrl)
                append("/h_$iconHeightParam,dpr_$screenDensityParam")
                append("/d_areena:apps:${id}.png")
                append("/v$icon_version")
                append("/areena/apps/android/${id}.png")
            }
            urlBuilder.toString()
        }
    }

fun buildDefaultIconUrl(icon: AppUiIcon?): String? =
    buildIconUrl(icon, 1F)

fun getImageBaseUrl(): String {
    // A configured image API URL wins; otherwise Utils.useTestApis picks the test or production
    // host.
    return Utils.appConfig.apiUrlConfig?.imageApiBaseUrl
        ?: if (Utils.useTestApis) {
            "https://images-test.cdn.example/image/upload"
        } else {
            "https://images.cdn.example/image/upload"
        }
}


fun providerForSize(imageSize: ViewModelCardImageSize) =
    when (imageSize) {
        ViewModelCardImageSize.Small -> provider.buildImageParams(provider.context.resources.getInteger(R.integer.image_width_small), null)
        ViewModelCardImageSize.Medium -> provider.buildImageParams(provider.context.resources.getInteger(R.integer.image_width_medium), null)
        ViewModelCardImageSize.Large -> provider.buildImageParams(provider.context.resources.getInteger(R.integer.image_width_large), null)
        ViewModelCardImageSize.Huge -> provider.buildImageParams(provider.context.resources.getInteger(R.integer.image_width_huge), null)
        ViewModelCardImageSize.XHuge -> provider.buildImageParams(provider.context.resources.getInteger(R.integer.image_width_xhuge), null)
    }

val provider: ImageUrlBuilder get() = providerLazy.value

fun buildTransformedImageUrl(
    image: Image?,
    params: CaseInsensitiveMap?
): String? {
    if (image == null) return null
    val imageId = image.id
    val imageVersion = image.version
    val imageBaseUrl = getImageBaseUrl()

    // Create new map to not modify original params map
    val customParams = CaseInsensitiveMap(params ?: LinkedHashMap())

    // Defaults for c, g and q are added only when absent, so caller-supplied values are kept.
    if (customParams["c"] == null) {
        customParams["c"] = "pad"
    }

    if (customParams["g"] == null) {
        customParams["g"] = "center"
    }

    if (customParams["q"] == null) {
        customParams["q"] = "auto:eco"
    }

    // Any format value other than "png" gives true and a ".jpg" extension, while "png" or no value
    // gives ".png"; the key is removed whenever it is present.
    val isPngImage = customParams["format"]?.let { param -> param != "png" }
        ?.also { customParams.remove("format") }
        ?: false
    // Only the exact string "true" enables blur; the key is removed whenever present so it never
    // reaches the joined params.
    val blurBackground = customParams["blur"]?.let { param -> param == "true" }
        ?.also { customParams.remove("blur") }
        ?: false
    // These keys are dropped so they never appear in the transformation segment.
    customParams.remove("normal_image")
    customParams.remove("parent_image")

    // An empty bo value would otherwise produce a bare "bo_" entry.
    if (customParams["bo"] == "") {
        customParams.remove("bo")
    }

    val extension = if (isPngImage) ".jpg" else ".png"
    // Entries are joined in the map's iteration order as key_value, e.g. w=300 and c=pad give
    // "w_300,c_pad".
    val widthHeightParam = customParams.map { entry -> "${entry.key}_${entry.value}" }
        .joinToString(",")
    val backgroundBlurOptions =
        if (blurBackground) "/e_saturation:-70/e_brightness:-70/e_blur:2000" else ""
    val imageFileVersionTag = if (imageVersion.isNullOrBlank()) "/v${Utils.defaultImageAssetVersion}" else "/v$imageVersion"

    // Example: base/w_300,c_pad,g_center,q_auto:eco/v12/abc.png for an image with id abc, version
    // 12 and no format key.
    return "$imageBaseUrl/" +
            "$widthHeightParam$backgroundBlurOptions$imageFileVersionTag/" +
            "$imageId$extension"
}
