/*
 * Connects touch input and app lifecycle events to native game code, and creates the renderer that
 * draws each frame. Touches are recorded on the UI thread into the static touch_list, and
 * MoobRenderer reads that list on the GL thread. Every other event is wrapped in a Runnable and
 * passed to queueEvent, so each native call runs on the GL thread in the order it was queued. The
 * static fields mRenderer, bLoadRender, touch_list and AllLoaded are shared across instances, and
 * bLoadRender is also read and set by MoobRenderer.
 */
package com.brivalin.android.racinggames;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MoobGLSurface extends GLSurfaceView {
	/**
	 * Static, so each new surface replaces the renderer that getRender returns.
	 */
	public static MoobRenderer mRenderer=null;
	/**
	 * Set to true by MoobRenderer.onSurfaceChanged on its first call, and used there and in the
	 * renderer's constructor to run setup once.
	 */
	public static boolean bLoadRender=false;
	
	Context context;
	int x;
	int y;
	int id;
	
	private static final String TAG = "Touchs";	
	
	static List<touch> touch_list;
		
	static boolean exit=false;
	/**
	 * Set to -1 while resigning or reactivating, and to 1000 once nativeDidBecomeActive has
	 * finished on the GL thread.
	 */
	static int AllLoaded=-1;
	Toast toast = null;
	
	public MoobRenderer getRender()
	{
		return mRenderer;
	}
     
   
	
	public MoobGLSurface(Context context, AttributeSet attrs) {
		super(context,attrs);	
			
		this.context=context;
		// Touches are added here on the UI thread and drained by MoobRenderer.onDrawFrame on the
		// GL thread; the list is synchronized because both use it.
		touch_list=Collections.synchronizedList(new ArrayList<touch>());
		Log.i(TAG,"MoobGLSurface(Context context, AttributeSet attrs)");
		mRenderer = new MoobRenderer(context);
		setRenderer(mRenderer);
	}
	
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Coordinates are truncated to whole pixels, and id is always 0, so only the primary
		// pointer is reported.
		x=(int)event.getX();
		y=(int)event.getY();
		id=0;					
		// Codes passed to native: 1 down, 2 move, 3 up. Any other action, such as ACTION_CANCEL,
		// keeps the default 3 and is reported as an up.
		int act=3;
		int action=event.getAction();
		if (action==MotionEvent.ACTION_DOWN) act=1;
		if (action==MotionEvent.ACTION_MOVE) act=2;
		if (action==MotionEvent.ACTION_UP) act=3;
		
		// Read and removed on the GL thread at the start of the next frame.
		touch_list.add(new touch(act,x,y,id));	
			return true;
		}
	
	public void pressBack(){
	    // nativeBack runs on the GL thread. A result of 1 shows a toast and 2 finishes the
	    // Activity, both posted to the UI thread; any other result does nothing. This requires
	    // context to be an Activity.
	    this.queueEvent(new Runnable(){
	        public void run() {
	        	int id_back=MoobGLSurface.nativeBack();
	        	if (id_back==1)	{
	        		 ((Activity)context).runOnUiThread(new Runnable() {
	                     public void run() {
	                     	Toast.makeText(context, "Press again to exit", Toast.LENGTH_SHORT).show();
	                   }
	        		 });
				} else if (id_back==2)	{
	        		 ((Activity)context).runOnUiThread(new Runnable() {
	                     public void run() {
	                     	((Activity)context).finish();
	                   }
	        		 });
				} 
	    	}
	    });	
	}
	
	public void Pause()
	{
		// This wrapper and the ones after it follow the same pattern: arguments are captured and
		// the native call is queued to run on the GL thread.
		this.queueEvent(new Runnable() 
		{
	        public void run() 
	        {
	        	MoobGLSurface.nativePause();	
	    	}
		});
	}
	public void ReturnName(String str_name)
	{
		this.queueEvent(new Runnable() 
		{
	        public void run() 
	        {
	        	MoobGLSurface.nativeReturnName(str_name);	
	    	}
		});
	}
	public void ReturnScores(String str_name,String device_id,final int score)
	{
		this.queueEvent(new Runnable() 
		{
	        public void run() 
	        {
	        	MoobGLSurface.nativeReturnScores(str_name,device_id,score);	
	    	}
		});
	}
	public void SendResult(int result)
	{
		this.queueEvent(new Runnable() 
		{
	        public void run() 
	        {
	        	MoobGLSurface.nativeSendResult(result);	
	    	}
		});
	}
	public void RemoveAds()
	{
		this.queueEvent(new Runnable() 
		{
	        public void run() 
	        {
	        	MoobGLSurface.nativeRemoveAds();	
	    	}
		});
	}
	public void UnlockAchiv(final int _id) 
	{
		this.queueEvent(new Runnable() 
		{
	        public void run() 
	        {
	        	MoobGLSurface.nativeUnlockAchiv(_id);	
	    	}
		});
	}

	public void DidBecomeActive()
	{
		// AllLoaded is reset to -1 before the event is queued; it becomes 1000 only after
		// nativeDidBecomeActive has run on the GL thread.
		MoobGLSurface.AllLoaded=-2;
		MoobGLSurface.AllLoaded=-1;
		this.queueEvent(new Runnable() 
		{
	        public void run() 
	        {
	    		MoobGLSurface.nativeDidBecomeActive();
	    		MoobGLSurface.AllLoaded=1000;
	    	}
		});
	}
	
	public void WillResignActive()
	{
		Log.v("Render", "baner gone");
       // Cleared immediately on the UI thread and again after nativeWillResignActive has run.
       MoobGLSurface.AllLoaded=-1;

		this.queueEvent(new Runnable() 
		{
	        public void run() 
	        {
	        	MoobGLSurface.nativeWillResignActive();	
	    		MoobGLSurface.AllLoaded=-1;
	    	}
		});
	}
	private native static void nativeUnlockAchiv(int _id);
	private native static void nativeRemoveAds();
	private native static void nativeReturnName(String str_name);
	private native static void nativeReturnScores(String str_name,String device_id,final int score);
	private native static void nativeSendResult(int result);
	private native static void nativePause();
	private native static void nativeDidBecomeActive();
	private native static void nativeWillResignActive();
	private native static int nativeBack();
		
}
