package com.jjoe64.graphview;

/**
 * Stand-in for GraphView 3.x's GraphViewSeries (see GraphView): the data points of one line.
 */
public class GraphViewSeries {
    final GraphView.GraphViewData[] values;

    public GraphViewSeries(GraphView.GraphViewData[] values) {
        this.values = values;
    }
}
