/*
 * Declares int constants for other code to use, each named by a letter in upper or lower case with
 * an optional digit suffix; the class does nothing else. Checked value by value, the constants
 * fall into bands ordered first by suffix and then by case: bare lower names are lowest, then bare
 * upper, lower 0, upper 0, lower 1, and so on up to lower 7, and each band rises from A to Z.
 * Because of that ordering, no two values here are equal. Each field is a static final int set
 * from a literal, so javac copies the value into referencing classes, and they see a change only
 * after they are recompiled.
 */
package app.resources2;

/** Resource identifiers. */
public final class ResIdGroupD {

  /**
   * Opens the bare upper band, which runs up to viewIdUpperZ at 2131362020. It is one above
   * viewIdLowerZ (2131361904), the top of the bare lower band, even though every lower name is
   * declared after every upper name in this class.
   */
  public static final int viewIdUpperA = 2131361905;

  /**
   * Opens the upper 0 band, 10 above viewIdLowerZ0 (2131362082). The suffix is not an offset from
   * the bare name: 2131362092 minus 2131361905 is 187, while the step from here to viewIdUpperA1
   * is 131, so no name's value can be worked out from another's.
   */
  public static final int viewIdUpperA0 = 2131362092;

  /**
   * Opens the upper 1 band, one above viewIdLowerZ1 (2131362222). The band ends at viewIdUpperZ1,
   * 2131362305, which is 82 higher.
   */
  public static final int viewIdUpperA1 = 2131362223;

  /**
   * Opens the upper 2 band, which reaches viewIdUpperZ2 at 2131362578. That range holds 148
   * integers for 26 names, and since no other band overlaps it, 122 of those integers belong to no
   * field here.
   */
  public static final int viewIdUpperA2 = 2131362431;

  /**
   * One above viewIdLowerZ3 (2131362608), so the lower 3 and upper 3 bands meet with no gap. This
   * band closes at viewIdUpperZ3, 41 higher at 2131362650.
   */
  public static final int viewIdUpperA3 = 2131362609;

  /**
   * The value 2131362737 lies between viewIdLowerZ4 (2131362736) and this field and belongs to no
   * name here, so adjacent bands can be separated by unassigned values.
   */
  public static final int viewIdUpperA4 = 2131362738;

  /**
   * From here through viewIdUpperS5 the values are consecutive, 2131362922 to 2131362940 for 19
   * letters. viewIdUpperT5 then skips 2131362941, so it is not this value plus 19.
   */
  public static final int viewIdUpperA5 = 2131362922;

  /**
   * Starts a run in which each upper letter with suffix 6 takes the next integer. viewIdUpperX6 is
   * this value plus 23, and viewIdUpperZ6 is this value plus 25, giving 2131363010.
   */
  public static final int viewIdUpperA6 = 2131362985;

  /**
   * One above viewIdUpperA, yet viewIdUpperC is 2131361950, 44 further on, so bare upper values do
   * not follow from letter position.
   */
  public static final int viewIdUpperB = 2131361906;

  /**
   * Two above viewIdUpperA0. The integer 2131362093 between them is assigned to no field in this
   * class.
   */
  public static final int viewIdUpperB0 = 2131362094;

  /**
   * The step of 31 up from viewIdUpperA1 (2131362223) is the widest between letter neighbours in
   * the upper 1 band. From here to viewIdUpperE1 the steps are one each.
   */
  public static final int viewIdUpperB1 = 2131362254;

  public static final int viewIdUpperB2 = 2131362432;

  public static final int viewIdUpperB3 = 2131362610;

  public static final int viewIdUpperB4 = 2131362739;

  public static final int viewIdUpperB5 = 2131362923;

  public static final int viewIdUpperB6 = 2131362986;

  public static final int viewIdUpperC = 2131361950;

  public static final int viewIdUpperC0 = 2131362095;

  public static final int viewIdUpperC1 = 2131362255;

  public static final int viewIdUpperC2 = 2131362433;

