/*
 * Computes the starting scale, zoom limits and double-tap scales for a large-image viewer built on
 * Sketch's zoom support. reset takes the view, drawable and image sizes, swaps width and height
 * when the rotation is not a multiple of 180 degrees, and derives three reference scales: full
 * fits the whole drawable in the view, fill makes it cover the view, and origin shows it at the
 * image's own pixel size. It then picks the min and max zoom from read mode and the scale type.
 * The getters return what the last reset stored, and clean restores the defaults.
 */
package com.zenreren.znbkxx.teacher.utils.bigimage

import android.content.Context
import android.widget.ImageView
import me.panpf.sketch.Configuration
import me.panpf.sketch.Sketch
import me.panpf.sketch.decode.ImageSizeCalculator
import me.panpf.sketch.zoom.Sizes
import me.panpf.sketch.zoom.ZoomScales

/**
 * 缩放器
 */
class  BigImageZoomer : ZoomScales{
    /**
     * Defaults used before the first reset and again after clean.
     */
    private val DEFAULT_MAXIMIZE_SCALE = 1.75f
    private val DEFAULT_MINIMUM_SCALE = 1.0f
    private val DEFAULT_DOUBLE_CLICK_ZOOM_SCALES = floatArrayOf(1.0f, 1.75f)

    /**
     * Reference scales filled in by reset; they stay 0 until reset runs.
     */
    private var originZoomScale:Float = 0f
    private var fillZoomScale:Float = 0f
    private var fullZoomScale:Float = 0f
    private var initZoomScale:Float = 0f

    private var minZoomScale = DEFAULT_MINIMUM_SCALE
    private var maxZoomScale = DEFAULT_MAXIMIZE_SCALE
    /**
     * Returned by getZoomScales as the pair a double tap moves between.
     */
    private var doubleClickZoomScales = DEFAULT_DOUBLE_CLICK_ZOOM_SCALES


    override fun reset(context: Context, sizes: Sizes, configScaleType: ImageView.ScaleType?, rotateDegrees: Float, readMode: Boolean) {
        var scaleType = configScaleType
        // A remainder of 0 (0, 180, 360 degrees) keeps the axes; 90 or -90 gives a nonzero
        // remainder, so width and height are swapped to match the turned drawable.
        val rotateSignum = rotateDegrees % 180
        val drawableWidth =
            if (rotateSignum == 0f) sizes.drawableSize.width else sizes.drawableSize.height
        val drawableHeight =
            if (rotateSignum == 0f) sizes.drawableSize.height else sizes.drawableSize.width
        val imageWidth = if (rotateSignum == 0f) sizes.imageSize.width else sizes.imageSize.height
        val imageHeight = if (rotateSignum == 0f) sizes.imageSize.height else sizes.imageSize.width
        // Example: a 1080x1920 view and a 540x3000 drawable give 2.0 horizontally and 0.64
        // vertically.
        val horizontalZoomScale = sizes.viewSize.width.toFloat() / drawableWidth.toFloat()
        val verticalZoomScale = sizes.viewSize.height.toFloat() / drawableHeight.toFloat()
        val fullScreenImage =
            drawableWidth > sizes.viewSize.width || drawableHeight > sizes.viewSize.height
        // MATRIX is handled as FIT_CENTER, and CENTER_INSIDE as FIT_CENTER only when the drawable
        // overflows the view in some direction, otherwise as CENTER.
        if (scaleType == ImageView.ScaleType.MATRIX) {
            scaleType = ImageView.ScaleType.FIT_CENTER
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            scaleType =
                if (fullScreenImage) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER
        }

        // With the example, full is 0.64, fill is 2.0, and a 1080x6000 image gives origin max(2.0,
        // 2.0) = 2.0.
        fullZoomScale = Math.min(horizontalZoomScale, verticalZoomScale)
        fillZoomScale = Math.max(horizontalZoomScale, verticalZoomScale)
        originZoomScale = Math.max(
            imageWidth.toFloat() / drawableWidth.toFloat(),
            imageHeight.toFloat() / drawableHeight.toFloat()
        )

        // configScaleType must be non-null here; getInitScale repeats the same size and scale-type
        // work on its own.
        initZoomScale =
            getInitScale(context, sizes, scaleType!!, rotateDegrees, readMode)

        // The read-mode checks ask whatever size calculator is configured on Sketch for this
        // context.
        val sketch: Sketch = Sketch.with(context)
        val configuration: Configuration = sketch.getConfiguration()
        val sizeCalculator: ImageSizeCalculator = configuration.getSizeCalculator()
        if (readMode && sizeCalculator.canUseReadModeByHeight(imageWidth, imageHeight)) {
            minZoomScale = fullZoomScale
            maxZoomScale = Math.max(originZoomScale, fillZoomScale)
        } else if (readMode && sizeCalculator.canUseReadModeByWidth(imageWidth, imageHeight)) {
            minZoomScale = fullZoomScale
            maxZoomScale = Math.max(originZoomScale, fillZoomScale)
        } else if (scaleType === ImageView.ScaleType.CENTER) {
            minZoomScale = 1.0f
            maxZoomScale = Math.max(originZoomScale, fillZoomScale)
        } else if (scaleType === ImageView.ScaleType.CENTER_CROP) {
            // Starting no lower than fill keeps the view covered, and the top is at least 1.5
            // times fill.
            minZoomScale = fillZoomScale
            maxZoomScale = Math.max(originZoomScale, fillZoomScale * 1.5f)
        } else if (scaleType === ImageView.ScaleType.FIT_START || scaleType === ImageView.ScaleType.FIT_CENTER || scaleType === ImageView.ScaleType.FIT_END) {
            minZoomScale = fullZoomScale
            val max = Math.max(originZoomScale, fillZoomScale)
            // When origin is above fill by at most 20 percent, the top stays at fill; e.g. fill
            // 2.0 and origin 2.3 give 2.0, since 2.4 >= 2.3.
            maxZoomScale =
                if (originZoomScale > fillZoomScale && fillZoomScale * 1.2f >= originZoomScale) fillZoomScale else max
            // The range is widened so max is at least 1.5 times min; in the example max(2.0, 0.96)
            // keeps 2.0.
            maxZoomScale = Math.max(maxZoomScale, minZoomScale * 1.5f)
        } else if (scaleType === ImageView.ScaleType.FIT_XY) {
            // FIT_XY and any other type get no zoom range: min and max are both full.
            maxZoomScale = fullZoomScale
            minZoomScale = fullZoomScale
        } else {
            maxZoomScale = fullZoomScale
            minZoomScale = fullZoomScale
        }

        // Swaps min and max by addition and subtraction; e.g. min 3, max 2 becomes 5, 3, then 2,
        // 3.
        if (minZoomScale > maxZoomScale) {
            minZoomScale += maxZoomScale
            maxZoomScale = minZoomScale - maxZoomScale
            minZoomScale -= maxZoomScale
        }
        // A new array is made on each reset, so the defaults' array is only handed out before the
        // first reset or after clean.
        doubleClickZoomScales = floatArrayOf(minZoomScale, maxZoomScale)
    }

