/*
 * Draws an image inside a Box, choosing by the given type between a Coil request and a Lottie
 * animation. Static, GIF and untyped data become an ImageRequest whose cache policies and
 * transformations come from the parameters. That request is then shown by AsyncImage with the
 * given painters and callbacks. JSON types build a Lottie composition from a URL or a raw resource
 * id and loop it forever. Whichever branch runs, an optional background color is drawn as a
 * separate layer behind it.
 */
package kr.co.talvorix.arklibrary.util.compose

import kr.co.talvorix.R

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import coil.transform.Transformation as CoilTransformation
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView

/**
 * This drawable is both the default error painter and the request data used when data is null or
 * an empty string.
 */
private val placeholderRes = R.drawable.placeholderImage

/**
 * The fallback default is whatever error ends up being, so passing only error changes both
 * painters unless fallback is also given.
 */
@Composable
fun ArkImage(
    data: Any?,
    type: ArkAnimationImageView.ImageType? = null,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    backgroundColor: Color? = null,
    placeholder: Painter? = null,
    error: Painter? = painterResource(placeholderRes),
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    memoryCacheEnabled: Boolean = true,
    diskCacheEnabled: Boolean = true,
    networkCacheEnabled: Boolean = true,
    transformations: List<ImageTransformation> = emptyList()
) = Box {
    // A type that matches no branch draws no image, and only the optional background layer is
    // added.
    when (type) {
        // A null type is handled like a static image, so callers that give no type always go
        // through Coil.
        ArkAnimationImageView.ImageType.STATIC,
        ArkAnimationImageView.ImageType.GIF,
        ArkAnimationImageView.ImageType.LOCAL_STATIC,
        ArkAnimationImageView.ImageType.LOCAL_GIF,
        null -> {
            // The request is built with the current composition Context on each recomposition of
            // this branch; it is not remembered.
            val request = ImageRequest.Builder(LocalContext.current).apply {
                // Empty or missing data falls back to the placeholder drawable
                data(
                    when (data) {
                        is String ->
                            if (data.isEmpty()) {
                                placeholderRes
                            } else {
                                data
                            }

                        null -> placeholderRes
                        else -> data
                    }
                )
                // Each flag maps on its own to ENABLED or DISABLED; for example, diskCacheEnabled
                // = false still leaves the memory and network caches enabled.
                memoryCachePolicy(if (memoryCacheEnabled) CachePolicy.ENABLED else CachePolicy.DISABLED)
                diskCachePolicy(if (diskCacheEnabled) CachePolicy.ENABLED else CachePolicy.DISABLED)
                networkCachePolicy(if (networkCacheEnabled) CachePolicy.ENABLED else CachePolicy.DISABLED)
                // Each ImageTransformation is wrapped in a Coil Transformation that forwards its
                // cacheKey, so Coil's cached results are told apart by those keys.
                transformations(transformations.map { transformation ->
                    object : CoilTransformation {
                        override val cacheKey: String
                            get() = transformation.cacheKey

                        // The casts need Coil to have resolved both width and height to
                        // Dimension.Pixels; their px values become the plain int width and height
                        // handed to the transformation.
                        override suspend fun transform(input: Bitmap, size: Size) =
                            transformation.transform(
                                input,
                                (size.width as Dimension.Pixels).px,
                                (size.height as Dimension.Pixels).px
                            )
                    }
                })
            }.build()

            // The modifier goes on the image itself rather than the outer Box, so the Box wraps to
            // the image's measured size.
            AsyncImage(
                model = request,
                contentDescription = contentDescription,
                modifier = modifier,
                placeholder = placeholder,
                error = error,
                fallback = fallback,
                onLoading = onLoading,
                onSuccess = onSuccess,
                onError = onError,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
                filterQuality = filterQuality
            )
        }
        // JSON treats data.toString() as a URL. LOCAL_JSON parses data.toString() as an Int raw
        // resource id, so data 42 or "42" gives RawRes(42), and non-numeric text throws
        // NumberFormatException.
        ArkAnimationImageView.ImageType.JSON,
        ArkAnimationImageView.ImageType.LOCAL_JSON -> {
            // The composition stays null until loading finishes, so nothing is drawn before then.
            val composition by rememberLottieComposition(
                when (type) {
                    ArkAnimationImageView.ImageType.JSON ->
                        LottieCompositionSpec.Url(
                            data.toString()
                        )

                    else ->
                        LottieCompositionSpec.RawRes(
                            data.toString().toInt()
                        )
                }
            )

            // IterateForever makes the progress loop without end for as long as this branch stays
            // in composition.
            val progress by animateLottieCompositionAsState(
                composition,
                iterations = LottieConstants.IterateForever
            )

            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = modifier
            )
        }
        else -> Unit
    }
    // Declared after the image in the same Box, but zIndex(-1f) draws this color layer behind it;
    // matchParentSize follows the image's size without changing the Box's own measurement.
    backgroundColor?.let {
        Box(Modifier
            .matchParentSize()
            .zIndex(-1f)
            .background(it))
    }
}
