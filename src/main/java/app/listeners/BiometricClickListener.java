/*
 * Chooses a click action from the activity's fingerStatus: 0 shows a biometric prompt, 2 opens the
 * system security settings, and any other value starts the FingerEslesme screen.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import com.brivovex.friends.FingerEslesme;
import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;

public final class BiometricClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        if (this.activity.fingerStatus == 0) {
            // Each click builds a new prompt, stores it on the activity and sends its results to a
            // BiometricCallback that holds the same activity.
            this.activity.biometricPrompt = new BiometricPrompt(this.activity, new BiometricCallback(activity));

            final String title = this.activity.getString(R.string.app_name);
            final String subtitle = this.activity.getString(R.string.finger_desc);

            // setDeviceCredentialAllowed(true) lets the user use the device PIN, pattern or
            // password in place of a biometric.
            final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setSubtitle(subtitle).setDeviceCredentialAllowed(true).build();
            this.activity.biometricPrompt.authenticate(promptInfo);
        } else if (this.activity.fingerStatus == 2) {
            final Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            this.activity.startActivity(intent);
        } else {
            this.activity.startActivity(new Intent(this.activity, FingerEslesme.class));
        }
    }

    public BiometricClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
