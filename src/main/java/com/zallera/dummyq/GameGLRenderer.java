/*
 * Passes GLSurfaceView rendering callbacks to native code and holds the frame rate near a target.
 * GameGLView queues the pause, resume and touch calls onto the GL thread, and GLSurfaceView calls
 * the surface methods on that thread. onSurfaceCreated starts the frame timer, onSurfaceChanged
 * hands the size to native code and sets DummyQActivity.m_create_game_done, and onDrawFrame sleeps
 * off any time left in the frame before asking native code to render.
 */
package com.zallera.dummyq;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameGLRenderer implements GLSurfaceView.Renderer
{
	/**
	 * Start time in milliseconds of the current frame interval; onDrawFrame resets it after any
	 * sleep.
	 */
	public long 				m_lStartTime 		= 0;
	public long 				m_lEndTime 		= 0;	
	/**
	 * Target frames per second; it starts at 30, and SetFPS keeps it within 10 to 60.
	 */
	private int 					m_fps 				= 30;	
	
	private static native void jniNativeOnPause();
	private static native void jniNativeOnResume();
	private static native void jniNativeOnTouchEvent(int action, int x, int y);
	private static native void jniNativeOnRender();
	private static native void jniNativeSurfaceChanged(int width, int height);
	private static native void jniNativeSurfaceCreated(int width, int height);	

    public void handleOnPause()
    {
    	jniNativeOnPause();    	
    }
    
    public void handleOnResume()
    {        
    	jniNativeOnResume();
    }

    public void handleOnTouchEvent(int iAction,int iX,int iY)
    {
    	// Maps Android actions to native codes: 0 for down, 1 for up and 2 for anything else;
    	// GameGLView forwards only down, up and move, so 2 means move.
    	int iNativeAction = 0;
    	if(iAction == MotionEvent.ACTION_DOWN)
    	{
    		iNativeAction = 0; //_ANDROID_ACTION_DOWN_;
    	}
    	else if(iAction == MotionEvent.ACTION_UP)
    	{
    		iNativeAction = 1;//_ANDROID_ACTION_UP_;
    	}
    	else
    	{
    		iNativeAction = 2;//_ANDROID_ACTION_MOVE_;
    	}

    	jniNativeOnTouchEvent(iNativeAction,iX,iY);
    }
    
    public void SetFPS(int _iFPS)
    {
    	// Clamps the rate into 10 to 60, so 5 becomes 10 and 120 becomes 60.
    	if(_iFPS < 10)
    		_iFPS = 10;
    	if(_iFPS > 60)
    		_iFPS = 60;
    	
    	m_fps = _iFPS;
    	if(GameConfig.TRACE)DummyQActivity.APP_TRACE("GameGLRenderer::SetFPS *********************  "+ m_fps);
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config)
    {
    	// Passes the screen size stored on DummyQActivity; the actual surface size arrives
    	// afterwards in onSurfaceChanged.
    	jniNativeSurfaceCreated(DummyQActivity.m_iScreenWidth,DummyQActivity.m_iScreenHeight);
    	m_lStartTime 	= System.currentTimeMillis();
    	m_lEndTime 	= 0;    	
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height)
    {    	
		jniNativeSurfaceChanged(width,height);
		// Set only once native code has the surface size.
		DummyQActivity.m_create_game_done = true;
	}

    @Override
    public void onDrawFrame(GL10 unused)
    {     	
		  long _DiffTime 			= 0;
		  // Integer division gives the frame length: 33 ms at 30 fps and 16 ms at 60 fps.
		  long _SliceTime 			= 1000 / m_fps;
		  
		  m_lEndTime = System.currentTimeMillis();
		  _DiffTime = m_lEndTime - m_lStartTime;
		  
		  // A frame shorter than the slice sleeps for the rest of it, so 10 ms elapsed at 30 fps
		  // sleeps 23 ms; a slow frame gets no sleep and is not made up later.
		  if(_DiffTime < _SliceTime)
    	  {
    		  try 
        	  {
    			Thread.sleep(_SliceTime - _DiffTime);
			  }catch (InterruptedException e) { }
    	  }
		  // The timer restarts after the sleep and before rendering, so render time counts toward
		  // the next frame's interval.
		  m_lStartTime = System.currentTimeMillis();
		  
		  jniNativeOnRender();
    }
}
