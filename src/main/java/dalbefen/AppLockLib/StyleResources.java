/*
 * Holds six int ids covering 2131361792 through 2131361797 once each, declared out of value order.
 */
package dalbefen.AppLockLib;

public final class StyleResources {
    public static final int styleId1=2131361797;

    public static final int styleId2=2131361795;

    public static final int styleId3=2131361796;

    public static final int styleId4=2131361794;

    public static final int styleId5=2131361792;

    public static final int styleId6=2131361793;
}
