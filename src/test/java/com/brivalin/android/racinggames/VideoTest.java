/*
 * Checks that a nativeVideo answer starts VideoViewDemo playing big.avi from FULL_PATH's
 * data/Video folder, and when the clip ends. In the clip the engine started, a touch finishes it;
 * with MEDIA 1 a touch is ignored and only completion finishes; with MEDIA 0 the activity is
 * finishing right after create.
 */
package com.brivalin.android.racinggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.VideoView;

import moob.Engine;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

public class VideoTest extends Host {
	@Test
	public void engineStartsTheClipThatTouchOrCompletionEnds() throws Exception {
		DemoActivity activity = game("assets/a").get();
		// Answer 3 leads to the big.avi clip checked below.
		Engine.answer("nativeVideo", 3);
		frame();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoViewDemo.class.getName(), started.getComponent().getClassName());
		// The activity is built from the intent the renderer started, so it gets the same extras.
		VideoViewDemo clip = Robolectric.buildActivity(VideoViewDemo.class, started).setup().get();
		ShadowVideoView video = shadowOf(video(clip));
		assertEquals(DemoActivity.FULL_PATH + "data/Video/big.avi", video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		touch(clip);
		assertTrue(clip.isFinishing());

		// MEDIA is static; set to 1, the next clip ignores touches and waits for completion.
		DemoActivity.MEDIA = 1;
		clip = Robolectric.buildActivity(VideoViewDemo.class).setup().get();
		touch(clip);
		assertFalse(clip.isFinishing());
		// Completion is fired by hand through the listener the activity registered.
		shadowOf(video(clip)).getOnCompletionListener().onCompletion(null);
		assertTrue(clip.isFinishing());

		DemoActivity.MEDIA = 0;
		assertTrue(Robolectric.buildActivity(VideoViewDemo.class).create().get().isFinishing());
	}

	private static VideoView video(VideoViewDemo clip) {
		// The VideoView is the first child of the content frame.
		return (VideoView) ((ViewGroup) clip.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void touch(VideoViewDemo clip) {
		video(clip).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}
}
