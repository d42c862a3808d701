/*
 * Half-circle gauge that draws only its section arcs, a needle and the speed rounded to a whole
 * number, and redraws at once after each setter; the library's gauge also draws tick marks and a
 * unit after the speed, which this stub leaves out.
 */
package com.github.anastr.speedviewlib;

// Stand-in for the speedviewlib library, written from this app's callers (ChartFragment).

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A half-circle gauge: draws its sections along the arc, a needle at the current speed and the
 * speed as text (hidden when the text size is 0).
 */
public class SpeedView extends View {

    private final List<Section> sections = new ArrayList<>();
    private float maxSpeed = 100f;
    private float speed;
    private float speedTextSize = 40f;
    private Locale locale = Locale.getDefault();
    private boolean textRightToLeft;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    {
        arcPaint.setStyle(Paint.Style.STROKE);
        needlePaint.setColor(Color.DKGRAY);
        needlePaint.setStrokeWidth(6f);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeedometerTextRightToLeft(boolean textRightToLeft) {
        this.textRightToLeft = textRightToLeft;
        invalidate();
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        invalidate();
    }

    public void setSpeedTextSize(float speedTextSize) {
        this.speedTextSize = speedTextSize;
        invalidate();
    }

    public void clearSections() {
        sections.clear();
        invalidate();
    }

    public void addSections(List<Section> sections) {
        this.sections.addAll(sections);
        invalidate();
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    public void setSpeedAt(float speed) {
        this.speed = Math.max(0f, Math.min(speed, maxSpeed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth() / 2f, getHeight()) * 0.9f;
        float cx = getWidth() / 2f;
        float cy = getHeight() * 0.95f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // The arc runs from 180 degrees (left, speed 0) to 360 degrees (right, max speed).
        for (Section section : sections) {
            arcPaint.setColor(section.getColor());
            arcPaint.setStrokeWidth(Math.min(section.getWidth(), radius / 3f));
            float start = section.getStartOffset() * 180f;
            float sweep = (section.getEndOffset() - section.getStartOffset()) * 180f;
            canvas.drawArc(arcRect, 180f + start, sweep, false, arcPaint);
        }

        float fraction = maxSpeed > 0 ? speed / maxSpeed : 0f;
        double angle = Math.toRadians(180f + fraction * 180f);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * radius * 0.8f),
                cy + (float) (Math.sin(angle) * radius * 0.8f), needlePaint);

        if (speedTextSize > 0) {
            textPaint.setTextSize(speedTextSize);
            String text = String.format(locale, "%.0f", speed);
            canvas.drawText(textRightToLeft ? "\u200F" + text : text, cx, cy - radius / 3f, textPaint);
        }
    }
}
