/*
 * Shares the member's photo from the detail screen. When the "write" preference is 1, it checks
 * storage write access and either requests it with code 112 or starts the download. Otherwise it
 * shows the permission box.
 */
package com.brivovex.friends;

import android.Manifest;
import android.util.Log;
import android.view.View;
import androidx.core.app.ActivityCompat;

public final class UyeDetayShareClickListener implements View.OnClickListener {
    public final UyeDetay uyeDetay;

    public UyeDetayShareClickListener(UyeDetay uyeDetay) { this.uyeDetay = uyeDetay; }

    @Override
    public void onClick(View v) {
        // Any value but 1, including the default 0 when the key is unset, leads to the permission
        // box.
        if (uyeDetay.preferences.getInt("write", 0) == 1) {
            Log.d("Hnay Pro", uyeDetay.bitmapUrl);
            String[] PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
            if (!UyeDetay.hasPermissions(uyeDetay, PERMISSIONS)) { ActivityCompat.requestPermissions(uyeDetay, PERMISSIONS, 112); }
            else {
                // The photo is shared once it is downloaded (PhotoDownloadTask.onPostExecute).
                uyeDetay.new PhotoDownloadTask().execute();
            }
        } else { uyeDetay.permissionBox.startAnimation(uyeDetay.openAnimation); uyeDetay.permissionBox.setVisibility(View.VISIBLE); }
    }
}
