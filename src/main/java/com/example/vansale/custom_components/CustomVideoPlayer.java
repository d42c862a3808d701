/*
 * Compound view that shows a thumbnail and a play button, creates an ExoPlayer only on the first
 * tap, and updates a time bar while playing. Callers set the URLs and then call init, which resets
 * any earlier playback. stop is the one place the player is released and the view returned to its
 * idle look.
 */
package com.example.vansale.custom_components;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.vansale.databinding.CustomVideoPlayerBinding;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Video view for banners and offers: shows the thumbnail until started, then plays the URL with
 * ExoPlayer. The start/pause button toggles playback and the time bar follows the position.
 */
public class CustomVideoPlayer extends FrameLayout {

    /**
     * Milliseconds between time bar updates, so twice a second.
     */
    private static final int PROGRESS_INTERVAL = 500;

    private CustomVideoPlayerBinding binding;
    private SimpleExoPlayer player;
    private String videoUrl;
    private String thumbnailUrl;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One stored Runnable, so that removeCallbacks can find and cancel what postDelayed queued.
     */
    private final Runnable progressUpdater = this::updateProgress;

    public CustomVideoPlayer(Context context) {
        super(context);
        setup();
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        binding = CustomVideoPlayerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The built-in controller is off; startPause and progress stand in for it.
        binding.player.setUseController(false);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setThumbnail(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Loads thumbnailUrl, so setThumbnail must come first; videoUrl is read only on the first tap.
     */
    public void init() {
        stop();
        Glide.with(this).load(thumbnailUrl).into(binding.thumbnail);
        binding.startPause.setOnClickListener(v -> togglePlayback());
    }

    public View getViewOffer() {
        return binding.viewOffer;
    }

    private void togglePlayback() {
        // The player is built and prepared on the first tap only; later taps reuse it until stop
        // releases it.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            binding.player.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(videoUrl));
            player.prepare();
        }
        // A finished video restarts from the beginning instead of staying at the end.
        if (player.getPlaybackState() == Player.STATE_ENDED)
            player.seekTo(0);
        if (player.isPlaying()) {
            player.pause();
            setIcon(android.R.drawable.ic_media_play);
            handler.removeCallbacks(progressUpdater);
        } else {
            player.play();
            binding.thumbnail.setVisibility(View.GONE);
            setIcon(android.R.drawable.ic_media_pause);
            updateProgress();
        }
    }

    private void updateProgress() {
        if (player == null)
            return;
        long duration = player.getDuration();
        // The duration is set only once it is positive, since it is not known before the media
        // loads.
        if (duration > 0)
            binding.progress.setDuration(duration);
        binding.progress.setPosition(player.getCurrentPosition());
        binding.progress.setBufferedPosition(player.getBufferedPosition());
        // Reschedules itself, so the loop runs until pause or stop removes the callback.
        handler.postDelayed(progressUpdater, PROGRESS_INTERVAL);
    }

    public void stop() {
        // Cancelled first so that no queued update runs against a released player.
        handler.removeCallbacks(progressUpdater);
        if (player != null) {
            binding.player.setPlayer(null);
            player.release();
            // Nulled so the next tap builds a fresh player.
            player = null;
        }
        binding.thumbnail.setVisibility(View.VISIBLE);
        setIcon(android.R.drawable.ic_media_play);
        binding.progress.setPosition(0);
    }

    // Set as a drawable: GifImageView decodes a resource id as a GIF first.
    private void setIcon(int icon) {
        binding.startPause.setImageDrawable(ContextCompat.getDrawable(getContext(), icon));
    }
}
