/*
 * Final class with no members, fields or behavior.
 */
package dalbefen.Lib;

public final class Marker {
}
