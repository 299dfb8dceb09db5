/*
 * Adapts an ijkplayer instance to the Jzvd video view's media interface. prepare() tears down any
 * earlier player, starts a dedicated media thread, and builds, configures and asynchronously
 * prepares the player on that thread. release() queues the teardown on that same thread and then
 * quits it. Player callbacks are re-posted through handler, which belongs to the thread that
 * called prepare(), so Jzvd receives them on that thread. The shared ijkMediaPlayer field is
 * written from both threads, and the SurfaceTexture callbacks start prepare() once a texture
 * exists.
 */
package com.dalnora.pack.utils;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public class JZIjkMediaPlayer extends JZMediaInterface implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnTimedTextListener {
    private static final String TAG = "JZIjkMediaPlayer";
    /**
     * Null before the media-thread task runs and after release(). Methods that use it without a
     * null check need prepare's task to have finished first.
     */
    IjkMediaPlayer ijkMediaPlayer;
    // The player created on each media thread, so that thread's teardown releases it.
    private final ThreadLocal<IjkMediaPlayer> mediaThreadPlayer = new ThreadLocal<>();
    public JZIjkMediaPlayer(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public boolean isPlaying() {
        return ijkMediaPlayer.isPlaying();
    }


    @Override
    public void prepare() {
        // Releasing first means a repeated prepare() frees the old player and quits its thread
        // before a new thread starts.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // Bound to the calling thread's looper, so prepare() must run on a thread that has a
        // looper. Every callback below, and the error path, posts through this handler.
        handler = new Handler();
        mMediaHandler.post(() -> {
            try {
                IjkMediaPlayer created = new IjkMediaPlayer();
                // Stored per media thread. If release() ran while this task was still queued, it
                // captured a null player, and its queued teardown finds this player here instead.
                mediaThreadPlayer.set(created);
                ijkMediaPlayer = created;

                if (jzvd != null &&jzvd.jzDataSource != null) {
                    ijkMediaPlayer.setLooping(jzvd.jzDataSource.looping);
                }

                if (ijkMediaPlayer == null) return;
                ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                //关闭硬解码
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
                //同上
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
                //同上
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
                // 是否开启opensl es(是否启用OpenSL ES音频输出)
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
                //丢帧
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 60);
                //准备完成后不自动播放
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
                //不检查是否支持断点续传(HTTP Range)
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
                //环路滤波跳过级别
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 0);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 1024 * 1024);
                //设置seekTo能够快速seek到指定位置并播放
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10 * 1024);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);

                // Listeners are set before prepareAsync, so the prepared and error callbacks
                // cannot be missed.
                ijkMediaPlayer.setOnPreparedListener(this);
                ijkMediaPlayer.setOnVideoSizeChangedListener(this);
                ijkMediaPlayer.setOnCompletionListener(this);
                ijkMediaPlayer.setOnErrorListener(this);
                ijkMediaPlayer.setOnInfoListener(this);
                ijkMediaPlayer.setOnBufferingUpdateListener(this);
                ijkMediaPlayer.setOnSeekCompleteListener(this);
                ijkMediaPlayer.setOnTimedTextListener(this);

                if (ijkMediaPlayer == null) return;
                // A null jzvd or jzDataSource throws here. The catch below reports it to Jzvd
                // through onError.
                ijkMediaPlayer.setDataSource(jzvd.jzDataSource.getCurrentUrl().toString());
                ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ijkMediaPlayer.setScreenOnWhilePlaying(true);
                // Returns at once, and readiness arrives later through onPrepared. Because
                // start-on-prepared is 0, playback waits for start().
                ijkMediaPlayer.prepareAsync();

                if (ijkMediaPlayer != null) {
                    // A surface is attached only if the TextureView already has one. Otherwise
                    // onSurfaceTextureAvailable calls prepare() again later.
                    if (jzvd.textureView.getSurfaceTexture() != null)
                    ijkMediaPlayer.setSurface(new Surface(jzvd.textureView.getSurfaceTexture()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in the task, including a bad URL, is reported once as
                // MEDIA_ERROR_UNKNOWN with extra 0 on the handler thread.
                if (jzvd != null) {
                    handler.post(() -> jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
                }
            }
        });
    }
    @Override
    public void setSpeed(float speed) {
        ijkMediaPlayer.setSpeed(speed);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        ijkMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.pause();
        }
    }

    @Override
    public long getCurrentPosition() {
        try {
            if (ijkMediaPlayer != null) {
                return ijkMediaPlayer.getCurrentPosition();
            }
            // Returns 0 both when there is no player and when the player throws, so a 0 does not
            // prove that playback is at the start.
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if (ijkMediaPlayer == null) return 0;
        return ijkMediaPlayer.getDuration();
    }

    @Override
    public void seekTo(long time) {
        try {
            // Any exception from seeking is caught, including one caused by a null player, so a
            // failed seek leaves the position unchanged without any report.
            ijkMediaPlayer.seekTo(time);
        } catch (Exception e) {
        }
    }

    @Override
    public void release() {
        // Does nothing until prepare() has created the media thread and its handler.
        if (mMediaHandler != null && mMediaHandlerThread != null) {
            HandlerThread tmpHandlerThread = mMediaHandlerThread;
            IjkMediaPlayer tmpMediaPlayer = ijkMediaPlayer;
            JZMediaInterface.SAVED_SURFACE = null;
            mMediaHandler.post(() -> {
                // A player created by a task still queued when release() ran is found here.
                IjkMediaPlayer player = tmpMediaPlayer != null ? tmpMediaPlayer : mediaThreadPlayer.get();
                if (player != null) {
                    player.setSurface(null);
                    player.release();
                    // The field is cleared only if it still holds this player, so a player made by
                    // a newer prepare() stays in place.
                    if (ijkMediaPlayer == player) ijkMediaPlayer = null;
                }
                // quit() comes after the release inside this task, so the teardown itself
                // completes. Anything posted to this handler after that is dropped.
                tmpHandlerThread.quit();
            });
            // Cleared right away on the caller's thread, so later calls on this object see no
            // player even while the teardown is still pending.
            ijkMediaPlayer = null;
        }
    }

    @Override
    public void setSurface(Surface surface) {
        ijkMediaPlayer.setSurface(surface);
    }

    //MediaPlayer callback
    @Override
    public void onPrepared(IMediaPlayer mp) {
        handler.post(() -> jzvd.onPrepared());
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        handler.post(() -> jzvd.onCompletion());
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        handler.post(() -> jzvd.onInfo(what, extra));
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        handler.post(() -> jzvd.onError(what, extra));
        // Returning true marks the error as handled, whereas onInfo returns false.
        return true;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        // Reads the size from the player when the posted task runs, not from the width and height
        // arguments, and ignores the aspect-ratio values.
        handler.post(() -> jzvd.onVideoSizeChanged(mp.getVideoWidth(), mp.getVideoHeight()));
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        handler.post(() -> jzvd.setBufferProgress(percent));
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        handler.post(() -> jzvd.onSeekComplete());
    }

    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // If no texture is saved yet, this one is stored; otherwise the saved texture is put back
        // on the view. The prepare() that follows runs release(), which clears SAVED_SURFACE
        // whenever a media thread already exists.
        if (JZMediaInterface.SAVED_SURFACE == null) {
            JZMediaInterface.SAVED_SURFACE = surfaceTexture;
        } else {
            jzvd.textureView.setSurfaceTexture(JZMediaInterface.SAVED_SURFACE);
        }
        prepare();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false keeps TextureView from releasing the texture itself, so a saved texture
        // can be reused.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

}
