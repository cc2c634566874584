/*
 * Hosts a native game engine and bridges it to Android. onCreate gathers screen size, language,
 * network state and a device id, then passes them with a descriptor for the packaged resource file
 * to native code; a GL view then becomes the content. Native code drives Android through the
 * static jniMessageInterrupt and jniInputString, which act on the static _this_ to show progress
 * spinners, web views, input and update dialogs, and to run sound, vibration, billing and Facebook
 * login, friend, invite and share flows. Results return through jniNativeWindowMessage and the
 * other native callbacks. Dialog inputs travel through static dlg_* fields that are set off the UI
 * thread and then read by onCreateDialog once showDialog is posted.
 */
package com.zallera.dummyq;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.internal.ShareFeedContent;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.zallera.dummyq.util.BillingEntireManager;
import com.zallera.dummyq.util.BillingEntireManagerBroker;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DummyQActivity extends Activity implements GameConfig, InviteFriendSelectInterface, BillingEntireManagerBroker
{
	/**
	 * m_Context holds the application context set in onCreate; until then the preference helpers
	 * return their defaults or false. m_iDialogIndex records the last id handed to onCreateDialog.
	 */
	public static Context m_Context						= null;		public static int m_iDialogIndex							= -1;
	/**
	 * _this_ is the instance the static native entry points and the anonymous callbacks act on;
	 * onCreate sets it before any helper that reads it runs.
	 */
	public static int m_nVersionCode					= 0;		static DummyQActivity _this_						= null;
	public static int m_AndroidVersionIndex				= 0;		public static int m_iScreenWidth					= 0;
	/**
	 * onCreate also uses language index 2 for Thai, so m_iLanguage takes 0, 1 or 2.
	 */
	public static int m_iScreenHeight					= 0;		public static int m_iLanguage						= 0; // 0:KO_KR 1:EN_US
	/**
	 * m_uuid comes from getDeviceUUID and is passed to native creation in the parameter slot named
	 * sdcard_path.
	 */
	public static String m_uuid							= "";		public static boolean m_bActivityCreated 			= false; 	
	/**
	 * m_pSound is static, so it can outlive an activity instance; onCreate releases any previous
	 * one before building a new one.
	 */
	public static GameSound m_pSound					= null;		static boolean m_create_game_done;
	

	static {  
		// Loads the native library when the class is first loaded, before any jni* method can be
		// called; without it each native call fails with UnsatisfiedLinkError.
		System.loadLibrary("DummyQ");  
	}
	/**
	 * m_BackMode is true from onPause until the next onResume; onResume calls GameExit first when
	 * m_must_exit is set.
	 */
	public boolean m_BackMode 							= false;public boolean m_must_exit 						= false;
	private Bundle m_SavedInstanceState					= null;	public GameProgressDialog ProgressGameDialog		= null;
	public ProgressDialog ProgressDialog 				= null;	public ProgressThread ProgressThread 				= null;
	/**
	 * ProgressActive guards SplashAction against double show or double hide; ProgressTime is the
	 * auto-close timeout in milliseconds that progressHandler checks.
	 */
	public boolean ProgressActive 						= false;public long ProgressTime 							= 10000;
	/**
	 * m_ResourceFileVersion is compared with the stored "resource_version" preference in
	 * CopyIfNotExist, so raising it forces resource files to be copied again.
	 */
	public int m_ResourceFileVersion					= 37;	private PowerManager.WakeLock m_WakeLock 			= null;
	/**
	 * m_Invate_max_chip and m_Invate_total are overwritten from param1 and param2 of the
	 * _JNI_MSG_GAME_SNS_INVITABLE_ message.
	 */
	public int m_iMaxDayInvate							= 20;	public int m_Invate_max_chip 						= 100000;
	public int m_Invate_total							= 0;	public String m_sms_message 						= "";
	/**
	 * m_iInitNetworkState holds the last network state sent to native, one of the _NET_STATE_*
	 * values.
	 */
	public String m_sms_phone							= "";	private int  m_iInitNetworkState 					= 0;	
	private GameNetworkReceiver m_NetworkStateReceiver 	= null; private GameDBOpenHelper m_GameDB 					= null;
	private TableLayout m_Layout;private GameGLView m_GameView; private String m_strPhoneNumber;

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	//	SNS
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private CallbackManager callbackManager;
	/**
	 * FaceBook_getFriends rebuilds snsFriendIds on each reply, holding every id left-padded with
	 * zeros to 20 characters.
	 */
	List<String> snsFriendIds							= new ArrayList<String>();		
	/**
	 * onCreate reads this key from a restored bundle to bring back pendingAction by enum name.
	 */
	private final String PENDING_ACTION_BUNDLE_KEY 		= "com.zallera.dummyq:PendingAction";
	private static final String HOME_URL 				= "http://www.game-site.example";
	private ShareDialog shareDialog;private PendingAction pendingAction	 				= PendingAction.NONE;
	/**
	 * Read permissions requested when FaceBook_login has to start a login.
	 */
	private static final List<String> PERMISSIONS 		= Arrays.asList("public_profile", "user_friends");
	private enum   PendingAction { NONE, POST_PHOTO, POST_STATUS_UPDATE }
	/**
	 * Receives share dialog results; cancel and error are only logged, so native code hears about
	 * a share only on success.
	 */
	private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
	    @Override
	    public void onCancel() {
	        Log.d("GAME_TRACE", "FacebookCallback onCancel!");
	    }

	    @Override
	    public void onError(FacebookException error) {
	        Log.d("GAME_TRACE", "FacebookCallback onError!");
	    }

	    @Override
	    public void onSuccess(Sharer.Result result) {
	    	Log.d("GAME_TRACE", "FacebookCallback Success!");
	        // Only a result that carries a post id is reported to native, as _ANDROID_MSG_PUBLIC_
	        // with param1 1.
	        if (result.getPostId() != null) {
	        	jniNativeWindowMessage(_ANDROID_MSG_PUBLIC_, 1, 0, null, null);
	        }
	    }
	};

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Billing 
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private BillingEntireManager m_BillManager 	= null;
	/**
	 * The payload is also stored under the "Payload" preference, so it is still available if the
	 * consume reply arrives after a restart.
	 */
	private String m_BillDevPayload 			= "";
	/**
	 * Product ids handed to the billing manager through getItemList.
	 */
	private String [] m_bill_str_ruby 			= new String[] {"itme01","itme02","itme03","itme04","itme05","itme06"};
	
	@Override
	public String[] getItemList() {
		return m_bill_str_ruby;
	}

	@Override // Setup Billing Finish
	public void onBillingSetupFinished(BillingResult result) {
		// Reloads the payload that onBillItem saved, so onConsumeResponse checks a purchase
		// against the same payload it was started with.
		m_BillDevPayload = _this_.GetPreferenceString("Payload", "");
	}

	@Override // Consume Item
	public void onConsumeResponse(BillingResult result, Purchase purchase) {
		// Hands the purchase JSON, its signature and the saved payload to native verification,
		// with the progress spinner shown around the call; any exception is only logged.
		try {  			
			String purchaseData = null;  
			String signature    = null;
			String extraData 	= m_BillDevPayload;
			purchaseData 		= purchase.getOriginalJson();
			signature 			= purchase.getSignature();

			_this_.SplashAction(true, 10000);
				// The native check runs synchronously on the calling thread, between the show and
				// hide of the spinner.
				int ret = jniNativeAuthBillSignature( purchaseData, signature , extraData );
			_this_.SplashAction(false, 10000);
			// Any return other than 1 counts as a failed check and shows an alert naming the
			// consume step.
			if ( ret != 1 ) {
				showAlert( getString(R.string.msg_unknow_bill, "Consume") );
			}
		} catch (Exception e) {
			APP_TRACE("onConsumeResponse::Error=>" + e.toString());
		}
	}
	
	@Override // Purchase Item
	public void onPurchasesUpdated(BillingResult result) {}

	@Override
	public void onBillingServiceDisconnected() {}

	@Override
	public void onQueryPurchasesResponse(BillingResult result) {}
	
	public void onBillItem(String itemid, String devPayload) {
		// The request is dropped silently when billing is missing or not connected, so native code
		// gets no reply in that case.
		if ( m_BillManager == null || !m_BillManager.isConnected() ) return;
		try {
			// The payload is saved to the field and to preferences before the purchase starts,
			// because the consume step that follows reads it back from there.
			m_BillDevPayload = devPayload;
			_this_.SetPreferenceString("Payload", m_BillDevPayload);
			m_BillManager.purchase( itemid , devPayload);			
		} 
		catch ( IllegalStateException e ) {
			APP_TRACE("IabHelper::onBillItem=>IllegalStateException");
			e.printStackTrace();
		} 
		catch (RuntimeException e) {
			APP_TRACE("IabHelper::onBillItem=>RuntimeException");
			e.printStackTrace();
		}
		catch (Exception e) {
			APP_TRACE("Error launching purchase flow. Another async operation in progress.");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	    // Forwards results to the Facebook CallbackManager, which routes them to the login, share
	    // and game request callbacks registered on it; callbackManager is created in onCreate.
	    callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Native start-up entry point that takes a resource bundle path; onCreate uses the file
	 * descriptor variant below.
	 */
	private static native void jniNativeOnCreate(int ScreenWidht, int ScreenHeight, int LangIndex,int NetworkState,String sdcard_path, String bundle_path );	
	/**
	 * Native start-up that reads resources from an open descriptor, starting at Offset and running
	 * for Length bytes inside the package file.
	 */
	private static native void jniNativeOnCreateWithFileDescriptor(int ScreenWidht, int ScreenHeight, int LangIndex,int NetworkState,String sdcard_path, FileDescriptor fd, long Offset, long Length );	
	private static native int jniNativeAuthBillSignature(String szBillData, String signature,String devPayload);	
	private static native int jniNativeAuthBillPayload(String devPayload,String devPayload2);	
	private static native void jniNativeOnExit(int retVal);
	private static native void jniNativeOnSNSFriend(int fcmd,Object[] FriendData);
	private static native void jniNativeOnSNSLogin(int retValue,String loginId,String loginName,String loginInfo,String loginPhone,String sessionKey);
	/**
	 * The general channel to native code: a message code from the _ANDROID_MSG_* constants plus
	 * two ints and two strings.
	 */
	private static native void jniNativeWindowMessage(int Message,int param1,int param2,String SendId, String SendMsg );
	private static native void jniNativeSetResourcePath(String bundle_path);

	static final int RC_REQUEST = 10001;
	
	/**
	 * Wi-Fi wins over mobile when both are connected; a missing ConnectivityManager is reported as
	 * mobile, and no connected network as _NET_STATE_NONE_.
	 */
	public int GetNetworkState() {
		ConnectivityManager connManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		if( connManager == null ) return _NET_STATE_MOBILE_;
		NetworkInfo mobileInfo  = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo  = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI  );
		if( ( wifiInfo != null) && wifiInfo.isConnected() ) return _NET_STATE_WIFI_;
		if( ( mobileInfo != null) && mobileInfo.isConnected() ) return _NET_STATE_MOBILE_;
		return _NET_STATE_NONE_;
	}

	/**
	 * Pushes the current state to native and records it, so native code always sees the latest
	 * value.
	 */
	public void OnNetworkStateChange() {
		int iStat = GetNetworkState();
		APP_TRACE( "OnNetworkStateChange:  " + iStat );
		jniNativeWindowMessage(_ANDROID_MSG_NETWORK_STATE_,iStat,0,null,null);
		m_iInitNetworkState = iStat;
	}

	/**
	 * The preference helpers all share the private PREFS_NAME file and fall back to the default,
	 * or false, while m_Context is unset.
	 */
	public String GetPreferenceString(String key, String defval) {
		if(m_Context==null) return defval;
		SharedPreferences pref	 = m_Context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		return pref.getString(key, defval);
	}

	public int GetPreferenceInt(String key,int defval) {
		if(m_Context==null) return defval;
		SharedPreferences pref	 = m_Context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		return pref.getInt(key, defval);
	}

	public Boolean SetPreferenceString(String key, String value) {
		if(m_Context==null) return false;
		SharedPreferences pref	 = m_Context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value);
		// commit writes synchronously; its result is ignored, so the method returns true once a
		// context exists.
		editor.commit();
		return true;
	}

	public Boolean SetPreferenceInt(String key,int value) {
		if(m_Context==null) return false;
		SharedPreferences pref	 = m_Context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		editor.commit();
		return true;
	} 

	/**
	 * A single-button alert that must be built on the UI thread because it uses this activity as
	 * its context.
	 */
	void showAlert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		APP_TRACE( "Showing alert dialog: " + message );
		bld.create().show();
	}

	/**
	 * Left-pads temp by prepending pad once per missing character, e.g. ("12345", 8, "0") gives
	 * "00012345"; input already at or past max_length comes back unchanged, and a null temp
	 * throws.
	 */
	public static String make_id_string(String temp ,int max_length,String pad) { 
		int iLength = temp.length(); 
		for(int i=0;i<max_length-iLength;i++) { temp = pad+temp;} 	
		return temp;
	}

	public DummyQActivity() { super(); }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Opens the app_url string resource in whatever app handles ACTION_VIEW for it.
	 */
	private void FaceBook_Like(){
		_this_.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_url))));
	}

	  /**
	   * Posts a feed share only when both a token and a loaded profile exist; otherwise it does
	   * nothing and native code is not told. param1 0 picks the level-up share, and any other
	   * value picks the other share type; param2 selects the picture and fills the text.
	   */
	  private void FaceBook_PublishFeedDialog(int param1,int param2) {
	      boolean loggedIn    = AccessToken.getCurrentAccessToken() != null;
	      Profile profile= Profile.getCurrentProfile( );  
	      if( loggedIn && ( profile != null ) ) 
	      {
	    	  String szRefrence = "http://www.game-site.example/images/";
	    	  String picture="";
	    	  String linkName="";
	    	  String linkCaption="";
	    	  String szMessage="";
	    	  if(param1==0){
	    		  // Pads single-digit levels to two digits, e.g. level 7 gives
	    		  // share_levelup_07.png and level 12 gives share_levelup_12.png.
	    		  if( param2 < 10 ) {
	    			  picture =  szRefrence + "share_levelup_0"+param2+".png";
	    		  }
	    		  else {
	    			  picture = szRefrence + "share_levelup_"+param2+".png";
	    		  }
	    		  linkCaption = getString(R.string.msg_sns_level_link_name);
	    		  linkName = getString(R.string.msg_sns_level_title,profile.getFirstName(),param2);
	    		  szMessage = getString(R.string.msg_sns_level_content,profile.getFirstName());
	    	  }
	    	  else {
	    		  // Values up to 3 map to their own picture, e.g. 2 gives share_tm_02.png;
	    		  // anything above 3 shares share_tm_04.png.
	    		  if( param2 <= 3 ) {
	    			  picture =  szRefrence + "share_tm_0"+param2+".png";
	    		  }
	    		  else {
	    			  picture = szRefrence + "share_tm_04.png";
	    		  }
	    		  linkCaption  =  getString(R.string.msg_sns_tm_link_name);
	    		  linkName    = getString(R.string.msg_sns_tm_title,profile.getFirstName(),param2);
	    		  szMessage = getString(R.string.msg_sns_tm_content,profile.getFirstName(),param2);
	    	  }
	    	  // The shared link is this package's store page, built from getPackageName.
	    	  ShareFeedContent content = new ShareFeedContent.Builder()
	          .setLink( "https://play.google.com/store/apps/details?id=" + m_Context.getPackageName()      )
	          .setLinkName( linkName  )
	          .setLinkCaption( linkCaption	 )
	          .setLinkDescription( szMessage )
	          .setPicture( picture )
	          .build();
	    	  // The outcome is reported through shareCallback, registered on shareDialog in
	    	  // onCreate.
	    	  shareDialog.show(content);
	      }
	 }

	  private   	AlertDialog 		m_dlgInvite;	  GridView			invitesGridView;
	  /**
	   * invitableFriends holds the raw JSON entries in the order the grid shows them, so a
	   * position from OnSelectInviteFriend indexes straight into it.
	   */
	  List<JSONObject> 				invitableFriends 	= new ArrayList<JSONObject>();
	  /**
	   * selectedInvites holds the friends currently ticked in the grid; sendDirectedInvite sends
	   * it and stores it on success.
	   */
	  List<InvateFriendToken>  			selectedInvites 	= new ArrayList<InvateFriendToken>();
	  InviteUserArrayAdapter			inviteAdapter = null;
	  /**
	   * invitedFbIds is loaded from inviteDb and used to leave out friends already invited.
	   */
	  List<String> invitedFbIds 					= new ArrayList<String>();
	  DBOpenHelper inviteDb;

	  /**
	   * Shows the invite dialog empty, as a 3-column grid sized to 80% of the screen; the graph
	   * callback in FaceBook_invitableFriends fills it later. Both buttons dismiss it and clear
	   * m_dlgInvite; only the invite button then sends.
	   */
	  private void FaceBook_invitableFriends_Show()  {
		  LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  View form = inflater.inflate(R.layout.fb_friends_list_activity, null);
		  AlertDialog.Builder builder  = new AlertDialog.Builder(this);
		  invitesGridView  = (GridView)form.findViewById(R.id.invites_list_view);
		  invitesGridView.setNumColumns(3);
		  m_dlgInvite  = builder.create();
		  m_dlgInvite.setCancelable(true);
		  Button cancelButton = (Button)form.findViewById(R.id.invateCancelButton);
		  Button inviteButton = (Button)form.findViewById(R.id.inviteButton);
		  TextView titleView = (TextView)form.findViewById(R.id.invateTitle);

		  titleView.setText(getString(R.string.msg_invate_friend));
		  cancelButton.setOnClickListener( new View.OnClickListener() {
	          public void onClick(View v) {  if( _this_.m_dlgInvite != null ) { _this_.m_dlgInvite.dismiss(); _this_.m_dlgInvite = null;} }});
		  inviteButton.setOnClickListener( new View.OnClickListener() {
	          public void onClick(View v) {  if( _this_.m_dlgInvite != null ) { _this_.m_dlgInvite.dismiss(); _this_.m_dlgInvite = null; sendDirectedInvite(); } }});			
		  m_dlgInvite.requestWindowFeature(Window.FEATURE_NO_TITLE);
		  m_dlgInvite.setCanceledOnTouchOutside(true);
		  m_dlgInvite.show();
		  // The form view is set after show(), which replaces the content the AlertDialog installs
		  // when it is first shown.
		  m_dlgInvite.setContentView(form);

		  FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		  // For example, a 1080x1920 screen gives an 864x1536 form.
		  lp1.width = (int) (m_iScreenWidth*0.8f);
		  lp1.height = (int) (m_iScreenHeight*0.8f);
		  lp1.gravity = Gravity.CENTER;
		  lp1.setMargins(0, 0, 0, 0);
		  form.setLayoutParams(lp1);
	  }
	  
	  @Override
	  public void OnSelectInviteFriend(int i)  {
		  JSONObject invitable    = _this_.invitableFriends.get(i);
		  InvateFriendToken ift = new InvateFriendToken( invitable.optString("id") , invitable.optString("name") );
		  if ( _this_.selectedInvites.contains(ift) ) { _this_.selectedInvites.remove(ift); }
		  else { _this_.selectedInvites.add(ift); }
	  }
	  
	  /**
	   * Rebuilds invitedFbIds from inviteDb. With no database it sends the -1 invite message to
	   * native and leaves the list empty.
	   */
	  private void FaceBook_loadInvatedFriends() {
		  invitedFbIds.clear();
		  if( inviteDb == null ) {
			  jniNativeWindowMessage(_ANDROID_MSG_INVATE_,-1,0,null,null);
			  return;
		  }
		  Cursor cs = inviteDb.getAllColumns();
		  while (cs.moveToNext()) {
			  String str = cs.getString(cs.getColumnIndex(DataBases.CreateDB.FB_ID));
			  // Rows with a null FB_ID are skipped.
			  if ( str != null ) invitedFbIds.add(str);
		  }
		  cs.close();
	  }
	  
	  /**
	   * Needs at least one selected friend, a token and a profile, and also needs
	   * GameRequestDialog.canShow(); otherwise it returns without telling native code. Recipients
	   * are joined with commas.
	   */
	  private void sendDirectedInvite()  {
		  if ( _this_.selectedInvites.size() <= 0 ) return;
		  AccessToken accessToken = AccessToken.getCurrentAccessToken();
		  Profile profile= Profile.getCurrentProfile( );
		  if ( ( accessToken == null ) || (profile==null) ) { return; }
		  String title = getString(R.string.app_name);
		  String message = getString(R.string.msg_invite_content,profile.getFirstName() );
		  if ( GameRequestDialog.canShow() ) {
			  GameRequestContent ct = new GameRequestContent.Builder()
			  .setTo( InvateFriendToken.join(",",_this_.selectedInvites ) )
			  .setTitle( title )
			  .setMessage( message )
			  .build();
			  GameRequestDialog grd = new GameRequestDialog(this);
			  grd.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>()
					  {
				  // On success it reports the number of recipients to native and records the
				  // selected friends in inviteDb; cancel and error do nothing.
				  public void onSuccess(GameRequestDialog.Result result) 
				  { jniNativeWindowMessage(_ANDROID_MSG_INVATE_,result.getRequestRecipients().size(),0,null,null); if( _this_.inviteDb != null )_this_.inviteDb.insertColumn( _this_.selectedInvites ); }
				  public void onCancel() { }
				  public void onError(FacebookException error) { }
					  });
			  grd.show(ct);
		  }
	  }

	/**
	 * Without a token it reports -1 to native and stops. Otherwise it clears the selection, shows
	 * the empty dialog and requests up to 1000 invitable friends, filling the grid in the
	 * callback.
	 */
	private void FaceBook_invitableFriends(){
		  AccessToken accessToken = AccessToken.getCurrentAccessToken();
		  if (accessToken == null){  jniNativeWindowMessage(_ANDROID_MSG_INVATE_,-1,0,null,null); return;  }
		  selectedInvites.clear();
		  FaceBook_invitableFriends_Show();
		  Log.d("GAME_TRACE", "FaceBook_invitableFriends");
		  _this_.invitableFriends.clear();
		  GraphRequest request    = GraphRequest.newGraphPathRequest(
				  accessToken,"/me/invitable_friends",
				  new GraphRequest.Callback() {  public void onCompleted(GraphResponse response) {
					  FacebookRequestError errorResponse = response.getError();
					  if (errorResponse != null) {
						  jniNativeWindowMessage(_ANDROID_MSG_INVATE_,-1,0,null,null);
						  Log.e("GAME_TRACE", "error = " + errorResponse.toString());
					  }
					  else {
						  if ( response == null ) { APP_TRACE("invite response = null"); return; }
						  try    {  
							  JSONObject friendsData = new JSONObject(response.getRawResponse());
							  JSONArray FriensList = friendsData.getJSONArray("data");														
							  APP_TRACE("invite count = " + FriensList.length() );
							  for( int i = 0; i < FriensList.length(); i++) { 		 JSONObject tag = FriensList.optJSONObject(i);
							  // An entry is kept unless its "name" field is in invitedFbIds; an
							  // entry without a name throws JSONException and is dropped.
							  try { if ( !_this_.invitedFbIds.contains( tag.getString("name") ) ) {  _this_.invitableFriends.add(tag); } } catch (JSONException e) { }
							  }	
							  inviteAdapter = new InviteUserArrayAdapter(_this_, _this_.invitableFriends);
							  inviteAdapter.setSelectInterface(_this_);
							  invitesGridView.setAdapter(inviteAdapter);
							  // The success path sends the same -1 value as the failure paths, so
							  // the friend count is not passed on.
							  jniNativeWindowMessage(_ANDROID_MSG_INVATE_,-1,0,null,null);
						  }                 
						  catch (Exception e) { e.printStackTrace(); jniNativeWindowMessage(_ANDROID_MSG_INVATE_,-1,0,null,null); }

					  }
				  } });
		  Bundle params = new Bundle();
		  params.putString("limit", "1000");
		  params.putString("fields", "id,first_name,name,picture");
		  request.setParameters(params);
		  request.executeAsync();
	  }

	/**
	 * Requests the friend list and hands native code every id, zero-padded to 20 characters, with
	 * command 0. A null array sends nothing, and a JSONException part way through also sends
	 * nothing.
	 */
	private void FaceBook_getFriends() 
	{
		  Log.d("GAME_TRACE", "FaceBook_getFriends");		
		  GraphRequest request = GraphRequest.newMyFriendsRequest(
				    AccessToken.getCurrentAccessToken(),
				    new GraphRequest.GraphJSONArrayCallback()
				    {
				      @Override
				      public void onCompleted(JSONArray jsonArray, GraphResponse response) {
				          if ( jsonArray == null ) return;
				          try {
				        	  _this_.snsFriendIds.clear();
				        	  for (int i = 0; i < jsonArray.length(); i++)
				        	  {
				        		 JSONObject tag = jsonArray.getJSONObject(i);
						         if( tag == null ) continue ;
						         if ( tag.getString("id") != null ) { _this_.snsFriendIds.add( make_id_string(tag.getString("id"),20,"0") ); } 
				        	  }
							  jniNativeOnSNSFriend(0,_this_.snsFriendIds.toArray());
				          } catch (JSONException e) { e.printStackTrace(); }
				      }
				    });
		  Bundle parameters = new Bundle();
		  parameters.putString("fields", "id,installed,name");
		  request.setParameters(parameters);
		  request.executeAsync();
	 }
	
	private void FaceBook_login()
	{
		Log.d("GAME_TRACE", "FaceBook_Login");
		// A token that already holds publish_actions is reported at once; otherwise a
		// read-permission login starts, and its outcome arrives through the callback registered in
		// onCreate.
		if( FaceBook_hasPublishPermission() ) { FaceBook_LoginSuccess(); }
		else { LoginManager.getInstance().logInWithReadPermissions( this , PERMISSIONS ); }
	}

	/**
	 * Reports login state to native: 1 with the padded profile id, first name, m_strPhoneNumber in
	 * the loginInfo slot, an empty loginPhone and the token, or -1 with empty strings when the
	 * token or profile is missing.
	 */
	private void FaceBook_LoginSuccess() 
	{
		  boolean loggedIn    = AccessToken.getCurrentAccessToken() != null;
		  Profile profile = Profile.getCurrentProfile();
		  if( loggedIn && (profile!=null) ) { jniNativeOnSNSLogin( 1 , make_id_string( profile.getId() ,20,"0") , profile.getFirstName() , _this_.m_strPhoneNumber , "" , AccessToken.getCurrentAccessToken().getToken() ); }
		  else { jniNativeOnSNSLogin( -1 , "" , "" , "" , "" , "" ); }
	}
	
	private boolean FaceBook_hasPublishPermission() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && accessToken.getPermissions().contains("publish_actions");
    }

    /**
     * Records the action and handles it at once, but only with a current token or when
     * allowNoToken is set.
     */
    private void FaceBook_performPublish(PendingAction action, boolean allowNoToken) {
        if (AccessToken.getCurrentAccessToken() != null || allowNoToken) {
            pendingAction = action;
            FaceBook_handlePendingAction();
        }
    }
	
    private void FaceBook_handlePendingAction() {
        // pendingAction is cleared before dispatch so an action is handled at most once; only the
        // NONE case has a branch, so the POST_* values do nothing here.
        PendingAction previouslyPendingAction = pendingAction;
        pendingAction = PendingAction.NONE;
        switch (previouslyPendingAction) {
            case NONE:
                break;
        }
    }
	
	private void FaceBook_logout() {LoginManager.getInstance().logOut(); }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		APP_TRACE("******************************** onCreate");
		// Must come first: getDeviceUUID and several callbacks reach the instance through _this_.
		_this_ 							= this;
		m_AndroidVersionIndex 			= Build.VERSION.SDK_INT;

		// Turns on StrictMode's default detection for this process.
		StrictMode.enableDefaults();

		System.gc();
		System.runFinalization();
		System.gc();
		super.onCreate(savedInstanceState);

        // The SDK is initialised before the CallbackManager, LoginManager and ShareDialog below
        // are used.
        FacebookSdk.sdkInitialize(getApplicationContext());
		callbackManager = CallbackManager.Factory.create();
		
	      // All three outcomes end in FaceBook_LoginSuccess, so native code always gets a login
	      // reply of 1 or -1, depending on whether a token and profile exist.
	      LoginManager.getInstance().registerCallback(callbackManager,
	              new FacebookCallback<LoginResult>() {
	                  @Override
	                  public void onSuccess(LoginResult loginResult) {
	                      FaceBook_handlePendingAction();
	                      FaceBook_LoginSuccess();
	                      Log.d("GAME_TRACE", "FaceBook_Login onSuccess");
	                  }

	                  @Override
	                  public void onCancel() {
	                      if ( pendingAction != PendingAction.NONE ) { pendingAction = PendingAction.NONE; }
	                      FaceBook_LoginSuccess();
	                      Log.d("GAME_TRACE", "FaceBook_Login onCancel");
	                  }

	                  @Override
	                  public void onError(FacebookException exception) {
	                      if ( pendingAction != PendingAction.NONE&& ( exception instanceof FacebookAuthorizationException ) ) { pendingAction = PendingAction.NONE; }
	                      FaceBook_LoginSuccess();
	                      Log.d("GAME_TRACE", "FaceBook_Login onError " + exception.toString());
	                  }
	              });

		shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, shareCallback);
        
        if ( savedInstanceState != null ) {
            String name = savedInstanceState.getString(PENDING_ACTION_BUNDLE_KEY);
            // valueOf throws IllegalArgumentException if the stored name matches no PendingAction.
            if ( name != null ) { pendingAction     = PendingAction.valueOf(name);} 
            else { Log.d("GAME_TRACE", "PENDING_ACTION_BUNDLE_KEY  " + PENDING_ACTION_BUNDLE_KEY + " is NULL"); }
		}

		// The intro layout is shown during setup and replaced by the GL layout further down.
		setContentView(R.layout.gameintro); 
		m_SavedInstanceState = savedInstanceState;
		m_Context = getApplicationContext();
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();		
		// Screen size is kept for sizing the invite and web dialogs and is passed to native
		// creation.
		m_iScreenWidth = display.getWidth();
		m_iScreenHeight = display.getHeight();
		// The wake lock keeps the screen bright; onPause and onDestroy release it and onResume
		// takes it again.
		acquireWakeLock(this);
		
		// Language maps to the index sent to native: "ko" gives 0, "th" gives 2, and any other
		// language, such as "en" or "ja", gives 1.
		String strLanguage = getResources().getConfiguration().locale.getLanguage();
		if		( strLanguage.equals("ko") || strLanguage.equals("KO") ) m_iLanguage = 0;
		else if ( strLanguage.equals("th") || strLanguage.equals("TH") ) m_iLanguage = 2;
		else  	m_iLanguage = 1;
		
		// Runs after m_Context is set, so the stored uuid preference can be read and written.
		m_uuid 		= this.getDeviceUUID(); 
		m_GameDB 	= new GameDBOpenHelper(this);
		m_GameDB.open();
		
		  // The invite database is opened here and closed in onDestroy.
		  inviteDb	= new DBOpenHelper(this);
		  inviteDb.open();
		  
		  // A fixed literal that FaceBook_LoginSuccess sends to native code.
		  m_strPhoneNumber = "97898789878";
		
		// Falls back to version code 8 if the package lookup fails.
		try { m_nVersionCode = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode; } 
		catch (PackageManager.NameNotFoundException e) { m_nVersionCode = 8; }
		
		// Registered for connectivity changes; onDestroy or GameExit unregisters it, and the field
		// is nulled so that happens only once.
		m_NetworkStateReceiver = new GameNetworkReceiver();
		m_NetworkStateReceiver.SetReceiver(this);
		this.m_iInitNetworkState = GetNetworkState();
		APP_TRACE( "Init network state:  " + this.m_iInitNetworkState ); 
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(m_NetworkStateReceiver, intentfilter);
		
		if ( m_pSound != null ) { m_pSound.release(); m_pSound = null; }
		m_pSound = new GameSound( m_Context );
		// Opens the raw resource as a descriptor into the package file; openRawResourceFd only
		// works for resources stored uncompressed.
		AssetFileDescriptor afd     = getApplicationContext().getResources().openRawResourceFd(R.raw.resource);
		// If no descriptor is returned, native creation is skipped entirely.
		if( afd != null ) { 
			FileDescriptor  fd     = afd.getFileDescriptor();
			long offset = afd.getStartOffset();
			long length = afd.getLength();
			jniNativeOnCreateWithFileDescriptor(m_iScreenWidth, m_iScreenHeight, m_iLanguage, m_iInitNetworkState , this.m_uuid , fd  , offset , length );	// ko_KR = Language 0
		}
		
		SetResourcePath();
		m_Layout = new TableLayout( getApplicationContext() ); 
		m_GameView = new GameGLView( getApplicationContext()   ); 		
		m_Layout.addView( m_GameView );
		setContentView(m_Layout);
		m_sms_message = getString(R.string.sms_message);
        // Billing setup starts here; onBillingSetupFinished later reloads the saved payload.
        m_BillManager = new BillingEntireManager( this )  ;
        m_BillManager.startSetup(); // Init Billing
		// Sound loading runs in the background, and native code gets _ANDROID_MSG_INIT_DONE_ when
		// it ends.
		InitAsyncTask initTask = new InitAsyncTask();
		initTask.execute();
	}
	
    public void SetResourcePath() {
        try {
            // Environment.getDataDirectory gives "/data", which is used here as the type subfolder
            // of the app's external files directory. A null result when external storage is
            // unavailable throws and falls through to an empty path.
            String str = this.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()).getAbsolutePath();
            jniNativeSetResourcePath( str );
        } catch (Exception e) {
            jniNativeSetResourcePath( "" );
        }
    }
    
    /**
     * The finally block ensures native code gets the init-done message even if sound
     * initialisation throws.
     */
    class InitAsyncTask extends AsyncTask<Void, Void, Void> {
           private Exception exception;
           protected Void doInBackground(Void... params) {
             try {

                 _this_.initGame_Thread();

             } catch (Exception e) {
                 this.exception = e;
             } finally {
            	 _this_.initDone_Thread();
             }

             return null;
         }
      }
	
	/**
	 * Returns the uuid stored in preferences. On first use it builds a name-based UUID from
	 * ANDROID_ID; for one fixed ANDROID_ID value it uses the telephony device id instead, or a
	 * random UUID if that is null. The result is stored so later calls return the same value.
	 */
	public String getDeviceUUID() {
		UUID uuid = null;
		String strUUID = _this_.GetPreferenceString("uuid", "");
		if( strUUID != null && strUUID.length() > 0 ) {
			uuid = UUID.fromString( strUUID );
		} else{
			final String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
	        try {
	            if (!"9774d56d682e549c".equals(androidId)) {
	                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
	            } else {
	            	TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
	    			String deviceId = tm.getDeviceId();
	                uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
	            }
	        } catch (UnsupportedEncodingException e) {
	            // UTF-8 is always supported by the platform, so this branch only rethrows a
	            // checked exception.
	            throw new RuntimeException(e);
	        }	  
	       _this_.SetPreferenceString("uuid", uuid.toString());
		}
        return uuid.toString();
	}
	
	/**
	 * Copies the raw resource to path+filename when the file is missing or the stored
	 * resource_version differs from m_ResourceFileVersion. path must end with a separator because
	 * it is joined by plain concatenation, and one resource_version key is shared by every file
	 * copied this way.
	 */
	public void CopyIfNotExist(int resid,String path,String filename) throws IOException {
		File fn = new File(path+filename);
		int ResFileVersion = GetPreferenceInt("resource_version",0);
		
		if( fn.exists() && m_ResourceFileVersion==ResFileVersion) {
			APP_TRACE("CopyIfNotExist:: file "+path+filename+" is exist"); 
			return;
		}else {
		File dir = new File(path); dir.mkdirs(); 
		APP_TRACE("CopyIfNotExist:: Copy resource file "+path+filename);	
		CopyFromPackage(resid,fn);
		SetPreferenceInt("resource_version",m_ResourceFileVersion);
		}
	}

	/**
	 * Streams the raw resource into f in 8048-byte chunks and closes both streams in the finally
	 * block.
	 */
	public void CopyFromPackage(int resid,File f) throws IOException {
		FileOutputStream out = new FileOutputStream(f); 
		int size=0;
		Resources resources = this.getResources(); 
		InputStream is = resources.openRawResource(resid); 
		try {
		byte[] buffer = new byte[8048];
		while ( (size = is.read(buffer)) != -1) { out.write(buffer, 0, size); }
		out.flush();
		} finally {
		out.close();
		is.close(); 
		}
	}
	
	/**
	 * Copies one byte per read and write call; an IOException is printed, not thrown.
	 */
	public static void fileCopy(String inFileName, String outFileName) { 
		try { 
			FileInputStream fis = new FileInputStream(inFileName); 
		    FileOutputStream fos = new FileOutputStream(outFileName); 
		    int data = 0; 
		    try {
		    while((data=fis.read())!=-1) { fos.write(data); } 
		    } finally {
		    	fis.close(); 
		    	fos.close(); 
		    }
		    }catch(IOException e) {  e.printStackTrace(); } 
	    } 
	  
	/**
	 * Returns true whenever the file existed, whatever delete() itself returned.
	 */
	private boolean deleteFile(File file) {
		boolean result = false;
		if ( file != null && file.exists()) {
			file.delete();
			result = true;
		}
		return result;
	}
	
    /**
     * Called for the native login message; the purchase refresh is posted to the UI thread, and
     * any failure is only logged.
     */
    public void onLogin() {
		runOnUiThread(new Runnable() {
	        public void run() {
            	try {
	        		m_BillManager.refreshPurchasesAsync();  
            	}catch(Exception e){
            		APP_TRACE("IabHelper::Error querying inventory. Another async operation in progress.");
            	}
	        }            
        });
    }
	
	@Override		
	protected void onDestroy() {
        super.onDestroy();
		releaseWakeLock();
		if( m_NetworkStateReceiver != null ) { this.unregisterReceiver(m_NetworkStateReceiver); m_NetworkStateReceiver = null; }
		if ( m_GameDB != null) { m_GameDB.close(); }
        if( inviteDb != null ) inviteDb.close();
	}
	
	

	void acquireWakeLock(Context context) {
		// Returns early when a lock is already held, so repeated onResume calls acquire only one
		// lock.
		if ( m_WakeLock != null ) { return ; }
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// The flags keep the screen bright, turn it on at acquire, and leave it on briefly after
		// release.
		m_WakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, getClass().getName());
		m_WakeLock.acquire();
	}

	void releaseWakeLock() {
		if( m_WakeLock != null) {
			try      { m_WakeLock.release(); }
			catch (RuntimeException e) {  }
			m_WakeLock = null;
		}
	}
	
	/**
	 * Runs on the InitAsyncTask worker thread, not the UI thread.
	 */
	public void initGame_Thread() {
		if( m_pSound != null ) m_pSound.InitSound();	
	}

	public void initDone_Thread() {
		jniNativeWindowMessage(_ANDROID_MSG_INIT_DONE_,0,0,null,null);	
	}

	public void KeyboardShow() {
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard state, so these two calls work by toggling rather
		// than by forcing a fixed state.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	public void KeyboardHide() {
		InputMethodManager imm = ( InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, 0);
	}
	
	public static void APP_TRACE(String strMessage){
		Log.d("GAME_TRACE", strMessage);
	}

	/**
	 * Both helpers post to the UI thread because native callers arrive on other threads. A case in
	 * onCreateDialog that returns null is not cached, so each showDialog builds it again; the
	 * progress dialog is cached until SplashAction removes it.
	 */
	public void dismissDialogByUIThread(final int id) {
		runOnUiThread(new Runnable() {
			public void run() { dismissDialog(id); }
		});
	}

	public void showDialogByUIThread(final int id) {
		runOnUiThread(new Runnable() {
			public void run() { showDialog(id); }
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		if ( m_GameView != null ) { m_GameView.onPause();  }
		releaseWakeLock();
		m_BackMode = true;
        AppEventsLogger.deactivateApp(this);
	}

	@Override
	protected void onResume() {
		// Checked before super.onResume so an exit requested while paused happens as soon as the
		// activity returns.
		if ( m_must_exit ) { GameExit(); }
		super.onResume();
		if ( m_GameView != null ) {  m_GameView.onResume();  }
		acquireWakeLock(this);
		m_BackMode = false;
        AppEventsLogger.activateApp(this);
	}
	
    /**
     * Back and menu keys go to native code instead of the default handling; returning false means
     * no options menu is shown.
     */
    public void onBackPressed() {  jniNativeWindowMessage(_ANDROID_MSG_BT_BACK_,0,0,null,null);	}
    public boolean onCreateOptionsMenu(Menu menu) {
		jniNativeWindowMessage(_ANDROID_MSG_BT_MENU_, 0, 0, null, null);	
		return false;
    }
    
    /**
     * Unregisters the network receiver, tells native code to exit, releases the wake lock, waits
     * 100 ms, sends the task to the back, finishes and kills the process.
     */
    private void GameExit() {
		if( m_NetworkStateReceiver != null ) { this.unregisterReceiver(m_NetworkStateReceiver); m_NetworkStateReceiver = null; }
		jniNativeOnExit(0);
		if ( m_WakeLock != null && m_WakeLock.isHeld()  ) { m_WakeLock.release(); }
		try	{  Thread.sleep( 100 );	 } catch (InterruptedException e) { e.printStackTrace();}
		ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE); 
		this.moveTaskToBack(true);
		this.finish();
		android.os.Process.killProcess(android.os.Process.myPid()); 
		am.restartPackage(this.getPackageName());	
    }

	@Override
	protected Dialog onCreateDialog(int id) 
	{		
		// The input, message and version cases show their own dialogs and return null through
		// super; only the progress case returns a dialog for the activity to manage.
		m_iDialogIndex = id;
		switch (id) {
				case _DIALOG_INPUT_STRING_	:	onCreateInputStringDialog();	break;
				case _DIALOG_SEND_MESSAGE_	:	onCreateSendMessageDialog();	break;
				case _DIALOG_NEW_VERSION_	:	onCreateNewVersionDialog(); 	break;
		        case _DIALOG_PROGRESS_	:   
		                       // Before Honeycomb a plain spinner is used. Later versions get
		                       // GameProgressDialog plus a ProgressThread whose ticks let
		                       // progressHandler close it after ProgressTime.
		                       if ( m_AndroidVersionIndex < Build.VERSION_CODES.HONEYCOMB ) {
		                    	ProgressDialog = new ProgressDialog(this);
					    	  	ProgressDialog.setIndeterminate(true);
					    	  	ProgressDialog.setMessage("Please Wait !...");
					    	  	ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					    	  	ProgressDialog.setCancelable(false);
					    	  	ProgressDialog.show();
					    	  	return ProgressDialog;
		                      }
		                      else {
		                        ProgressGameDialog= GameProgressDialog.show(this, "", "", true, true, null);
 						        ProgressThread = new ProgressThread(progressHandler);
 						        ProgressThread.start();
 						        ProgressGameDialog.show();
 						        return ProgressGameDialog;
		                      }
		               }		
		return super.onCreateDialog(id);
	}

	/**
	 * Opens the given URI with ACTION_VIEW in the browsable category.
	 */
	public void OnGoMarket(String szMarketPath,boolean enableCancel)
	{
	    Intent i = new Intent();   
	      i.setAction(Intent.ACTION_VIEW);    
	      i.addCategory(Intent.CATEGORY_BROWSABLE);
		  i.setData(Uri.parse( szMarketPath ));
		  startActivity(i);
	}

	//  UPDATE
	public static int 	dlg_patch_mustUpdate			= 0;		public static int 	dlg_patch_build_index 		= 0;	
	public static String 	dlg_patch_strAddress 		= null;		public static String 	dlg_patch_strFileName 		= null;
	
	public void onCreateNewVersionDialog() 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.msg_new_version_title));
		
		// With mustUpdate 1 the dialog cannot be cancelled and offers only the store button; any
		// other value also offers a cancel button that only closes it.
		if ( dlg_patch_mustUpdate == 1 ) {
			builder.setMessage(getString(R.string.msg_new_version_download_1))
			.setCancelable(false)
			 .setPositiveButton("Google Play", new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int id) {
					// The target is the address joined directly to the file name.
					String szMarketPath = dlg_patch_strAddress + dlg_patch_strFileName;
					_this_.OnGoMarket(szMarketPath,true);
					} });
		}
		else {
			builder.setMessage(getString(R.string.msg_new_version_download_2))
			.setNegativeButton(getString(R.string.msg_cancel)	, new DialogInterface.OnClickListener() {
					                      public void onClick(final DialogInterface dialog, final int id) {
					                      }})
		       .setPositiveButton("Google Play", new DialogInterface.OnClickListener() {
					                      public void onClick(final DialogInterface dialog, final int id) {
						                    String szMarketPath = dlg_patch_strAddress + dlg_patch_strFileName;
						                        _this_.OnGoMarket(szMarketPath,false);
					                     }});
		}
		
		AlertDialog alert = builder.create();
		alert.setIcon(R.drawable.ic_launcher);
		alert.show();
		
	}

	/**
	 * Called from jniMessageInterrupt off the UI thread, so it stores the values first and then
	 * posts the dialog request.
	 */
	public void OnGameNewVertion(int mustUpdate,int buildindex,String address , String filename ) 
	{
		dlg_patch_mustUpdate	= mustUpdate;	
		dlg_patch_build_index 	= buildindex;	
		dlg_patch_strAddress 	= address;		
		dlg_patch_strFileName 	= filename;
		showDialogByUIThread(_DIALOG_NEW_VERSION_);
	}
	
    /**
     * Letters, digits and space characters are the only ones kept.
     */
    private static boolean isCharAllowed(char c) { return Character.isLetterOrDigit(c) || Character.isSpaceChar(c); }									                     
    public static InputFilter EMOJI_FILTER = new InputFilter()  { // 이모지 보내기 원천 봉쇄		
		// Returns "" to refuse the whole insert if any char is a surrogate or OTHER_SYMBOL;
		// otherwise it drops other disallowed chars, e.g. "hi!" becomes "hi". Returning null keeps
		// the source as typed.
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			StringBuilder filtered = new StringBuilder(end - start);
			boolean foundDisallowed = false;
			for (int i = start; i < end; i++) {
				int type = Character.getType(source.charAt(i));
				if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) { return ""; }
				char c = source.charAt(i);
				if (isCharAllowed(c)) { filtered.append(c); } 
				else { foundDisallowed = true; }
			}
			if (foundDisallowed) {
				if (source instanceof Spanned) {
					SpannableString spannable = new SpannableString(filtered);
					TextUtils.copySpansFrom((Spanned) source, start, filtered.length(), null, spannable, 0);
					return spannable;
				} 
				else { return filtered;   }
			} 
			else { return null; }
		}
	};	  
	  
	/**
	 * The input dialog is static so that a new request can dismiss the previous one first.
	 */
	static Dialog dlg_ime_Dialog 						= null; 
	static  public String dlg_ime_strHint 				= ""; 
	static  public String dlg_ime_strDefault 			= ""; 
	static  public String dlg_ime_strMessage 			= "";
	/**
	 * dlg_ime_* fields are set by OnShowInputString and read when the dialog is built.
	 */
	static  public int dlg_ime_mode = 0; static public int dlg_ime_id = 0; static public int dlg_ime_len = 0; static public int dlg_ime_pwd = 0;
	
	/**
	 * Builds the text input dialog. The mode picks the input type and filter, every known mode
	 * adds LengthFilter(dlg_ime_len), and an unknown mode gets neither. A length of 0 blocks all
	 * typing.
	 */
	public void onCreateInputStringDialog() {
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.input_ime, null);
		if ( dlg_ime_Dialog != null) { dlg_ime_Dialog.dismiss(); }
		dlg_ime_Dialog 		= new Dialog(this);
		EditText et_Msg 	= (EditText)view.findViewById(R.id.editInputString); 
		et_Msg.setText(dlg_ime_strDefault);
		et_Msg.setHint(dlg_ime_strHint);
		et_Msg.setEms(20);
		
		switch( dlg_ime_mode ) {
		case  _JNI_MODE_INPUT_TYPE_NONE_:
			et_Msg.setInputType(InputType.TYPE_CLASS_TEXT);
			et_Msg.setFilters( new InputFilter[] { EMOJI_FILTER ,new InputFilter.LengthFilter( dlg_ime_len ) } );
		 	break;
		case  _JNI_MODE_INPUT_TYPE_ENG_:
			et_Msg.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
		 	et_Msg.setFilters( new InputFilter[] { alnumSymbolFilter ,new InputFilter.LengthFilter( dlg_ime_len ) } );
			break;
		case  _JNI_MODE_INPUT_TYPE_NUMBER_:
			et_Msg.setInputType(InputType.TYPE_CLASS_NUMBER);
		 	et_Msg.setFilters(  new InputFilter[] { filterNum ,new InputFilter.LengthFilter( dlg_ime_len ) } );
			break;
		case  _JNI_MODE_INPUT_TYPE_PHONE_:
			et_Msg.setInputType(InputType.TYPE_CLASS_PHONE);
		 	et_Msg.setFilters( new InputFilter[] { filterNum ,new InputFilter.LengthFilter( dlg_ime_len ) } );
			break;
		case  _JNI_MODE_INPUT_TYPE_EMAIL_:
			et_Msg.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS );
		 	et_Msg.setFilters( new InputFilter[] { new InputFilter.LengthFilter( dlg_ime_len ) } );
			break;
		case  _JNI_MODE_INPUT_TYPE_ID_:
			et_Msg.setInputType(InputType.TYPE_TEXT_VARIATION_URI );
		 	et_Msg.setFilters( new InputFilter[] { alnumFilter ,new InputFilter.LengthFilter( dlg_ime_len ) } );
			break;
		}
 		
		et_Msg.setTextColor(Color.parseColor("#000000"));
		// pwd 1 masks the text as a password.
		if( dlg_ime_pwd == 1 ) {
			 et_Msg.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		
		et_Msg.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {                
				// On Enter key-down, email mode is checked against Patterns.EMAIL_ADDRESS; an
				// invalid address shows an alert, reopens the keyboard and returns false.
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {                        
					String Inputstring = et_Msg.getText().toString();
					if( dlg_ime_mode == _JNI_MODE_INPUT_TYPE_EMAIL_ ) {
						if( ! Patterns.EMAIL_ADDRESS.matcher(Inputstring).matches() ) { showAlert("Invalid email address"); _this_.KeyboardShow(); return false; }
					}
					// Sends the id, the length in UTF-16 chars and the text to native code.
					jniNativeWindowMessage(_ANDROID_MSG_INPUT_STRING_,dlg_ime_id,Inputstring.length(),Inputstring,null);
					_this_.KeyboardHide();
					et_Msg.setText(""); et_Msg.setHint("");
					// The dialog is hidden, not dismissed; the next onCreateInputStringDialog
					// dismisses it.
					dlg_ime_Dialog.hide();
					return true;                 
				}
				return false;             
			}         
		});        
		
		dlg_ime_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets the inflated layout define the look.
		dlg_ime_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dlg_ime_Dialog.setContentView(view);
		dlg_ime_Dialog.show();
		_this_.KeyboardShow();

	}
	
	public void    OnShowInputString(int id,int mode,int len,int pwd,String strHint,String strDefault,String strMessage) 
	{
		dlg_ime_strHint = strHint; dlg_ime_strDefault = strDefault; dlg_ime_strMessage = strMessage;
		dlg_ime_id = id; dlg_ime_mode = mode; dlg_ime_len = len; dlg_ime_pwd = pwd;
		showDialogByUIThread(_DIALOG_INPUT_STRING_);
	}

	/**
	 * Static entry point for native code; it needs _this_ to be set.
	 */
	static void jniInputString(int id,int mode,int len,int pwd, String strHint, String strDefault, String strMessage) {
		_this_.OnShowInputString(id, mode, len, pwd, strHint, strDefault,strMessage);
	}

	public static String dlg_msg_strResult 				= "";
	public static String dlg_msg_strTarget 				= "";
	public static String dlg_msg_strMessage 			= "";
	
	/**
	 * Builds the message dialog with a read-only target field. A message that is empty or over 125
	 * chars reopens the dialog with an error and the typed text kept; a valid one goes to native
	 * code with the target.
	 */
	public void onCreateSendMessageDialog() {
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.game_message, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  		
		TextView tv_Result = (TextView)view.findViewById(R.id.message_result); 
		EditText et_Target = (EditText)view.findViewById(R.id.message_target); 
		EditText et_Msg    = (EditText)view.findViewById(R.id.message_msg); 
		
		et_Target.setHint("NAME");
		et_Msg.setHint("MESSAGE");		
 		builder.setView(view);
		tv_Result.setText(dlg_msg_strResult);
		et_Target.setText(dlg_msg_strTarget);
		et_Msg.setText(dlg_msg_strMessage);
		et_Target.setPrivateImeOptions("defaultInputmode=english");
		et_Target.setEnabled(false);
		
		builder.setPositiveButton(getString(R.string.msg_send), new DialogInterface.OnClickListener()  {
			public void onClick(DialogInterface dialog, int which)  {
				boolean isCheckData = true;
				String errorResult = "";
				if ( et_Msg.getText().toString().length() < 1 ) {isCheckData = false;errorResult=getString(R.string.msg_err_content_null); }
				// For example, a 130-char message gives the max-bound error filled with 125 and
				// 130.
				if (( isCheckData ) && (et_Msg.getText().toString().length() > 125)) {
					  isCheckData = false;
					  errorResult = getString(R.string.msg_err_max_bound,125,et_Msg.getText().toString().length());
				}
				if ( !isCheckData ) OnShowSendMessage(errorResult,et_Target.getText().toString(),et_Msg.getText().toString());
				else {
					jniNativeWindowMessage(_ANDROID_MSG_GAME_MESSAGE_,0,0,et_Target.getText().toString(),et_Msg.getText().toString());
				} 
			}
		});
		
		builder.setNegativeButton(getString(R.string.msg_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { }
		});		
		 	
		builder.setTitle(getString(R.string.msg_send_message));
        builder.setIcon(R.drawable.ic_launcher);
        builder.show();
	}

	public void OnShowSendMessage(String strResult, String strTarget, String strMessage) 
	{
		dlg_msg_strResult = strResult;
		dlg_msg_strTarget = strTarget;
		dlg_msg_strMessage = strMessage;
		showDialogByUIThread(_DIALOG_SEND_MESSAGE_);
	}

	/**
	 * Showing sets the timeout and flag and then posts showDialog; hiding dismisses and removes
	 * the dialog, so the next show builds it again, and stops the tick thread. A repeated show or
	 * hide is ignored because of ProgressActive.
	 */
	public void SplashAction(boolean show, int vtime) 
	{
		if (!show) {
			if (!_this_.ProgressActive) return;
			APP_TRACE("_JNI_MSG_SPLASH_ ********************************** OFF ....");
			ProgressActive = false;
			try {
				// Dismissal runs on the calling thread; IllegalArgumentException, thrown when the
				// dialog was never shown, is caught and printed.
				dismissDialog(_DIALOG_PROGRESS_); removeDialog(_DIALOG_PROGRESS_);
			} catch (java.lang.IllegalArgumentException e) {
				e.printStackTrace();
			}

			// Setting state 0 ends the ProgressThread loop after its current sleep.
			if (ProgressThread != null) {ProgressThread.setProgressState(0);

			}  ProgressDialog = null; ProgressGameDialog = null; ProgressThread = null; 
		}
		else {	
			if(ProgressActive) return;
			ProgressTime = vtime;
			ProgressActive = true;
			APP_TRACE("_JNI_MSG_SPLASH_ ********************************** ON ....");
			showDialogByUIThread(_DIALOG_PROGRESS_);
		}
	}

	/**
	 * JavaScript bridge exposed to the page as "android"; calling close_webview cancels the
	 * hosting dialog.
	 */
	final class WebViewJavaScriptInterface {
	    AlertDialog dialog;
	    WebViewJavaScriptInterface(AlertDialog dialog) {
	    	this.dialog = dialog;
	    }
	    /**
	     * On API 17 and later, only methods with this annotation are callable from JavaScript.
	     */
	    @JavascriptInterface 
	    public void close_webview() {
	    	APP_TRACE("WebViewJavaScriptInterface ********************************** ON ....");
	    	dialog.cancel();
	    }
	}
	
	/**
	 * flags only decides, in jniMessageInterrupt, that this in-app view is used; here it is
	 * ignored. Each page start or link click shows the spinner with a 5000 ms timeout, and each
	 * finish or error hides it.
	 */
	public void createWebView(final int flags, final String UrlData) {
		runOnUiThread(new Runnable() {
	         public void run() {
	        	 	AlertDialog.Builder builder = new AlertDialog.Builder(_this_);
	        	 	WebView view = new WebView(_this_);
	        	 	view.setWebViewClient(new WebViewClient() {
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	                    		_this_.SplashAction(true, 5000);
	                            view.loadUrl(url);
	                            // Returning true after loadUrl keeps every link inside this
	                            // WebView instead of handing it to another app.
	                            return true;
                            }
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
			                          {
			                        	_this_.SplashAction(false, 5000);
			      	                    APP_TRACE( "WebView error  : " + description );
			                          }
			                public void onPageStarted(WebView view, String url, Bitmap favicon) {
			                	_this_.SplashAction(true, 5000);
			                }
			                @Override public void onPageFinished(WebView view, String url) {
			                	_this_.SplashAction(false, 5000);
			    	        }
                    }); 
                    WebSettings webSettings = view.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setBuiltInZoomControls(true);
					AlertDialog dlgWeb = builder.create();
					view.addJavascriptInterface(new WebViewJavaScriptInterface(dlgWeb),"android");
                    view.loadUrl(UrlData);
                    dlgWeb.setCancelable(true);
                    dlgWeb.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dlgWeb.setCanceledOnTouchOutside(true);
                    dlgWeb.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dlgWeb.show();
                    // The WebView is set after show() so it replaces the AlertDialog's default
                    // content.
                    dlgWeb.setContentView(view);
					FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
					lp1.leftMargin = 0;lp1.topMargin   = 0;
					// Width is 80% of the screen and height is the full screen height.
					lp1.width      = (int) (m_iScreenWidth *0.8f);lp1.height     = (int) (m_iScreenHeight*1.0f);
					lp1.gravity = Gravity.CENTER;
					view.setLayoutParams(lp1);
				  }});
	 }

	/**
	 * Dispatches native requests. Codes outside 0.._JNI_MSG_COUNT_-1 return 0, a vibrate failure
	 * returns 0, and everything else, including codes with no case, returns 1. UI work is posted
	 * with runOnUiThread, while splash, exit, sound and logout run on the caller's thread.
	 */
	static int jniMessageInterrupt(int msg, int param1, int param2, String strParam1, String strParam2) {
		if (msg < 0 || msg >= _JNI_MSG_COUNT_) return 0;
		switch (msg) {
		  // param1 0 hides the spinner; any other value shows it with param2 as the timeout in ms.
		  case _JNI_MSG_SPLASH_: { if (param1 == 0) _this_.SplashAction(false, 0); else _this_.SplashAction(true, param2); break; }
		  case _JNI_MSG_GO_WEB_:
		    // An empty URL is ignored; param1 0 opens it in an external viewer, and any other
		    // value opens the in-app web dialog.
		    try { if (strParam1 != null && strParam1.length() > 0) { 
		    	if (param1 == 0) { _this_.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strParam1))); } 
		    	else { _this_.createWebView(param1, strParam1); } }
		    } catch (Exception e) { if (e != null) APP_TRACE(e.getMessage()); }
		  break;
		  case _JNI_MSG_GAME_CORE_ERROR_:  _this_.GameExit(); 		break;
		  case _JNI_MSG_GAME_CORE_EXIT_:  _this_.GameExit(); 		break;
		  case _JNI_MSG_GAME_NEW_VERSION_:  _this_.OnGameNewVertion(param1,param2,strParam1, strParam2); 		break;
		  case _JNI_MSG_GAME_SND_PLAY_:  m_pSound.PlaySound(param1, param2);    		break;
		  case _JNI_MSG_GAME_SND_STOP_:  if ( m_pSound != null ) m_pSound.StopSound(param1);    		break;
		  case _JNI_MSG_GAME_SND_STOP_ALL_:  if ( m_pSound != null ) m_pSound.StopSoundAll(param1);    		break;
		  case _JNI_MSG_GAME_SND_VIBRATOR_:
	        // param1 is the vibration length in milliseconds.
	        try { ((Vibrator) m_Context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(param1); }  catch (Exception e) { return 0; }
		  break;
		  case _JNI_MSG_GAME_MESSAGE_: APP_TRACE("_JNI_MSG_GAME_MESSAGE_");_this_.OnShowSendMessage("", strParam1, ""); break;
		  case _JNI_MSG_FPS_SET_:	 if( _this_.m_GameView != null ) _this_.m_GameView.SetFPS(param1);  break;
          case _JNI_MSG_GAME_BILL_ITEM_: 		_this_.runOnUiThread(new Runnable() {  public void run() {  _this_.onBillItem(strParam1, strParam2); }});  break;
          case _JNI_MSG_GAME_ON_LOGIN_: 		_this_.onLogin(); 						break;
		  case _JNI_MSG_GAME_SNS_LOGIN_:			_this_.runOnUiThread(new Runnable() {  public void run() {  _this_.FaceBook_login(); }});		break;
          case _JNI_MSG_GAME_SNS_FRIEND_:	_this_.runOnUiThread(new Runnable() {  public void run() {  _this_.FaceBook_getFriends(); }});	             break;
          // Invited ids are loaded before the friend request starts, so the graph callback can
          // filter against them.
          case _JNI_MSG_GAME_SNS_INVITABLE_:	_this_.m_Invate_max_chip = param1; _this_.m_Invate_total = param2; _this_.runOnUiThread(new Runnable() {  public void run() {  _this_.FaceBook_loadInvatedFriends();  _this_.FaceBook_invitableFriends(); }});	 break;
    	  case _JNI_MSG_GAME_SNS_LIKE_:		_this_.runOnUiThread(new Runnable() {  public void run() {  _this_.FaceBook_Like(); }});			break;
    	  case _JNI_MSG_GAME_SNS_PUBLIC_: 	_this_.runOnUiThread(new Runnable() {  public void run() {  _this_.FaceBook_PublishFeedDialog(param1,param2); }});	break;
    	  case _JNI_MSG_GAME_LOGOUT_:			_this_.FaceBook_logout();		break;
		  // Only stores the phone number.
		  case _JNI_MSG_GAME_SMS_: _this_.m_sms_phone = strParam1;  break;
		}
		return 1;
	}
	
	/**
	 * Posts elapsed milliseconds since start about every 50 ms, tagged with itself, until its
	 * state leaves 1.
	 */
	private class ProgressThread extends Thread {
		/**
		 * progressState is volatile so that SplashAction, on another thread, can stop the loop.
		 */
		Handler handler;volatile int progressState;long startTime;
		ProgressThread(Handler h) { handler = h;}
		public void run() 
		{
			 startTime = System.currentTimeMillis();
		     progressState = 1;
		     while( progressState == 1 ) { 
		      try { Thread.sleep(50); } catch ( InterruptedException e ) { }
		      Message msg = handler.obtainMessage(0, this);
		      Bundle b = new Bundle();
		      b.putLong("run_time",System.currentTimeMillis() - startTime);
		      msg.setData(b);
		      handler.sendMessage(msg);
		     }
		 }
		public void setProgressState(int state) { progressState = state; }
		public int getProgressState() { return progressState; }
	 }

	/**
	 * Created with the no-arg Handler constructor, so it runs on the thread that built the
	 * activity. It closes the splash when a tick from the current ProgressThread shows run_time at
	 * or above ProgressTime, e.g. 10020 against 10000, or when the splash is no longer active.
	 */
	final Handler progressHandler = new Handler()
	 {
	  public void handleMessage(Message msg) 
		 { long current = msg.getData().getLong("run_time"); if ( msg.obj == ProgressThread && ( !(current < ProgressTime ) || ( !ProgressActive ) ) ) 
			{ 
			 SplashAction(false, 0);
		 }    
		 }   
  
	 };

	@Override		
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) { }
	
	/**
	 * Gives the billing manager this activity for launching purchase flows.
	 */
	@Override
	public Activity getActivity() {
		return this;
	}
	
	  private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
	  private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 2;
	  /**
	   * Each regex filter matches the whole inserted chunk and returns "" to reject it outright; a
	   * deletion passes an empty source, which also yields "", so deleting still works.
	   */
	  protected InputFilter alphaFilter = new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				Pattern ps = Pattern.compile("^[a-zA-Z]+$"); Matcher ms = ps.matcher(source); if (!ms.matches()) { return ""; }
				return null;
				}
	  };
	  
	  /**
	   * Allows letters, digits, underscore, @ and hyphen, e.g. "ab@c" is kept and "a.b" is
	   * refused.
	   */
	  protected InputFilter alnumSymbolFilter = new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				Pattern ps = Pattern.compile("^[a-zA-Z0-9_@-]+$"); Matcher ms = ps.matcher(source); if (!ms.matches()) { return ""; }
				return null;
			}
	  };
	 
	  /**
	   * Allows ASCII letters and digits only, used for the ID input mode.
	   */
	  protected InputFilter alnumFilter = new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				Pattern ps = Pattern.compile("^[a-zA-Z0-9]+$"); Matcher ms = ps.matcher(source); if (!ms.matches()) { return ""; }
				return null;
			}
	  };
	 

	/**
	 * Allows digits and the hyphen, e.g. "12-34"; used for the number and phone input modes.
	 */
	public InputFilter filterNum = new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				Pattern ps = Pattern.compile("^[0-9---]+$"); Matcher ms = ps.matcher(source); if (!ms.matches()) { return ""; }
				return null;
			}
	 };
}
