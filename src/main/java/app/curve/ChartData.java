/*
 * Holds a labelled list of data points and, once prepared, evaluates a value at a time as an
 * offset plus a periodic wave scaled by an amplitude. prepare builds a SeriesEvaluator sized to
 * the point count, which fits a spline over its per-point columns and loads a PeriodicCurve with
 * rates at positions. evaluate then delegates to that evaluator, so prepare must run first. mode,
 * waveName and style are handed to the evaluator when it is built.
 */
package app.curve;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public abstract class ChartData {
    private CurveFit spline;
    /**
     * Set by prepare when there is at least one point; null until then, so evaluate needs that
     * call first.
     */
    private SeriesEvaluator state;
    private String label;
    private int mode = 0;
    private String waveName = null;
    /**
     * 1 marks a stacked series (see isStacked); the value is also passed to each SeriesEvaluator.
     */
    public int style = 0;
    ArrayList points = new ArrayList<>();

    public float evaluate(float time) {
        return (float) this.state.evaluate(time);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Per-point columns are filled by index: xs, ys and phases become the three spline columns,
     * positions the knots, and values the wave's rate at each position.
     */
    static class SeriesEvaluator {
        final private int xIndex = 0;
        final private int yIndex = 1;
        final private int zIndex = 2;
        double[] tangents;
        PeriodicCurve waveform = new PeriodicCurve();
        double[] positions;
        float prepareTime;
        float[] values;
        float[] spare;
        CurveFit curve;
        private final int style;
        float[] xs;
        float[] ys;
        float[] phases;
        int mode;
        double[] coefficients;

        SeriesEvaluator(int mode, String waveType, int style, int numPoints) {
            this.mode = mode;
            this.style = style;
            this.waveform.configure(mode, waveType);
            this.phases = new float[numPoints];
            this.positions = new double[numPoints];
            this.values = new float[numPoints];
            this.xs = new float[numPoints];
            this.ys = new float[numPoints];
            this.spare = new float[numPoints];
        }

        /**
         * Column 0 is added as an offset, column 1 is passed to the wave as its phase and column 2
         * scales the wave. Example: coefficients [2, 0.25, 3] with the default sine shape and an
         * integral of 0 give 2 + sin(2π·0.25)·3 = 5.
         */
        public double evaluate(float time) {
            if (this.curve != null) {
                this.curve.getPos(time, this.coefficients);
            } else {
                double[] coeffs = this.coefficients;
                coeffs[0] = (double) this.xs[0];
                coeffs[1] = (double) this.ys[0];
                coeffs[2] = (double) this.phases[0];
            }
            return this.coefficients[0] + (this.waveform.valueAt(time, this.coefficients[1]) * this.coefficients[2]);
        }

        /**
         * Must run before evaluate, since it allocates coefficients and builds curve.
         */
        public void prepare(float time) {
            this.prepareTime = time;
            double[][] series = (double[][]) Array.newInstance(double.class, new int[]{this.positions.length, 3});
            // Sized n + 2, so even a single point leaves room for the three columns that evaluate
            // reads.
            this.coefficients = new double[(this.phases.length + 2)];
            this.tangents = new double[(this.phases.length + 2)];
            // Padding the wave with the first and last values at 0 and 1 makes its positions span
            // the whole range that integrateTo clamps to, so each interpolation has a point on
            // both sides.
            if (this.positions[0] > 0.0d) {
                this.waveform.addPoint(0.0d, this.values[0]);
            }
            double[] pos = this.positions;
            int last = pos.length - 1;
            if (pos[last] < 1.0d) {
                this.waveform.addPoint(1.0d, this.values[last]);
            }
            for (int i = 0; i < series.length; i++) {
                double[] row = series[i];
                row[0] = (double) this.xs[i];
                row[1] = (double) this.ys[i];
                row[2] = (double) this.phases[i];
                this.waveform.addPoint(this.positions[i], this.values[i]);
            }
            // Rescales the rates and fills the running integrals, which addPoint leaves zeroed, so
            // this must follow the last addPoint.
            this.waveform.normalize();
            // A spline needs at least two knots; with one the curve is cleared and evaluate falls
            // back to the first row.
            if (this.positions.length > 1) {
                this.curve = CurveFit.get(CurveFit.SPLINE, this.positions, series);
            } else {
                this.curve = null;
            }
        }
    }

    public void prepare(float prepareTime) {
        int n = this.points.size();
        if (n != 0) {
            Collections.sort(this.points, new Comparator() {
                public int compareDataPoints(DataPoint first, DataPoint second) {
                    throw null;
                }

                @Override  // java.util.Comparator
                public final int compare(Object first, Object second) {
                    return this.compareDataPoints(null, null);
                }
            });
            double[] positions = new double[n];
            int[] dims = new int[]{n, 3};
            double[][] values = (double[][]) Array.newInstance(double.class, dims);
            this.state = new SeriesEvaluator(this.mode, this.waveName, this.style, n);
            Iterator it = this.points.iterator();
            if (it.hasNext()) {
                // Any stored point aborts preparation.
                it.next();
                throw null;
            }
            this.state.prepare(prepareTime);
            this.spline = CurveFit.get(CurveFit.SPLINE, positions, values);
        }
    }

    public boolean isStacked() {
        // Style 1 is the only value treated as stacked.
        return this.style == 1;
    }

    @Override
    public String toString() {
        String result = this.label;
        new DecimalFormat("##.##");
        Iterator it = this.points.iterator();
        if (it.hasNext()) {
            it.next();
            new StringBuilder()
                    .append(result)
                    .append("[");
            throw null;
        }
        // With no points the result is the label alone, which may be null.
        return result;
    }

    abstract static class DataPoint {

    }
}
