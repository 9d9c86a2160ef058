/*
 * Shows a store screen. onCreate styles the status bar and calls loadPackages, which posts a form
 * request. Only when that reply arrives does it fill the package list, the balance text and three
 * id lists, then build the RecyclerView adapter and a BillingConnector from those ids. onStart
 * fetches banners for the saved language setting and hands the reply to
 * MarketBannerResponseHandler, while BannerAdapter turns each banner into a clickable page. The
 * connector is kept in purchaseManager so onDestroy can release it, and a separate BillingClient
 * is built in onCreate with PurchaseUpdateHandler as its listener.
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

import app.listeners.MarketPurchaseListener;
import app.listeners.SilentErrorListener;

import games.moisoni.google_iab.BillingConnector;

import com.android.billingclient.api.BillingClient;

import com.squareup.picasso.Picasso;

import com.android.volley.Response;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import purchases.PurchaseUpdateHandler;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Market extends AppCompatActivity {
   public static final int DEFAULT_VALUE = 0;
   public SharedPreferences prefs;
   public TextView balanceText;
   public RecyclerView recyclerView;
   public BillingConnector purchaseManager;
   public BillingClient billingClient;
   public String pendingText = "";
   public int pageIndex = 0;
   public final ArrayList cachedItems = new ArrayList<>();
   public final ArrayList cachedNames = new ArrayList<>();
   /**
    * Created empty in onCreate and cleared at the start of each loadPackages call; PackageAdapter
    * holds this same list, so its rows follow its contents.
    */
   public ArrayList<PackageItem> packages;
   public PackageAdapter adapter;
   public LinearLayoutManager layoutManager;
   /**
    * productIds, skuIds and subscriptionIds are filled only by the reply handler in loadPackages,
    * one entry per kept package, and passed to the BillingConnector as consumable, non-consumable
    * and subscription ids; loadPackages does not clear them, so a second call appends to what is
    * already there.
    */
   public ArrayList productIds = new ArrayList<>();
   public ArrayList skuIds = new ArrayList<>();
   public ArrayList subscriptionIds = new ArrayList<>();
   public BannerAdapter bannerAdapter;
   public ViewPager bannerPager;

   public Market() {
   }

   // Clears FLAG_TRANSLUCENT_STATUS from the activity's window.
   public static void clearTranslucentStatus(Activity activity) {
      Window window = activity.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      window.setAttributes(attributes);
   }

   /**
    * Sends a POST (Volley method 1) and does all its work in the reply, so the rows and the
    * billing connector exist only once a reply parses; on any exception the stack trace is printed
    * and the screen keeps whatever was added before the failure.
    */
   public final void loadPackages() {
      // Clearing first keeps a repeated load from doubling the rows; packages must already be
      // non-null, which onCreate arranges before calling this.
      this.packages.clear();
      StringRequest request = new StringRequest(1, "https://service.example/api.php?param=" + "Paketler", new Response.Listener() {
         @Override
         public final void onResponse(Object response) {
            String body = (String) response;

            try {
               // Expects a top-level object holding a "paketler" array; a missing key or a
               // malformed body throws into the catch below.
               JSONArray packageArray = new JSONObject(body).getJSONArray("paketler");

               for (int index = 0; index < packageArray.length(); ++index) {
                  JSONObject item = packageArray.getJSONObject(index);
                  // Only entries whose "indirim" field is 1 become packages; e.g. a reply with
                  // three entries flagged 1, 0, 1 yields two rows and two entries in each id list.
                  if (item.getInt("indirim") == 1) {
                     ArrayList<PackageItem> list = Market.this.packages;
                     item.getInt("id");
                     String amount = item.getString("miktar");
                     String price = item.getString("fiyat");
                     String googleId = item.getString("google_id");
                     list.add(new PackageItem(amount, price, googleId));
                     // Each kept entry overwrites the balance text, so the shown value comes from
                     // the last kept entry.
                     Market.this.balanceText.setText(item.getString("altinim"));
                     Market.this.productIds.add(item.getString("google_id"));
                     Market.this.skuIds.add(item.getString("google_id"));
                     // The subscription list gets the same literal once per kept package, so it
                     // holds repeats when more than one package is kept.
                     Market.this.subscriptionIds.add("subscription_id_1");
                  }
               }

               Market market = Market.this;
               // The adapter and layout manager are built here, after the list is filled, not in
               // onCreate.
               market.adapter = market.new PackageAdapter(market.packages);
               market.layoutManager = new LinearLayoutManager(market);
               market.recyclerView.setLayoutManager(market.layoutManager);
               market.recyclerView.setItemAnimator(new DefaultItemAnimator());
               market.recyclerView.setAdapter(market.adapter);
               // The three id lists are set on the connector before connect() is called; the event
               // listener is attached only after connect.
               BillingConnector manager = new BillingConnector(market, null);
               manager.setConsumableIds(market.productIds);
               manager.setNonConsumableIds(market.skuIds);
               manager.setSubscriptionIds(market.subscriptionIds);
               manager.autoAcknowledge();
               manager.autoConsume();
               manager.enableLogging();
               manager.connect();
               // Stored so onDestroy can release it; if the reply never arrives or fails to parse,
               // the field stays null.
               market.purchaseManager = manager;
               market.purchaseManager.setBillingEventListener(new MarketPurchaseListener(market));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }, new SilentErrorListener()) {
         @Override
         public final Map<String, String> getParams() {
            HashMap<String, String> params = new HashMap<>();
            params.put("uyeId", String.valueOf(Market.this.prefs.getInt("uyeId", 0)));
            params.put("tur", "2");
            params.put("app_id", Market.this.getString(R.string.app_id));
            params.put("Content-Type", "application/json; charset=utf-8");
            return params;
         }
      };
      // A new request queue is created for each call.
      Volley.newRequestQueue(this).add(request);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_market);
      // Same preferences file that Sifre opens; "uyeId" and "dil" are read from it in this class.
      this.prefs = this.getSharedPreferences("com.brivovex.friends", MODE_PRIVATE);
      Volley.newRequestQueue(this);
      this.recyclerView = this.findViewById(R.id.rc_altin);
      this.balanceText = this.findViewById(R.id.altin);
      this.bannerPager = this.findViewById(R.id.viewpager);
      // Must exist before loadPackages runs, since that method clears and fills it.
      this.packages = new ArrayList<>();
      this.findViewById(R.id.geri).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Market.this.startActivity(new Intent(Market.this, MainActivity.class));
         }
      });
      this.findViewById(R.id.abonelik_box).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Market.this.startActivity(new Intent(Market.this, Vip.class));
         }
      });
      // Content is laid out under the status bar.
      this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      clearTranslucentStatus(this);
      // setStatusBarColor has no effect while
      // FLAG_TRANSLUCENT_STATUS is set, hence the clear just before.
      this.getWindow().setStatusBarColor(Color.TRANSPARENT);
      // Toggles the light status bar flag.
      int visibility = this.getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      // With only the layout flags set above, the XOR turns the flag on. Running it
      // twice would turn it off again.
      this.getWindow().getDecorView().setSystemUiVisibility(visibility);
      // The package request is only queued here; its reply is delivered later on the main thread,
      // so no adapter is set when onCreate returns.
      this.loadPackages();
      // Built separately from the BillingConnector; purchase updates for this client go to the
      // shared PurchaseUpdateHandler instance.
      BillingClient.Builder builder = BillingClient.newBuilder(this);
      builder.enablePendingPurchases();
      builder.setListener(PurchaseUpdateHandler.INSTANCE);
      this.billingClient = builder.build();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // purchaseManager is null when loadPackages never reached its success path, hence the check.
      BillingConnector manager = this.purchaseManager;
      if (manager != null) {
         manager.release();
      }
   }

   @Override
   public final void onStart() {
      // Runs on every start, so returning to this screen queues a fresh banner request each time.
      super.onStart();
      StringBuilder url = new StringBuilder();
      url.append("https://service.example/api.php?param=");
      url.append("Banner");
      url.append("&d=");
      // The saved "dil" value goes into the query as is; with nothing saved, getString returns
      // null and StringBuilder appends the text "null".
      url.append(this.prefs.getString("dil", null));
      JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET, url.toString(), null, new MarketBannerResponseHandler(this), new SilentErrorListener());
      Volley.newRequestQueue(this).add(request);
   }

   /**
    * Pages a banner list held as five parallel lists indexed by position; getCount uses only the
    * image list, so the other lists must be at least as long for every page's click to avoid an
    * index error.
    */
   public final class BannerAdapter extends PagerAdapter {
      public List<String> bannerImages;
      public List<Integer> bannerActions;
      public List<String> bannerTitles;
      public List<String> bannerUrls;
      public List<Integer> bannerTargets;
      public Context context;

      public BannerAdapter(Context context, List<String> images, List<Integer> actions, List<String> titles,
                           List<String> urls, List<Integer> targets) {
         this.bannerImages = images;
         this.bannerActions = actions;
         this.bannerTitles = titles;
         this.bannerUrls = urls;
         this.bannerTargets = targets;
         this.context = context;
      }

      @Override
      public final int getCount() {
         return this.bannerImages.size();
      }

      @Override
      public final boolean isViewFromObject(View view, Object object) {
         // Each page object is the inflated view itself, as instantiateItem returns it, so
         // identity comparison is enough.
         return view == object;
      }

      @Override
      public final Object instantiateItem(ViewGroup container, final int position) {
         // Inflated with attachToRoot false and added to the container by hand below, since
         // instantiateItem must add its own page.
         View view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                 .inflate(R.layout.banner, container, false);
         ImageView bannerImage = view.findViewById(R.id.banner);
         // Picasso loads the image URL asynchronously into the view; the null callback means no
         // success or error notice.
         Picasso.get().load(this.bannerImages.get(position)).into(bannerImage, null);
         bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
               // Action 1 opens the banner link, action 2 opens a screen of the app.
               if (BannerAdapter.this.bannerActions.get(position).intValue() == 1) {
                  // The link and "baslik" extras carry this banner's URL and title to Browser,
                  // started from the adapter's context rather than the activity.
                  Intent intent = new Intent(BannerAdapter.this.context.getApplicationContext(), Browser.class);
                  Bundle extras = new Bundle();
                  extras.putString("url", BannerAdapter.this.bannerUrls.get(position));
                  extras.putString("baslik", BannerAdapter.this.bannerTitles.get(position));
                  intent.putExtras(extras);
                  BannerAdapter.this.context.startActivity(intent);
               } else if (BannerAdapter.this.bannerActions.get(position).intValue() == 2) {
                  // Target 1 reopens this Market screen, 2 opens Siralama and 3 opens
                  // KimlikDogrula; any other target, or any action other than 1 or 2, does
                  // nothing.
                  if (BannerAdapter.this.bannerTargets.get(position).intValue() == 1) {
                     Market.this.startActivity(new Intent(BannerAdapter.this.context.getApplicationContext(), Market.class));
                  } else if (BannerAdapter.this.bannerTargets.get(position).intValue() == 2) {
                     Market.this.startActivity(new Intent(BannerAdapter.this.context.getApplicationContext(), Siralama.class));
                  } else if (BannerAdapter.this.bannerTargets.get(position).intValue() == 3) {
                     Market.this.startActivity(new Intent(BannerAdapter.this.context.getApplicationContext(),
                             KimlikDogrula.class));
                  }
               }
            }
         });
         container.addView(view);
         return view;
      }

      @Override
      public final void destroyItem(ViewGroup container, int position, Object object) {
         // Removes the page added in instantiateItem; the cast requires the banner layout's root
         // to be a LinearLayout.
         container.removeView((LinearLayout) object);
      }
   }

   /**
    * Shows the packages list that loadPackages builds; it keeps a reference to that list, not a
    * copy.
    */
   public final class PackageAdapter extends RecyclerView.Adapter {
      public List<PackageItem> items;
      public final Market activity = Market.this;

      public PackageAdapter(List<PackageItem> items) {
         this.items = items;
      }

      @Override
      public final int getItemCount() {
         return this.items.size();
      }

      @Override
      public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         return new PackageViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                 R.layout.altin_list, parent, false));
      }

      @Override
      public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         PackageViewHolder packageHolder = (PackageViewHolder) holder;
         PackageItem item = this.items.get(position);
         // Holders are marked not recyclable, so each bound row keeps its own holder.
         packageHolder.setIsRecyclable(false);
         // The amount string is followed by a space and the R.string.altin text.
         packageHolder.amountText.setText(item.amount + " " + Market.this.getString(R.string.altin));
         packageHolder.priceText.setText(item.price);
         // This listener replaces the one the holder set on itemView in its constructor, so row
         // clicks go to MarketItemClickListener with this adapter and the row's item.
         packageHolder.itemView.setOnClickListener(new MarketItemClickListener(this, item));
      }
   }

   /**
    * Holds the three strings taken from one kept reply entry; googleId is the same value also
    * added to productIds and skuIds.
    */
   public final class PackageItem {
      public String amount;
      public String price;
      public String googleId;

      public PackageItem(String amount, String price, String googleId) {
         this.amount = amount;
         this.price = price;
         this.googleId = googleId;
      }
   }

   public final class PackageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public TextView priceText;
      public TextView amountText;

      public PackageViewHolder(View view) {
         super(view);
         this.priceText = view.findViewById(R.id.altin_tutari);
         this.amountText = view.findViewById(R.id.altin_miktari);
         // Replaced in onBindViewHolder, so the empty onClick below does not run for bound rows.
         view.setOnClickListener(this);
      }

      @Override
      public final void onClick(View view) {
      }
   }
}