  public static final int viewIdUpperC3 = 2131362612;

  public static final int viewIdUpperC4 = 2131362740;

  public static final int viewIdUpperC5 = 2131362924;

  public static final int viewIdUpperC6 = 2131362987;

  public static final int viewIdUpperD = 2131361954;

  public static final int viewIdUpperD0 = 2131362096;

  public static final int viewIdUpperD1 = 2131362256;

  public static final int viewIdUpperD2 = 2131362434;

  public static final int viewIdUpperD3 = 2131362613;

  public static final int viewIdUpperD4 = 2131362741;

  public static final int viewIdUpperD5 = 2131362925;

  public static final int viewIdUpperD6 = 2131362988;

  public static final int viewIdUpperE = 2131361955;

  public static final int viewIdUpperE0 = 2131362097;

  public static final int viewIdUpperE1 = 2131362257;

  public static final int viewIdUpperE2 = 2131362435;

  public static final int viewIdUpperE3 = 2131362614;

  public static final int viewIdUpperE4 = 2131362742;

  public static final int viewIdUpperE5 = 2131362926;

  public static final int viewIdUpperE6 = 2131362989;

  public static final int viewIdUpperF = 2131361956;

  public static final int viewIdUpperF0 = 2131362101;

  public static final int viewIdUpperF1 = 2131362270;

  public static final int viewIdUpperF2 = 2131362436;

  public static final int viewIdUpperF3 = 2131362615;

  public static final int viewIdUpperF4 = 2131362743;

  public static final int viewIdUpperF5 = 2131362927;

  public static final int viewIdUpperF6 = 2131362990;

  public static final int viewIdUpperG = 2131361957;

  public static final int viewIdUpperG0 = 2131362102;

  public static final int viewIdUpperG1 = 2131362272;

  public static final int viewIdUpperG2 = 2131362437;

  public static final int viewIdUpperG3 = 2131362616;

  public static final int viewIdUpperG4 = 2131362744;

  public static final int viewIdUpperG5 = 2131362928;

  public static final int viewIdUpperG6 = 2131362991;

  public static final int viewIdUpperH = 2131361959;

  /**
   * Climbs 19 above viewIdUpperG0 (2131362102), the widest step between letter neighbours in the
   * upper 0 band.
   */
  public static final int viewIdUpperH0 = 2131362121;

  public static final int viewIdUpperH1 = 2131362278;

  public static final int viewIdUpperH2 = 2131362442;

  public static final int viewIdUpperH3 = 2131362617;

  public static final int viewIdUpperH4 = 2131362745;

  public static final int viewIdUpperH5 = 2131362929;

  public static final int viewIdUpperH6 = 2131362992;

  public static final int viewIdUpperI = 2131361960;

  public static final int viewIdUpperI0 = 2131362122;

  public static final int viewIdUpperI1 = 2131362279;

  public static final int viewIdUpperI2 = 2131362443;

  public static final int viewIdUpperI3 = 2131362618;

  public static final int viewIdUpperI4 = 2131362746;

  public static final int viewIdUpperI5 = 2131362930;

  public static final int viewIdUpperI6 = 2131362993;

  public static final int viewIdUpperJ = 2131361961;

  public static final int viewIdUpperJ0 = 2131362123;

  public static final int viewIdUpperJ1 = 2131362280;

  public static final int viewIdUpperJ2 = 2131362444;

  public static final int viewIdUpperJ3 = 2131362619;

  public static final int viewIdUpperJ4 = 2131362747;

  public static final int viewIdUpperJ5 = 2131362931;

  public static final int viewIdUpperJ6 = 2131362994;

  public static final int viewIdUpperK = 2131361962;

  public static final int viewIdUpperK0 = 2131362125;

  public static final int viewIdUpperK1 = 2131362281;

  public static final int viewIdUpperK2 = 2131362445;

  public static final int viewIdUpperK3 = 2131362621;

  public static final int viewIdUpperK4 = 2131362748;

