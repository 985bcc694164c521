/*
 * Declares an empty final class with no fields, methods or state.
 */
package dalbefen.AppLockLib;

public final class PlaceholderOne {
}
