/*
 * Renders frames for MoobGLSurface and acts as the channel that native code uses to ask for
 * Java-side work. On each frame it feeds queued touches to native code, then polls native code for
 * sound, URL, score, leaderboard, social, video and queued void-call requests, and finally calls
 * nativeRender. Sounds are MediaPlayers created on first use and stored in a static array indexed
 * by SoundList ordinals. One-time setup depends on MoobGLSurface.bLoadRender, and the surface size
 * and resource path are shared through static fields of DemoActivity.
 */
package com.brivalin.android.racinggames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.heyzap.sdk.HeyzapLib;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class MoobRenderer implements GLSurfaceView.Renderer {
	private static final String TAG = "Renderer";

	private Context context;
	
	
	
	
	private static boolean loadOF=false;
	
	/**
	 * Hold the values polled on the most recent frame.
	 */
	static int facebook_id=0;
	static int twitter_id=0;
	
	private static Leaderboard l1;
	
	enum AchivList{
		
		ACH_Kamikazed,
		ACH_Survived_25_miles,
		ACH_Survived_100_miles,
		ACH_Vulcan,
		ACH_Banshee,
		ACH_30_seconds_on_opposite_lane,
		ACH_Milleage_1000,
		ACH_2_minutes_undamaged,
		ACH_Speed_Devil
	};
		
	/**
	 * nativeVoidCall returns one of these ordinals. For example, 11 means VCL_HideAds, and 0
	 * (VCL_none) ends the polling loop.
	 */
	enum VoidCallList{
		VCL_none,	
		VCL_OpenDialogName,
		VCL_GetScores,
		VCL_SetScores,
		VCL_OpenOF,
		VCL_OpenLeaderboards,
		VCL_OpenAchievements,
		VCL_OpenMoreApps,
		VCL_Heyzap,
		VCL_Buy,
		VCL_ShowAds,
		VCL_HideAds,//11
		VCL_InitJava,
		VCL_InitJavaDemo
	};
	
	/**
	 * Ordinals index the sounds array. 0 means no sound, because native polls use values above 0
	 * as requests.
	 */
	enum SoundList{
		SND_none,
		SND_bump,
		SND_ClickButton,//2
		SND_crash,//3
		SND_dvig1a,
		SND_fon_doroga,
		SND_fon_game,
		SND_start,
		SND_traffic_forvard,
		SND_traffic_oncoming//9
	};
	
		static MediaPlayer [] sounds;	
	 	
	
	
	
	/**
	 * Ordinal of the music track last started, either SND_fon_game or SND_dvig1a, or 0 for none.
	 * returnMusic restarts this track.
	 */
	private int curMusic=0;

	public MoobRenderer(Context context) 
	{					
		this.context=context;
		// bLoadRender stays false until the first onSurfaceChanged, so sounds and the leaderboard
		// are set up only for the first renderer; both are static, so later renderers share them.
		if(!MoobGLSurface.bLoadRender)
		{
			Log.i(TAG,"MoobRenderer (Context context)");
			
			// The array has 30 slots, but SoundList ids only reach 9.
			sounds = new MediaPlayer[30];		
			for(int _id=0;_id<30;_id++) 			
				sounds[_id] = null;
			

			l1 = new Leaderboard("1188177");			
		}
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{			
		// Zeroed for each new surface so that the next onSurfaceChanged records the new size.
		DemoActivity.g_iScreenWidth=0;
		DemoActivity.g_iScreenHeight=0;
		
		// nativeInit runs only before the first onSurfaceChanged. Surfaces created after that are
		// re-initialised through nativeInitGL in onSurfaceChanged.
		if (!MoobGLSurface.bLoadRender)
		{
			Log.i(TAG,"onSurfaceCreated = "+DemoActivity.FULL_PATH);
			nativeInit(DemoActivity.FULL_PATH,DemoActivity.DeviceID);
		}
	}
	
	
	public void onSurfaceChanged(GL10 gl, int w, int h) 
	{		
		Log.v("Render", "Resize");
		nativeResize(w,h);		
		
		// Only the first size after onSurfaceCreated is recorded. Later resizes on the same
		// surface go to native code but leave these fields unchanged.
		if((DemoActivity.g_iScreenWidth==0)&&(DemoActivity.g_iScreenHeight==0))
		{
			Log.i(TAG,"onSurfaceChanged(GL10 gl, int "+w+", int "+h+")");
			DemoActivity.g_iScreenWidth=w;
			DemoActivity.g_iScreenHeight=h;
		}

		
		// The first call only sets the flag. Every later call, whether from a new surface or a
		// resize, calls nativeInitGL and then DidBecomeActive, which queues nativeDidBecomeActive
		// behind the current frame.
		if(!MoobGLSurface.bLoadRender)
		{	
			MoobGLSurface.bLoadRender=true;
			
		} else if (DemoActivity.mGLView!=null)
				{
						
					Log.i(TAG,"DidBecomeActive gl");
					nativeInitGL();
					Log.i(TAG,"DidBecomeActive");
					DemoActivity.mGLView.DidBecomeActive();
					Log.i(TAG,"DidBecomeActive");
				}						
	
	}
	
	private void createSound(int _id)
	{
		Log.d(TAG,"createSound");
		// Each id gets one player, created once and then reused. If setDataSource or prepare
		// throws, the error is only logged and the player stays in its slot, so later calls never
		// try again.
		if (sounds[_id]==null)
		{
			Log.d(TAG,"sounds[_id]==null");
			String PATH_TO_FILE = "";
			
			if (_id==SoundList.SND_bump.ordinal())
				PATH_TO_FILE=DemoActivity.FULL_PATH+"Res/Sound/bump.wav";
			
			if (_id==SoundList.SND_ClickButton.ordinal())
				PATH_TO_FILE=DemoActivity.FULL_PATH+"Res/Sound/ClickButton.wav";

			if (_id==SoundList.SND_crash.ordinal())
				PATH_TO_FILE=DemoActivity.FULL_PATH+"Res/Sound/crash.wav";

			if (_id==SoundList.SND_dvig1a.ordinal())
				PATH_TO_FILE=DemoActivity.FULL_PATH+"Res/Sound/dvig1a.wav";

			if (_id==SoundList.SND_fon_doroga.ordinal())
				PATH_TO_FILE=DemoActivity.FULL_PATH+"Res/Sound/fon_doroga.wav";

			if (_id==SoundList.SND_fon_game.ordinal())
				PATH_TO_FILE=DemoActivity.FULL_PATH+"Res/Sound/fon_game.mp3";

			if (_id==SoundList.SND_start.ordinal())
				PATH_TO_FILE=DemoActivity.FULL_PATH+"Res/Sound/start.wav";

			if (_id==SoundList.SND_traffic_forvard.ordinal())
				PATH_TO_FILE=DemoActivity.FULL_PATH+"Res/Sound/traffic_forvard.wav";

			if (_id==SoundList.SND_traffic_oncoming.ordinal())
				PATH_TO_FILE=DemoActivity.FULL_PATH+"Res/Sound/traffic_oncoming.wav";

			sounds[_id] = new MediaPlayer();
				
			 try {
				 Log.d(TAG,"setDataSource");
				sounds[_id].setDataSource(PATH_TO_FILE);
				sounds[_id].prepare();
			} catch (IllegalArgumentException e) {
				Log.d(TAG,"IllegalArgumentException = "+e);
				e.printStackTrace();
			} catch (IllegalStateException e) {
				Log.d(TAG,"IllegalStateException = "+e);
				e.printStackTrace();
			} catch (IOException e) {
				Log.d(TAG,"IOException = "+e);
				e.printStackTrace();
			}
		}
	}
	
	private void playSound(int _id)
	{
		Log.d(TAG,"playSound _id = "+_id);
		// Only the two music ids are remembered. Every call seeks to 0, so playing a sound
		// restarts it from the beginning.
		if ((_id==SoundList.SND_fon_game.ordinal())||(_id==SoundList.SND_dvig1a.ordinal())) curMusic=_id;
		createSound(_id);
		sounds[_id].seekTo(0);
		sounds[_id].start();		
	}
	
	private void stopSound(final int _id)
	{
		Log.d(TAG,"stopSound _id = "+_id);
		// Stopping a music track here clears curMusic, so returnMusic will not resume it.
		if ((_id==SoundList.SND_dvig1a.ordinal())||(_id==SoundList.SND_fon_game.ordinal())) curMusic=0;
		if (sounds[_id]!=null) sounds[_id].pause();
	}
	
	/**
	 * Pauses both tracks without clearing curMusic, so a later returnMusic restarts the track that
	 * was playing.
	 */
	public void stopMusic()
	{
		int _id=SoundList.SND_dvig1a.ordinal();
		if (sounds[_id]!=null) sounds[_id].pause();
		
		_id=SoundList.SND_fon_game.ordinal();
		if (sounds[_id]!=null) sounds[_id].pause();
	}

	public void returnMusic()
	{
		if (curMusic>0)
		{
			int _id=curMusic;
			createSound(_id);
			playSound(_id);
		}
	}
	
	
	
	private void saveScoresToLeaderBoard(int score, int l) 
	{
		// Only leaderboard 0 (l1) is supported, and any other index is ignored. The submit
		// callbacks are empty, so the result of the submission is discarded.
		if (l!=0) return;
		Score scr = new Score(score);
			scr.submitTo(l1, new Score.SubmitToCB() {
				@Override
				public void onSuccess(boolean newHighScore) {
				}

				@Override
				public void onFailure(String exceptionMessage) {
				}
			});
		}
	
	private void openAchivments(int _id) 
		{			
			
			
		}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		
		// Drains the list from the front until it is empty.
		while (MoobGLSurface.touch_list.size()>0)
		{		
			nativeTouch(MoobGLSurface.touch_list.get(0).act,MoobGLSurface.touch_list.get(0).x,MoobGLSurface.touch_list.get(0).y,MoobGLSurface.touch_list.get(0).id);
			MoobGLSurface.touch_list.remove(0);
		}
		
		
				
		// Each poll returns a sound id, or 0 for none. Stop is handled before play, so if both
		// return 3, the crash sound is paused and then restarted from 0.
		int stop_sound_id=nativeStopSound();
		if (stop_sound_id>0) 			
		{
			stopSound(stop_sound_id);						
		}
		
		int play_sound_id=nativePlaySound();
		if (play_sound_id>0) 			
		{
			playSound(play_sound_id);						
		}
		
		int play_sound_loop_id=nativePlaySoundLoop();	
		// Only the two music ids can loop, and any other value is ignored. setLooping is applied
		// after start and stays on the reused player.
		if ((play_sound_loop_id==SoundList.SND_fon_game.ordinal())||(play_sound_loop_id==SoundList.SND_dvig1a.ordinal())) 			
		{
			playSound(play_sound_loop_id);
			sounds[play_sound_loop_id].setLooping(true);
		}
		

		// A positive value opens a fixed web address in the browser using ACTION_VIEW.
		int ShowU=nativeShowURL();
		if (ShowU>0)
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://studio.example/apps")); 
			context.startActivity(browserIntent);

		}
		
		// The polled value is the score itself, so a score of 0 is never submitted.
		int score_l1_id=nativeScoreL1();
		if (score_l1_id>0) 			
		{
			saveScoresToLeaderBoard(score_l1_id,0);						
		}

		int leaderboard_id=nativeOpenLeaderboard();
		if (leaderboard_id>0) 			
		{
			Log.v("MyGame", "openfeint dash");
			Dashboard.openLeaderboards();
		}
		
		 // The runnable runs later on the UI thread, when a new frame may have overwritten the static
		 // field, so it takes a copy of this frame's id.
		 facebook_id=nativeOpenFaceBook();
			if (facebook_id>0)
			{
				final int face_id=facebook_id;
				((DemoActivity)context).runOnUiThread(new Runnable() {
                    public void run() {
            			AllService.openFacebook(context,face_id);
                	}
				});
			}
			
			 twitter_id=nativeOpenTwitter();
				if (twitter_id>0)
				{
					final int twit_id=twitter_id;
					((DemoActivity)context).runOnUiThread(new Runnable() {
	                    public void run() {
	            			AllService.openTwitter(context,twit_id);
	                	}
					});
				}

		int video_id=nativeVideo();
		if (video_id>0)
		{
			// Passes the video id to VideoViewDemo through a static field before that activity
			// starts.
			DemoActivity.MEDIA=video_id;
			context.startActivity(new Intent(context,VideoViewDemo.class));
		}

		// handle queued native calls until none are left
		boolean exit=false;
		// Each call to nativeVoidCall returns one queued request. The loop keeps calling it until
		// it returns 0 or less, so several requests can be handled in one frame. An id with no
		// matching branch, such as VCL_Buy, is taken off the queue with no action.
		while (!exit)
		{
			int void_call_id=nativeVoidCall();
			
			if (void_call_id>0)
			{
				
				// The dialog, score and dashboard calls here run directly on the GL thread, while
				// Heyzap and the ad calls are posted to the UI thread.
				if (void_call_id==VoidCallList.VCL_OpenDialogName.ordinal())
				{
					((DemoActivity)context).OpenDialogName();
				}					
				if (void_call_id==VoidCallList.VCL_GetScores.ordinal())
				{
					AllService.GetScores(context);
				}					

				if (void_call_id==VoidCallList.VCL_SetScores.ordinal())
				{
					// Submits the score held in the static DemoActivity.Score.
					AllService.SetScores(context,DemoActivity.Score);
				}					

			
				if (void_call_id==VoidCallList.VCL_OpenOF.ordinal())
				{
					Dashboard.open();
				}					
				if (void_call_id==VoidCallList.VCL_OpenLeaderboards.ordinal())
				{
					Dashboard.openLeaderboards();
					
				}					
				if (void_call_id==VoidCallList.VCL_OpenAchievements.ordinal())
				{
					Dashboard.openAchievements();
				}					

				if (void_call_id==VoidCallList.VCL_Heyzap.ordinal())
				{ 		
					((DemoActivity)context).runOnUiThread(new Runnable() {
						public void run() {
							HeyzapLib.checkin(context);
						}
					});	
				}					
				if (void_call_id==VoidCallList.VCL_Buy.ordinal())
				{// тут надо воткнуть платеж 
				}					

				
				if (void_call_id==VoidCallList.VCL_ShowAds.ordinal())
				{
					((DemoActivity)context).runOnUiThread(new Runnable() {
	                    public void run() {
	                    	AllService.showAd();
	                	}
					});
				}
				if (void_call_id==VoidCallList.VCL_HideAds.ordinal())
				{
					((DemoActivity)context).runOnUiThread(new Runnable() {
	                    public void run() {
	                    	AllService.hideAd();
	                	}
					});
				}
				
				
				if (void_call_id==VoidCallList.VCL_InitJava.ordinal())
				{
					InitJava(false);
				}
				if (void_call_id==VoidCallList.VCL_InitJavaDemo.ordinal())
				{
					InitJava(true);
				}
				
			} else exit=true;
		}		
		// Touches and all polled requests are handled before native code draws, so the frame
		// reflects this frame's input.
		nativeRender();
		
		BrivaLin.CheckForStart();
	}
	
	public void InitJava(boolean demo)
	{
		((Activity)context).runOnUiThread(new Runnable() {
            public void run() {
        	}
		});	
	
	}
		
	/**
	 * The int-returning polls use 0 to mean nothing requested, and a positive value as the id or
	 * score to act on.
	 */
	private static native void nativeRender();	
	private static native void nativeResize(int width,int height);
	private static native void nativeInit(String str, String DeviceID);
	private static native void nativeInitGL();
	private static native void nativeTouch(int act,int x,int y, int id);
	
	private static native int nativeShowURL();// показ в  мобильном интернете
	private static native int nativeScoreL1(); // возвращает результат счета, если надо сохранить в 1 лидерборде
	private static native int nativeScoreL2(); // возвращает результат счета, если надо сохранить в 2 лидерборде
	private static native int nativeScoreL3(); // возвращает результат счета, если надо сохранить в 3 лидерборде
	private static native int nativeOpenLeaderboard();// показать лидерборды
	
	private static native int nativeOpenFaceBook();
	private static native int nativeOpenTwitter();
	
	
	private static native int nativeDaily();



	private static native int nativeAchivments();
		
	private static native int nativePlaySound();// получить id звука, который нужно считать и проиграть
	private static native int nativePlaySoundLoop();// получить id звука, который нужно зациклить (считать и проиграть)
	private static native int nativeStopSound();// получить id звука, который нужно остановить, если 0 ничего не делать
	
	
	private static native void nativeFaceBookComplete();
		
	private static native int nativeVoidCall();
	
	private static native String nativeSetName();
	
	private static native int nativeVideo();
	
	private static native int nativeHeyzap();
	private static native int nativeTellaFriend();
	
	
	private static native int nativeBuyFeatureCoins();

	private static native int nativeSendScore();
	private static native int nativeGameFeed();

}