  public static final int viewIdUpperK5 = 2131362932;

  public static final int viewIdUpperK6 = 2131362995;

  public static final int viewIdUpperL = 2131361963;

  public static final int viewIdUpperL0 = 2131362126;

  public static final int viewIdUpperL1 = 2131362282;

  /**
   * Jumps 68 above viewIdUpperK2 (2131362445), the widest gap between letter neighbours in the
   * upper 2 band. viewIdUpperM2 and viewIdUpperN2 then add steps of 4 and 45.
   */
  public static final int viewIdUpperL2 = 2131362513;

  public static final int viewIdUpperL3 = 2131362622;

  public static final int viewIdUpperL4 = 2131362750;

  public static final int viewIdUpperL5 = 2131362933;

  public static final int viewIdUpperL6 = 2131362996;

  public static final int viewIdUpperM = 2131361964;

  public static final int viewIdUpperM0 = 2131362127;

  public static final int viewIdUpperM1 = 2131362283;

  public static final int viewIdUpperM2 = 2131362517;

  public static final int viewIdUpperM3 = 2131362623;

  public static final int viewIdUpperM4 = 2131362753;

  public static final int viewIdUpperM5 = 2131362934;

  public static final int viewIdUpperM6 = 2131362997;

  /**
   * Rises 39 above viewIdUpperM (2131361964). After this the names stay close together:
   * viewIdUpperZ reaches 2131362020, only 17 above this value.
   */
  public static final int viewIdUpperN = 2131362003;

  public static final int viewIdUpperN0 = 2131362128;

  public static final int viewIdUpperN1 = 2131362284;

  public static final int viewIdUpperN2 = 2131362562;

  public static final int viewIdUpperN3 = 2131362624;

  public static final int viewIdUpperN4 = 2131362760;

  public static final int viewIdUpperN5 = 2131362935;

  public static final int viewIdUpperN6 = 2131362998;

  public static final int viewIdUpperO = 2131362004;

  public static final int viewIdUpperO0 = 2131362137;

  public static final int viewIdUpperO1 = 2131362285;

  public static final int viewIdUpperO2 = 2131362564;

  public static final int viewIdUpperO3 = 2131362625;

  public static final int viewIdUpperO4 = 2131362762;

  public static final int viewIdUpperO5 = 2131362936;

  public static final int viewIdUpperO6 = 2131362999;

  public static final int viewIdUpperP = 2131362005;

  public static final int viewIdUpperP0 = 2131362138;

  public static final int viewIdUpperP1 = 2131362286;

  public static final int viewIdUpperP2 = 2131362566;

  public static final int viewIdUpperP3 = 2131362626;

  public static final int viewIdUpperP4 = 2131362767;

  public static final int viewIdUpperP5 = 2131362937;

  public static final int viewIdUpperP6 = 2131363000;

  public static final int viewIdUpperQ = 2131362006;

  public static final int viewIdUpperQ0 = 2131362139;

  public static final int viewIdUpperQ1 = 2131362287;

  public static final int viewIdUpperQ2 = 2131362567;

  public static final int viewIdUpperQ3 = 2131362628;

  public static final int viewIdUpperQ4 = 2131362768;

  public static final int viewIdUpperQ5 = 2131362938;

  public static final int viewIdUpperQ6 = 2131363001;

  public static final int viewIdUpperR = 2131362007;

  public static final int viewIdUpperR0 = 2131362140;

  public static final int viewIdUpperR1 = 2131362288;

  public static final int viewIdUpperR2 = 2131362568;

  public static final int viewIdUpperR3 = 2131362637;

  public static final int viewIdUpperR4 = 2131362776;

  public static final int viewIdUpperR5 = 2131362939;

  public static final int viewIdUpperR6 = 2131363002;

  public static final int viewIdUpperS = 2131362008;

  public static final int viewIdUpperS0 = 2131362141;

  public static final int viewIdUpperS1 = 2131362297;

  public static final int viewIdUpperS2 = 2131362570;

