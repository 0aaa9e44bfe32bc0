/*
 * Order result codes: 0 for success, 100 for failure.
 */
package galsabex.showdo.my.common;

public class OrderConstants {
    public static final int SUCCESS = 0;
    public static final int FAIL = 100;
}
