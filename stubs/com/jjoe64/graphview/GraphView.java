package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GraphView 3.x (com.jjoe64:graphview), which no registry here serves: a View that
 * draws the series added to it, scaled to their X range and to their Y range or a manual Y axis.
 * It has only the members that the app calls.
 */
public abstract class GraphView extends View {

    public static class GraphViewData {
        public final double valueX;
        public final double valueY;

        public GraphViewData(double valueX, double valueY) {
            this.valueX = valueX;
            this.valueY = valueY;
        }
    }

    protected final Paint paint = new Paint();
    private final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();
    private boolean manualYAxis = false;
    private double manualMaxY, manualMinY;

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);
    }

    public void addSeries(GraphViewSeries s) {
        series.add(s);
        invalidate();
    }

    public void removeAllSeries() {
        series.clear();
        invalidate();
    }

    public void setManualYAxis(boolean manualYAxis) {
        this.manualYAxis = manualYAxis;
        invalidate();
    }

    public void setManualYAxisBounds(double max, double min) {
        manualMaxY = max;
        manualMinY = min;
        invalidate();
    }

    /**
     * Draws one series whose points are already in view coordinates.
     */
    protected abstract void drawSeries(Canvas canvas, float[] x, float[] y);

    /**
     * Only the series lines are drawn; GraphView 3.x also draws a grid and axis labels.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (GraphViewSeries s : series) {
            for (GraphViewData d : s.values) {
                minX = Math.min(minX, d.valueX);
                maxX = Math.max(maxX, d.valueX);
                minY = Math.min(minY, d.valueY);
                maxY = Math.max(maxY, d.valueY);
            }
        }
        if (manualYAxis) {
            minY = manualMinY;
            maxY = manualMaxY;
        }
        double width = Math.max(maxX - minX, Double.MIN_VALUE), height = Math.max(maxY - minY, Double.MIN_VALUE);
        for (GraphViewSeries s : series) {
            float[] x = new float[s.values.length], y = new float[s.values.length];
            for (int i = 0; i < x.length; i++) {
                x[i] = (float) ((s.values[i].valueX - minX) / width * getWidth());
                y[i] = (float) ((maxY - s.values[i].valueY) / height * getHeight());
            }
            drawSeries(canvas, x, y);
        }
    }
}
