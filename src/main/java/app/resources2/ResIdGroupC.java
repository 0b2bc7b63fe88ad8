/*
 * Four int constants whose values javac copies into each class that references them.
 */
package app.resources2;

/** Resource identifiers. */
public final class ResIdGroupC {

  public static final int idA = 2131231428;

  public static final int idB = 2131231440;

  public static final int idC = 2131231543;

  public static final int idD = 2131231544;
}
