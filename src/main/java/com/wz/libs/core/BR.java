/*
 * Gives each of 73 property names its own int id, numbered 0 through 72 in declaration order with
 * no gaps or repeats, so code can name a property by a fixed constant instead of a string.
 */
package com.wz.libs.core;

/**
 * Has no methods or instance state. Every field is a static final int initialised with a literal,
 * so Java inlines its value into any code that reads it, and renumbering one means recompiling
 * those callers.
 */
public class BR {
  /**
   * _all takes 0, and every other id is 1 or above, so no named property shares its value.
   */
  public static final int _all = 0;

  public static final int photoDir = 1;

  public static final int titleName = 2;

  public static final int adapter = 3;

  public static final int layoutManager = 4;

  public static final int onListener = 5;

  public static final int curCount = 6;

  public static final int photo = 7;

  public static final int position = 8;

  public static final int showPhotoDirectory = 9;

  public static final int maxCount = 10;

  public static final int selected = 11;

  public static final int photoDirectory = 12;

  public static final int msg = 13;

  public static final int needUpgrade = 14;

  public static final int isUsLanguage = 15;

  public static final int listener = 16;

  public static final int hr = 17;

  public static final int mapListener = 18;

  public static final int mode = 19;

  public static final int hrMax = 20;

  public static final int loginModel = 21;

  public static final int hasSmoDevice = 22;

  public static final int model = 23;

  public static final int statusBarHeight = 24;

  public static final int bean = 25;

  public static final int height = 26;

  public static final int isUnitUs = 27;

  public static final int hasHrDevice = 28;

  public static final int userModel = 29;

  public static final int imageId = 30;

  public static final int unitName = 31;

  public static final int weight = 32;

  public static final int defaultSmo2 = 33;

  public static final int isStart = 34;

  public static final int loading = 35;

  public static final int pause = 36;

  public static final int marginLeft = 37;

  /**
   * loading (35) and isLoading (38) are separate ids, so a reference to one never matches the
   * other.
   */
  public static final int isLoading = 38;

  public static final int voiceImage = 39;

  public static final int exerciseName = 40;

  public static final int selectedPosition = 41;

  public static final int name = 42;

  public static final int isNotPermissions = 43;

  public static final int totalGroup = 44;

  public static final int device = 45;

  /**
   * selctedPosition (46) is a separate id from selectedPosition (41), and code must use the exact
   * name it expects.
   */
  public static final int selctedPosition = 46;

  public static final int isEnglish = 47;

  public static final int reportName = 48;

  public static final int smo2 = 49;

  public static final int tvCenter = 50;

  public static final int title = 51;

  public static final int content = 52;

  public static final int pageWidth = 53;

  public static final int progressBottonListener = 54;

  public static final int stageName = 55;

  public static final int share = 56;

  public static final int showLine = 57;

  public static final int value = 58;

  public static final int selectPage = 59;

  /**
   * isEN (60) is separate from isEnglish (47).
   */
  public static final int isEN = 60;

  public static final int mainListener = 61;

  public static final int hasMap = 62;

  public static final int isMuscle = 63;

  public static final int curGroup = 64;

  public static final int mouth = 65;

  public static final int mapVisiable = 66;

  public static final int signUpModel = 67;

  public static final int typeAdapter = 68;

  public static final int isNull = 69;

  public static final int menuListener = 70;

  public static final int isSportPage = 71;

  /**
   * user holds 72, the highest id, so a constant added after it would take 73 to keep the values
   * unique and consecutive.
   */
  public static final int user = 72;
}
