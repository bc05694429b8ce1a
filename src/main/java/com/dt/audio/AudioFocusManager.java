/*
 * Requests music-stream audio focus as soon as it is constructed, then pauses or resumes the given
 * player as focus is lost and regained. The pausedByFocus flag links the two branches: only a
 * pause made here is undone on regain, so playback the user paused stays paused.
 */
package com.dt.audio;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener{

    private Context context;
    private AudioManager audioManager;
    private FocusablePlayer player;

    public AudioFocusManager(Context context, FocusablePlayer player) {
        this.context = context;
        this.player = player;
        requestFocus();
    }

    private void requestFocus(){
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int code = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (code == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            //获得播放焦点
        }
    }

    private boolean pausedByFocus;

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange)
        {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            // Every kind of loss pauses the player, including the one where lowering the volume
            // would be allowed.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            {
                //回收焦点
                if (player.isPlaying()) {
                    pausedByFocus = true;
                    player.pause();
                }
                break;
            }
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK: {
                // 获得焦点
                if (pausedByFocus) {
                    pausedByFocus = false;
                    player.resume();
                }
                break;
            }
            default: break;
        }
    }
}
