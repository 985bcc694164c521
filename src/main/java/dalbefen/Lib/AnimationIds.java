/*
 * Holds six distinct int constants, each named after its own value, spanning 2131361792 to
 * 2131361797 though declared out of order.
 */
package dalbefen.Lib;

public final class AnimationIds {  public static final int ANIMATION_2131361797 = 2131361797; public static final int ANIMATION_2131361795 = 2131361795; public static final int ANIMATION_2131361796 = 2131361796; public static final int ANIMATION_2131361794 = 2131361794; public static final int ANIMATION_2131361792 = 2131361792; public static final int ANIMATION_2131361793 = 2131361793;


}
