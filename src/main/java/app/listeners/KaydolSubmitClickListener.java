/*
 * Validates the Kaydol sign-up form before passing it on. Name, mail and password are checked in
 * that order, and the first one that is blank after trimming gets a toast while kalp is hidden.
 * checkEmailAndProceed runs only when all three have text.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.Kaydol;
import com.brivovex.friends.R;

public final class KaydolSubmitClickListener implements View.OnClickListener {

    public final Kaydol signup;

    @Override
    public final void onClick(View view) {
        if (this.signup.isim.getText().toString().trim().length() > 0) {
            if (this.signup.mail.getText().toString().trim().length() > 0) {
                if (this.signup.sifre.getText().toString().trim().length() > 0) {
                    // The untrimmed texts are passed on, followed by two empty strings and 1; for
                    // example a password of " x " keeps its spaces.
                    this.signup.checkEmailAndProceed(this.signup.isim.getText().toString(), this.signup.mail.getText().toString(), this.signup.sifre.getText().toString(), "", "", 1);
                    return;
                }
                Toast.makeText(this.signup, this.signup.getString(R.string.lutfen_sifre_gir), Toast.LENGTH_SHORT).show();
                this.signup.kalp.setVisibility(View.GONE);
                return;
            }
            Toast.makeText(this.signup, this.signup.getString(R.string.lutfen_mail_gir), Toast.LENGTH_SHORT).show();
            this.signup.kalp.setVisibility(View.GONE);
            return;
        }
        // Example: a name of "  " trims to length 0, so only lutfen_isim_gir is shown, even when
        // mail and password are empty too.
        Toast.makeText(this.signup, this.signup.getString(R.string.lutfen_isim_gir), Toast.LENGTH_SHORT).show();
        this.signup.kalp.setVisibility(View.GONE);
    }

    public KaydolSubmitClickListener(Kaydol kaydol) {
        this.signup = kaydol;
    }
}
