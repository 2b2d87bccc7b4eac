/*
 * Gives each bindable property name its own integer id, covering 0 through 72 with no value
 * repeated. Binding classes compare these ids in setVariable and pass them to
 * notifyPropertyChanged. The value 0 is kept for _all, and every named property uses 1 or higher.
 * Most ids are set inline, but twelve of them (1 through 12) are assigned in the static block at
 * the end.
 */
package com.wz.libs.views;

public class BR {
	/**
	 * An id of 0 stands for every property at once, so no named property reuses it.
	 */
	public static final int _all = 0;
	/**
	 * Fields declared without an initializer get their values in the static block. They are not
	 * constant expressions, so other classes read them at run time and cannot use them as switch
	 * case labels; setVariable therefore compares them in an if chain.
	 */
	public static final int adapter;
	public static final int bean = 25;
	public static final int content = 52;
	public static final int curCount;
	public static final int curGroup = 64;
	public static final int defaultSmo2 = 33;
	public static final int device = 45;
	public static final int exerciseName = 40;
	public static final int hasHrDevice = 28;
	public static final int hasMap = 62;
	public static final int hasSmoDevice = 22;
	public static final int height = 26;
	public static final int hr = 17;
	public static final int hrMax = 20;
	public static final int imageId = 30;
	public static final int isEN = 60;
	public static final int isEnglish = 47;
	public static final int isLoading = 38;
	public static final int isMuscle = 63;
	public static final int isNotPermissions = 43;
	public static final int isNull = 69;
	public static final int isSportPage = 71;
	public static final int isStart = 34;
	public static final int isUnitUs = 27;
	public static final int isUsLanguage = 15;
	public static final int layoutManager;
	public static final int listener = 16;
	public static final int loading = 35;
	public static final int loginModel = 21;
	public static final int mainListener = 61;
	public static final int mapListener = 18;
	public static final int mapVisiable = 66;
	public static final int marginLeft = 37;
	public static final int maxCount;
	public static final int menuListener = 70;
	public static final int mode = 19;
	public static final int model = 23;
	public static final int mouth = 65;
	public static final int msg = 13;
	public static final int name = 42;
	public static final int needUpgrade = 14;
	public static final int onListener;
	public static final int pageWidth = 53;
	public static final int pause = 36;
	public static final int photo;
	public static final int photoDir;
	public static final int photoDirectory;
	public static final int position;
	public static final int progressBottonListener = 54;
	public static final int reportName = 48;
	/**
	 * selctedPosition and selectedPosition are separate properties with ids 46 and 41; a binding
	 * matches whichever name its variable was declared with.
	 */
	public static final int selctedPosition = 46;
	public static final int selectPage = 59;
	public static final int selected;
	public static final int selectedPosition = 41;
	public static final int share = 56;
	public static final int showLine = 57;
	public static final int showPhotoDirectory;
	public static final int signUpModel = 67;
	public static final int smo2 = 49;
	public static final int stageName = 55;
	public static final int statusBarHeight = 24;
	public static final int title = 51;
	public static final int titleName;
	public static final int totalGroup = 44;
	public static final int tvCenter = 50;
	public static final int typeAdapter = 68;
	public static final int unitName = 31;
	public static final int user = 72;
	public static final int userModel = 29;
	public static final int value = 58;
	public static final int voiceImage = 39;
	public static final int weight = 32;

	static {
		// Sets ids 1 through 12 in the static block. The photo cell binding reads four of these:
		// onListener 5, photo 7, position 8 and selected 11.
		adapter = 3;
		curCount = 6;
		layoutManager = 4;
		maxCount = 10;
		onListener = 5;
		photo = 7;
		photoDir = 1;
		photoDirectory = 12;
		position = 8;
		selected = 11;
		showPhotoDirectory = 9;
		titleName = 2;
	}
}
