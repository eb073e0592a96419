/*
 * Draws correction marks over the views that hold a passage's characters, placing lines, carets
 * and labels from each target view's x, y, width and height. The constructor sets which inputs are
 * filled: the first takes a list of views for the region underline, the second takes one view with
 * its label and answer text. onDraw sets the shared paint colour from color, then switches on type
 * to draw one kind of mark. The paint and path fields are reused and changed step by step, so in
 * each branch a style, typeface or size must be set before the measureText or draw call that
 * relies on it.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.view.View

import com.zenreren.bubledialog.DensityUtil
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class DrawView : View {

    /**
     * Picks the larger vertical offsets (for example 16dp instead of 10dp above the view's bottom)
     * used when the mark is drawn on the analysis page.
     */
    private var isAnalysis: Boolean = false
    /**
     * Selects the onDraw branch: -1 is a text label, 0 a line through the middle, 1 an underline
     * with text, 2 and 3 a caret at the view's left or right edge, and 4 an underline across every
     * view in list.
     */
    private var type: Int = 0
    private var color: Int = 0
    private var paint: Paint
    private var path: Path
    /**
     * When true, the left end of a mark starts 32dp past the view's x instead of 16dp.
     */
    private var isFirst: Boolean = false
    /**
     * Read with !! by every branch except type 4, so the second constructor must be used for those
     * types.
     */
    private var view: View? = null
    private var text: String = ""
    private var textAnswer: String = ""
    /**
     * Scratch value set inside onDraw by types 1, 2 and 3, so the label and answer text are placed
     * from the same x as the line or caret.
     */
    private var startX: Float = 0.toFloat()
    /**
     * Scratch line height (font bottom minus top) of the current text size, used to drop text one
     * or two lines below the view.
     */
    private var height: Float = 0.toFloat()
    /**
     * Only type 4 reads this list, which is expected in reading order so that views sharing a y
     * value form one row.
     */
    private var list: List<View> = emptyList()

    /**
     * Read once when the view is built and used as the right limit when text is kept on screen.
     */
    private val maxX : Int = DensityUtil.getScreenWidth(context)


    /**
     * 此区域无错标记使用此方法
     */
    constructor(
        isAnalysis: Boolean,
        list: List<View>,
        type: Int,
        color: Int,
        context: Context
    ) : super(context) {
        // This constructor leaves view null and text empty, so it only suits type 4, the one
        // branch that reads list instead of view.
        this.isAnalysis = isAnalysis
        this.list = list
        this.type = type
        this.color = color
        paint = Paint()
        path = Path()
    }

    /**
     * 错字、漏字标记使用此方法
     * @param isAnalysis 学生答案页和解析页的偏移量不同
     * @param isFirst 每行的第一个字，偏移量有专门需求
     * @param view 标记的View对象
     * @param text 标记的文字
     * @param textAnswer 以绿色绘制的答案文字，为空时不绘制
     * @param type 标记类型
     * @param color 错字颜色，0-绿色，1-蓝色，其他-红色
     */
    constructor(
        isAnalysis: Boolean,
        isFirst: Boolean,
        view: View,
        text: String,
        textAnswer: String,
        type: Int,
        color: Int,
        context: Context
    ) : super(context) {
        this.isAnalysis = isAnalysis
        this.isFirst = isFirst
        this.view = view
        this.text = text
        this.textAnswer = textAnswer
        this.type = type
        this.color = color
        paint = Paint()
        path = Path()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The colour set here applies to every mark, but branches 0, 1, 2 and 3 later switch to
        // fixed red or green for their label or answer text.
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor(
            when(color){
                0 -> "#0ec06a"
                1 -> "#0099ff"
                else -> "#ff4d4d"
            }
        )
        paint.isAntiAlias = true
        // Each branch sets its own style before drawing, because the paint keeps whatever style,
        // typeface and size an earlier draw left on it.
        when (type) {
            -1 -> {
                paint.style = Paint.Style.FILL
                paint.typeface = Typeface.createFromAsset(context.assets, "fonts/TimesNew.ttf")
                // Text is drawn so its right end lands 28dp past the view's x, because the
                // measured width is subtracted from the start; for a 40px label at x=200 with 28dp
                // as 84px, drawing starts at 244.
                paint.textSize = DensityUtils.dp2px(context, 7f).toFloat()
                canvas?.drawText(
                    text,
                    view!!.x - paint.measureText(text) + DensityUtils.dp2px(28f),
                    view!!.y + DensityUtils.dp2px(if (isAnalysis) 26f else 20f),
                    paint
                )
            }
            0 -> {
                paint.style = Paint.Style.FILL
                paint.strokeWidth = DensityUtils.dp2px(2f).toFloat()

                // The line runs at half the view's height, from the view's x plus 32dp or 16dp to
                // its right edge plus 16dp, so it strikes through the character.
                canvas?.drawLine(
                    view!!.x + if (isFirst) DensityUtils.dp2px(32f) else DensityUtils.dp2px(16f),
                    view!!.y + view!!.height / 2,
                    view!!.x + view!!.width + DensityUtils.dp2px(16f),
                    view!!.y + view!!.height / 2,
                    paint
                )
                // The optional label is always red here, whatever color was given, and is centred
                // under the view using the same 32dp or 16dp shift as the line.
                if (text.isNotEmpty()) {
                    paint.color = Color.parseColor("#ff4d4d")
                    paint.textSize = DensityUtils.dp2px(context, 11f).toFloat()
                    // The line height is taken after the text size is set, because fontMetrics
                    // reflects the paint's current size.
                    height = paint.fontMetrics.bottom - paint.fontMetrics.top
                    canvas?.drawText(
                        text,
                        view!!.x + (view!!.width - paint.measureText(text)) / 2 + if (isFirst) DensityUtils.dp2px(
                            32f
                        ) else DensityUtils.dp2px(16f),
                        view!!.y + view!!.height + height - DensityUtils.dp2px(18f),
                        paint
                    )
                }
            }
            1 -> {
                paint.style = Paint.Style.FILL
                paint.strokeWidth = DensityUtils.dp2px(2f).toFloat()

                // Stored so the label and answer text below can be centred from the same start as
                // the underline.
                startX =
                    view!!.x + if (isFirst) DensityUtils.dp2px(32f) else DensityUtils.dp2px(16f)

                // The underline sits 16dp above the view's bottom on the analysis page and 10dp
                // above it otherwise.
                canvas?.drawLine(
                    startX,
                    view!!.y + view!!.height - if (isAnalysis) DensityUtils.dp2px(16f) else DensityUtils.dp2px(
                        10f
                    ),
                    view!!.x + view!!.width + DensityUtils.dp2px(16f),
                    view!!.y + view!!.height - if (isAnalysis) DensityUtils.dp2px(16f) else DensityUtils.dp2px(
                        10f
                    ),
                    paint
                )

                // This exact label is drawn in the default typeface at 11dp, while any other label
                // uses the bundled Times font at 14dp.
                if (text == "未找出") {
                    paint.typeface = Typeface.DEFAULT
                    paint.textSize = DensityUtils.dp2px(context, 11f).toFloat()
                } else {
                    paint.typeface = Typeface.createFromAsset(context.assets, "fonts/TimesNew.ttf")
                    paint.textSize = DensityUtils.dp2px(context, 14f).toFloat()
                }
                // Measured after the typeface and size are chosen; the answer line below reuses
                // this height even though it may use a different size.
                height = paint.fontMetrics.bottom - paint.fontMetrics.top
                canvas?.let {
                    // Keep the text inside the screen horizontally
                    var x = startX + (view!!.width - paint.measureText(text)) / 2 - if (isFirst) DensityUtils.dp2px(
                        8f
                    ) else 0
                    // Clamping keeps the whole label on screen; with maxX 1080, a 100px label at
                    // x=1000 and 5dp as 15px, the right end 1100 passes 1080, so x becomes
                    // 1080-15-100=965.
                    if (x <= 0) {
                        x = DensityUtils.dp2px(5f).toFloat()
                    } else if (x + paint.measureText(text) >= maxX) {
                        x = maxX - DensityUtils.dp2px(5f) - paint.measureText(text)
                    }
                    it.drawText(
                        text,
                        x,
                        view!!.y + view!!.height + height - if (isAnalysis) DensityUtils.dp2px(18f) else DensityUtils.dp2px(
                            10f
                        ), paint
                    )
                }

                // The answer is drawn in green under the label, its baseline one more line height
                // lower (height * 2), and is skipped when textAnswer is empty.
                if (textAnswer.isNotEmpty()) {
                    paint.color = Color.parseColor("#0ec06a")
                    paint.typeface = Typeface.createFromAsset(context.assets, "fonts/TimesNew.ttf")
                    paint.textSize = DensityUtils.dp2px(context, 14f).toFloat()

                    canvas?.let {
                        // Centred from startX in the same way as the label and clamped with the
                        // same 5dp margins, so the two texts line up unless one of them hits a
                        // screen edge.
                        var x = startX + (view!!.width - paint.measureText(textAnswer)) / 2 - if (isFirst) DensityUtils.dp2px(
                            8f
                        ) else 0
                        if (x <= 0) {
                            x = DensityUtils.dp2px(5f).toFloat()
                        } else if (x + paint.measureText(textAnswer) >= maxX) {
                            x = maxX - DensityUtils.dp2px(5f) - paint.measureText(textAnswer)
                        }
                        it.drawText(
                            textAnswer,
                            x,
                            view!!.y + view!!.height + height * 2 - if (isAnalysis) DensityUtils.dp2px(18f) else DensityUtils.dp2px(
                                10f
                            ), paint
                        )
                    }

                }
            }
            // Type 2 puts the caret at the view's left start and type 3 at its right edge plus
            // 16dp; everything after that is shared.
            2, 3 -> {
                paint.style = Paint.Style.STROKE
                paint.strokeCap = Paint.Cap.ROUND
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeWidth = DensityUtils.dp2px(2f).toFloat()
                // The label and answer text below are centred on this x, so it marks the caret's
                // tip.
                startX = if (type == 2) {
                    view!!.x + if (isFirst) DensityUtils.dp2px(32f) else DensityUtils.dp2px(16f)
                } else {
                    view!!.x + view!!.width + DensityUtils.dp2px(16f)
                }
                // The three points make an upward caret: they start 6dp left and lower, rise to
                // startX, and end 6dp right and lower; with the analysis offsets the tip is 16dp
                // above the view's bottom and the feet are 10dp above it.
                path.moveTo(
                    startX - DensityUtils.dp2px(6f),
                    view!!.y + view!!.height - if (isAnalysis) DensityUtils.dp2px(10f) else DensityUtils.dp2px(
                        4f
                    )
                )
                path.lineTo(
                    startX,
                    view!!.y + view!!.height - if (isAnalysis) DensityUtils.dp2px(16f) else DensityUtils.dp2px(
                        10f
                    )
                )
                path.lineTo(
                    startX + DensityUtils.dp2px(6f),
                    view!!.y + view!!.height - if (isAnalysis) DensityUtils.dp2px(10f) else DensityUtils.dp2px(
                        4f
                    )
                )
                // The path field is added to and never reset in this method, so every drawPath
                // call draws all segments the path holds.
                canvas?.drawPath(path, paint)
                // The style switches to fill so the text after the caret is drawn solid rather
                // than outlined.
                paint.style = Paint.Style.FILL

                if (text == "未找出") {
                    paint.typeface = Typeface.DEFAULT
                    paint.textSize = DensityUtils.dp2px(context, 11f).toFloat()
                } else {
                    paint.typeface = Typeface.createFromAsset(context.assets, "fonts/TimesNew.ttf")
                    paint.textSize = DensityUtils.dp2px(context, 14f).toFloat()
                }

                height = paint.fontMetrics.bottom - paint.fontMetrics.top
                canvas?.let {
                    // Keep the text inside the screen horizontally
                    var x = startX - paint.measureText(text) / 2
                    // Centring on startX can push a label past the left edge for a caret near x=0,
                    // so x is moved to 5dp in that case.
                    if (x <= 0) {
                        x = DensityUtils.dp2px(5f).toFloat()
                    } else if (x + paint.measureText(text) >= maxX) {
                        x = maxX - DensityUtils.dp2px(5f) - paint.measureText(text)
                    }
                    it.drawText(
                        text,
                        x,
                        view!!.y + view!!.height + height - if (isAnalysis) DensityUtils.dp2px(12f) else DensityUtils.dp2px(
                            6f
                        ), paint
                    )
                }

                // As for type 1, the answer sits one line height below the label, using the caret
                // branch's smaller 12dp or 6dp lift.
                if (textAnswer.isNotEmpty()) {
                    paint.color = Color.parseColor("#0ec06a")
                    paint.typeface = Typeface.createFromAsset(context.assets, "fonts/TimesNew.ttf")
                    paint.textSize = DensityUtils.dp2px(context, 14f).toFloat()

                    canvas?.let {
                        // Centred on the caret tip by subtracting half the answer's measured
                        // width, then clamped to the screen.
                        var x = startX - paint.measureText(textAnswer) / 2
                        if (x <= 0) {
                            x = DensityUtils.dp2px(5f).toFloat()
                        } else if (x + paint.measureText(textAnswer) >= maxX) {
                            x = maxX - DensityUtils.dp2px(5f) - paint.measureText(textAnswer)
                        }
                        it.drawText(
                            textAnswer,
                            x,
                            view!!.y + view!!.height + height * 2 - if (isAnalysis) DensityUtils.dp2px(
                                12f
                            ) else DensityUtils.dp2px(6f), paint
                        )
                    }

                }
            }
            // Builds one underline path across list, split into a segment per row, where a row is
            // a run of neighbouring views with equal y.
            4 -> {

                paint.style = Paint.Style.STROKE
                paint.strokeWidth = DensityUtils.dp2px(2f).toFloat()

                // Each view checks its neighbours' y: the first view of a row moves the pen to its
                // start and the last view of a row draws to its right edge plus 16dp. For A and B
                // on y=100 followed by C on y=200, A moves to its start, B draws to its right
                // edge, and C draws a full segment of its own.
                for (index in list.indices) {
                    if (index == 0) {
                        // Index 0 reads list[1], so this branch expects at least two views; if the
                        // second view is on another row, the first view gets a complete segment by
                        // itself.
                        if (list[1].y != list[index].y) {
                            path.moveTo(
                                list[index].x + DensityUtils.dp2px(32f),
                                list[index].y + list[index].height - if (isAnalysis) DensityUtils.dp2px(
                                    16f
                                ) else DensityUtils.dp2px(10f)
                            )
                            path.lineTo(
                                list[index].x + list[index].width + DensityUtils.dp2px(16f),
                                list[index].y + list[index].height - if (isAnalysis) DensityUtils.dp2px(
                                    16f
                                ) else DensityUtils.dp2px(10f)
                            )
                        } else {
                            if (list[1].y == list[index].y)
                                path.moveTo(
                                    list[index].x + DensityUtils.dp2px(32f),
                                    list[index].y + list[index].height - if (isAnalysis) DensityUtils.dp2px(
                                        16f
                                    ) else DensityUtils.dp2px(10f)
                                )
                        }
                    } else {
                        // Views between the first and the last compare both neighbours; when both
                        // share this view's y, nothing is added, so the line simply passes under
                        // it.
                        if (index < list.size - 1) {
                            if (list[index - 1].y == list[index].y && list[index + 1].y != list[index].y) {
                                path.lineTo(
                                    list[index].x + list[index].width + DensityUtils.dp2px(16f),
                                    list[index].y + list[index].height - if (isAnalysis) DensityUtils.dp2px(
                                        16f
                                    ) else DensityUtils.dp2px(10f)
                                )
                            } else if (list[index - 1].y != list[index].y && list[index + 1].y == list[index].y) {
                                // The first view of a later row starts at x plus 16dp, while the
                                // first and last views of the list use 32dp when they open a row.
                                path.moveTo(
                                    list[index].x + DensityUtils.dp2px(16f),
                                    list[index].y + list[index].height - if (isAnalysis) DensityUtils.dp2px(
                                        16f
                                    ) else DensityUtils.dp2px(10f)
                                )
                            } else if (list[index - 1].y != list[index].y && list[index + 1].y != list[index].y) {
                                // This view is alone on a middle row, so it gets a complete segment.
                                path.moveTo(
                                    list[index].x + DensityUtils.dp2px(16f),
                                    list[index].y + list[index].height - if (isAnalysis) DensityUtils.dp2px(
                                        16f
                                    ) else DensityUtils.dp2px(10f)
                                )
                                path.lineTo(
                                    list[index].x + list[index].width + DensityUtils.dp2px(16f),
                                    list[index].y + list[index].height - if (isAnalysis) DensityUtils.dp2px(
                                        16f
                                    ) else DensityUtils.dp2px(10f)
                                )
                            }
                        } else {
                            // The last view either closes the open row segment or, if it sits
                            // alone on its row, draws a full segment starting at x plus 32dp.
                            if (list[index - 1].y == list[index].y) {
                                path.lineTo(
                                    list[index].x + list[index].width + DensityUtils.dp2px(16f),
                                    list[index].y + list[index].height - if (isAnalysis) DensityUtils.dp2px(
                                        16f
                                    ) else DensityUtils.dp2px(10f)
                                )
                            } else if (list[index - 1].y != list[index].y) {
                                path.moveTo(
                                    list[index].x + DensityUtils.dp2px(32f),
                                    list[index].y + list[index].height - if (isAnalysis) DensityUtils.dp2px(
                                        16f
                                    ) else DensityUtils.dp2px(10f)
                                )
                                path.lineTo(
                                    list[index].x + list[index].width + DensityUtils.dp2px(16f),
                                    list[index].y + list[index].height - if (isAnalysis) DensityUtils.dp2px(
                                        16f
                                    ) else DensityUtils.dp2px(10f)
                                )
                            }
                        }
                    }

                    // This draw runs once per view as the path grows, so the finished path appears
                    // after the last pass.
                    canvas?.drawPath(path, paint)
                }

                // The label under the region uses the colour chosen from color, in whatever
                // typeface the paint already holds.
                paint.style = Paint.Style.FILL
                paint.textSize = DensityUtils.dp2px(context, 11f).toFloat()
                height = paint.fontMetrics.bottom - paint.fontMetrics.top

                canvas?.let {
                    // The label is centred on the x of the view at index list.size / 2 (index 2
                    // for five views) and clamped with a 16dp margin instead of 5dp.
                    var x = list[list.size / 2].x - paint.measureText(textStr) / 2
                    if (x <= 0) {
                        x = DensityUtils.dp2px(16f).toFloat()
                    } else if (x + paint.measureText(textStr) >= maxX) {
                        x = maxX - DensityUtils.dp2px(16f) - paint.measureText(textStr)
                    }

                    it.drawText(
                        textStr,
                        x,
                        list[list.size / 2].y + list[list.size / 2].height + height - if (isAnalysis) DensityUtils.dp2px(
                            18f
                        ) else DensityUtils.dp2px(12f),
                        paint
                    )
                }
            }
        }
    }

    /**
     * Initialised when the view is built, so it holds its value by the time onDraw reads it; only
     * type 4 draws it.
     */
    private val textStr = "此区域无错"
}
