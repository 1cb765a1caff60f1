/*
 * Plays one full-screen video chosen by the static code DemoActivity.MEDIA, then closes itself.
 * onCreate maps the code to a file under DemoActivity.FULL_PATH, starts playback at once and
 * registers a completion listener that pauses and finishes the activity. A touch also finishes it,
 * except while the code selects the first intro clip. MyVideoView makes the video fill the window
 * rather than keep the clip's aspect ratio.
 */
package com.brivalin.android.racinggames;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

public class VideoViewDemo extends Activity implements View.OnTouchListener {
    private static final String TAG = "MediaPlayerDemo";
    private Uri uri_video;
    private VideoView video;
    /**
     * Codes compared against DemoActivity.MEDIA: zero means nothing to play, and each of 1 to 5
     * picks one clip in onCreate.
     */
    private int MOV_none = 0;
    private int MOV_intro = 1;
    private int MOV_intro2 = 2;
    private int MOV_new_game = 3;
    private int MOV_game_over = 4;
    private int MOV_winner = 5;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.video = new MyVideoView(this);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.video.setLayoutParams(lp);
        setContentView(this.video);
        this.video.setOnTouchListener(this);
        // A translucent format lets the window blend with whatever is behind the video surface.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // With code zero the activity closes straight away without loading any video.
        if (DemoActivity.MEDIA == this.MOV_none) {
            finish();
        } else {
            // The five tests are separate ifs, but the codes differ, so at most one of them
            // assigns the URI.
            if (DemoActivity.MEDIA == this.MOV_intro) {
                this.uri_video = Uri.parse(DemoActivity.FULL_PATH + "data/Video/Alcomi.avi");
            }
            if (DemoActivity.MEDIA == this.MOV_intro2) {
                this.uri_video = Uri.parse(DemoActivity.FULL_PATH + "data/Video/Eye_interactive.avi");
            }
            if (DemoActivity.MEDIA == this.MOV_new_game) {
                this.uri_video = Uri.parse(DemoActivity.FULL_PATH + "data/Video/big.avi");
            }
            if (DemoActivity.MEDIA == this.MOV_game_over) {
                this.uri_video = Uri.parse(DemoActivity.FULL_PATH + "data/Video/dead.avi");
            }
            if (DemoActivity.MEDIA == this.MOV_winner) {
                this.uri_video = Uri.parse(DemoActivity.FULL_PATH + "data/Video/final.avi");
            }
            // start() is called right after setting the URI, and VideoView holds the request until
            // the media is prepared.
            this.video.setVideoURI(this.uri_video);
            this.video.requestFocus();
            this.video.start();
            Log.d(TAG, "start video");
            // The listener fires only when the clip plays to its end, and then ends the activity.
            this.video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    VideoViewDemo.this.video.pause();
                    VideoViewDemo.this.finish();
                    Log.d(VideoViewDemo.TAG, "onCompletion called");
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The intro video cannot be skipped by touch
        if (DemoActivity.MEDIA != this.MOV_intro) {
            finish();
            // Both branches return false, so the touch is never consumed and only finish() closes
            // the player.
            return false;
        }
        return false;
    }

    public class MyVideoView extends VideoView {
        public MyVideoView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // getDefaultSize with a zero minimum takes the parent's size for exact or at-most
            // specs and zero when unspecified, so the view stretches to the window instead of
            // letter-boxing.
            int width = getDefaultSize(0, widthMeasureSpec);
            int height = getDefaultSize(0, heightMeasureSpec);
            setMeasuredDimension(width, height);
        }
    }
}
