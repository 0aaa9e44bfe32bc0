/*
 * Adds and subtracts doubles through BigDecimal, building each BigDecimal from the value's decimal
 * text.
 */
package galsabex.showdo.common;

import java.math.BigDecimal;

/** Exact decimal sums and differences of prices, so 0.1 + 0.2 gives 0.3. */
public class DoubleUtil {

    public static double add(double v1, double v2) {
        // Double.toString keeps 0.1 as the text 0.1 rather than its binary expansion, and the
        // exact result is rounded back to double.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
