/*
 * Hosts the game's OpenGL ES 1 surface and hands input and lifecycle events to GameGLRenderer on
 * the GL thread. The constructor must set the EGL client version before setRenderer, which starts
 * the render thread. After that, onPause, onResume and onTouchEvent pass their work through
 * queueEvent so that native calls run on the GL thread and not on the UI thread.
 */
package com.zallera.dummyq;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class GameGLView extends GLSurfaceView {
	/**
	 * Set once in the constructor and handed to setRenderer.
	 */
	private final GameGLRenderer 	m_coreRenderer;

    public void SetFPS(int _iFPS){
    	// This calls the renderer directly and not through queueEvent, so m_fps is written on the
    	// caller's thread.
    	if(m_coreRenderer!=null)
    		m_coreRenderer.SetFPS(_iFPS);    	
    }
	
    public GameGLView(Context context) {
        super(context);        
        this.setEGLContextClientVersion(1);
        m_coreRenderer = new GameGLRenderer();
        this.setRenderer(m_coreRenderer);
    }
    
    @Override
    public void onPause() {
    	// Queued so that the native pause runs on the GL thread, not the UI thread. The GL thread
    	// runs queued events before it pauses, so it is paused after them.
    	queueEvent(new Runnable()
		{
	        @Override
	        public void run()
	    	{
	            m_coreRenderer.handleOnPause();
	        }
	    });  
    	super.onPause();
    }
    
    @Override
    public void onResume()
    {
    	// super.onResume restarts the GL thread first, so the queued native resume runs on a
    	// running thread.
    	super.onResume();
    	queueEvent(new Runnable()
		{
	        @Override
	        public void run()
	    	{
	            m_coreRenderer.handleOnResume();
	        }
	    });
        setFocusable(true);
        setKeepScreenOn(true);                                 
    }
        
    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
    	// Other actions, such as cancel or the pointer actions of multi-touch, are consumed
    	// without being forwarded.
    	if(event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_MOVE)
    		return true;
    	
    	// The action and coordinates, cut to ints, are copied into finals because the Runnable
    	// runs later on the GL thread, by which time the MotionEvent may have been recycled.
    	final int action 	= event.getAction();
    	final int x 		= (int)event.getX();
    	final int y 		= (int)event.getY();
    	queueEvent(new Runnable()
		{
	        @Override 
	        public void run()
	    	{
	            m_coreRenderer.handleOnTouchEvent(action,x,y);
	        }
	    });
    	
        // Returning true consumes the event, so the rest of the gesture keeps arriving at this
        // view.
        return true;
    }
}
