/*
 * Holds forty-seven int ids whose values cover every integer from 2131165184 to 2131165230 exactly
 * once, declared in no value order, so neither a name's index nor its neighbour gives its value.
 * That range lies apart from every other resource class in the package, including the view-named
 * ids in StringResources, so an id here can never equal one declared elsewhere.
 */
package dalbefen.AppLockLib;

public final class ViewIdResources {
    /**
     * viewId1 holds 2131165227, near the top of the range, so declaration order says nothing about
     * value.
     */
    public static final int viewId1=2131165227;

    public static final int viewId2=2131165212;

    public static final int viewId3=2131165213;

    public static final int viewId4=2131165214;

    public static final int viewId5=2131165215;

    public static final int viewId6=2131165221;

    public static final int viewId7=2131165222;

    public static final int viewId8=2131165223;

    public static final int viewId9=2131165224;

    public static final int viewId10=2131165186;

    public static final int viewId11=2131165192;

    public static final int viewId12=2131165189;

    public static final int viewId13=2131165216;

    public static final int viewId14=2131165225;

    public static final int viewId15=2131165191;

    public static final int viewId16=2131165190;

    public static final int viewId17=2131165226;

    public static final int viewId18=2131165229;

    public static final int viewId19=2131165230;

    public static final int viewId20=2131165187;

    /**
     * viewId21 holds the lowest value in the class, 2131165184.
     */
    public static final int viewId21=2131165184;

    public static final int viewId22=2131165208;

    public static final int viewId23=2131165217;

    public static final int viewId24=2131165185;

    public static final int viewId25=2131165209;

    public static final int viewId26=2131165210;

    public static final int viewId27=2131165211;

    public static final int viewId28=2131165218;

    public static final int viewId29=2131165220;

    public static final int viewId30=2131165219;

    /**
     * viewId31 through viewId44 fill 2131165194 to 2131165207 between them, each value once, in
     * shuffled order.
     */
    public static final int viewId31=2131165194;

    public static final int viewId32=2131165207;

    public static final int viewId33=2131165199;

    public static final int viewId34=2131165202;

    public static final int viewId35=2131165196;

    public static final int viewId36=2131165205;

    public static final int viewId37=2131165198;

    public static final int viewId38=2131165201;

    public static final int viewId39=2131165195;

    public static final int viewId40=2131165204;

    public static final int viewId41=2131165200;

    public static final int viewId42=2131165203;

    public static final int viewId43=2131165197;

    public static final int viewId44=2131165206;

    public static final int viewId45=2131165228;

    public static final int viewId46=2131165193;

    public static final int viewId47=2131165188;
}
