/*
 * Declares the app's JPUSH_MESSAGE permission name as a string constant.
 */
package galsabex.showdo;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="galsabex.showdo.permission.JPUSH_MESSAGE";
  }
}
