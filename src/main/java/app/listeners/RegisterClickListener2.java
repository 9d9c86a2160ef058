package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.Kaydol;
import com.brivovex.friends.R;

public final class RegisterClickListener2 implements View.OnClickListener {

    public final Kaydol signup;

    @Override
    public final void onClick(View view) {
        if (this.signup.nameField.getText().toString().trim().length() > 0) {
            if (this.signup.emailField.getText().toString().trim().length() > 0) {
                if (this.signup.passwordField.getText().toString().trim().length() > 0) {
                    this.signup.checkEmailAndProceed(this.signup.nameField.getText().toString(), this.signup.emailField.getText().toString(), this.signup.passwordField.getText().toString(), "", "", 1);
                    return;
                }
                Toast.makeText(this.signup, this.signup.getString(R.string.lutfen_sifre_gir), 0).show();
                this.signup.heartAnimation.setVisibility(8);
                return;
            }
            Toast.makeText(this.signup, this.signup.getString(R.string.lutfen_mail_gir), 0).show();
            this.signup.heartAnimation.setVisibility(8);
            return;
        }
        Toast.makeText(this.signup, this.signup.getString(R.string.lutfen_isim_gir), 0).show();
        this.signup.heartAnimation.setVisibility(8);
    }

    public RegisterClickListener2(Kaydol kaydol) {
        this.signup = kaydol;
    }
}
