/*
 * Splash activity: it shows the intro layout and keeps the screen on with a dim wake lock. After
 * three seconds it releases the lock, starts DummyQActivity and finishes itself with a fade
 * transition.
 */
package com.zallera.dummyq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;

public class GameIntro extends Activity{
	public PowerManager.WakeLock 		m_WakeLock = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameintro);
		
		PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
		// SCREEN_DIM_WAKE_LOCK keeps the screen on, though possibly dimmed, while the intro shows;
		// the lock is tagged with the class name.
		m_WakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, getClass().getName());
		
		if (m_WakeLock != null)
			m_WakeLock.acquire();
		
		//핸들러, 쓰레드 이용 액티비티 새로 생성 
		new Handler().postDelayed(new Thread() 
    	{
    		@Override
    		public void run()
    		{
    			// The Thread object serves only as a Runnable: the Handler runs it on the main
    			// thread, and no new thread is started.
    			if (m_WakeLock != null)
    			{
    				m_WakeLock.release();
    				m_WakeLock = null;
    			}
    			Intent intent = new Intent(GameIntro.this, DummyQActivity.class);
    			startActivity(intent);
    			finish();
    			// Called after startActivity and finish so the fade animations replace the default
    			// transition.
    			overridePendingTransition(R.layout.fadein, R.layout.fadeout);
    		}
    	}, 3000);//3초 후에 실행		
	}
}
