/*
 * Holds one public static string used as a property key.
 */
package galsabex.showdo.common;

public class PropertyConstants {
    public static String IN_XIUKE_THE_FIRST = "in_xiuke_the_first";
}
