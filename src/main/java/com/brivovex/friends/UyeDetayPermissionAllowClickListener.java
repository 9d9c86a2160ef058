/*
 * Answers the allow button of the member detail permission box by requesting storage write access
 * or, if it is already granted, downloading the photo.
 */
package com.brivovex.friends;

import android.Manifest;
import android.view.View;
import androidx.core.app.ActivityCompat;


public final class UyeDetayPermissionAllowClickListener implements View.OnClickListener {
    public final UyeDetay uyeDetay;

    public UyeDetayPermissionAllowClickListener(UyeDetay uyeDetay) { this.uyeDetay = uyeDetay; }

    @Override
    public void onClick(View v) {
        String[] PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        // Code 112 matches the share button's request; when access is asked, this click downloads
        // nothing.
        if (!UyeDetay.hasPermissions(uyeDetay, PERMISSIONS)) { ActivityCompat.requestPermissions(uyeDetay, PERMISSIONS, 112); }
        // The photo is shared once it is downloaded (PhotoDownloadTask.onPostExecute).
        else { uyeDetay.new PhotoDownloadTask().execute(); }
    }
}