  public static final int viewIdUpperS3 = 2131362638;

  public static final int viewIdUpperS4 = 2131362779;

  public static final int viewIdUpperS5 = 2131362940;

  public static final int viewIdUpperS6 = 2131363003;

  public static final int viewIdUpperT = 2131362009;

  public static final int viewIdUpperT0 = 2131362142;

  public static final int viewIdUpperT1 = 2131362299;

  public static final int viewIdUpperT2 = 2131362571;

  public static final int viewIdUpperT3 = 2131362639;

  public static final int viewIdUpperT4 = 2131362781;

  public static final int viewIdUpperT5 = 2131362942;

  public static final int viewIdUpperT6 = 2131363004;

  public static final int viewIdUpperU = 2131362010;

  public static final int viewIdUpperU0 = 2131362143;

  public static final int viewIdUpperU1 = 2131362300;

  public static final int viewIdUpperU2 = 2131362572;

  public static final int viewIdUpperU3 = 2131362640;

  /**
   * Rises 22 above viewIdUpperT4 (2131362781). viewIdUpperY4 later jumps 29 above viewIdUpperX4,
   * the widest step in the upper 4 band.
   */
  public static final int viewIdUpperU4 = 2131362803;

  public static final int viewIdUpperU5 = 2131362944;

  public static final int viewIdUpperU6 = 2131363005;

  public static final int viewIdUpperV = 2131362011;

  public static final int viewIdUpperV0 = 2131362144;

  public static final int viewIdUpperV1 = 2131362301;

  public static final int viewIdUpperV2 = 2131362573;

  public static final int viewIdUpperV3 = 2131362641;

  public static final int viewIdUpperV4 = 2131362804;

  public static final int viewIdUpperV5 = 2131362947;

  public static final int viewIdUpperV6 = 2131363006;

  public static final int viewIdUpperW = 2131362013;

  public static final int viewIdUpperW0 = 2131362145;

  public static final int viewIdUpperW1 = 2131362302;

  public static final int viewIdUpperW2 = 2131362574;

  public static final int viewIdUpperW3 = 2131362642;

  public static final int viewIdUpperW4 = 2131362805;

  public static final int viewIdUpperW5 = 2131362949;

  public static final int viewIdUpperW6 = 2131363007;

  public static final int viewIdUpperX = 2131362014;

  public static final int viewIdUpperX0 = 2131362146;

  public static final int viewIdUpperX1 = 2131362303;

  public static final int viewIdUpperX2 = 2131362575;

  public static final int viewIdUpperX3 = 2131362645;

  public static final int viewIdUpperX4 = 2131362807;

  public static final int viewIdUpperX5 = 2131362950;

  public static final int viewIdUpperX6 = 2131363008;

  public static final int viewIdUpperY = 2131362015;

  public static final int viewIdUpperY0 = 2131362147;

  public static final int viewIdUpperY1 = 2131362304;

  public static final int viewIdUpperY2 = 2131362576;

  public static final int viewIdUpperY3 = 2131362646;

  public static final int viewIdUpperY4 = 2131362836;

  public static final int viewIdUpperY5 = 2131362951;

  public static final int viewIdUpperY6 = 2131363009;

  /**
   * Top of the bare upper band. The next value in the class, viewIdLowerA0 at 2131362022, is 2
   * higher, which leaves 2131362021 unassigned.
   */
  public static final int viewIdUpperZ = 2131362020;

  public static final int viewIdUpperZ0 = 2131362157;

  public static final int viewIdUpperZ1 = 2131362305;

  public static final int viewIdUpperZ2 = 2131362578;

  public static final int viewIdUpperZ3 = 2131362650;

  public static final int viewIdUpperZ4 = 2131362838;

  public static final int viewIdUpperZ5 = 2131362952;

  /**
   * Top of the upper 6 band. The lower 7 band starts at viewIdLowerA7 (2131363012), so 2131363011
   * belongs to no field here.
   */
  public static final int viewIdUpperZ6 = 2131363010;

