/*
 * Shows a list of notifications fetched from the server, each row with a message, a picture and a
 * time shown relative to now. Every onStart clears the list and sends a GET request carrying the
 * stored "uyeId". The response goes to BildirimlerResponseListener, which is handed this activity.
 * The adapter reads the static MainActivity.vipLevel to decide whether pictures are blurred, and
 * the "dil" preference to decide which side the date box sits on. onCreate wires a VIP modal, with
 * hide handlers on its background and close text and a separate handler on its next text, and
 * attaches a scroll listener that is also given this activity.
 */
package com.brivovex.friends;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BildirimScrollListener;
import app.listeners.LayoutRuleHelper;
import app.listeners.LogErrorListener;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.MultiTransformation;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.android.volley.Request;

public class Bildirimler extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    /**
     * Emptied in onStart before each request; the adapter keeps a reference to whatever list it is
     * constructed with.
     */
    public ArrayList<NotificationItem> notificationItems;
    public NotificationAdapter notificationAdapter;
    public Animation yukari_cikis;
    public Animation yukari_giris;
    public ImageView backButton;
    public int totalItemCount = 0;
    public int visibleItemCount = 0;
    public int pastVisibleItems = 0;
    public LinearLayout emptyBox;
    public RelativeLayout closedBox;

    public LottieAnimationView heartAnimation;
    public LinearLayout vipModalPopup;
    public RelativeLayout vipModalContent;
    public TextView vipModalClose;
    public TextView vipModalNext;
    public SharedPreferences prefs;
    public LayoutRuleHelper layout_rule_helper = new LayoutRuleHelper();

    public boolean isLoading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bildirimler);

        prefs = getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);

        recyclerView = findViewById(R.id.rc);
        notificationItems = new ArrayList<>();

        heartAnimation = findViewById(R.id.kalp);
        closedBox = findViewById(R.id.kapali_kutu);

        backButton = findViewById(R.id.geri);
        emptyBox = findViewById(R.id.bos_kutu);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.asagi);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.yukari);

        // Yukarı kaydırarak açılan modal görünürlük
        yukari_cikis = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.goster);
        yukari_giris = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kapan);


        vipModalContent = findViewById(R.id.modal_vip_content);
        vipModalClose = findViewById(R.id.modal_vip_close);
        vipModalNext = findViewById(R.id.modal_vip_next);
        vipModalPopup = findViewById(R.id.modal_vip_popup);
        // The background and the close text share one hide handler type, while the next text gets
        // a different handler; all three are given this activity.
        vipModalContent.setOnClickListener(new NotificationsHideClickListener(this));
        vipModalClose.setOnClickListener(new NotificationsHideClickListener(this));
        vipModalNext.setOnClickListener(new BildirimlerVipListener(this));

        recyclerView.addOnScrollListener(new BildirimScrollListener(this));
    }

    /**
     * Caches the four row views, looked up by id, once per inflated row. The constructor registers
     * the holder as its own click listener, but onBindViewHolder replaces that listener on every
     * bind, so the empty onClick only applies before the first bind.
     */
    public final class NotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView resim;
        public TextView durum;
        public RelativeTimeTextView tarih;
        public LinearLayout tarih_box;

        public NotificationHolder(View itemView) {
            super(itemView);
            tarih = itemView.findViewById(R.id.tarih);
            durum = itemView.findViewById(R.id.durum);
            resim = itemView.findViewById(R.id.resim);
            tarih_box = itemView.findViewById(R.id.tarih_box);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Binds NotificationItem entries to rows. It stores the list it is given, not a copy, so
     * entries added to that list appear once the adapter is notified; activity is the enclosing
     * Bildirimler instance.
     */
    public final class NotificationAdapter extends RecyclerView.Adapter {

        public List<NotificationItem> items;
        public Bildirimler activity = Bildirimler.this;

        public NotificationAdapter(List<NotificationItem> items) {
            this.items = items;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.bildiri_listesi, parent, false);
            return new NotificationHolder(layout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NotificationHolder itemHolder  = (NotificationHolder) holder;
            NotificationItem item = items.get(position);
            // A holder marked not recyclable is not put back into the pool, so a row never
            // receives another item's picture or listener. The cost is that a new view is inflated
            // as rows scroll back into sight.
            itemHolder.setIsRecyclable(false);

            // The listener is built with the adapter and this row's item, so a tap acts on the
            // entry that was bound last.
            itemHolder.itemView.setOnClickListener(new MemberDetailClickListener(this, item));

            itemHolder.durum.setText(item.messageText);

            // VIP users (vipLevel 1) get the crop alone. Everyone else also gets
            // BlurTransformation(5) in the same combined transformation.
            if(MainActivity.vipLevel == 1) {
                MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop());
                Glide.with(itemHolder.itemView.getContext()).load(item.imageUrl).apply(RequestOptions.bitmapTransform(multiTransformation)).into(itemHolder.resim);
            }else{
                // Any vipLevel other than 1, including 0, takes this path; the transformations run
                // in order, so the radius 5 blur is applied before the center crop.
                MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new BlurTransformation(5), new CenterCrop());
                Glide.with(itemHolder.itemView.getContext()).load(item.imageUrl).apply(RequestOptions.bitmapTransform(multiTransformation)).into(itemHolder.resim);
            }

            // dateText must match the yyyy-MM-dd HH:mm:ss pattern and is read in the device's
            // default time zone. The parsed millis become the reference time that the view
            // displays relative to the current time. Text that does not parse is only logged, and
            // the row's time is left unset.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date mDate = df.parse(item.dateText);
                itemHolder.tarih.setReferenceTime(mDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //Dil
            if(prefs.getString("dil",null).equals("ar")) {
                // Same rule as in Ayarlar: "ar" puts the date box on the left, any other value on
                // the right.
                layout_rule_helper.alignToLeft(itemHolder.tarih_box);
            }else {
                layout_rule_helper.alignToRight(itemHolder.tarih_box);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Clearing before the request means each return to the screen reloads the list instead of
        // keeping entries from an earlier visit.
        notificationItems.clear();

        // The member id comes from "uyeId", or 0 if it was never stored, and is concatenated
        // directly as the last query value.
        String notificationGetUrl = "https://api.example/api.php?param=BildirimGetir&uyeId="+prefs.getInt("uyeId",0);
        Log.d("Hnay",notificationGetUrl);
        // The GET request has a null body; a successful JSON reply goes to
        // BildirimlerResponseListener built with this activity, and a failure goes to
        // LogErrorListener.
        JsonObjectRequest notificationsRequest = new JsonObjectRequest(Request.Method.GET, notificationGetUrl, null, new BildirimlerResponseListener(this), new LogErrorListener());
        // A fresh Volley queue is created on every onStart rather than held in a field.
        Volley.newRequestQueue(this).add(notificationsRequest);
    }

    /**
     * Plain holder for one row. The constructor takes dateText before messageText, which is the
     * reverse of the field order, so callers must pass arguments in that order.
     */
    public static final class NotificationItem{

        public int notificationId;
        public String imageUrl;
        public String messageText;
        public String dateText;

        public NotificationItem(int notificationId, String imageUrl, String dateText, String messageText) {
            this.notificationId = notificationId;
            this.imageUrl = imageUrl;
            this.dateText = dateText;
            this.messageText = messageText;
        }
    }

}
