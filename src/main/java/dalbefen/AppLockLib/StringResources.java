/*
 * Holds int ids in two disjoint value ranges: one shared by the fifty-one numbered ids, modeNormal
 * and the view-named ids, and one for the string-named ids. A lookup through Resources or Keyboard
 * finds the intended entry only if the value matches the packaged resource table; a missing id
 * makes lookups throw Resources.NotFoundException.
 */
package dalbefen.AppLockLib;

/**
 * String ids. Each must equal the id in the packaged resources. The values are not in name order.
 * The numbered ones and the named view ids are view ids; the other named ones are strings.
 * KeyboardController passes modeNormal as the third constructor argument of the lower and upper
 * keyboards.
 */
public final class StringResources {
    /**
     * stringId1 through stringId52, with modeNormal in the place of stringId15, cover every value
     * from 2131296256 to 2131296307 exactly once in shuffled order, and the view-named ids carry
     * on from 2131296308, so no value in between is free.
     */
    public static final int stringId1=2131296295;

    public static final int stringId2=2131296293;

    public static final int stringId3=2131296294;

    public static final int stringId4=2131296269;

    public static final int stringId5=2131296285;

    public static final int stringId6=2131296257;

    public static final int stringId7=2131296296;

    public static final int stringId8=2131296256;

    public static final int stringId9=2131296258;

    public static final int stringId10=2131296298;

    public static final int stringId11=2131296276;

    public static final int stringId12=2131296300;

    public static final int stringId13=2131296277;

    public static final int stringId14=2131296283;

    /**
     * Passed as the mode id of the lower and upper keyboards. Android's Keyboard skips each row
     * whose keyboardMode is nonzero and differs from that id, so rows tagged with this mode appear
     * there, while the numeric and symbol keyboards, built with mode 0, keep only untagged rows.
     */
    public static final int modeNormal=2131296272;

    public static final int stringId16=2131296259;

    public static final int stringId17=2131296287;

    public static final int stringId18=2131296271;

    public static final int stringId19=2131296261;

    public static final int stringId20=2131296304;

    public static final int stringId21=2131296284;

    public static final int stringId22=2131296301;

    public static final int stringId23=2131296303;

    public static final int stringId24=2131296291;

    public static final int stringId25=2131296289;

    public static final int stringId26=2131296288;

    public static final int stringId27=2131296280;

    public static final int stringId28=2131296278;

    public static final int stringId29=2131296281;

    public static final int stringId30=2131296279;

    public static final int stringId31=2131296282;

    public static final int stringId32=2131296305;

    public static final int stringId33=2131296267;

    public static final int stringId34=2131296265;

    public static final int stringId35=2131296266;

    public static final int stringId36=2131296263;

    public static final int stringId37=2131296268;

    public static final int stringId38=2131296306;

    public static final int stringId39=2131296290;

    public static final int stringId40=2131296262;

    public static final int stringId41=2131296274;

    public static final int stringId42=2131296264;

    public static final int stringId43=2131296286;

    public static final int stringId44=2131296260;

    public static final int stringId45=2131296292;

    public static final int stringId46=2131296307;

    public static final int stringId47=2131296297;

    public static final int stringId48=2131296275;

    public static final int stringId49=2131296299;

    public static final int stringId50=2131296273;

    public static final int stringId51=2131296270;

    public static final int stringId52=2131296302;

    /**
     * The string-named ids run from 2131034332 at adminExplanation to 2131034363 at wrongMessage,
     * one apart in declaration order, which here is also alphabetical order by name.
     */
    public static final int adminExplanation=2131034332;

    public static final int alternativePasswordSummary=2131034333;

    public static final int alternativePatternSummary=2131034334;

    public static final int alternativePinSummary=2131034335;

    public static final int bypassInfoText=2131034336;

    public static final int cameraError=2131034337;

    public static final int cameraResolutionLoadingSummary=2131034338;

    public static final int chooserTitle=2131034339;

    public static final int confirmHeader=2131034340;

    public static final int confirmHint=2131034341;

    public static final int confirmMessage=2131034342;

    public static final int defaultHint=2131034343;

    public static final int dialogPositiveButton=2131034344;

    public static final int dialogWebButton=2131034345;

    public static final int externalInfoText=2131034346;

    public static final int faceRecognitionCountSummary=2131034347;

    public static final int faceRecognitionNoneSummary=2131034348;

    public static final int faceRecognitionSingleSummary=2131034349;

    public static final int homescreenDefaultSummary=2131034350;

    public static final int infoDialogTitle=2131034351;

    public static final int introductionHeader=2131034352;

    public static final int introductionMessage=2131034353;

    public static final int keyguardInfoText=2131034354;

    public static final int livenessInfoText=2131034355;

    public static final int lockNotSetToast=2131034356;

    public static final int lockscreenInfoText=2131034357;

    public static final int noFrontCameraSummary=2131034358;

    public static final int notificationInfoText=2131034359;

    public static final int outOfMemoryMessage=2131034360;

    public static final int recentsInfoText=2131034361;

    public static final int wrongHeader=2131034362;

    /**
     * wrongMessage holds the top of this run; the whole run lies below every other value in the
     * class, so these ids cannot collide with the numbered or view-named ones.
     */
    public static final int wrongMessage=2131034363;

    /**
     * The view-named ids start at 2131296308, one past the highest numbered id, and rise by one in
     * declaration order through addButton at 2131296331; none of them equals a value in
     * ViewIdResources, whose values all lie between 2131165184 and 2131165230.
     */
    public static final int cameraView=2131296308;

    public static final int drawView=2131296309;

    public static final int statusText=2131296310;

    public static final int verifyPreview=2131296311;

    public static final int trainingPreview=2131296312;

    public static final int passwordButton=2131296313;

    public static final int toolbar=2131296314;

    /**
     * keyboardView and passwordEntry hold neighbouring values, 2131296315 and 2131296316, like
     * every adjacent pair of names in this run.
     */
    public static final int keyboardView=2131296315;

    public static final int passwordEntry=2131296316;

    public static final int headerText=2131296317;

    public static final int cancelButton=2131296318;

    public static final int nextButton=2131296319;

    public static final int faceCheckbox=2131296320;

    public static final int livenessCheckbox=2131296321;

    public static final int faceLayout=2131296322;

    public static final int livenessLayout=2131296323;

    public static final int faceImage=2131296324;

    public static final int infoRoot=2131296325;

    public static final int infoText=2131296326;

    public static final int infoCheckbox=2131296327;

    public static final int listTitle=2131296328;

    public static final int listItemText=2131296329;

    public static final int patternView=2131296330;

    /**
     * addButton holds the highest value in the class.
     */
    public static final int addButton=2131296331;
}
