package app.listeners;

import android.content.Intent;
import android.os.Build;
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
        if (this.activity.biometricMode == 0) {
            this.activity.biometricPrompt = new BiometricPrompt(this.activity, new BiometricCallback(activity));

            final String string = this.activity.getString(R.string.app_name);
            final String string2 = this.activity.getString(R.string.finger_desc);

            if (TextUtils.isEmpty(string)) {
                throw new IllegalArgumentException("Title must be set and non-empty.");
            } else if (!androidx.biometric.c_2.b(0)) {
                throw new IllegalArgumentException("Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT + ": " + String.valueOf(0));
            } else if (!TextUtils.isEmpty(null)) {
                throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
            } else {
                final BiometricPrompt.d_2 promptPrompt =  new BiometricPrompt.d_2(string, string2, true);
                final BiometricPrompt biometricPrompt = this.activity.biometricPrompt;
                final androidx.fragment.app.z_2 fragment = biometricPrompt.a;
                if (fragment == null) {
                    Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                } else {
                    if (!fragment.T()) {
                        androidx.biometric.e_2 biometricFragment = (androidx.biometric.e_2) fragment.I("androidx.biometric.BiometricFragment");
                        if (biometricFragment == null) {
                            biometricFragment = new androidx.biometric.e_2();
                            final androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragment);
                            transaction.g(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                            transaction.c();
                            fragment.C(true);
                            fragment.J();
                        }
                        final androidx.fragment.app.n_2 activity = biometricFragment.getActivity();
                        if (activity == null) {
                            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                        } else {
                            final androidx.biometric.q_2 mViewModel = biometricFragment.x;
                            mViewModel.e = promptPrompt;
                            mViewModel.f = null;
                            if (biometricFragment.h()) {
                                biometricFragment.x.j = biometricFragment.getString(R.string.confirm_device_credential_password);
                            } else {
                                biometricFragment.x.j = null;
                            }
                            if (biometricFragment.h() && new androidx.biometric.p_2(new androidx.biometric.p_2.c_2(activity)).a() != 0) {
                                biometricFragment.x.m = true;
                                biometricFragment.j();
                            } else if (biometricFragment.x.o) {
                                biometricFragment.w.postDelayed(new androidx.biometric.e_2.g_2(biometricFragment), 600L);
                            } else {
                                biometricFragment.o();
                            }
                        }
                    } else {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                    }
                }
            }
        } else if (this.activity.biometricMode == 2) {
            final Intent intent = new Intent("android.settings.SECURITY_SETTINGS");
            this.activity.startActivity(intent);
        } else {
            this.activity.startActivity(new Intent(this.activity, FingerEslesme.class));
        }
    }

    public BiometricClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
