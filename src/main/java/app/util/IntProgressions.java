/*
 * Computes the last value an arithmetic progression reaches without passing its end. It uses
 * floor-based modulo so that negative values line up correctly.
 */
package app.util;

public abstract class IntProgressions {

    private static final int getDifferenceModulo(int a, int b, int c) {
        return floorMod(floorMod(a, c) - floorMod(b, c), c);
    }

    public static final int getProgressionLastElement(int start, int end, int step) {
        int result;
        if (step > 0) {
            // From 0 to 10 with step 3: floorMod(10,3)=1 and floorMod(0,3)=0, so the result is
            // 10-1=9, the last of 0,3,6,9.
            result = start >= end ? end : end - getDifferenceModulo(end, start, step);
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }

            result = start <= end ? end : end + getDifferenceModulo(start, end, -step);
        }

        return result;
    }

    private static final int floorMod(int x, int y) {
        int mod = x % y;
        return mod >= 0 ? mod : mod + y;
    }
}