  /**
   * Smallest value in the class. The largest is viewIdLowerR7 at 2131363043, a span of 1237, so
   * the class's 434 names occupy 434 of the 1238 integers from here to there.
   */
  public static final int viewIdLowerA = 2131361806;

  /**
   * Opens the lower 0 band, which runs up to viewIdLowerZ0 at 2131362082. It sits above every bare
   * name of either case, even though the bare upper names are declared earlier.
   */
  public static final int viewIdLowerA0 = 2131362022;

  public static final int viewIdLowerA1 = 2131362158;

  public static final int viewIdLowerA2 = 2131362306;

  /**
   * Opens the lower 3 band, whose 26 values fit within the 29 integers from here to 2131362608.
   * Only 2131362583, 2131362592 and 2131362606 in that range are left unassigned.
   */
  public static final int viewIdLowerA3 = 2131362580;

  public static final int viewIdLowerA4 = 2131362651;

  public static final int viewIdLowerA5 = 2131362840;

  /**
   * Opens the lower 6 band, which runs up to viewIdLowerZ6 at 2131362979. viewIdLowerA6 through
   * viewIdLowerX6 are consecutive, so viewIdLowerX6 is this value plus 23.
   */
  public static final int viewIdLowerA6 = 2131362953;

  /**
   * Suffix 7 exists only for lower letters A through R, while S through Z stop at 6. A table
   * indexed by letter for suffix 7 therefore has 18 entries, not 26.
   */
  public static final int viewIdLowerA7 = 2131363012;

  public static final int viewIdLowerB = 2131361807;

  public static final int viewIdLowerB0 = 2131362023;

  public static final int viewIdLowerB1 = 2131362159;

  public static final int viewIdLowerB2 = 2131362307;

  public static final int viewIdLowerB3 = 2131362581;

  public static final int viewIdLowerB4 = 2131362652;

  public static final int viewIdLowerB5 = 2131362845;

  public static final int viewIdLowerB6 = 2131362954;

  /**
   * Two above viewIdLowerA7 (2131363012), so 2131363013 belongs to no field here.
   */
  public static final int viewIdLowerB7 = 2131363014;

  public static final int viewIdLowerC = 2131361808;

  public static final int viewIdLowerC0 = 2131362027;

  public static final int viewIdLowerC1 = 2131362160;

  public static final int viewIdLowerC2 = 2131362312;

  public static final int viewIdLowerC3 = 2131362582;

  public static final int viewIdLowerC4 = 2131362653;

  public static final int viewIdLowerC5 = 2131362847;

  public static final int viewIdLowerC6 = 2131362955;

  public static final int viewIdLowerC7 = 2131363015;

  public static final int viewIdLowerD = 2131361809;

  public static final int viewIdLowerD0 = 2131362029;

  public static final int viewIdLowerD1 = 2131362161;

  public static final int viewIdLowerD2 = 2131362313;

  public static final int viewIdLowerD3 = 2131362584;

  public static final int viewIdLowerD4 = 2131362654;

  /**
   * Sits 22 above viewIdLowerC5 (2131362847), the widest step in the lower 5 band, which runs from
   * 2131362840 to 2131362921.
   */
  public static final int viewIdLowerD5 = 2131362869;

  public static final int viewIdLowerD6 = 2131362956;

  public static final int viewIdLowerD7 = 2131363016;

  public static final int viewIdLowerE = 2131361810;

  public static final int viewIdLowerE0 = 2131362030;

  /**
   * Climbs 18 above viewIdLowerD1 (2131362161), the widest step in the lower 1 band. viewIdLowerF1
   * then adds another 13.
   */
  public static final int viewIdLowerE1 = 2131362179;

  public static final int viewIdLowerE2 = 2131362317;

  public static final int viewIdLowerE3 = 2131362585;

  public static final int viewIdLowerE4 = 2131362666;

  public static final int viewIdLowerE5 = 2131362881;

  public static final int viewIdLowerE6 = 2131362957;

