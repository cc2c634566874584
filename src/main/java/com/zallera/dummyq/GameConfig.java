/*
 * Shared compile-time constants: the app and preferences names, build switches, and integer codes
 * that identify handler messages, network states, dialogs, JNI messages and text input modes. Each
 * group numbers its codes from zero. The handler message, JNI message and input-type groups end
 * with a count equal to the number of codes before it, so a new code in one of them takes the next
 * number and raises that group's count by one.
 */
package com.zallera.dummyq;

public interface GameConfig {
	String APP_NAME = "DummyQ";
	String PREFS_NAME = "UserAppPrefs";
	//--------------------------------------
	boolean	TRACE 						= true;
	boolean 	NO_NET						= false;
	boolean	DEV_VER 					= false;
	
	// android handler message
	// DummyQActivity에서 UI작업을 하기위하여 쓰레드 간에 핸들링할 때 사용할 변수
	public static final int _ANDROID_MSG_SPLASH_				= 0;
	/**
	 * Handler codes run from 0 (splash) through 11, which makes _ANDROID_MSG_COUNT_ equal to 12.
	 */
	public static final int _ANDROID_MSG_BT_BACK_ 				= 1;
	public static final int _ANDROID_MSG_BT_MENU_ 				= 2;
	public static final int _ANDROID_MSG_NETWORK_STATE_ 	    = 3;	
	public static final int _ANDROID_MSG_INIT_DONE_ 			= 4;	
	public static final int _ANDROID_MSG_INPUT_STRING_ 			= 5;
	public static final int _ANDROID_MSG_GAME_MESSAGE_	 	    = 6;	
	public static final int _ANDROID_MSG_INVATE_ 			    = 7;
	public static final int _ANDROID_MSG_LIKE_		 			= 8;	
	public static final int _ANDROID_MSG_PUBLIC_ 				= 9;
	public static final int _ANDROID_MSG_SMS_PHONE_BOOK_ 		= 10;
	public static final int _ANDROID_MSG_SMS_SEND_ 			    = 11;
	public static final int _ANDROID_MSG_COUNT_ 			    = 12;
	/**
	 * Network states start again at 0, so the same integers also appear as message codes; which
	 * meaning applies depends on where the value is read.
	 */
	public static final int _NET_STATE_NONE_ 					= 0;
	public static final int _NET_STATE_WIFI_ 					= 1;
	public static final int _NET_STATE_MOBILE_ 				= 2;	
		
	//dialog message
	public static final int _DIALOG_INPUT_STRING_			= 0;
	/**
	 * Dialog identifiers run from 0 (input string) through 3 (progress), with no count value.
	 */
	public static final int _DIALOG_SEND_MESSAGE_			= 1;
	public static final int _DIALOG_NEW_VERSION_			= 2;
	public static final int _DIALOG_PROGRESS_ 				= 3;
	//---------------------------------------------------	
	// jni message
	public static final int _JNI_MSG_SPLASH_ 						= 0;
	/**
	 * JNI message codes run from 0 (splash) through 19 (SMS), which makes _JNI_MSG_COUNT_ equal to
	 * 20.
	 */
	public static final int _JNI_MSG_GO_WEB_ 						= 1;
	public static final int _JNI_MSG_GAME_CORE_ERROR_				= 2;
	public static final int _JNI_MSG_GAME_CORE_EXIT_ 				= 3;
	public static final int _JNI_MSG_GAME_NEW_VERSION_ 		= 4;
	public static final int _JNI_MSG_GAME_SND_PLAY_ 				= 5;
	public static final int _JNI_MSG_GAME_SND_STOP_ 				= 6;
	public static final int _JNI_MSG_GAME_SND_STOP_ALL_ 		= 7;
	public static final int _JNI_MSG_GAME_SND_VIBRATOR_ 		= 8;
	public static final int _JNI_MSG_GAME_MESSAGE_ 				= 9;
	public static final int _JNI_MSG_FPS_SET_ 						= 10;
	public static final int _JNI_MSG_GAME_BILL_ITEM_ 			= 11;
	public static final int _JNI_MSG_GAME_ON_LOGIN_ 			= 12;
	public static final int _JNI_MSG_GAME_SNS_LOGIN_ 			= 13;
	public static final int _JNI_MSG_GAME_SNS_FRIEND_ 		= 14;
	public static final int _JNI_MSG_GAME_SNS_INVITABLE_	  	= 15;
	public static final int _JNI_MSG_GAME_SNS_LIKE_	  	    = 16;
	public static final int _JNI_MSG_GAME_SNS_PUBLIC_	  	    = 17;
	public static final int _JNI_MSG_GAME_LOGOUT_	  	    = 18;
	public static final int _JNI_MSG_GAME_SMS_				  	= 19;
	public static final int _JNI_MSG_COUNT_ 						= 20;
	
	// jni gl mode
	public static final int _FPS_BACKGROUND_					= 2;	
	// Input Mode
	public static final int _JNI_MODE_INPUT_TYPE_NONE_			= 0;
	public static final int _JNI_MODE_INPUT_TYPE_ENG_			= 1;
	public static final int _JNI_MODE_INPUT_TYPE_NUMBER_		= 2;
	public static final int _JNI_MODE_INPUT_TYPE_PHONE_			= 3;
	public static final int _JNI_MODE_INPUT_TYPE_EMAIL_			= 4;
	public static final int _JNI_MODE_INPUT_TYPE_ID_			= 5;

	/**
	 * Input types run from 0 (none) through 5 (id), so the count is 6.
	 */
	public static final int _JNI_MODE_INPUT_TYPE_COUNT			= 6;	
}
