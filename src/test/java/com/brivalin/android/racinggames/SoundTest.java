/*
 * Drives sounds through engine answers and checks the MediaPlayers held in MoobRenderer.sounds: an
 * index maps to a .wav under FULL_PATH's Res/Sound, nativePlaySound plays once,
 * nativePlaySoundLoop plays looping and nativeStopSound stops. Pausing the activity pauses the
 * looping music and resuming starts it again.
 */
package com.brivalin.android.racinggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import moob.Engine;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class SoundTest extends Host {
	@Test
	public void playLoopStopAndTheActivityPausesAndRestartsTheMusic() throws Exception {
		// Every source reports a 1000 ms length and no preparation delay, so players can start in
		// the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<DemoActivity> game = game("assets/a");
		// Index 3 gets both a one-shot and a loop answer in one frame, yet ends up playing without
		// looping.
		Engine.answer("nativePlaySound", 3);
		Engine.answer("nativePlaySoundLoop", 3);
		frame();
		MediaPlayer crash = MoobRenderer.sounds[3];
		assertEquals(DataSource.toDataSource(DemoActivity.FULL_PATH + "Res/Sound/crash.wav"), shadowOf(crash).getDataSource());
		assertTrue(crash.isPlaying());
		assertFalse(crash.isLooping());
		// SND_traffic_forvard's ordinal is 8, the slot checked below.
		Engine.answer("nativePlaySound", MoobRenderer.SoundList.SND_traffic_forvard.ordinal());
		frame();
		assertEquals(DataSource.toDataSource(DemoActivity.FULL_PATH + "Res/Sound/traffic_forvard.wav"), shadowOf(MoobRenderer.sounds[8]).getDataSource());
		Engine.answer("nativePlaySoundLoop", 6);
		frame();
		MediaPlayer music = MoobRenderer.sounds[6];
		assertTrue(music.isPlaying() && music.isLooping());
		// Pause and resume act on the music with no engine answer involved.
		game.pause();
		assertFalse(music.isPlaying());
		game.resume();
		assertTrue(music.isPlaying());
		Engine.answer("nativeStopSound", 6);
		frame();
		assertFalse(music.isPlaying());
	}
}