  public static final int viewIdLowerE7 = 2131363019;

  public static final int viewIdLowerF = 2131361811;

  public static final int viewIdLowerF0 = 2131362031;

  public static final int viewIdLowerF1 = 2131362192;

  /**
   * Jumps 48 above viewIdLowerE2 (2131362317), the widest step between letter neighbours in the
   * lower 2 band.
   */
  public static final int viewIdLowerF2 = 2131362365;

  public static final int viewIdLowerF3 = 2131362586;

  public static final int viewIdLowerF4 = 2131362667;

  public static final int viewIdLowerF5 = 2131362882;

  public static final int viewIdLowerF6 = 2131362958;

  public static final int viewIdLowerF7 = 2131363020;

  public static final int viewIdLowerG = 2131361812;

  public static final int viewIdLowerG0 = 2131362032;

  public static final int viewIdLowerG1 = 2131362193;

  public static final int viewIdLowerG2 = 2131362366;

  public static final int viewIdLowerG3 = 2131362587;

  public static final int viewIdLowerG4 = 2131362673;

  public static final int viewIdLowerG5 = 2131362883;

  public static final int viewIdLowerG6 = 2131362959;

  public static final int viewIdLowerG7 = 2131363021;

  public static final int viewIdLowerH = 2131361813;

  public static final int viewIdLowerH0 = 2131362038;

  public static final int viewIdLowerH1 = 2131362194;

  public static final int viewIdLowerH2 = 2131362367;

  public static final int viewIdLowerH3 = 2131362588;

  public static final int viewIdLowerH4 = 2131362674;

  public static final int viewIdLowerH5 = 2131362902;

  public static final int viewIdLowerH6 = 2131362960;

  public static final int viewIdLowerH7 = 2131363022;

  public static final int viewIdLowerI = 2131361814;

  /**
   * Jumps 25 above viewIdLowerH0 (2131362038), the widest step in the lower 0 band. From here
   * through viewIdLowerU0 the values rise by one per letter.
   */
  public static final int viewIdLowerI0 = 2131362063;

  public static final int viewIdLowerI1 = 2131362195;

  public static final int viewIdLowerI2 = 2131362368;

  public static final int viewIdLowerI3 = 2131362589;

  public static final int viewIdLowerI4 = 2131362675;

  public static final int viewIdLowerI5 = 2131362903;

  public static final int viewIdLowerI6 = 2131362961;

  public static final int viewIdLowerI7 = 2131363023;

  public static final int viewIdLowerJ = 2131361815;

  public static final int viewIdLowerJ0 = 2131362064;

  public static final int viewIdLowerJ1 = 2131362196;

  public static final int viewIdLowerJ2 = 2131362369;

  public static final int viewIdLowerJ3 = 2131362590;

  public static final int viewIdLowerJ4 = 2131362676;

  public static final int viewIdLowerJ5 = 2131362904;

  public static final int viewIdLowerJ6 = 2131362962;

  public static final int viewIdLowerJ7 = 2131363024;

  public static final int viewIdLowerK = 2131361816;

  public static final int viewIdLowerK0 = 2131362065;

  public static final int viewIdLowerK1 = 2131362197;

  public static final int viewIdLowerK2 = 2131362370;

  public static final int viewIdLowerK3 = 2131362591;

  public static final int viewIdLowerK4 = 2131362677;

  public static final int viewIdLowerK5 = 2131362905;

  public static final int viewIdLowerK6 = 2131362963;

  public static final int viewIdLowerK7 = 2131363025;

  public static final int viewIdLowerL = 2131361817;

  public static final int viewIdLowerL0 = 2131362066;

  public static final int viewIdLowerL1 = 2131362198;

  public static final int viewIdLowerL2 = 2131362371;

  public static final int viewIdLowerL3 = 2131362593;

  public static final int viewIdLowerL4 = 2131362678;

  public static final int viewIdLowerL5 = 2131362906;

  public static final int viewIdLowerL6 = 2131362964;

