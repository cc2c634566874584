/*
 * Sends sound messages through Core.message (type, index, loop flag) and checks their effects.
 * Index 2 goes to the shared SoundPool, and indices 0 and 1 go to looping or one-shot
 * MediaPlayers. Starting the main activity again ends the earlier players. The tests also check
 * GameSound's bounds on ids and that a vibrate message runs for param1 milliseconds.
 */
package com.zallera.dummyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** Sounds and vibrate, the release of the last screen's players, with GameSound's range checks and its MediaPlayer/SoundPool split. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Core.Activity.class, Core.Renderer.class})
public class SoundTest {
    @Test
    public void soundMessagesPlayAndStopTheIndexedSound() {
        Core.startMain();
        // GameSound keeps its SoundPool in a static field, read by reflection so its shadow can
        // report what was played.
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getStaticField(GameSound.class, "m_SoundPool"));
        // Index 2 is a short effect played through the SoundPool, here R.raw.snd_button.
        Core.message(GameConfig._JNI_MSG_GAME_SND_PLAY_, 2, 0);
        assertTrue(pool.wasResourcePlayed(R.raw.snd_button));

        MediaPlayer lobby = GameSound.mediaPlayers.get(1);
        // A second argument of 1 makes the lobby track loop. A 0 below plays the game track once.
        Core.message(GameConfig._JNI_MSG_GAME_SND_PLAY_, 1, 1);
        assertTrue(lobby.isPlaying());
        assertTrue(lobby.isLooping());
        Core.message(GameConfig._JNI_MSG_GAME_SND_STOP_, 1, 0);
        assertFalse(lobby.isPlaying());

        MediaPlayer game = GameSound.mediaPlayers.get(0);
        Core.message(GameConfig._JNI_MSG_GAME_SND_PLAY_, 0, 0);
        assertTrue(game.isPlaying());
        assertFalse(game.isLooping());
        // STOP_ALL stops every MediaPlayer, including the game track started just before.
        Core.message(GameConfig._JNI_MSG_GAME_SND_STOP_ALL_, 0, 0);
        assertFalse(game.isPlaying());

        Core.message(GameConfig._JNI_MSG_GAME_SND_PLAY_, 1, 1);
        // EMULATE makes the shadow follow real state rules, so the END state checked after the
        // restart shows that release() was called on both players.
        for (MediaPlayer player : new MediaPlayer[] {game, lobby}) shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        Core.startMain();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(game).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(lobby).getState());
    }

    @Test
    public void onlyTheTwoBackgroundTracksUseMediaPlayerAndOutOfRangeIdsAreIgnored() {
        Core.startMain();
        GameSound sound = DummyQActivity.m_pSound;
        // Only ids 0 and 1 have MediaPlayers; every other id is played through the SoundPool.
        assertEquals(2, GameSound.mediaPlayers.size());
        assertTrue(sound.IsMediaPlayer(0) && sound.IsMediaPlayer(1) && !sound.IsMediaPlayer(2));
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getStaticField(GameSound.class, "m_SoundPool"));
        // Ids -1 and m_resSound.length are one past either end. Play and stop must ignore them
        // without throwing and without playing any resource.
        sound.PlaySound(-1, 0);
        sound.PlaySound(GameSound.m_resSound.length, 0);
        sound.StopSound(-1);
        sound.StopSound(GameSound.m_resSound.length);
        for (int id : GameSound.m_resSound) assertFalse(pool.wasResourcePlayed(id));
    }

    @Test
    public void vibrateRunsForParam1Milliseconds() {
        Core.startMain();
        // A vibrate message uses param1 as the duration, here 250 ms.
        Core.message(GameConfig._JNI_MSG_GAME_SND_VIBRATOR_, 250, 0);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
    }
}
