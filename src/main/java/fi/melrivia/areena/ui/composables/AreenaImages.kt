/*
 * Shows icons and images from URLs in Compose, loading them through Picasso into Compose state.
 * AppIcon turns an AppUiIcon into a URL and passes it to IconFromUrl. IconFromUrl and
 * ImageWithPlaceholder each choose between a bundled drawable and loadPicassoImage.
 * loadPicassoImage keeps a bitmap and a loading flag in remembered state, which the Picasso target
 * writes and recomposition reads. In inspection mode, which Compose previews use, no request is
 * started and bundled drawables are drawn instead.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.yle.webtv.R
import fi.melrivia.areena.apiservices.service.buildDefaultIconUrl
import fi.melrivia.areena.appui.model.AppUiIcon
import fi.melrivia.areena.extensions.conditionalComposed as conditional
import fi.melrivia.areena.extensions.shimmerBackground as shimmer
import fi.melrivia.areena.ui.LocalAreenaTypography

@Composable
fun AppIcon(
    modifier: Modifier = Modifier,
    icon: AppUiIcon?,
    contentDescription: String? = null,
    tint: Color = Color.Unspecified,
    useShimmer: Boolean = false
) {
    val hasPreview = LocalInspectionMode.current

    // The URL is rebuilt only when icon or hasPreview changes. A null from buildDefaultIconUrl
    // becomes an empty string, which IconFromUrl treats as no icon.
    val iconUrl = remember(icon, hasPreview) {
        if (!hasPreview) buildDefaultIconUrl(icon) ?: ""
        else {
            // This string is never loaded, because IconFromUrl draws the transparent drawable
            // whenever hasPreview is true.
            icon?.id ?: ""
        }
    }

    IconFromUrl(modifier, iconUrl, contentDescription, tint, useShimmer)
}

@Composable
fun IconFromUrl(
    modifier: Modifier = Modifier,
    iconUrl: String,
    contentDescription: String? = null,
    tint: Color = Color.Unspecified,
    useShimmer: Boolean = false
) {
    val hasPreview = LocalInspectionMode.current

    // Both cases draw a transparent drawable with the caller's modifier and tint, so the slot
    // keeps the size the caller set.
    if (hasPreview || iconUrl.isEmpty()) {
        Icon(
            modifier = modifier,
            painter = painterResource(id = R.drawable.ic_transparent),
            contentDescription = contentDescription,
            tint = tint
        )
    } else {
        // isIcon = true makes the loader draw a tinted Icon and clip its loading box to a circle.
        loadPicassoImage(
            modifier,
            iconUrl,
            tint,
            contentDescription,
            isIcon = true,
            useShimmer
        )
    }
}

/**
 * Loads the image with Picasso, falling back to a placeholder when [imageUrl] is null.
 * @param modifier the modifier for the image element
 * */
@Composable
fun ImageWithPlaceholder(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    contentDescription: String? = null,
    useShimmer: Boolean = false,
    contentScale: ContentScale = ContentScale.Fit,
    transformations: List<Transformation> = emptyList()
) {
    val hasPreview = LocalInspectionMode.current

    // In preview the placeholder is drawn with the URL text over it, so the preview shows which
    // image would load.
    if (hasPreview) {
        Box {
            Image(
                modifier = modifier,
                painter = painterResource(id = R.drawable.yle_areena_placeholder_image),
                contentDescription = contentDescription,
                contentScale = contentScale
            )
            // matchParentSize gives the column the image's size without adding to the Box's
            // measured size, so the label stays within the placeholder.
            Column(modifier = Modifier.matchParentSize()) {
                Text(
                    text = imageUrl ?: "",
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(8.dp)
                        .background(Color.White)
                        .align(Alignment.CenterHorizontally),
                    overflow = TextOverflow.Ellipsis,
                    style = LocalAreenaTypography.current.xSmallRegular
                )
            }
        }
    } else if (imageUrl == null) {
        Image(
            modifier = modifier,
            painter = painterResource(id = R.drawable.yle_areena_placeholder_image),
            contentDescription = contentDescription,
            contentScale = contentScale
        )
    } else {
        // tint is left at its default here, because the non-icon branch of loadPicassoImage does
        // not use it.
        loadPicassoImage(
            modifier,
            imageUrl,
            contentDescription = contentDescription,
            isIcon = false,
            transformations = transformations,
            useShimmer = useShimmer,
            contentScale = contentScale
        )
    }
}

@Composable
fun loadPicassoImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    tint: Color = Color.Unspecified,
    contentDescription: String? = null,
    isIcon: Boolean,
    useShimmer: Boolean = false,
    contentScale: ContentScale = ContentScale.Fit,
    transformations: List<Transformation> = emptyList()
) {
    // PicassoImageTarget writes these and the branches below read them. They are remembered
    // without a key, so they keep their values when imageUrl changes.
    val imageState = remember { mutableStateOf<ImageBitmap?>(null) }
    val isLoading = remember { mutableStateOf(true) }
    val context = LocalContext.current

    // Keyed on imageUrl. A new URL disposes the previous effect, running its returned
    // ImageCancelCallback, and then starts a new request. Leaving composition also runs that
    // callback.
    DisposableEffect(imageUrl) {
        val picasso = Picasso.get()
        val picassoTarget = PicassoImageTarget(isLoading, isIcon, context, imageState)
        val request = picasso
            .load(imageUrl)
            .placeholder(R.color.transparent)

        // transform adds to the same RequestCreator, so its return value need not be kept. It must
        // come before into, which starts the request.
        request.transform(transformations)

        request.into(picassoTarget)

        // The returned object is the effect's dispose handler and holds the same picasso instance
        // and target that the request used.
        ImageCancelCallback(picasso, picassoTarget, imageState, isLoading)
    }

    // While loading, an empty box of the caller's size stands in, clipped to a circle for icons
    // and given a shimmer when useShimmer is set.
    if (isLoading.value) {
        Box(
            modifier = modifier
                .background(Color.Transparent)
                .conditional(isIcon) {
                    clip(CircleShape)
                }
                .conditional(useShimmer) {
                    shimmer()
                }
        )
    } else if (imageState.value != null) {
        // Icons are tinted and ignore contentScale. Images use contentScale and ignore tint.
        if (isIcon) {
            Icon(
                modifier = modifier,
                bitmap = imageState.value!!,
                contentDescription = contentDescription,
                tint = tint
            )
        } else {
            Image(
                modifier = modifier,
                bitmap = imageState.value!!,
                contentDescription = contentDescription,
                contentScale = contentScale,
                alpha = DefaultAlpha,
            )
        }
    } else {
        // Fallback box if everything fails
        Box(modifier = modifier.background(Color.Transparent))
    }
}
