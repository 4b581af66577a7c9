/*
 * Plays a local video file with ExoPlayer from a start position given in the intent, and lets the
 * user cycle the playback speed with a button. onCreate turns the intent's file name into a URI;
 * onStart builds a new player from it, and onStop stores the position and play state before
 * releasing it, so each restart resumes where playback stopped. The chosen speed lives in
 * playbackParameters, which outlives each player, and the player reports buffering back to the
 * activity to drive the progress spinner.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View

import br.com.dortetia.umyangkwantraining.databinding.ActivityVideoBinding
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.show

import com.github.florent37.viewanimator.ViewAnimator
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource

import java.io.File

class VideoActivity : AppCompatParentActivity<ActivityVideoBinding>(
    ActivityVideoBinding::inflate
), Player.Listener {

    /**
     * Speed steps cycled by the speed button; the button's tag holds the current index as a
     * string.
     */
    private var speeds = arrayOf(0.25, 0.5, 0.75, 1.0, 1.25, 1.5, 1.75, 2.0)
    private lateinit var playbackParameters: PlaybackParameters

    private lateinit var exoplayer: ExoPlayer
    /**
     * Milliseconds to seek to on each player build: the intent's value at first, then what
     * releasePlayer saved.
     */
    private var playbackPosition: Long = 0L
    private var currentWindow = 0
    private var playWhenReady = true
    private var videoURI: Uri = Uri.parse("/")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val videoName = intent.getStringExtra("filename")
        playbackPosition = intent.getLongExtra("position", 0L)

        initListeners()
        videoURI = Uri.parse(File(videoName).absolutePath)
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    private fun initListeners() {
        // The view's tag must already hold an integer string, or the cast or toInt throws.
        binding.videoSpeed.setOnClickListener { view ->
            var index = (view.tag as String).toInt().plus(1)
            // Past the last step the index wraps: tag "7" gives 8, which equals the size, so the
            // index becomes 0 and the label shows 0.25x.
            index = if (index >= speeds.size) 0 else index
            view.tag = index.toString()

            binding.videoSpeed.text = "${speeds[index]}x"
            // The label fades and zooms in over 600 ms, then fades back out over another 600 ms
            // once that animation stops.
            ViewAnimator
                .animate(binding.videoSpeed)
                .alpha(0F, 1F)
                .zoomIn()
                .duration(600)
                .onStop {
                    ViewAnimator
                        .animate(binding.videoSpeed)
                        .alpha(1F, 0F)
                        .duration(600)
                        .start()
                }
                .start()

            // Set on the live player now; the field copy is what survives the player's release.
            playbackParameters = PlaybackParameters(speeds[index].toFloat())
            exoplayer.playbackParameters = playbackParameters
        }
    }

    private fun initializePlayer() {
        // A new player on every start, as onStop has released the previous one.
        exoplayer = ExoPlayer.Builder(this).build()
        binding.videoView.run {
            player = exoplayer
        }
        exoplayer.playWhenReady = playWhenReady
        // The new player keeps the speed chosen before onStop
        if (::playbackParameters.isInitialized) exoplayer.playbackParameters = playbackParameters
        // Seeks within window 0 to the saved position.
        exoplayer.seekTo(0, playbackPosition)
        // Registers this activity so onPlayerStateChanged can show and hide the spinner.
        exoplayer.addListener(this)
        val mediaSource = buildMediaSource(videoURI)
        exoplayer.prepare(mediaSource)
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        val dataSpec = DataSpec(uri)
        val fileDataSource = FileDataSource()
        try {
            // Any exception from opening is ignored; the media item below still takes its URI from
            // this data source.
            fileDataSource.open(dataSpec)
        } catch (e: Exception) {
        }

        // The video is a local file, so the player reads it through file data sources
        val factory = ProgressiveMediaSource.Factory(
            FileDataSource.Factory()
        )
        val item = MediaItem.fromUri(fileDataSource.uri!!)
        // Only its URI was needed: the file it opened is closed, and the player opens its own.
        fileDataSource.close()
        return factory.createMediaSource(item)
    }

    private fun releasePlayer() {
        // Read before release so the next initializePlayer resumes at this position with the same
        // play-when-ready setting.
        playbackPosition = exoplayer.currentPosition
        currentWindow = exoplayer.currentWindowIndex
        playWhenReady = exoplayer.playWhenReady
        exoplayer.release()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape adds FULLSCREEN, hiding the status bar too; portrait hides only the navigation
        // and dims the bars with low profile.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUiFullScreen()
        } else {
            hideSystemUi()
        }
    }

    private fun hideSystemUiFullScreen() {
        binding.videoView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    private fun hideSystemUi() {
        binding.videoView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The spinner shows while buffering and hides when ready; other states leave it unchanged.
        if (playbackState == Player.STATE_BUFFERING)
            binding.videoProgressbar.show()
        else if (playbackState == Player.STATE_READY) {
            binding.videoProgressbar.hide()
        }
    }
}
