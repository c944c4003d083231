/*
 * Holds one static method that does nothing when called.
 */
package app.jobs.compat;

public final class EmptyApiHelper {

  public static void noOp() {}
}
