/*
 * Subtracts floats through BigDecimal built from each value's decimal text, and rounds the exact
 * result back to float.
 */
package galsabex.showdo.common;

import java.math.BigDecimal;

/** Exact decimal difference of float prices. */
public class FloatUtil {

    public static float sub(float v1, float v2) {
        return new BigDecimal(Float.toString(v1)).subtract(new BigDecimal(Float.toString(v2))).floatValue();
    }
}