  public static final int viewIdLowerL7 = 2131363026;

  public static final int viewIdLowerM = 2131361818;

  public static final int viewIdLowerM0 = 2131362067;

  public static final int viewIdLowerM1 = 2131362199;

  public static final int viewIdLowerM2 = 2131362372;

  public static final int viewIdLowerM3 = 2131362594;

  public static final int viewIdLowerM4 = 2131362679;

  public static final int viewIdLowerM5 = 2131362907;

  public static final int viewIdLowerM6 = 2131362965;

  public static final int viewIdLowerM7 = 2131363027;

  public static final int viewIdLowerN = 2131361819;

  public static final int viewIdLowerN0 = 2131362068;

  public static final int viewIdLowerN1 = 2131362200;

  public static final int viewIdLowerN2 = 2131362373;

  public static final int viewIdLowerN3 = 2131362595;

  public static final int viewIdLowerN4 = 2131362680;

  public static final int viewIdLowerN5 = 2131362908;

  public static final int viewIdLowerN6 = 2131362966;

  public static final int viewIdLowerN7 = 2131363028;

  public static final int viewIdLowerO = 2131361820;

  public static final int viewIdLowerO0 = 2131362069;

  public static final int viewIdLowerO1 = 2131362201;

  public static final int viewIdLowerO2 = 2131362374;

  public static final int viewIdLowerO3 = 2131362596;

  /**
   * Jumps 33 above viewIdLowerN4 (2131362680), the widest step in the lower 4 band.
   */
  public static final int viewIdLowerO4 = 2131362713;

  public static final int viewIdLowerO5 = 2131362909;

  public static final int viewIdLowerO6 = 2131362967;

  public static final int viewIdLowerO7 = 2131363029;

  public static final int viewIdLowerP = 2131361821;

  public static final int viewIdLowerP0 = 2131362070;

  public static final int viewIdLowerP1 = 2131362202;

  public static final int viewIdLowerP2 = 2131362399;

  public static final int viewIdLowerP3 = 2131362597;

  public static final int viewIdLowerP4 = 2131362714;

  public static final int viewIdLowerP5 = 2131362910;

  public static final int viewIdLowerP6 = 2131362968;

  public static final int viewIdLowerP7 = 2131363031;

  public static final int viewIdLowerQ = 2131361822;

  public static final int viewIdLowerQ0 = 2131362071;

  public static final int viewIdLowerQ1 = 2131362203;

  public static final int viewIdLowerQ2 = 2131362400;

  public static final int viewIdLowerQ3 = 2131362598;

  public static final int viewIdLowerQ4 = 2131362715;

  public static final int viewIdLowerQ5 = 2131362911;

  public static final int viewIdLowerQ6 = 2131362969;

  /**
   * Jumps 11 above viewIdLowerP7 (2131363031), the widest step in the lower 7 band.
   */
  public static final int viewIdLowerQ7 = 2131363042;

  public static final int viewIdLowerR = 2131361823;

  public static final int viewIdLowerR0 = 2131362072;

  public static final int viewIdLowerR1 = 2131362204;

  public static final int viewIdLowerR2 = 2131362401;

  public static final int viewIdLowerR3 = 2131362599;

  public static final int viewIdLowerR4 = 2131362726;

  public static final int viewIdLowerR5 = 2131362912;

  public static final int viewIdLowerR6 = 2131362970;

  /**
   * Largest value in the class. Subtracting it from Integer.MAX_VALUE (2147483647) leaves
   * 16120604, so a new int constant placed above it in this numbering still fits in an int.
   */
  public static final int viewIdLowerR7 = 2131363043;

  public static final int viewIdLowerS = 2131361824;

  public static final int viewIdLowerS0 = 2131362073;

  public static final int viewIdLowerS1 = 2131362205;

  public static final int viewIdLowerS2 = 2131362402;

  public static final int viewIdLowerS3 = 2131362600;

  public static final int viewIdLowerS4 = 2131362727;

