/*
 * Shows a fixed layout whose only behaviour is the back image, which leaves the screen through
 * onBackPressed.
 */
package com.brivovex.friends;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Hakkimizda extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hakkimizda);


        this.getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);

        ImageView geri = findViewById(R.id.geri);

        // The anonymous listener calls the enclosing activity's onBackPressed, so the default back
        // handling applies.
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

}
