/*
 * Plays the game's sound effects and background music by index into m_resSound. The two indices
 * listed in m_MediaPlayer_List get their own MediaPlayer, and every other index is loaded into one
 * SoundPool. Callers construct it, call InitSound to load everything, then call PlaySound and
 * StopSound by index, and call release to free both kinds of player. The pool, context, id arrays
 * and player map are static, so a second instance replaces the pool and context that the first one
 * uses.
 */
package com.zallera.dummyq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class GameSound
{
	private static SoundPool		m_SoundPool				= null;
	private static Context 			m_Context     			= null;
	/**
	 * Number of entries that InitSound has loaded; PlaySound and StopSound ignore any index at or
	 * above it, so nothing plays before InitSound.
	 */
	private int					m_iSoundCount 			= 0;
	private static final int _MAX_SOUND_COUNT_ 		= 200;
	/**
	 * Indexed by position in m_resSound: the 46 resources listed fit in the 200 slots, and that
	 * list must stay within 200 entries for InitSound to stay inside these arrays.
	 */
	static int[] soundIds 	= new int[_MAX_SOUND_COUNT_];
	/**
	 * Keeps the stream id from the latest play of each index, so StopSound stops only the most
	 * recent stream of that sound.
	 */
	static int[] streamIds 	= new int[_MAX_SOUND_COUNT_];
	static HashMap<Integer, MediaPlayer> mediaPlayers = new HashMap<Integer, MediaPlayer>();
	
	/**
	 * Position in this array is the index that PlaySound, StopSound and m_MediaPlayer_List use, so
	 * inserting an entry shifts every later index.
	 */
	public static final int m_resSound[] = 
	{
		R.raw.snd_bg_game,
		R.raw.snd_bg_lobby,		
		R.raw.snd_button,
		R.raw.snd_button_close,
		R.raw.snd_button_error,
		R.raw.snd_button_game,
		R.raw.snd_card_table,
		R.raw.snd_click_game,
		R.raw.snd_coins_in,
		R.raw.snd_deal_card,
		R.raw.snd_end_card,
		R.raw.snd_first_time_card,
		R.raw.snd_game_fail,
		R.raw.snd_game_knock,
		R.raw.snd_game_knockmed,		
		R.raw.snd_game_last_card,
		R.raw.snd_game_mission,
		R.raw.snd_game_plus,
		R.raw.snd_game_start,
		R.raw.snd_lay_card,
		R.raw.snd_level_up,
		R.raw.snd_myturn,
		R.raw.snd_myturn_vibrate,		
		R.raw.snd_nextplayer,
		R.raw.snd_pak_card,
		R.raw.snd_popup,
		R.raw.snd_room_in,
		R.raw.snd_room_out,
		R.raw.snd_ruby_in,
		R.raw.snd_select_card,
		R.raw.snd_shuffle_card,
		R.raw.snd_thank_you,
		R.raw.snd_timer,
		R.raw.snd_tournament_fail,
		R.raw.snd_tournament_pass,
		R.raw.sub_item_bomb,
		R.raw.sub_item_gift,
		R.raw.sub_item_hammer,
		R.raw.sub_item_hit_glass,
		R.raw.sub_item_kiss,
		R.raw.sub_item_missine,
		R.raw.sub_item_thunder,
		R.raw.sub_shoot_ball_shoot,
		R.raw.sub_shoot_boo,
		R.raw.sub_shoot_goal,
		R.raw.sub_shoot_whistle,
	};
	
	/**
	 * Entries are indices into m_resSound, not resource ids: 0 and 1 are the two background
	 * tracks.
	 */
	public static final int m_MediaPlayer_List[] =
	{
		0,	//R.raw.snd_bg_game,
		1,	//R.raw.snd_bg_lobby,		
	};
	
	/**
	 * Linear scan over the short list; true when the index uses a MediaPlayer.
	 */
	public Boolean IsMediaPlayer(int _iSoundID)
	{
		int iSize = m_MediaPlayer_List.length;
		for(int i = 0 ; i < iSize ; i++)
		{
			if(m_MediaPlayer_List[i] == _iSoundID)
				return true;
		}
		return false;
	}
	
	public GameSound(Context context) //Builds a sound array
	{
		m_Context = context; 
		// The pool allows up to 5 streams at once on the music audio stream.
		m_SoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0); //Builds our soundpool
	}	

	public void release()
	{
		try
		{			
			m_SoundPool.release(); // Releases sounds from Soundpool
			// Only MediaPlayer indices have map entries; each one is stopped if playing, then
			// reset and released.
			for(int i = 0 ; i < m_resSound.length ; i++)
			{
				if(IsMediaPlayer(i))
				{					
					MediaPlayer mPlayer = mediaPlayers.remove(i);
					if(mPlayer != null)
					{
						if(mPlayer.isPlaying())
							mPlayer.stop();
						mPlayer.reset();
						mPlayer.release();
					}
				}
			}
			mediaPlayers.clear();			
		}catch(Exception ex){}
		
	}
	
	@SuppressLint("UseSparseArrays")
	public void InitSound()
	{		
		// Loads every resource in order; SoundPool loads finish asynchronously, so a sound played
		// right after InitSound may stay silent.
		for(int i = 0 ; i < m_resSound.length ; i++)
		{
			if(!IsMediaPlayer(i))
				soundIds[i] = m_SoundPool.load(m_Context, m_resSound[i], 1);			
			else
			{
				MediaPlayer mPlayer = MediaPlayer.create(m_Context, m_resSound[i]);
		        mediaPlayers.put(i, mPlayer);		        	
			}	
			// Counts both kinds of entry, so after InitSound it equals m_resSound.length, which is
			// 46.
			m_iSoundCount++;
		}        	    
	} 	
	
	public synchronized void PlaySound(int _idx,int _loop)
	{
		if(_idx < 0)
			return;
		if(_idx >= m_iSoundCount)
			return;
		if(_idx >= m_resSound.length)
			return;
		try
		{
			// SoundPool sounds play at full volume, priority 0 and normal rate; _loop is passed
			// straight through, where 0 plays once and -1 loops forever.
			if(!IsMediaPlayer(_idx))
				streamIds[_idx] = m_SoundPool.play(soundIds[_idx], 1.0f, 1.0f, 0, _loop, 1.0f);
			else
			{						
				// For a MediaPlayer any positive _loop loops forever, and 0 or a negative value
				// plays once; a track that is already playing is left as it is and not restarted.
				boolean loop = _loop > 0;
				 
				MediaPlayer mPlayer = mediaPlayers.get(_idx);
                if(mPlayer != null && mPlayer.isPlaying() == false)
                {
                	mPlayer.setLooping(loop);
                	mPlayer.start();
				}                 
			}	
		}catch (Exception e) { }
	}
	
	public synchronized void StopSoundAll(int _idx)
	{
		try
		{		
			// Stops each loaded index in turn.
			for(int i = 0 ;i < m_iSoundCount ; i++)
				StopSound(i);		
		}catch(Exception e) {}
	}
	
	public synchronized void StopSound(int _idx) 
	{
		if(_idx < 0)
			return;
		if(_idx >= m_iSoundCount)
			return;
		try
		{
			if(!IsMediaPlayer(_idx))
				m_SoundPool.stop(streamIds[_idx]);	     
			else
			{
				// MediaPlayer tracks are paused and rewound instead of stopped, so they stay
				// prepared and the next PlaySound starts them from the beginning.
				MediaPlayer mPlayer = mediaPlayers.get(_idx);        	        
	            if(mPlayer != null && mPlayer.isPlaying())
	            {	
	            	mPlayer.pause();
	    			mPlayer.seekTo(0);
	            }        	
			}	
		}catch(Exception e) {}
	}	 
}
