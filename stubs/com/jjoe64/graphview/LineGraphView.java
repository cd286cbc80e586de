package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Stand-in for GraphView 3.x's LineGraphView (see GraphView): joins each series' points with
 * lines.
 */
public class LineGraphView extends GraphView {

    public LineGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0, 119, 204));
    }

    @Override
    protected void drawSeries(Canvas canvas, float[] x, float[] y) {
        for (int i = 1; i < x.length; i++) {
            canvas.drawLine(x[i - 1], y[i - 1], x[i], y[i], paint);
        }
    }
}
