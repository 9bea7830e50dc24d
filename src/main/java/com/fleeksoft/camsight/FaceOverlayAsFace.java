/*
 * Draws a tinted overlay with a face-shaped hole, an outline of that hole and a hint string.
 * initialize sets the colours and the hint text and raises a flag, and the next onDraw measures
 * the text once and caches where it goes. The face outline is rebuilt from fixed coordinates on
 * every draw and scaled to the view's width.
 */
package com.fleeksoft.camsight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public final class FaceOverlayAsFace extends View {

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint overlayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF rectF = new RectF();

    private final Rect rect = new Rect();

    /**
     * Also serves as a one-shot flag meaning the text position needs computing. initialize sets it
     * and updateTextPosition clears it after the first measurement.
     */
    private boolean initialized;

    private String overlayText = "";

    private float textX;

    private float textY;

    public FaceOverlayAsFace(Context context) {
        super(context);
        initialize(context);
    }

    public FaceOverlayAsFace(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public FaceOverlayAsFace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @SuppressLint("NewApi")
    public void initialize(Context res) {
        // With a null context the paints keep their default colours and the hint stays empty, but
        // the flag below is still set, so positioning still runs.
        if (res != null) {
            overlayPaint.setColor(res.getColor(R.color.face_overlay_overlay_color));
            borderPaint.setColor(res.getColor(R.color.face_overlay_border_color));
            borderPaint.setStyle(Paint.Style.STROKE);

            String findFaceHint = res.getString(R.string.Camera_FindAFace);
            NullChecks.checkNotNull(findFaceHint, "res.getString(R.string.Camera_FindAFace)");
            overlayText = findFaceHint;

            overlayTextPaint.setColor(res.getColor(R.color.face_overlay_text_color));
        }
        initialized = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateTextPosition();
        canvas.drawText(overlayText, textX, textY, overlayTextPaint);

        final Path facePath = faceHintPath();
        canvas.drawPath(facePath, borderPaint);
        // Clipping out the face shape before the fill keeps the face area clear. Because the fill
        // runs last, anything drawn earlier outside the face shape, text included, ends up under
        // the overlay colour.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.clipPath(facePath, Region.Op.DIFFERENCE);
        canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
    }

    private final Path faceHintPath() {
        // Coordinates are laid out for a view 360 units wide. A width of 1080 px gives a scale of
        // 3, which moves the start point 182.51, 59.56 to 547.53, 178.68. The same factor is used
        // vertically, so the shape's height follows the width, not the view's height.
        float scale = getWidth() / 360.0f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        final Path path = new Path();
        path.moveTo(182.51f, 59.56f);
        path.cubicTo(194.01f, 58.94f, 205.56f, 60.48f, 216.38f, 64.35f);
        path.cubicTo(232.42f, 69.92f, 246.65f, 80.49f, 256.81f, 94.11f);
        path.cubicTo(267.02f, 107.67f, 273.10f, 124.32f, 273.93f, 141.29f);
        path.cubicTo(274.18f, 147.43f, 273.93f, 153.62f, 273.87f, 159.80f);
        path.cubicTo(273.46f, 180.28f, 273.00f, 200.75f, 271.30f, 221.12f);
        path.cubicTo(270.78f, 227.20f, 270.26f, 233.29f, 269.03f, 239.22f);
        path.cubicTo(265.93f, 250.10f, 259.59f, 259.64f, 253.04f, 268.71f);
        path.cubicTo(242.47f, 282.69f, 230.10f, 295.63f, 215.56f, 305.53f);
        path.cubicTo(208.29f, 310.33f, 200.35f, 314.46f, 191.64f, 315.85f);
        path.cubicTo(183.44f, 317.09f, 175.29f, 314.40f, 168.02f, 310.74f);
        path.cubicTo(158.22f, 305.74f, 149.61f, 298.73f, 141.67f, 291.15f);
        path.cubicTo(131.36f, 281.25f, 122.18f, 270.11f, 114.60f, 257.94f);
        path.cubicTo(110.84f, 251.65f, 107.23f, 244.99f, 105.68f, 237.72f);
        path.cubicTo(103.67f, 225.60f, 103.11f, 213.33f, 102.44f, 201.06f);
        path.cubicTo(101.66f, 184.50f, 101.20f, 167.95f, 101.04f, 151.40f);
        path.cubicTo(100.73f, 142.84f, 101.25f, 134.12f, 103.31f, 125.77f);
        path.cubicTo(107.44f, 108.29f, 117.29f, 92.25f, 130.85f, 80.49f);
        path.cubicTo(145.13f, 68.06f, 163.64f, 60.54f, 182.51f, 59.56f);
        path.close();

        path.transform(matrix);
        return path;
    }

    private final void updateTextPosition() {
        if (initialized) {
            // Cleared first so the measurement runs once per initialize call; a later size change
            // does not move the text.
            initialized = false;

            float viewWidth = getWidth();
            rectF.set(0.0f, 0.0f, viewWidth, viewWidth);
            overlayTextPaint.getTextBounds(overlayText, 0, overlayText.length(), rect);
            // Text is placed in a square as wide as the view. Example: width 360 and text bounds
            // 200 by 40 with left 0 and bottom 8 give textTop = (360 - 40) * 0.45 = 144, textX =
            // 180 - 100 - 0 = 80 and baseline textY = 144 + 40 - 8 = 176.
            float textTop = rectF.top + (rectF.height() - rect.height()) * 0.45f;
            textX = rectF.left + (rectF.width() / 2.0f - rect.width() / 2) - rect.left;
            textY = textTop + rect.height() - rect.bottom;
        }
    }

}
