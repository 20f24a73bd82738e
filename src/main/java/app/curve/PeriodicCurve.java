/*
 * Describes a repeating wave whose speed varies over a time range of 0 to 1: a rate is given at
 * sorted positions, and the wave's cycle count at a time is the integral of that piecewise-linear
 * rate. addPoint inserts rates in order, normalize rescales them and fills running integrals, and
 * valueAt turns the integral plus a phase into one of several shapes. normalize must run after the
 * last addPoint and before valueAt.
 */
package app.curve;

import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;

import java.util.Arrays;

public class PeriodicCurve {
    MonotonicCurveFit custom;
    int shape;
    float[] amplitudes = new float[0];
    /**
     * 2π, turning a count of cycles into radians for the sine and cosine shapes.
     */
    double angularSpeed = 6.283185307179586d;
    String waveName;
    /**
     * Running integral of the rate at each position; cumulative[0] is 0 after normalize.
     */
    double[] cumulative;
    double[] positions = new double[0];
    private boolean normalized = false;

    /**
     * Binary search finds the slot that keeps positions ascending; an equal position goes in
     * before the existing one, so duplicates are kept. Example: positions [0, 1] and a new 0.5
     * give a search result of -2, slot 1, and positions [0, 0.5, 1].
     */
    public void addPoint(double position, float amplitude) {
        int len = this.amplitudes.length + 1;
        int idx = Arrays.binarySearch(this.positions, position);
        if (idx < 0) {
            idx = (-idx) - 1;
        }
        this.positions = Arrays.copyOf(this.positions, len);
        this.amplitudes = Arrays.copyOf(this.amplitudes, len);
        // Reallocated zeroed at each insert, so the integrals hold nothing useful until normalize
        // runs again.
        this.cumulative = new double[len];
        double[] pos = this.positions;
        System.arraycopy(pos, idx, pos, idx + 1, (len - idx) - 1);
        System.arraycopy(this.amplitudes, idx, this.amplitudes, idx + 1, (len - idx) - 1);
        this.positions[idx] = position;
        this.amplitudes[idx] = amplitude;
        this.normalized = false;
    }
    /**
     * An exact hit returns the stored integral; otherwise the segment's line start + m·(x −
     * startPosition) is integrated from startPosition to time and added to the integral at
     * startPosition. Example: positions [0, 1], rates [2, 2], time 0.5 give m = 0 and 2·0.5 = 1
     * cycle.
     */
    double integrateTo(double time) {
        if (time < 0.0d) {
            time = 0.0d;
        } else if (time > 1.0d) {
            time = 1.0d;
        }
        double sum = 0.0d;
        int index = Arrays.binarySearch(this.positions, time);
        // An exact hit at index 0 leaves sum at 0; with a first position of 0, as
        // SeriesEvaluator.prepare arranges, the clamped time never falls before the first slot.
        if (index > 0) {
            sum = this.cumulative[index];
        } else if (index != 0) {
            int mi = (-index) - 1;
            float end = this.amplitudes[mi];
            float start = this.amplitudes[mi - 1];
            double endPosition = this.positions[mi];
            double startPosition = this.positions[mi - 1];
            double m = (end - start) / (endPosition - startPosition);
            sum = this.cumulative[mi - 1] + (start - (startPosition * m)) * (time - startPosition)
                    + ((m * ((time * time) - (startPosition * startPosition))) / 2.0d);
        }
        return sum;
    }
    /**
     * Each shape repeats once per unit of sum: 1 is a square wave, +1 in the first half and −1 in
     * the second; 2 a triangle starting at 0 and peaking at 1 a quarter in; 3 a rising and 4 a
     * falling ramp, each starting at 0; 5 cosine; 6 rises from 0 to 1 and back twice per cycle; 7
     * reads the custom curve at the fractional part; any other value gives sine.
     */
    public double valueAt(double time, double phase) {
        double waveValue;
        double sum = integrateTo(time) + phase;
        switch (this.shape) {
            case 1:
                return Math.signum(0.5d - (sum % 1.0d));
            case 2:
                return ((Math.abs((((sum * 4.0d) + 1.0d) % 4.0d) - 2.0d) - 1.0d) * -1.0d);
            case 3:
                return (((sum * 2.0d) + 1.0d) % 2.0d) - 1.0d;
            case 4:
                return 1.0d - (((sum * 2.0d) + 1.0d) % 2.0d);
            case 5:
                return Math.cos(this.angularSpeed * sum);
            case 6:
                double corner = 1.0d - Math.abs(((sum * 4.0d) % 4.0d) - 2.0d);
                return 1.0d - (corner * corner);
            case 7:
                // Needs a custom wave given to configure; otherwise custom is null here.
                waveValue = this.custom.getPos(sum % 1.0d, 0);
                break;
            default:
                waveValue = Math.sin(this.angularSpeed * sum);
                break;
        }
        return waveValue;
    }

    /**
     * Scales the rates so their integral over all positions equals their plain sum, then fills
     * cumulative with running trapezoid areas. Example: positions [0, 1], rates [1, 1]: sum 2,
     * area 1, scale 2, rates [2, 2], cumulative [0, 2]. With fewer than two points the area is 0
     * and the scale comes out infinite or NaN.
     */
    public void normalize() {
        double sum = 0.0d;
        for (int i = 0; i < this.amplitudes.length; i++) {
            sum += this.amplitudes[i];
        }
        double unitCurvatureSum = 0.0d;
        for (int i = 1; i < this.amplitudes.length; i++) {
            unitCurvatureSum += ((this.amplitudes[i - 1] + this.amplitudes[i]) / 2.0f) * (this.positions[i] - this.positions[i - 1]);
        }
        double scale = sum / unitCurvatureSum;
        for (int i = 0; i < this.amplitudes.length; i++) {
            float[] amps = this.amplitudes;
            amps[i] = (float) (((double) amps[i]) * scale);
        }
        this.cumulative[0] = 0.0d;
        for (int i = 1; i < this.amplitudes.length; i++) {
            double segmentArea = ((double) ((this.amplitudes[i - 1] + this.amplitudes[i]) / 2.0f)) * (this.positions[i] - this.positions[i - 1]);
            this.cumulative[i] = this.cumulative[i - 1] + segmentArea;
        }
        this.normalized = true;
    }

    /**
     * Shape 7 relies on the custom wave built here; a null name leaves any earlier custom curve in
     * place.
     */
    public void configure(int waveform, String customWave) {
        this.shape = waveform;
        this.waveName = customWave;
        if (customWave != null) {
            this.custom = MonotonicCurveFit.buildWave(customWave);
        }
    }

    @Override
    public String toString() {
        return "pos =" + Arrays.toString(this.positions) + " period=" + Arrays.toString(this.amplitudes);
    }
}
