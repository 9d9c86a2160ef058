/*
 * Collects the user's birth date during sign-up, checks an age limit based on the year, and sends
 * the registration request. onCreate reads the device ID and sets up OneSignal push, keeping its
 * user ID as a token. It also reads the locale country and the fid, pass and img extras, and wires
 * the three date fields to date pickers. The next button needs a picked date and an age of at
 * least 18 by year. It then shows the heart animation and queues NewUyeKayitRequest with
 * RegisterResponseListener, after all public fields here are filled.
 */
package com.brivovex.friends;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.onesignal.OneSignal;

import java.util.Calendar;

import app.listeners.SilentErrorListener;
import app.listeners.NewUyeKayitRequest;
import app.listeners.RegisterResponseListener;
import android.provider.Settings;

public class DogumTarihi extends AppCompatActivity
{

    public SharedPreferences prefs;
    public TextView dayText, monthText, yearText;
    public LottieAnimationView heartAnimation;
    public AppCompatButton nextButton;
    /**
     * One queue for this activity, created in onCreate and used for the registration request.
     */
    public RequestQueue requestQueue;

    // Basit degiskenler
    public String birthDate = "", country = "", pass = "";
    /**
     * Start as empty strings. onCreate replaces fid, pass and img, turning empty extras into
     * "&&&".
     */
    public String fid = "", img = "", oneSignalToken = "", androidId = "";
    /**
     * Only years are compared in the age check; currentYear is taken once in onCreate.
     */
    public int birthYear = 0, currentYear = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dogum_tarihi);

        prefs = getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);
        requestQueue = Volley.newRequestQueue(this);
        // Reads the ANDROID_ID key through the settings provider on the application context.
        androidId = Settings.System.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Logs verbosely to logcat and shows no on-screen alerts. initWithContext and setAppId run
        // before the prompt and the device-state calls.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.one_signal_id));
        OneSignal.promptForPushNotifications();

        // Drops the push subscription if the user turns notifications off.
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        OneSignal.getDeviceState();
        // Reads the OneSignal user ID right after init and stores it as the push token.
        oneSignalToken = OneSignal.getDeviceState().getUserId();

        nextButton = findViewById(R.id.next_step);
        dayText = findViewById(R.id.day_txt);
        monthText = findViewById(R.id.month_txt);
        yearText = findViewById(R.id.year_txt);
        // Captured once, so the age check uses the year in which the screen was created.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        heartAnimation = findViewById(R.id.kalp);

        findViewById(R.id.geri).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The day, month and year fields open identical pickers that start at today. Whichever
        // field is tapped, the chosen date fills all three.
        dayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(DogumTarihi.this,
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker dp, int y, int m, int d) {
                                // The callback's month is zero-based, hence m + 1. For example, m
                                // 2 and d 5 give a birthDate ending in -3-5 without padding, while
                                // the fields show 03 and 05.
                                birthDate = y + "-" + (m + 1) + "-" + d;
                                String month = (m + 1) < 10 ? "0" + (m + 1) : String.valueOf(m + 1);
                                String day = d < 10 ? "0" + d : String.valueOf(d);
                                birthYear = y;
                                dayText.setText(day);
                                monthText.setText(month);
                                yearText.setText(String.valueOf(y));
                            }
                        },
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        monthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(DogumTarihi.this,
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker dp, int y, int m, int d) {
                                birthDate = y + "-" + (m + 1) + "-" + d;
                                String month = (m + 1) < 10 ? "0" + (m + 1) : String.valueOf(m + 1);
                                String day = d < 10 ? "0" + d : String.valueOf(d);
                                birthYear = y;
                                dayText.setText(day);
                                monthText.setText(month);
                                yearText.setText(String.valueOf(y));
                            }
                        },
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        yearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(DogumTarihi.this,
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker dp, int y, int m, int d) {
                                birthDate = y + "-" + (m + 1) + "-" + d;
                                String month = (m + 1) < 10 ? "0" + (m + 1) : String.valueOf(m + 1);
                                String day = d < 10 ? "0" + d : String.valueOf(d);
                                birthYear = y;
                                dayText.setText(day);
                                monthText.setText(month);
                                yearText.setText(String.valueOf(y));
                            }
                        },
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty birthDate means no date has been picked yet.
                if (birthDate.length() <= 0) {
                    Toast.makeText(DogumTarihi.this, getString(R.string.d_desc), Toast.LENGTH_SHORT).show();
                } else if ((currentYear - birthYear) >= 18) {
                    heartAnimation.setVisibility(View.VISIBLE);
                    Request request = new NewUyeKayitRequest(DogumTarihi.this, new RegisterResponseListener(DogumTarihi.this), new SilentErrorListener());
                    // Allows 100000 ms per attempt, with Volley's default retry count and backoff
                    // multiplier.
                    request.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(request);
                } else {
                    Toast.makeText(DogumTarihi.this, getString(R.string.yas_kontrol), Toast.LENGTH_SHORT).show();
                }
            }
        });

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Clears the translucent flag before the transparent color is set, as in DarkMarket.
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Country code of the first configured locale, for example US for en-US; it is empty when
        // the locale has no country.
        country = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();
        // Toggles the light-status-bar bit on top of the layout flags set above, which gives dark
        // status icons.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The extras bundle and each of fid, pass and img must be present, or these calls throw
        // NullPointerException. An empty value is replaced by "&&&".
        if (getIntent().getExtras().getString("fid").length() <= 0) {
            fid = "&&&";
        } else {
            fid = getIntent().getExtras().getString("fid");
        }
        if (getIntent().getExtras().getString("pass").length() <= 0) {
            pass = "&&&";
        } else {
            pass = getIntent().getExtras().getString("pass");
        }
        if (getIntent().getExtras().getString("img").length() <= 0) {
            img = "&&&";
        } else {
            img = getIntent().getExtras().getString("img");
        }
    }

    /**
     * Same helper as in DarkMarket: clears only FLAG_TRANSLUCENT_STATUS and writes the attributes
     * back, so that setStatusBarColor can take effect.
     */
    public static void clearTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        attrs.flags &= ~bits;
        window.setAttributes(attrs);
    }
}
