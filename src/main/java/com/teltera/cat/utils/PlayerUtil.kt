package com.teltera.cat.utils

import android.net.Uri

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.vitas.utils.Utils

import kotlin.random.Random

object PlayerUtil {

    private var mPlayer: ExoPlayer = ExoPlayer.Builder(Utils.app).build()
    private var mLastName: String? = ""
    private var randomIndex = -1

    /**
     * A new name, or any name while not playing, swaps the media item. A call while already playing
     * returns without restarting.
     */
    fun play(name: String) {
        if (name != mLastName || !mPlayer.isPlaying) {
            mLastName = name
            mPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(name)))
            mPlayer.prepare()
        }
        if (mPlayer.isPlaying) {
            return
        }
        mPlayer.play()
    }

    // type 0 cat 1 dog
    fun playAnim(type: Int) {
        if (type == 0) {
            // The index is picked once and reused until resetRandomIndex(), and both animal types
            // share it. Cat draws 0 to 11, dog 0 to 14; a dog index above 11 wraps into the cat files.
            if (randomIndex == -1) {
                randomIndex = Random.nextInt(0, 12)
            }
            play("file:///android_asset/cat/${randomIndex % 12}.mp3")
        } else {
            if (randomIndex == -1) {
                randomIndex = Random.nextInt(0, 15)
            }
            play("file:///android_asset/dog/${randomIndex}.mp3")
        }
    }

    fun playTabSelect() {
        play("file:///android_asset/music_tab.mp3")
        VibratorUtil.vibrate()
    }

    fun resetRandomIndex() {
        randomIndex = -1
    }

}
