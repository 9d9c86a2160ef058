/*
 * Runs a step where the user taps one of two images, which sets a numeric gender code, and then
 * moves on to DogumTarihi. Everything the previous step passed in is carried forward along with
 * the code. Tapping male sets 2 and tapping female sets 1, and each tap sets both images so only
 * the tapped one shows its selected resource. The next button shows a toast instead of continuing
 * while the code is still 0. The window is laid out edge to edge under a transparent status bar
 * with dark icons.
 */
package com.brivovex.friends;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

public class Cinsiyet extends AppCompatActivity {

    public ImageView male;
    public ImageView female;
    /**
     * 0 means no choice has been made yet, and the next button checks for exactly that value.
     */
    public int gender = 0;
    public AppCompatButton next_btn;
    /**
     * Clears only FLAG_TRANSLUCENT_STATUS and leaves the window's other flags as they were; the
     * platform does not apply setStatusBarColor while that flag is set.
     */
    public static void clearTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setAttributes(attributes);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinsiyet);

        getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);

        male = findViewById(R.id.male);
        female = findViewById(R.id.female);
        next_btn = findViewById(R.id.next_step);

        ImageView image_geri = findViewById(R.id.geri);
        image_geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Lets the layout extend behind the status bar while keeping the insets stable. This call
        // replaces any UI visibility flags set earlier.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        clearTranslucentStatus(Cinsiyet.this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                male.setImageResource(R.mipmap.y_male);
                female.setImageResource(R.mipmap.x_female);
                gender = 2;
            }
        });

        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                male.setImageResource(R.mipmap.x_male);
                female.setImageResource(R.mipmap.y_female);
                gender = 1;
            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gender stays 0 until one of the two images is tapped, so this check blocks
                // continuing before any choice.
                if(gender==0){
                    Toast.makeText(Cinsiyet.this,getString(R.string.cinsiyet_seciniz),Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(Cinsiyet.this, DogumTarihi.class);
                    Bundle bundle = new Bundle();
                    // getExtras() is dereferenced for every value, so this step needs a launching
                    // intent that carries extras. A missing string key is forwarded as null and a
                    // missing type as 0.
                    bundle.putString("name",getIntent().getExtras().getString("name"));
                    bundle.putString("email",getIntent().getExtras().getString("email"));
                    bundle.putString("pass",getIntent().getExtras().getString("pass"));
                    bundle.putString("img",getIntent().getExtras().getString("img"));
                    bundle.putString("fid",getIntent().getExtras().getString("fid"));
                    bundle.putInt("gender",gender);
                    bundle.putInt("type",getIntent().getExtras().getInt("type"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // The earlier call left only the two layout flags, so the light-status-bar bit is off here
        // and XOR turns it on, which gives dark status icons; a second toggle would clear it
        // again.
        int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        systemUiVisibility ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);

    }
}
