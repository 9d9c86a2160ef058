/*
 * Shows a store screen with a list of gold packages and a banner carousel, and sets up in-app
 * billing for the package product IDs. onCreate binds the views and calls loadPackages.
 * loadPackages POSTs the member ID and app ID, keeps the packages whose indirim is 2, and fills
 * the RecyclerView through PackageAdapter. Only after that does it build a BillingConnector from
 * the collected IDs. onStart fetches banner data with the stored language on every start, and
 * DarkMarketBannerResponseHandler receives the reply. State is held in public activity fields, and
 * onDestroy releases the connector if loadPackages got that far.
 */
package com.brivovex.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import app.listeners.SilentErrorListener;
import app.listeners.DarkMarketPurchaseListener;
import games.moisoni.google_iab.BillingConnector;
import purchases.PurchaseUpdateHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DarkMarket extends AppCompatActivity {
    public static final int statusBarMode;

    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ArrayList<GoldPackage> packages;
    public PackageAdapter packageAdapter;
    public TextView goldText;
    public BannerPagerAdapter bannerAdapter;
    public ViewPager bannerPager;
    public String selectedProduct = "";
    public int selectedIndex = 0;
    public final ArrayList pendingItems = new ArrayList<>();
    public final ArrayList completedItems = new ArrayList<>();

    static {
        statusBarMode = 0;
    }

    /**
     * Does a read-modify-write on the window attributes. Clearing the bit with &= ~flag leaves
     * every other flag unchanged, and setAttributes applies the result. Clearing translucency lets
     * the later setStatusBarColor call take effect.
     */
    public static void clearTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attrs);
    }

    /**
     * Holds the amount and price text views of one altin_list_dark row. It is built only by
     * PackageAdapter.onCreateViewHolder.
     */
    public final class PackageViewHolder
            extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView amountText;
        public TextView priceText;

        public PackageViewHolder(View view) {
            super(view);
            priceText = view.findViewById(R.id.altin_tutari);
            amountText = view.findViewById(R.id.altin_miktari);
            // Registers this holder as the row's click listener, but onBindViewHolder replaces it
            // with a MarketItemClickListener2 for the bound package.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dark_market);
        // Uses the same preferences file name that DilAyari and DogumTarihi open; dil and uyeId
        // are read from it here.
        prefs = getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);
        Volley.newRequestQueue(this);
        recyclerView = findViewById(R.id.rc_altin);
        goldText = findViewById(R.id.altin);
        bannerPager = findViewById(R.id.viewpager);
        // Must exist before loadPackages runs, because its response callback appends to this list
        // and hands it to PackageAdapter.
        packages = new ArrayList<>();

        // Back starts MainActivity, then finishAffinity closes this activity and the ones below it
        // in the task that share its affinity, so back navigation does not return here.
        findViewById(R.id.geri).setOnClickListener(view -> {
            startActivity(new Intent(DarkMarket.this, MainActivity.class));
            androidx.core.app.ActivityCompat.finishAffinity(DarkMarket.this);
        });

        // Opens the Vip screen on top of this one without finishing it.
        findViewById(R.id.abonelik_box).setOnClickListener(view -> {
            startActivity(new Intent(DarkMarket.this, Vip.class));
        });

        // Lays content out behind the status bar. Together with the cleared translucent flag and
        // the transparent color below, the screen draws edge to edge under the bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // XOR toggles the light-status-bar bit on the value just set. Since the call above set
        // only the two layout flags, this turns the bit on, so status icons render dark.
        getWindow().getDecorView().setSystemUiVisibility(
                getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Called after recyclerView, goldText and packages are assigned, because its asynchronous
        // callback uses them. The billing client below is built while that request is still in
        // flight.
        loadPackages();
        // Builds a Play Billing client with pending purchases enabled, and with
        // PurchaseUpdateHandler.INSTANCE as the purchases-updated listener.
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases();
        builder.setListener(PurchaseUpdateHandler.INSTANCE);
        billingClient = builder.build();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Requests the banner list for the language saved under dil. If dil was never written,
        // getString returns null and the URL ends in the text null.
        String bannerURL =
                "https://server.example/api.php?param=Banner&d=" +
                        prefs.getString("dil", null);

        // Sends a GET with no body. A JSON reply goes to DarkMarketBannerResponseHandler together
        // with this activity, and errors go to SilentErrorListener.
        com.android.volley.toolbox.JsonObjectRequest bannerRequest = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.GET,
                bannerURL, null, new DarkMarketBannerResponseHandler(this), new SilentErrorListener());

        // Runs on every onStart, so returning to this screen fetches the banners again; a new
        // request queue is created for each call.
        Volley.newRequestQueue(this).add(bannerRequest);
    }

    /**
     * Fetches the package list and rebuilds the list UI and the billing connector from it.
     * Everything after the add call happens later, in onResponse on the main thread, so packages
     * is not yet filled when this method returns.
     */
    public final void loadPackages() {
        // Empties the list so that a repeated call starts from nothing.
        packages.clear();
        // Method 1 is Volley's POST, so the map returned by getParams below is sent as the form
        // body.
        StringRequest request = new StringRequest(1, "https://server.example/api.php?param=Paketler", new Response.Listener() {
            @Override
            public final void onResponse(Object res) {
                try {
                    JSONObject json = new JSONObject((String) res);
                    JSONArray jsonArray = json.getJSONArray("paketler");
                    // Checks each element of the paketler array in turn. A missing key or a wrong
                    // type throws JSONException and jumps to the catch, and the remaining elements
                    // are not read.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject pack = jsonArray.getJSONObject(i);
                        final int indirim = pack.getInt("indirim");
                        // Only packages with indirim equal to 2 are listed and registered for
                        // billing. For example, entries with indirim 0, 2 and 1 yield exactly one
                        // package.
                        if (indirim == 2) {
                            pack.getInt("id");
                            packages.add(new GoldPackage(
                                    pack.getString("miktar"),
                                    pack.getString("fiyat"),
                                    (pack.getString("google_id"))));

                            // Every matching package overwrites this label, so it ends up showing
                            // the altinim value of the last one.
                            goldText.setText(pack.getString("altinim"));
                            // The google_id goes into both productIds and googleIds.
                            // subscriptionIds gets one fixed entry per matching package, so three
                            // matches give three identical entries.
                            productIds.add(pack.getString("google_id"));
                            googleIds.add(pack.getString("google_id"));
                            subscriptionIds.add("subscription_id_1");
                        }
                    }

                    // Built after the loop, so the list appears all at once. If parsing throws, no
                    // adapter is set and the connector below is not created.
                    packageAdapter = new PackageAdapter(packages);
                    layoutManager = new LinearLayoutManager(DarkMarket.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(packageAdapter);

                    // Created only after a successful parse, so every collected ID list is handed
                    // over before connect is called.
                    final BillingConnector m = new BillingConnector(DarkMarket.this, null);
                    m.setConsumableIds(productIds);
                    m.setNonConsumableIds(googleIds);
                    m.setSubscriptionIds(subscriptionIds);
                    m.autoAcknowledge();
                    m.autoConsume();
                    m.enableLogging();
                    m.connect();
                    // Billing events go to DarkMarketPurchaseListener, which receives this
                    // activity; the listener is attached after connect.
                    m.setBillingEventListener(new DarkMarketPurchaseListener(DarkMarket.this));
                    // Kept so that onDestroy can release the connection. It stays null if the
                    // response never arrived or parsing failed.
                    billingHelper = m;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new SilentErrorListener()) {
            @Override
            public final Map<String, String> getParams() {
                // Form fields sent with the POST: the member ID, a fixed tur of 2, and the app_id
                // string resource.
                HashMap<String, String> params = new HashMap<>();
                // Falls back to 0 when uyeId was never saved, and is sent as text, for example
                // "0".
                params.put("uyeId", String.valueOf(prefs.getInt("uyeId", 0)));
                params.put("tur", "2");
                params.put("app_id", getString(R.string.app_id));
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };

        Volley.newRequestQueue(this).add(request);
    }


    /**
     * Set at the end of a successful loadPackages response and released in onDestroy.
     */
    public BillingConnector billingHelper;
    /**
     * Raw lists of product ID strings filled by loadPackages and handed to the BillingConnector.
     */
    public ArrayList productIds = new ArrayList<>();
    public ArrayList googleIds = new ArrayList<>();
    public ArrayList subscriptionIds = new ArrayList<>();
    public BillingClient billingClient;



    /**
     * Binds each GoldPackage to an altin_list_dark row. The constructor keeps the given list
     * reference, so the adapter reads the activity's packages list directly.
     */
    public final class PackageAdapter extends RecyclerView.Adapter {
        public List<GoldPackage> packages;
        public final DarkMarket market = DarkMarket.this;

        public PackageAdapter(List<GoldPackage> packages) {
            this.packages = packages;
        }

        @Override
        public final RecyclerView.ViewHolder
        onCreateViewHolder(ViewGroup parent, int viewType) {
            // With attachToRoot false, RecyclerView adds the row itself, while the parent's layout
            // params still apply to it.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.altin_list_dark, parent, false);
            return new PackageViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder rwHolder,
                                           int pos) {
            PackageViewHolder holder=(PackageViewHolder) rwHolder;
            GoldPackage item = packages.get(pos);
            // Marked not recyclable, so RecyclerView does not reuse this holder for another
            // position.
            holder.setIsRecyclable(false);

            // Shows the amount and the localized altin label joined by a space; for example, a
            // miktar of "500" is shown as 500 followed by that label.
            holder.amountText.setText(item.amount + " " + getString(R.string.altin));
            holder.priceText.setText(item.price);

            // The click handler receives this adapter and the bound package, and it replaces the
            // listener the holder set on itself.
            holder.itemView.setOnClickListener(new MarketItemClickListener2(this, item));
        }

        @Override
        public final int getItemCount() {
            return packages.size();
        }
    }

    /**
     * Holds one row's data as server strings: the amount, the display price and the Play product
     * ID.
     */
    public final class GoldPackage {
        public String amount;
        public String price;
        public String googleId;

        public GoldPackage(String amount,
                           String price,
                           String googleId) {
            this.amount = amount;
            this.price = price;
            this.googleId = googleId;
        }


    }


    /**
     * Pages through banners built from five parallel lists that share one index per banner.
     * getCount uses imageUrls, so the other lists must be at least as long.
     */
    public final class BannerPagerAdapter extends PagerAdapter {
        public Context context;
        public List<String> imageUrls, titles, links;
        public List<Integer> linkTypes, targets;

        public BannerPagerAdapter(Context context, List<String> imageUrls, List<Integer> linkTypes, List<String> titles, List<String> links, List<Integer> target) {
            this.imageUrls = imageUrls;
            this.linkTypes = linkTypes;
            this.titles = titles;
            this.links = links;
            this.targets = target;
            this.context = context;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View views = li.inflate(R.layout.banner, container,false);
            ImageView banner = views.findViewById(R.id.banner);
            // Picasso loads the image URL into the view asynchronously; passing null means no load
            // callback is used.
            Picasso.get().load(imageUrls.get(position)).into(banner,null);
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // linkTypes 1 opens Browser with url and baslik extras, and 2 opens an in-app
                    // screen picked by targets. Any other value makes the tap do nothing.
                    if (linkTypes.get(position) == 1) {
                        Intent intent = new Intent(context.getApplicationContext(), Browser.class);
                        Bundle extras = new Bundle();
                        extras.putString("url", links.get(position));
                        extras.putString("baslik", titles.get(position));
                        intent.putExtras(extras);
                        context.startActivity(intent);
                    } else if (linkTypes.get(position) == 2) {
                        // targets 1, 2 and 3 open Market, Siralama and KimlikDogrula, and other
                        // values do nothing. These screens are started through the outer activity,
                        // while the Browser case uses the stored context.
                        if (targets.get(position) == 1) {
                            Intent intent = new Intent(context.getApplicationContext(), Market.class);
                            startActivity(intent);
                        } else if (targets.get(position) == 2) {
                            Intent intent = new Intent(context.getApplicationContext(), Siralama.class);
                            startActivity(intent);
                        } else if (targets.get(position) == 3) {
                            Intent intent = new Intent(context.getApplicationContext(), KimlikDogrula.class);
                            startActivity(intent);
                        }
                    }
                }
            });
            // The pager expects instantiateItem to add the page to the container itself.
            container.addView(views);
            return views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of the banner layout to be a LinearLayout; any other root
            // type throws ClassCastException.
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Null when loadPackages never finished; otherwise the billing connection is released
        // along with the activity.
        if (billingHelper != null) {
            billingHelper.release();
        }
    }
}
