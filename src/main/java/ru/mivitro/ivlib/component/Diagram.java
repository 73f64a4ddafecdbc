/*
 * Draws a horizontal bar split by the ratio of two values set from outside. Each setter stores its
 * value and calls invalidate, so onDraw repaints with both values and labels them.
 */
package ru.mivitro.ivlib.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar split into the percentage P of right answers (green, left) and N of wrong ones (red,
 * right), each labelled.
 */
public class Diagram extends View {
    private float pValue;
    private float nValue;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Diagram(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPValue(float pValue) {
        this.pValue = pValue;
        invalidate();
    }

    public void setNValue(float nValue) {
        this.nValue = nValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = pValue + nValue;
        // The split is pValue's share of the width: with width 100, p 90 and n 10 it lands at 90.
        // The check on total also skips a division by zero.
        float split = total > 0 ? getWidth() * pValue / total : 0;
        // With no value at all, the whole bar is drawn light grey and the red part is skipped.
        paint.setColor(total > 0 ? Color.rgb(56, 142, 60) : Color.LTGRAY);
        canvas.drawRect(0, 0, total > 0 ? split : getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(211, 47, 47));
        if (total > 0) canvas.drawRect(split, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        // Text is half the bar's height, its baseline sits at 65 percent, and each label is inset
        // a quarter height from its edge. Labels show the rounded raw values, not computed shares.
        paint.setTextSize(getHeight() / 2f);
        float y = getHeight() * 0.65f;
        canvas.drawText(Math.round(pValue) + "%", getHeight() / 4f, y, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(Math.round(nValue) + "%", getWidth() - getHeight() / 4f, y, paint);
        // The paint is shared across draws, so the alignment goes back to LEFT for the next draw's
        // first label.
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