  public static final int viewIdLowerS5 = 2131362913;

  /**
   * viewIdLowerS has no suffix 7 field. This suffix 6 value, 2131362971, is one above
   * viewIdLowerR6 as the consecutive lower 6 run continues through viewIdLowerX6.
   */
  public static final int viewIdLowerS6 = 2131362971;

  public static final int viewIdLowerT = 2131361825;

  public static final int viewIdLowerT0 = 2131362074;

  public static final int viewIdLowerT1 = 2131362206;

  public static final int viewIdLowerT2 = 2131362414;

  public static final int viewIdLowerT3 = 2131362601;

  public static final int viewIdLowerT4 = 2131362728;

  public static final int viewIdLowerT5 = 2131362914;

  public static final int viewIdLowerT6 = 2131362972;

  public static final int viewIdLowerU = 2131361826;

  public static final int viewIdLowerU0 = 2131362075;

  public static final int viewIdLowerU1 = 2131362207;

  public static final int viewIdLowerU2 = 2131362416;

  public static final int viewIdLowerU3 = 2131362602;

  public static final int viewIdLowerU4 = 2131362729;

  public static final int viewIdLowerU5 = 2131362915;

  public static final int viewIdLowerU6 = 2131362973;

  public static final int viewIdLowerV = 2131361827;

  public static final int viewIdLowerV0 = 2131362078;

  public static final int viewIdLowerV1 = 2131362209;

  public static final int viewIdLowerV2 = 2131362417;

  public static final int viewIdLowerV3 = 2131362603;

  public static final int viewIdLowerV4 = 2131362730;

  public static final int viewIdLowerV5 = 2131362916;

  public static final int viewIdLowerV6 = 2131362974;

  public static final int viewIdLowerW = 2131361828;

  public static final int viewIdLowerW0 = 2131362079;

  public static final int viewIdLowerW1 = 2131362210;

  public static final int viewIdLowerW2 = 2131362418;

  public static final int viewIdLowerW3 = 2131362604;

  public static final int viewIdLowerW4 = 2131362731;

  public static final int viewIdLowerW5 = 2131362917;

  public static final int viewIdLowerW6 = 2131362975;

  public static final int viewIdLowerX = 2131361829;

  public static final int viewIdLowerX0 = 2131362080;

  public static final int viewIdLowerX1 = 2131362220;

  public static final int viewIdLowerX2 = 2131362420;

  public static final int viewIdLowerX3 = 2131362605;

  public static final int viewIdLowerX4 = 2131362732;

  public static final int viewIdLowerX5 = 2131362919;

  public static final int viewIdLowerX6 = 2131362976;

  /**
   * Jumps 74 above viewIdLowerX (2131361829). That breaks the run from viewIdLowerA to
   * viewIdLowerX, which holds 24 consecutive values starting at 2131361806.
   */
  public static final int viewIdLowerY = 2131361903;

  public static final int viewIdLowerY0 = 2131362081;

  public static final int viewIdLowerY1 = 2131362221;

  public static final int viewIdLowerY2 = 2131362429;

  public static final int viewIdLowerY3 = 2131362607;

  public static final int viewIdLowerY4 = 2131362734;

  public static final int viewIdLowerY5 = 2131362920;

  public static final int viewIdLowerY6 = 2131362978;

  public static final int viewIdLowerZ = 2131361904;

  public static final int viewIdLowerZ0 = 2131362082;

  public static final int viewIdLowerZ1 = 2131362222;

  public static final int viewIdLowerZ2 = 2131362430;

  public static final int viewIdLowerZ3 = 2131362608;

  public static final int viewIdLowerZ4 = 2131362736;

  public static final int viewIdLowerZ5 = 2131362921;

  /**
   * Declared last but not the largest value. At 2131362979 it is 64 below viewIdLowerR7
   * (2131363043), the class maximum, and 6 below viewIdUpperA6 (2131362985), which opens the next
   * band.
   */
  public static final int viewIdLowerZ6 = 2131362979;
}
