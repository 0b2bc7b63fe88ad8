/*
 * Four int constants that javac copies into every class that references them.
 */
package app.resources2;

/** Resource identifiers. */
public final class ResIdGroupB {

  public static final int idA = 2131166070;

  public static final int idB = 2131166096;

  public static final int idC = 2131166100;

  public static final int idD = 2131166101;
}
