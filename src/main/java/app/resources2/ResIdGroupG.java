/*
 * Two int constants whose values referencing classes copy in at compile time.
 */
package app.resources2;

/** Resource identifiers. */
public final class ResIdGroupG {

  public static final int idA = 2132017526;

  public static final int idB = 2132017774;
}