    /**
     * Returns the scale the image first shows at, using the same rotated sizes and scale-type
     * mapping as reset.
     */
    private fun getInitScale(
        context: Context,
        containerSize: Sizes,
        scaleType: ImageView.ScaleType,
        rotateDegrees: Float,
        readMode: Boolean
    ): Float {
        val rotateSignum = rotateDegrees % 180
        val drawableWidth =
            if (rotateSignum == 0f) containerSize.drawableSize.width else containerSize.drawableSize.height
        val drawableHeight =
            if (rotateSignum == 0f) containerSize.drawableSize.height else containerSize.drawableSize.width
        val imageWidth =
            if (rotateSignum == 0f) containerSize.imageSize.width else containerSize.imageSize.height
        val imageHeight =
            if (rotateSignum == 0f) containerSize.imageSize.height else containerSize.imageSize.width
        val horizontalZoomScale = containerSize.viewSize.width.toFloat() / drawableWidth.toFloat()
        val verticalZoomScale = containerSize.viewSize.height.toFloat() / drawableHeight.toFloat()
        val fullScreenImage =
            drawableWidth > containerSize.viewSize.width || drawableHeight > containerSize.viewSize.height
        val sketch: Sketch = Sketch.with(context)
        val configuration: Configuration = sketch.getConfiguration()
        val sizeCalculator: ImageSizeCalculator = configuration.getSizeCalculator()
        var realScaleType = scaleType
        if (scaleType === ImageView.ScaleType.MATRIX) {
            realScaleType = ImageView.ScaleType.FIT_CENTER
        } else if (scaleType === ImageView.ScaleType.CENTER_INSIDE) {
            realScaleType =
                if (fullScreenImage) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER
        }

        // In read mode a tall drawable starts with its width fitted to the view width, and a wide
        // one with its height fitted to the view height.
        return if (readMode && sizeCalculator.canUseReadModeByHeight(imageWidth, imageHeight)) {
            horizontalZoomScale
        } else if (readMode && sizeCalculator.canUseReadModeByWidth(imageWidth, imageHeight)) {
            verticalZoomScale
        } else if (realScaleType !== ImageView.ScaleType.CENTER) {
                if (realScaleType === ImageView.ScaleType.CENTER_CROP) {
                    // CENTER_CROP starts covering the view; the FIT types start with the whole
                    // drawable visible.
                    Math.max(horizontalZoomScale, verticalZoomScale)
                } else if (realScaleType === ImageView.ScaleType.FIT_START) {
                    Math.min(horizontalZoomScale, verticalZoomScale)
                } else if (realScaleType === ImageView.ScaleType.FIT_END) {
                    Math.min(horizontalZoomScale, verticalZoomScale)
                } else if (realScaleType === ImageView.ScaleType.FIT_CENTER) {
                    Math.min(horizontalZoomScale, verticalZoomScale)
                } else {
                    if (realScaleType === ImageView.ScaleType.FIT_XY) {
                    }
                    1.0f
                }
            } else {
                1.0f
            }
    }

    override fun getInitZoomScale(): Float {
        return initZoomScale
    }

    override fun getFullZoomScale(): Float {
        return fullZoomScale
    }

    override fun getFillZoomScale(): Float {
        return fillZoomScale
    }

    override fun getOriginZoomScale(): Float {
        return originZoomScale
    }

    override fun getZoomScales(): FloatArray {
        return doubleClickZoomScales
    }

    /**
     * Puts the reference scales back to 1 and the limits and double-tap pair back to the defaults
     * until the next reset.
     */
    override fun clean() {
        fullZoomScale = 1f
        fillZoomScale = 1f
        originZoomScale = 1f

        minZoomScale = DEFAULT_MINIMUM_SCALE
        maxZoomScale = DEFAULT_MAXIMIZE_SCALE
        doubleClickZoomScales = DEFAULT_DOUBLE_CLICK_ZOOM_SCALES
    }

    override fun getMaxZoomScale(): Float {
        return 1.0f
    }

    override fun getMinZoomScale(): Float {
        return 1.0f
    }
}
