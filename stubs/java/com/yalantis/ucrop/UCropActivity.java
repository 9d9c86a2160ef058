// Stand-in for uCrop's crop screen: shows the source image cropped around its centre to the
// asked aspect ratio (the whole image when free-style crop is on) and, on the confirm button, writes it as JPEG
// to the destination and returns it to the caller.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike uCrop's crop screen, the user cannot move, zoom or rotate the crop here: crop() fixes the
 * frame, and the button only saves it.
 */
public class UCropActivity extends Activity {
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(UCrop.EXTRA_INPUT))) {
            cropped = crop(BitmapFactory.decodeStream(in), intent.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0), intent.getBooleanExtra(UCrop.EXTRA_FREE_STYLE, false));
        } catch (IOException | RuntimeException e) {
            // uCrop reports a failed load with UCrop.RESULT_ERROR and the error in the result
            // intent, but this stub gives RESULT_CANCELED with no data.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(cropped);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button done = new Button(this);
        String title = intent.getStringExtra(UCrop.EXTRA_TITLE);
        done.setText(title != null ? title : "OK");
        done.setBackgroundColor(intent.getIntExtra(UCrop.EXTRA_TOOLBAR_COLOR, 0xFF607D8B));
        done.setTextColor(Color.WHITE);
        done.setOnClickListener(v -> save());
        root.addView(done);
        setContentView(root);
    }

    static Bitmap crop(Bitmap source, float aspectX, float aspectY, boolean freeStyle) {
        if (freeStyle || aspectX <= 0 || aspectY <= 0) {
            return source;
        }
        int width = source.getWidth();
        int height = Math.round(width * aspectY / aspectX);
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = Math.round(height * aspectX / aspectY);
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, getIntent().getIntExtra(UCrop.EXTRA_QUALITY, 90), out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (IOException e) {
            // A write failure likewise gives RESULT_CANCELED here, where uCrop gives
            // UCrop.RESULT_ERROR.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
