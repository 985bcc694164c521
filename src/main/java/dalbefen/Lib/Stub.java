/*
 * Empty final class; it declares nothing and does nothing.
 */
package dalbefen.Lib;

public final class Stub {
}
