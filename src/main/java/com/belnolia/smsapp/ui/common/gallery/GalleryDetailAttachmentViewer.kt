/*
 * Shows image attachments full-screen and lets the user zoom and pan them.
 * GalleryDetailAttachmentViewer opens a dialog, loads the attachment at currentIndex through a
 * Coil painter, and hands that painter to ZoomableImage, which keeps its own scale and offset
 * clamped to the box constraints. The previous and next buttons change currentIndex, and the
 * painter then loads the new path. ImagePreview and ZoomableBox are separate gesture holders:
 * ImagePreview tracks rotation, zoom and a pan bounded by screen size, while ZoomableBox clamps
 * scale and passes scale and offsets to its content through a scope object.
 */
package com.belnolia.smsapp.ui.common.gallery

import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.insets.ui.TopAppBar
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.theme.LightMainColor
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

/**
 * index must be a valid position in list, because list[currentIndex] is read straight away; an
 * empty list or an out-of-range index throws during composition.
 */
@Composable
fun GalleryDetailAttachmentViewer(
    index: Int,
    list: List<Attachment>,
    isSingleImage : Boolean=false,
    onDismiss: () -> Unit
) {
    // With dismissOnClickOutside off, the dialog closes only on back press or the close button.
    // usePlatformDefaultWidth is off so the content can fill the whole screen.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // remember has no key, so index seeds the state only on first composition, and a later
        // change to the index argument is ignored while the dialog stays open.
        var currentIndex by remember { mutableStateOf(index) }
        // Changing currentIndex changes the model path, which makes the painter load the new
        // attachment.
        val painter = rememberAsyncImagePainter(model = list[currentIndex].path)
        val painterState = painter.state

        val animatedAlpha: Float by animateFloatAsState(
            targetValue = if (painterState is AsyncImagePainter.State.Success) 1.0f else 0.0f,
            label = ""
        )

        val context = LocalContext.current

        // zIndex 1 draws this white overlay with its spinner above the Box declared after it,
        // hiding the image while the painter is in the Loading state.
        if (painterState is AsyncImagePainter.State.Loading) Box(
            modifier = Modifier
                .zIndex(1f)
                .fillMaxSize()
                .background(Color.White), contentAlignment = Alignment.Center
        ) { CircularProgressIndicator() }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White), contentAlignment = Alignment.TopStart
        ) {
            // The image is composed first so the app bar and the button row draw over it.
            // ZoomableImage keeps its zoom and pan state across index changes, because its
            // remember calls have no key.
            ZoomableImage(painter = painter)
            TopAppBar(
                title = {
                    if (!isSingleImage) {
                        // The counter is shown 1-based, so currentIndex 0 in a three-item list
                        // reads "1 / 3".
                        Text(text = "${currentIndex + 1} / ${list.size}")
                    }
                },
                modifier = Modifier.align(Alignment.TopEnd),
                actions = {
                    IconButton(onClick = onDismiss) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "",
                            tint = Color.White
                        )
                    }
                },
                backgroundColor = MaterialTheme.colorScheme.primary
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(LightMainColor),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // For a single image the Row is still laid out with its background colour but
                // holds no buttons.
                if (!isSingleImage){
                    IconButton(
                        modifier = Modifier.weight(.4f),
                        onClick = {
                            if (currentIndex > 0) {
                                currentIndex--
                            } else {
                                Toast.makeText(context, "No previous image", Toast.LENGTH_SHORT).show()
                            }
                        }){
                        Icon(
                            painter = painterResource(id = R.drawable.ic_previous),
                            contentDescription = "",
                            tint = Color.White,
                            modifier = Modifier.size(50.dp)
                        )
                    }
                    IconButton(
                        modifier = Modifier.weight(.4f),
                        onClick = {
                            if (currentIndex < list.size - 1) {
                                currentIndex++
                            } else {
                                Toast.makeText(context, "No more images", Toast.LENGTH_SHORT).show()
                            }
                        }){
                        Icon(
                            painter = painterResource(id = R.drawable.ic_next),
                            contentDescription = "",
                            tint = Color.White,
                            modifier = Modifier.size(50.dp)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ZoomableImage(
    painter: Painter, modifier: Modifier = Modifier
) {
    // Both states stay across recompositions; scale starts at 1 and offset at zero, so the image
    // first shows unzoomed and centred.
    var scale by remember { mutableStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }

    BoxWithConstraints(
        modifier
            .fillMaxSize()
            .clip(RectangleShape)
            .background(Color.Gray)
    ) {
        // Scale is clamped to 1..5, and the pan limit is a third of the extra size the zoom adds.
        // With maxWidth 1080 and scale going from 1 to 2, extraWidth is 1080 and maxX is 360, so x
        // stays within ±360. At scale 1 the limits are 0, which pins the image to the centre. Pan
        // deltas are multiplied by scale, so the same finger movement shifts the image farther
        // when it is zoomed in.
        val state = rememberTransformableState { zoomChange, offsetChange, _ ->
            scale = (scale * zoomChange).coerceIn(1.0f, 5.0f)
            val extraWidth = (scale - 1.0f) * constraints.maxWidth
            val extraHeight = (scale - 1.0f) * constraints.maxHeight

            val maxX = extraWidth / 3
            val maxY = extraHeight / 3

            offset = Offset(
                x = (offset.x + scale * offsetChange.x).coerceIn(-maxX, maxX),
                y = (offset.y + scale * offsetChange.y).coerceIn(-maxY, maxY)
            )
        }
        Image(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .graphicsLayer {
                    scaleX = maxOf(1f, scale)
                    scaleY = maxOf(1f, scale)
                    translationX = offset.x
                    translationY = offset.y
                }
                .transformable(state = state),
            contentScale = ContentScale.Fit,
            painter = painter,
            contentDescription = null
        )
    }
}

@Composable
fun ImagePreview(model: Any, contentDescription: String? = null) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart) {
        var angle by remember { mutableStateOf(0f) }
        var zoom by remember { mutableStateOf(1f) }
        var offsetX by remember { mutableStateOf(0f) }
        var offsetY by remember { mutableStateOf(0f) }
        val configuration = LocalConfiguration.current
        // Screen size in dp times density gives pixels, the same unit as the gesture pan values.
        val screenWidth = configuration.screenWidthDp * LocalDensity.current.density
        val screenHeight = configuration.screenHeightDp * LocalDensity.current.density

        AsyncImage(
            modifier = Modifier
                .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                .graphicsLayer(
                    scaleX = zoom,
                    scaleY = zoom,
                    rotationZ = angle
                )
                .pointerInput(Unit) {
                    // Angle and zoom build up with no limit; only the pan is bounded.
                    detectTransformGestures { _, pan, zoomChange, rotationChange ->
                        angle += rotationChange
                        zoom *= zoomChange
                        val currentWidth = screenWidth * zoom
                        val currentHeight = screenHeight * zoom
                        when {
                            // Both horizontal branches reduce to the same test, |offsetX + pan.x|
                            // < currentWidth / 2. With screenWidth 1000 and zoom 2, the limit is
                            // 1000. A pan that would pass the limit is dropped whole, not clamped.
                            currentWidth > screenWidth && (offsetX + pan.x).absoluteValue < (screenWidth.div(
                                2
                            ) + (currentWidth - screenWidth).div(
                                2
                            )
                                    ) -> offsetX += pan.x

                            // Zoomed out with zoom 0.5, currentWidth is 500 and the limit is
                            // 1000/2 − 250 = 250.
                            currentWidth <= screenWidth && (offsetX + pan.x).absoluteValue < (screenWidth.div(
                                2
                            ) - (screenWidth - currentWidth).div(
                                2
                            )
                                    ) -> offsetX += pan.x
                        }
                        when {
                            // The vertical test mirrors the horizontal one: a pan is kept only
                            // while |offsetY + pan.y| < currentHeight / 2.
                            currentHeight > screenHeight && (offsetY + pan.y).absoluteValue < (screenHeight.div(
                                2
                            ) + (currentHeight - screenHeight).div(
                                2
                            )
                                    ) -> offsetY += pan.y

                            currentHeight <= screenHeight && (offsetY + pan.y).absoluteValue < (screenHeight.div(
                                2
                            ) - (screenHeight - currentHeight).div(
                                2
                            )
                                    ) -> offsetY += pan.y
                        }
                    }
                }
                .fillMaxSize(),
            model = model,
            contentDescription = contentDescription,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * The default minScale of 0.1 allows the content to shrink below its size, which the offset limits
 * below must handle.
 */
@Composable
fun ZoomableBox(
    modifier: Modifier = Modifier,
    minScale: Float = 0.1f,
    maxScale: Float = 5f,
    content: @Composable() (ZoomableBoxScope.() -> Unit)
) {
    var scale by remember { mutableStateOf(1f) }
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }
    // boxSize stays zero until the first onSizeChanged callback, so any gesture before layout gets
    // limits of 0.
    var boxSize by remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = modifier
            .clip(RectangleShape)
            .onSizeChanged { fullSize ->
                boxSize = fullSize
            }
            .pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, _ ->
                    scale *= zoom
                    scale = scale.coerceIn(minScale, maxScale)

                    val extraWidth = (scale - 1) * boxSize.width
                    val extraHeight = (scale - 1) * boxSize.height

                    // maxOf(0f, …) keeps the range valid when scale is below 1. For scale 0.5 and
                    // width 1000, extraWidth is −500; without it coerceIn would get a minimum
                    // above its maximum and throw. Here the offset is pinned to 0 instead.
                    val maxX = maxOf(0f, extraWidth / 2)
                    val maxY = maxOf(0f, extraHeight / 2)

                    // The pan is scaled by the current scale and then clamped. At scale 3 and
                    // width 1000, maxX is 1000, so offsetX stays within ±1000.
                    offsetX = (offsetX + pan.x * scale).coerceIn(-maxX, maxX)
                    offsetY = (offsetY + pan.y * scale).coerceIn(-maxY, maxY)
                }
            }
    ) {
        // Scale and both offsets go to the scope positionally. The Box applies no scale or
        // translation of its own, so the content must apply these values itself.
        val scope = ZoomableBoxScopeImpl(
            scale, offsetX, offsetY,
        )
        content.invoke(scope)
    }
}
