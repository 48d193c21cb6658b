package com.vungle.sdk;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.io.File;

/** Stand-in for the ad SDK's video stage: its end, or d(), ends the stage; pauses and the end leave points. */
class y extends v {
    private final VideoView video;
    private final s end;

    y(Activity activity, String videoFile, int width, int height, s end) throws a {
        if (videoFile == null || !new File(videoFile).isFile()) {
            throw new a("no video " + videoFile);
        }
        this.end = end;
        video = new VideoView(activity);
        video.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        video.setVideoPath(videoFile);
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                d();
            }
        });
    }

    /** Whether the video plays with sound. */
    void a(final boolean sound) {
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.setVolume(sound ? 1 : 0, sound ? 1 : 0);
            }
        });
    }

    View a() {
        return video;
    }

    void b() {
        video.start();
    }

    void c() {
        video.pause();
        point("pause");
    }

    void d() {
        point("end");
        video.stopPlayback();
        end.run();
    }

    private void point(String what) {
        j point = ay.d();
        point.a = what;
        point.b = video.getDuration();
        point.c = video.getCurrentPosition();
        ay.c().d.add(VungleAdvert.access$2100());
    }
}
