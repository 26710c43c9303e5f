/*
 * Plays a video through PlayerController and keeps its position and watch reporting across the
 * activity lifecycle. onResume reads the intent. With a VideoInfo it picks the HD or normal stream
 * URL, posts it for authorization and builds the player from the returned URL; otherwise it builds
 * the player straight from the intent URI. playerPosition is the shared state: releasePlayer saves
 * it, initPlayer seeks to it, and reportWatchDuration sends it to ReportVideoWatchService every 10
 * s while resumed and once on destroy. Touch and key events toggle the controls, and popup menus
 * switch tracks, background audio and verbose logging.
 */
package com.briroto.share.videoplayer.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.metadata.GeobMetadata;
import com.google.android.exoplayer.metadata.PrivMetadata;
import com.google.android.exoplayer.metadata.TxxxMetadata;
import com.google.android.exoplayer.text.CaptionStyleCompat;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.google.android.exoplayer.util.MimeTypes;
import com.google.android.exoplayer.util.Util;
import com.google.android.exoplayer.util.VerboseLogUtil;
import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.Errno;
import com.briroto.share.network.gsonbean.params.AuthVideoUrlParams;
import com.briroto.share.network.gsonbean.result.AuthVideoUrlResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.network.request.VolleyHelper;
import com.briroto.share.service.ReportVideoWatchService;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * An activity that plays media using {@link PlayerController}.
 */
