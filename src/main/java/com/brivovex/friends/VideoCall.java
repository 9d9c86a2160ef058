/*
 * Imitates a video call that never connects. It shows the callee's name and picture from the
 * intent extras, plays the busy sound once and leaves the screen after six seconds or when the
 * stop button is tapped. The MediaPlayer created in onCreate is the only resource it holds, and
 * onDestroy stops and releases it.
 */
package com.brivovex.friends;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCall extends AppCompatActivity {

    public MediaPlayer mediaPlayer;
    public ImageView stopCallButton;
    public CircleImageView profileImage;
    public TextView usernameText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_call);

        stopCallButton = (ImageView)findViewById(R.id.stop_call);
        usernameText = (TextView)findViewById(R.id.username);
        profileImage = (CircleImageView)findViewById(R.id.to_img);

        // MediaPlayer.create returns an already prepared player, so start can follow directly
        // without calling prepare.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.busy);
        mediaPlayer.start();

        // The no-argument Handler is bound to the main looper here; after 6000 ms it backs out the
        // same way the stop button does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 6000);

        stopCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        usernameText.setText(getIntent().getExtras().getString("username"));

        MultiTransformation transformation = new MultiTransformation<>(new CenterCrop());

        // The "user_pic" extra must be present; an empty string selects the default drawable. A
        // MultiTransformation holding only CenterCrop behaves like CenterCrop on its own.
        if (getIntent().getExtras().getString("user_pic").length() > 0) {
            Glide.with(VideoCall.this)
                    .load(getIntent().getExtras().getString("user_pic"))
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .into(profileImage);
        } else {
            Glide.with(VideoCall.this)
                    .load(R.drawable.default_resim)
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .into(profileImage);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Setting the field to null after release makes a second pass through this block a no-op.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

}