public class PlayerActivity extends Activity implements SurfaceHolder.Callback,
        AudioCapabilitiesReceiver.Listener, CaptionListener, MetadataListener,
        PlayerListener {

    /**
     * Used as the log tag, as the request tag handed to AuthVideoUrlParams, and as the tag whose
     * Volley requests onDestroy cancels.
     */
    static final String TAG = PlayerActivity.class.getSimpleName();

    /**
     * One manager is shared by every instance. Its policy accepts cookies only from the server
     * that set them, and onCreate makes it the process-wide default handler.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private AspectRatioFrameLayout aspectRatioFrame;
    private SurfaceView surfaceView;
    private View shutterView;
    /**
     * Lives and dies with player: initPlayer starts its session and releasePlayer ends it.
     */
    private PlaybackStats playbackStats;
    private SubtitleLayout subtitleLayout;
    private ProgressBar progressBar;
    private View controlsView;

    /**
     * False until a player is built, so toggleControls ignores input while the stream URL is still
     * being authorized.
     */
    boolean controlsEnabled;
    /**
     * Flipped from the audio popup; when true, onPause backgrounds the player instead of releasing
     * it.
     */
    boolean audioEnabled;
    MediaController mediaController;
    PlayerController player;
    /**
     * Set for each new player and after onError. initPlayer calls prepare once and clears it, so
     * an initPlayer call after an error prepares the same player again.
     */
    private boolean playerNeedsPrepare;
    /**
     * Milliseconds. Saved by releasePlayer, sought to by initPlayer, reset to 0 by onNewIntent and
     * read by reportWatchDuration.
     */
    private long playerPosition;

    /**
     * 0 DASH, 1 SmoothStreaming, 2 HLS, 3 any other format, as mapped in createRendererBuilder.
     */
    private int contentType;
    private String contentId;
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    Uri videoUri;
    /**
     * 0 or 2 selects the HD stream and 1 the normal one; any other value hides the stream
     * selector.
     */
    int streamType;
    /**
     * The unauthorized URL of the chosen stream, sent by requestAuthVideoUrl.
     */
    private String currentStreamUrl;
    VideoInfo videoInfo;
    /**
     * Created in each onResume and unsubscribed in onPause, so report ticks stop while the
     * activity is paused.
     */
    private Subscription watchReport;

    /**
     * These fields are package-private because PlayerActivity$$ViewBinder assigns them directly.
     */
    @Bind(R.id.stream_normal_selected)
    TextView mStreamNormalBtn;
    @Bind(R.id.stream_hd_selected)
    TextView mStreamHdBtn;
    @Bind(R.id.layout_control_stream_select)
    View mStreamSelectView;
    @Bind(R.id.tv_title)
    TextView mTitle;

    @OnClick(R.id.player_back_btn)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);

        View root = findViewById(R.id.root);
        // Every touch is consumed and only ACTION_DOWN toggles, so one tap toggles once.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleControls();
                }
                return true;
            }
        });
        // Center and Enter toggle the controls on key-up and are consumed. On any other action,
        // keys other than Center, Enter and Back show the controls but return false, so normal key
        // handling still runs.
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                            || keyCode == KeyEvent.KEYCODE_ENTER) {
                        toggleControls();
                        return true;
                    }
                } else if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER
                        && keyCode != KeyEvent.KEYCODE_ENTER
                        && keyCode != KeyEvent.KEYCODE_BACK) {
                    showControls();
                }
                return false;
            }
        });

        shutterView = findViewById(R.id.shutter);
        controlsView = findViewById(R.id.controls);
        aspectRatioFrame = (AspectRatioFrameLayout) findViewById(R.id.video_frame);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        // Surface lifecycle events reach surfaceCreated and surfaceDestroyed, which attach the
        // surface to the player and clear it.
        surfaceView.getHolder().addCallback(this);
        subtitleLayout = (SubtitleLayout) findViewById(R.id.subtitles);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        mediaController = new MediaController(this);
        mediaController.setAnchorView(root);

        // setDefault is process-wide, so it is only called when some other handler is installed.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // Registered here and unregistered in onDestroy; a capability change rebuilds the player
        // through onAudioCapabilitiesChanged.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(this, this);
        audioCapabilitiesReceiver.register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "----->onDestroy");
        audioCapabilitiesReceiver.unregister();
        // Releasing before reportWatchDuration stores the player's final position, so the last
        // report uses it.
        releasePlayer();

        // Cancels outstanding requests tagged with TAG, which can include a pending URL
        // authorization.
        VolleyHelper.getInstance().cancelAll(TAG);

        reportWatchDuration();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Zeroing the position and swapping the intent make the next onResume load the new video
        // instead of resuming the old one.
        releasePlayer();
        playerPosition = 0;
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // watchReport must have been set by the preceding onResume, because it is dereferenced
        // here.
        watchReport.unsubscribe();
        // With background audio on, the player keeps running; otherwise releasing saves the
        // position for the next onResume.
        if (audioEnabled && player != null) {
            player.setBackgrounded(true);
        } else {
            releasePlayer();
        }
        // The shutter covers the video frame until onVideoSizeChanged hides it again.
        shutterView.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        videoUri = intent.getData();
        String type = intent.getStringExtra("type");
        // An explicit content_type extra wins, though the default is still computed from the type
        // extra or the URI's last path segment.
        contentType = intent.getIntExtra("content_type",
                getContentType(videoUri, type));
        contentId = intent.getStringExtra("content_id");
        // Defaults to 0, the HD stream.
        streamType = intent.getIntExtra("stream_type_select", 0);
        videoInfo = intent.getParcelableExtra("video_info");

        if (null != videoInfo) {
            Logger.info(TAG, "----->mVideoInfo url: " + videoInfo.videoUrl);
            mTitle.setText(videoInfo.videoTitle);
        }

        // Runs on every resume, so changes to the system caption settings apply when the user
        // returns.
        configureSubtitles();

        // A live player is reused. Without one, a VideoInfo triggers the URL auth request, and the
        // player is built in its callback, starting from the position onPause kept, or from
        // videoInfo.lastPosition on the first resume or after onNewIntent.
        if (player == null) {
            if (null != videoInfo) {
                if (playerPosition == 0) {
                    playerPosition = videoInfo.lastPosition;
                }
                Logger.info(TAG, "----->last playerPosition: " + playerPosition);
                updateStreamButtons();
                requestAuthVideoUrl();
            } else {
                // Without a VideoInfo there is no authorization step; the intent URI plays with
                // its given or guessed content type.
                initPlayer(true);
                controlsEnabled = true;
            }
        } else {
            // A player kept through onPause only needs to leave background mode.
            player.setBackgrounded(false);
        }

        // Reports the last stored playerPosition every 10 s on the main thread until onPause. That
        // value changes only on release or a stream switch.
        watchReport = Observable.interval(10000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        reportWatchDuration();
                    }
                });
    }

    /**
     * Called before authorization to choose currentStreamUrl, and again after success to refresh
     * the selection; each call replaces both click listeners. Example: streamType 2 behaves like
     * 0, choosing the HD URL and marking the HD button selected. Once the normal button is hidden
     * for an empty normal URL, nothing here makes it visible again.
     */
    private void updateStreamButtons() {
        mStreamSelectView.setVisibility(View.VISIBLE);

        if (0 == streamType || 2 == streamType) {
            currentStreamUrl = videoInfo.getHdVideoUrl();
            mStreamHdBtn.setSelected(true);
            mStreamNormalBtn.setSelected(false);
        } else if (1 == streamType) {
            currentStreamUrl = videoInfo.getNormalVideoUrl();
            mStreamNormalBtn.setSelected(true);
            mStreamHdBtn.setSelected(false);
        } else {
            mStreamSelectView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(videoInfo.getNormalVideoUrl())) {
            mStreamNormalBtn.setVisibility(View.GONE);
        }

        mStreamHdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the stream already selected does nothing. The selection changes only
                // when updateStreamButtons runs after the new authorization succeeds.
                if (mStreamHdBtn.isSelected()) {
                    return;
                }

                currentStreamUrl = videoInfo.getHdVideoUrl();
                // Recorded so the next updateStreamButtons call marks the HD button selected.
                streamType = 0;

                requestAuthVideoUrl();

                // releasePlayer keeps the position, so the player built in the auth callback seeks
                // to it.
                releasePlayer();
            }
        });

        mStreamNormalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStreamNormalBtn.isSelected()) {
                    return;
                }

                currentStreamUrl = videoInfo.getNormalVideoUrl();
                // 1 makes the next updateStreamButtons call select the normal button.
                streamType = 1;

                requestAuthVideoUrl();

                releasePlayer();
            }
        });
    }

    /**
     * Sends the user id and a one-item list holding currentStreamUrl. The callback either builds
     * and starts the player, or shows the play-error toast and finishes the activity.
     */
    private void requestAuthVideoUrl() {
        AuthVideoUrlParams params = new AuthVideoUrlParams(TAG);
        params.user_id = App.getInstance().getSession().getUserId();

        List<String> urls = new ArrayList<>();
        urls.add(currentStreamUrl);
        params.video_url = urls;
        Logger.info(TAG, "----->src url: " + params.video_url);

        NetworkRequester<AuthVideoUrlResult> request = new NetworkRequester<>();
        request.fetchPost(params, AuthVideoUrlResult.class, new ResponseCallback<AuthVideoUrlResult>() {
            @Override
            public void onSuccess(AuthVideoUrlResult authVideoUrlResult) {

                // auth_video_url must be present, and both the top-level status and its errno must
                // equal Errno.SUCCESS; anything else counts as failure.
                if (Errno.SUCCESS == authVideoUrlResult.status && null != authVideoUrlResult.auth_video_url
                        && Errno.SUCCESS == authVideoUrlResult.auth_video_url.errno) {
                    videoUri = Uri.parse(authVideoUrlResult.auth_video_url.auth_url);
                    Logger.info(TAG, "----->auth url: " + videoUri);
                    // The authorized URL is always played as content type 1 with no content id, so
                    // createRendererBuilder takes the SmoothStreaming branch.
                    contentType = 1;
                    contentId = null;
                    initPlayer(true);
                    controlsEnabled = true;
                    // Refreshes the button selection to match the streamType used for this
                    // request.
                    updateStreamButtons();
                } else {
                    Logger.info(TAG, "----->status: " + authVideoUrlResult.status);
                    ToastUtils.showLongToast(App.getAppContext(), R.string.error_play_video);
                    PlayerActivity.this.finish();
                }

            }

            @Override
            public void onError(int errorCode) {
                // Network or request errors end playback the same way as a rejected authorization.
                ToastUtils.showLongToast(App.getAppContext(), R.string.error_play_video);
                PlayerActivity.this.finish();
            }
        });
    }

    /**
     * Sends nothing unless there is a VideoInfo and the stored position is over 30 s. Example:
     * playerPosition 45500 is cast to int and then divided, giving duration 45, while exactly
     * 30000 sends nothing. Each call starts ReportVideoWatchService with the position in seconds,
     * not an increment since the last report.
     */
    private void reportWatchDuration() {
        if (null != videoInfo) {
            Logger.info(TAG, "----->playerPosition: " + playerPosition);
            if (playerPosition > 30 * 1000) {
                // report duration big than 30s
                int duration = (int) playerPosition / 1000; // to second
                Logger.info(TAG, "----->duration: " + duration);

                Intent intent = new Intent(App.getAppContext(), ReportVideoWatchService.class);
                intent.putExtra("video_id", videoInfo.videoID);
                intent.putExtra("watch_duration", duration);
                startService(intent);
            }
        }
    }

    /**
     * Chooses the renderer builder from contentType, passing the URI and a user agent built from
     * this context and a fixed app name. Only DASH gets contentId, for its DRM callback, and the
     * extractor builder takes the Uri itself rather than its string. Any value outside 0 to 3,
     * such as a content_type extra of 4, throws IllegalStateException.
     */
    private RendererBuilder createRendererBuilder() {
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        RendererBuilder rendererBuilder;
        switch (contentType) {
            case 0:
                rendererBuilder = new DashRendererBuilder(this, userAgent,
                        videoUri.toString(), new DashDrmCallback(contentId));
                break;
            case 1:
                rendererBuilder = new SmoothStreamingRendererBuilder(this, userAgent,
                        videoUri.toString(), new SmoothStreamingDrmCallback());
                break;
            case 2:
                rendererBuilder = new HlsRendererBuilder(this, userAgent,
                        videoUri.toString());
                break;
            case 3:
                rendererBuilder = new ExtractorRendererBuilder(this, userAgent,
                        videoUri);
                break;
            default: {
                throw new IllegalStateException("Unsupported type: " + contentType);
            }
        }
        return rendererBuilder;
    }

    // 0 dash, 1 smooth streaming, 2 hls, 3 other
    private static int getContentType(Uri videoUri, String type) {
        // A non-empty type extra takes priority: type "m3u8" becomes ".m3u8" and gives 2.
        // Otherwise the URI's last segment is used, so "movie.mpd" gives 0, and a URI with no path
        // segment gives 3. Matching is case-sensitive.
        String lastPathSegment = TextUtils.isEmpty(type) ? videoUri.getLastPathSegment() : "." + type;
        int contentType = 3;
        if (lastPathSegment != null) {
            if (lastPathSegment.endsWith(".mpd")) {
                contentType = 0;
            } else if (lastPathSegment.endsWith(".ism")) {
                contentType = 1;
            } else if (lastPathSegment.endsWith(".m3u8")) {
                contentType = 2;
            }
        }
        return contentType;
    }

    /**
     * Builds a player only when none exists, seeking to playerPosition before prepare so playback
     * starts there; a later call reuses the existing player. The surface and playWhenReady are
     * applied on every call, and if the surface does not exist yet, surfaceCreated attaches it
     * later.
     */
    private void initPlayer(boolean playWhenReady) {
        if (player == null) {
            player = new PlayerController(createRendererBuilder());
            player.addListener(this);
            player.setCaptionListener(this);
            player.setMetadataListener(this);
            player.seekTo(playerPosition);
            playerNeedsPrepare = true;
            mediaController.setMediaPlayer(player.getPlayerControl());
            mediaController.setEnabled(true);
            playbackStats = new PlaybackStats();
            playbackStats.startSession();
            // PlaybackStats receives state changes, info events and internal errors alongside this
            // activity.
            player.addListener(playbackStats);
            player.setInfoListener(playbackStats);
            player.setInternalErrorListener(playbackStats);
        }
        if (playerNeedsPrepare) {
            player.prepare();
            playerNeedsPrepare = false;
        }
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(playWhenReady);
    }

    private void releasePlayer() {
        if (player != null) {
            // The position must be read before release, or the next player would start from the
            // old value.
            playerPosition = player.getCurrentPosition();
            player.release();
            player = null;
            playbackStats.endSession();
            playbackStats = null;
        }
    }

    // Internal methods

    final void toggleControls() {
        // Does nothing until controlsEnabled is set, which happens once a player has been built.
        if (controlsEnabled) {
            if (mediaController.isShowing()) {
                hideControls();
            } else {
                showControls();
            }
        }
    }

    private void showControls() {
        // A timeout of 0 keeps the MediaController visible until hide is called.
        mediaController.show(0);
        controlsView.setVisibility(View.VISIBLE);
    }

    private void hideControls() {
        mediaController.hide();
        controlsView.setVisibility(View.GONE);
    }

    private void updateBufferingIndicator(int state) {
        if (progressBar != null) {
            // Preparing and buffering both show the spinner.
            progressBar.setVisibility(state == ExoPlayer.STATE_BUFFERING
                    || state == ExoPlayer.STATE_PREPARING ? View.VISIBLE : View.GONE);
        }
    }

    private void setupTrackMenu(final PopupMenu popup,
                                final PopupMenu.OnMenuItemClickListener listener, final int trackType) {
        // With no player, or no tracks of this type, the menu is left as the caller built it and
        // no item listener is set.
        if (player == null) {
            return;
        }
        int trackCount = player.getTrackCount(trackType);
        if (trackCount == 0) {
            return;
        }
        // Runs the caller's listener first, then lets onTrackSelected decide the return value.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (listener != null) {
                    listener.onMenuItemClick(item);
                }
                return onTrackSelected(item, trackType);
            }

        });
        Menu menu = popup.getMenu();
        // Item id 1 means off, and track i gets id i + 2. Example: a selected track of 0 checks id
        // 2 and a selected track of -1 checks the off item; onTrackSelected subtracts 2 again, so
        // choosing off sends -1.
        menu.add(1, 1, Menu.NONE, R.string.small_play_off);
        for (int i = 0; i < trackCount; ++i) {
            menu.add(1, i + 2, Menu.NONE, getTrackLabel(player.getTrackFormat(trackType, i)));
        }
        // Group 1 is exclusive-checkable, so only one item is checked at a time.
        menu.setGroupCheckable(1, true, true);
        menu.findItem(player.getSelectedTrack(trackType) + 2).setChecked(true);
    }

    private void configureSubtitles() {
        CaptionStyleCompat style;
        float fontScale;
        // From KitKat on, the user's system caption style and font scale are used; older versions
        // use the default style at scale 1.
        if (Util.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            style = getCaptionStyle();
            fontScale = getCaptionFontScale();
        } else {
            style = CaptionStyleCompat.DEFAULT;
            fontScale = 1.0f;
        }
        subtitleLayout.setStyle(style);
        // The base fraction is multiplied by the font scale; for example, a scale of 1.5 gives
        // about 0.08.
        subtitleLayout.setFractionalTextSize(0.0533f * fontScale);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private float getCaptionFontScale() {
        CaptioningManager captioningManager =
                (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
        return captioningManager.getFontScale();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private CaptionStyleCompat getCaptionStyle() {
        CaptioningManager captioningManager =
                (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
        return CaptionStyleCompat.createFromCaptionStyle(captioningManager.getUserStyle());
    }

    // PlayerListener implementation

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // At the end the controls are shown, then the activity finishes in the switch below.
        if (playbackState == ExoPlayer.STATE_ENDED) {
            showControls();
        }
        String text = "playWhenReady=" + playWhenReady + ", playbackState=";
        switch (playbackState) {
            case ExoPlayer.STATE_BUFFERING:
                text += "buffering";
                break;
            case ExoPlayer.STATE_ENDED:
                text += "ended";
                Logger.info(TAG, "----->STATE_ENDED auto finish()");
                finish();
                break;
            case ExoPlayer.STATE_IDLE:
                text += "idle";
                break;
            case ExoPlayer.STATE_PREPARING:
                text += "preparing";
                break;
            case ExoPlayer.STATE_READY:
                text += "ready";
                break;
            default:
                text += "unknown";
                break;
        }
        // Also runs for STATE_ENDED after finish, which hides the spinner.
        updateBufferingIndicator(playbackState);
    }

    @Override
    public void onError(Exception e) {
        // Stays null for non-DRM errors, which show the generic long toast instead.
        String errorString = null;
        if (e instanceof UnsupportedDrmException) {
            UnsupportedDrmException unsupportedDrmException = (UnsupportedDrmException) e;
            // Below API 18 any DRM error reads as not supported. Otherwise an unsupported scheme
            // has its own message and anything else is unknown.
            errorString = getString(Util.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? R.string.error_drm_not_supported
                    : unsupportedDrmException.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                    ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown);
        } else {
            ToastUtils.showLongToast(this, R.string.error_play_video);
        }
        if (errorString != null) {
            Toast.makeText(getApplicationContext(), errorString, Toast.LENGTH_LONG).show();
        }
        // The same player is prepared again on the next initPlayer call.
        playerNeedsPrepare = true;
        showControls();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // The shutter is hidden once the first video size is known.
        shutterView.setVisibility(View.GONE);
        // The aspect ratio is width times pixel ratio over height. Example: 1920x1080 with ratio 1
        // gives about 1.78, and a height of 0 falls back to 1 rather than dividing by zero.
        aspectRatioFrame.setAspectRatio(
                height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
    }

    // AudioCapabilitiesReceiver.Listener implementation

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        if (player != null) {
            // The backgrounded flag and the play-when-ready flag are both restored on the rebuilt
            // player.
            boolean backgrounded = player.getBackgrounded();
            boolean playWhenReady = player.getPlayWhenReady();
            // releasePlayer saves the position, so the rebuilt player resumes from it with a new
            // renderer builder.
            releasePlayer();
            initPlayer(playWhenReady);
            player.setBackgrounded(backgrounded);
        }
    }

    // SurfaceHolder.Callback implementation

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            // Needed when the player was built before the surface existed.
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // do nothing
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            // Clears the player's surface before the holder's surface goes away.
            player.blockingClearSurface();
        }
    }

    @Override
    public void onCues(List<Cue> cues) {
        // Cues from the player are drawn by the subtitle layout, styled by configureSubtitles.
        subtitleLayout.setCues(cues);
    }

    @Override
    public void onId3Metadata(Map<String, Object> metadata) {
        // Values for TXXX, PRIV and GEOB are cast to their metadata types and logged with their
        // fields; any other key is logged by name only.
        for (Map.Entry<String, Object> entry : metadata.entrySet()) {
            if ("TXXX".equals(entry.getKey())) {
                TxxxMetadata txxxMetadata = (TxxxMetadata) entry.getValue();
                Log.i(TAG, String.format("ID3 TimedMetadata %s: description=%s, value=%s",
                        "TXXX", txxxMetadata.description, txxxMetadata.value));
            } else if ("PRIV".equals(entry.getKey())) {
                PrivMetadata privMetadata = (PrivMetadata) entry.getValue();
                Log.i(TAG, String.format("ID3 TimedMetadata %s: owner=%s",
                        "PRIV", privMetadata.owner));
            } else if ("GEOB".equals(entry.getKey())) {
                GeobMetadata geobMetadata = (GeobMetadata) entry.getValue();
                Log.i(TAG, String.format("ID3 TimedMetadata %s: mimeType=%s, filename=%s, description=%s",
                        "GEOB", geobMetadata.mimeType, geobMetadata.filename, geobMetadata.description));
            } else {
                Log.i(TAG, String.format("ID3 TimedMetadata %s", entry.getKey()));
            }
        }
    }

    // Menu related methods

    public void showVideoPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        // Track type 0; the audio popup uses 1 and the text popup 2.
        setupTrackMenu(popup, null, 0);
        popup.show();
    }

    public void showAudioPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        Menu menu = popup.getMenu();
        // Added before setupTrackMenu, so this item sits above the off item and the audio tracks.
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.enable_background_audio);
        // This finds the item just added. It is outside group 1, so onTrackSelected ignores it
        // after the listener toggles audioEnabled.
        final MenuItem backgroundAudioItem = menu.findItem(Menu.NONE);
        backgroundAudioItem.setCheckable(true);
        backgroundAudioItem.setChecked(audioEnabled);
        PopupMenu.OnMenuItemClickListener clickListener = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                audioEnabled = !audioEnabled;
                backgroundAudioItem.setChecked(audioEnabled);
                return true;
            }
        };
        setupTrackMenu(popup, clickListener, 1);
        popup.show();
    }

    public void showTextPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        setupTrackMenu(popup, null, 2);
        popup.show();
    }

    public void showVerboseLogPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        Menu menu = popup.getMenu();
        // Ids 0 and 1 stand for the off and on states, and the checked item reflects whether all
        // tags are currently enabled.
        menu.add(0, 0, Menu.NONE, R.string.off);
        menu.add(0, 1, Menu.NONE, R.string.on);
        menu.setGroupCheckable(0, true, true);
        menu.findItem(VerboseLogUtil.areAllTagsEnabled() ? 1 : 0).setChecked(true);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Choosing on enables all verbose log tags, and off disables them.
                VerboseLogUtil.setEnableAllTags(item.getItemId() == 1);
                return true;
            }
        });
        popup.show();
    }

    /**
     * Builds a comma-separated label from whichever parts are known, or "auto" for an adaptive
     * format. Example: a 1280x720 video at 2500000 bit/s with no track id gives "1280x720,
     * 2.50Mbit". Stereo audio in language "en" at 44100 Hz gives "en, 2ch, 44100Hz" plus any
     * bitrate. When every part is empty the label is "unknown".
     */
    private static String getTrackLabel(MediaFormat format) {
        if (format.adaptive) {
            return "auto";
        }
        String result = "";
        if (MimeTypes.isVideo(format.mimeType)) {
            result = joinLabels(result, getResolution(format));
            result = joinLabels(result, getBitrateLabel(format));
            result = joinLabels(result, getTrackIdSuffix(format));
        } else if (MimeTypes.isAudio(format.mimeType)) {
            result = joinLabels(result, getLanguageLabel(format));
            result = joinLabels(result, getChannelLabel(format));
            result = joinLabels(result, getBitrateLabel(format));
            result = joinLabels(result, getTrackIdSuffix(format));
        } else {
            result = joinLabels(result, getLanguageLabel(format));
            result = joinLabels(result, getBitrateLabel(format));
            result = joinLabels(result, getTrackIdSuffix(format));
        }
        return result.length() == 0 ? "unknown" : result;
    }

    /**
     * Skips an empty side, so missing parts leave no stray separators.
     */
    private static String joinLabels(String first, String second) {
        if (first.length() == 0) {
            return second;
        } else if (second.length() == 0) {
            return first;
        } else {
            return first + ", " + second;
        }
    }

    private static String getTrackIdSuffix(MediaFormat format) {
        return format.trackId == null ? "" : " (" + format.trackId + ")";
    }

    private static String getResolution(MediaFormat format) {
        return format.width == MediaFormat.NO_VALUE || format.height == MediaFormat.NO_VALUE ? ""
                : format.width + "x" + format.height;
    }

    private static String getBitrateLabel(MediaFormat format) {
        // Locale.US keeps a dot as the decimal separator, and bits per second are divided by one
        // million.
        return format.bitrate == MediaFormat.NO_VALUE ? "" : String.format(Locale.US, "%.2fMbit", format.bitrate / 1000000f);
    }

    private static String getChannelLabel(MediaFormat format) {
        return format.channelCount == MediaFormat.NO_VALUE || format.sampleRate == MediaFormat.NO_VALUE ? ""
                : format.channelCount + "ch, " + format.sampleRate + "Hz";
    }

    private static String getLanguageLabel(MediaFormat format) {
        // The ISO 639 code "und", meaning undetermined, is treated like no language.
        return TextUtils.isEmpty(format.language) || "und".equals(format.language) ? ""
                : format.language;
    }

    private boolean onTrackSelected(MenuItem item, final int trackType) {
        // Items outside group 1, such as the background-audio item, are left to the caller's
        // listener.
        if (player == null || item.getGroupId() != 1) {
            return false;
        }
        int trackIndex = item.getItemId() - 2;
        player.setSelectedTrack(trackType, trackIndex);
        return true;
    }

}
