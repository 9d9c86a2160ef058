/*
 * Runs a members screen with a two-column member grid, a horizontal strip of active users, filter
 * controls, boost and VIP modals and a rotating banner. onCreateView finds the views, attaches
 * listeners, queues the banner request and calls loadUsers. The loadUsers response refills nine
 * parallel member lists and the active-user list, copies the saved filters into static fields and
 * the filter controls, then rebuilds the grid through setupUserList. Pull-to-refresh reruns
 * loadUsers after a delay, and loadMoreItems queues a paged request using pageIndex. State sits in
 * public fields, and this fragment is passed to the separate listener and request classes it
 * creates.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import adapters.UserAdapter;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.brivovex.friends.Bildirimler;
import com.brivovex.friends.Browser;
import com.brivovex.friends.KimlikDogrula;
import com.brivovex.friends.MainActivity;
import com.brivovex.friends.Market;
import com.brivovex.friends.R;
import com.brivovex.friends.Siralama;
import com.brivovex.friends.Yakindakiler;
import com.brivovex.friends.YeniKullanici;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.ScrollChangeListener;
import android.net.Uri;
import androidx.viewpager.widget.PagerAdapter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

public class MembersFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Nine parallel lists: index i in every list describes the same member, so any add or remove
     * must touch all of them together; loadUsers clears and refills all nine in one pass.
     */
    public ArrayList<Integer> userIds = new ArrayList<Integer>();
    public ArrayList<String> userNames = new ArrayList<String>();
    public ArrayList<String> userDistances = new ArrayList<String>();
    public ArrayList<String> userPics = new ArrayList<String>();
    public ArrayList<String> userCountries = new ArrayList<String>();
    public ArrayList<String> userAges = new ArrayList<String>();
    public ArrayList<String> userTypes = new ArrayList<String>();
    public ArrayList<Integer> userOnline = new ArrayList<Integer>();
    public ArrayList<Integer> userGenders = new ArrayList<Integer>();

    /**
     * userType, userName and userPicUrl are filled from each loadUsers response, and
     * loadProfilePic reads them, so it can only run after that response has arrived.
     */
    public String userType;
    public String userName;
    public UserAdapter userAdapter;
    public LinearLayoutManager horizontalManager;
    public GridLayoutManager gridManager, countryLayoutManager;
    public View rootView;




    public TextView countryText, boostAmountText, boostModalButton, ageRangeText, genderText, vipClose, vipNext, notiCountText;
    /**
     * Holds the image URL built while binding an active-user row; it is a fragment field, so every
     * ActiveUserAdapter bind writes to the same variable.
     */
    public String resim = "";
    public RecyclerView userList, activeList, countryList;
    public CountryAdapter countryAdapter;
    public ArrayList<CountryItem> countryItems;
    public ArrayList<ActiveUser> activeUsers;
    public ActiveUserAdapter activeAdapter;
    public RelativeLayout loadingBox, progressBox, newUserButton, boostLayout, boostBoxLayout, nearbyButton,  boostModal, vipModal, filterContent;
    public ImageView countryClose, filterButton, walletButton, notiButton, approveButton;
    public LinearLayout countryBox, emptyBox, filterBox, vipPopup, boostPopup;
    public Animation slideDownAnim, slideUpAnim;
    /**
     * Page number that loadMoreItems passes to NewMemberRequest.
     */
    public int pageIndex;
    public Animation showAnim, hideAnim;
    public int visibleItemCount, totalItemCount;
    /**
     * Set to true while loadMoreItems is waiting to queue its request and set back to false once
     * the request is queued.
     */
    public boolean isLoading = false;
    public CheckBox femaleCheck, maleCheck;
    public CrystalRangeSeekbar ageSeekbar;
    public String maxAge, minAge, selectedCountry, selectedGender;
    public RequestQueue requestQueue;
    public SwipeRefreshLayout swipeRefresh;
    public String userPicUrl;
    /**
     * These are static, so every instance of this fragment shares them and they outlive a single
     * view; each loadUsers response overwrites them. The ages start at 18 and 80 until the first
     * response arrives.
     */
    public static String cinsiyetFiltre = "", ulkeFiltre = "", ulkeAdiFiltre = "";
    public static int minYas = 18, maxYas = 80;
    public SharedPreferences prefs;
    public CircleImageView userPic;
    /**
     * vipStatus decides whether the boost button opens the boost modal or the VIP modal, and which
     * index the finger button reports; boostStatus picks which boost layout is shown.
     */
    public int boostCount = 0, boostStatus = 0, vipStatus = 0;
    public ViewPager bannerPager;
    public BannerPagerAdapter bannerAdapter;
    public CircleIndicator pageIndicator;
    /**
     * Index of the next banner page to show; advanceBanner moves it forward and wraps it back to
     * 0.
     */
    public int bannerPage = 0;
    public Timer bannerTimer;


    /**
     * Shows the signed-in user's name and avatar from fields set by loadUsers; userType must
     * already be non-null here, or the equals call throws.
     */
    public void loadProfilePic() {
        userPic = rootView.findViewById(R.id.user_pic);

        TextView username = rootView.findViewById(R.id.username);
        username.setText(userName);

        String resimUrl = "";


        // A "mail" account stores only a file name, so it is appended to the profile-image base
        // path. A "sosyal" account already stores a full URL, so it is used as it is. Any other
        // type leaves the URL empty.
        if(userType.equals("mail"))
        {
            resimUrl = "http://api.example/assets/profiller/" + userPicUrl;
        }
        else if(userType.equals("sosyal"))
        {
            resimUrl = userPicUrl;
        }
        else resimUrl = "";

        // An empty URL falls back to the bundled default_resim drawable.
        if(resimUrl.length() > 0)
        {

            Glide.with(getContext()).asBitmap().load(resimUrl).into(userPic);
        } else {

            Glide.with(getContext()).asBitmap().load(R.drawable.default_resim).into(userPic);
        }

    }

    public void validateUserIds() {
        for(int i = 0; i <= userNames.size() - 1; i++) {
            int a;
            a = userIds.get(i);
        }
    }

    /**
     * Fetches the member list, the active users, the saved filters and the account details in one
     * GET request, then redraws the screen from the JSON that comes back.
     */
    public void loadUsers() {

        // Uri.encode escapes the stored mail so characters such as '@' or '+' reach the server
        // unchanged inside the query string.
        String data = "https://api.example/api.php?param=Uyeler&mail="+Uri.encode(prefs.getString("mail", null))+"&app_id=" + getString(R.string.app_id);
        Log.d("hnay", data);
        // The spinner is cleared in the finally block after a parsed or failed-to-parse response.
        // A network error goes to LogErrorListener instead, and this callback does not run then.
        swipeRefresh.setRefreshing(true);

        JsonObjectRequest membersRequest = new JsonObjectRequest(Request.Method.GET, data, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Volley can deliver the response after the fragment has left its activity, and
                // getString or getContext would then fail, so the response is dropped.
                if (!isAdded()) {
                    return;
                }

                try {

                    System.out.println(response);


                    // Both arrays are read before any list is cleared, so a response that lacks
                    // "uye" or "aktif" throws before the clears and keeps the old rows.
                    JSONArray uyeler = response.getJSONArray("uye");
                    JSONArray aktif = response.getJSONArray("aktif");
                    activeUsers.clear();
                    userIds.clear();
                    userNames.clear();
                    userPics.clear();
                    userCountries.clear();
                    userAges.clear();
                    userTypes.clear();
                    userOnline.clear();
                    userGenders.clear();
                    userDistances.clear();

                    System.out.println(response.getJSONArray("aktif"));

                    // The grid or the empty-state box is chosen by the length of the raw "uye"
                    // array.
                    if(uyeler.length() > 0){
                        userList.setVisibility(View.VISIBLE);
                        emptyBox.setVisibility(View.GONE);
                    } else {
                        userList.setVisibility(View.GONE);
                        emptyBox.setVisibility(View.VISIBLE);
                    }

                            // Entries whose "mail" equals the stored mail are skipped, so the
                            // signed-in user never shows in the grid. Each kept entry appends one
                            // value to every parallel list, which keeps the indexes aligned.
                            for(int i = 0; i < uyeler.length(); i++) {
                                JSONObject eleman = uyeler.getJSONObject(i);

                                if(!prefs.getString("mail", null).equals(eleman.getString("mail"))) {
                                    userIds.add(eleman.getInt("id"));
                                    userNames.add(eleman.getString("isim"));
                                    userPics.add(eleman.getString("resim"));
                                    userCountries.add(eleman.getString("ulke"));
                                    userAges.add(eleman.getString("yas"));
                                    userTypes.add(eleman.getString("tur"));
                                    userOnline.add(eleman.getInt("online"));
                                    userGenders.add(eleman.getInt("cinsiyet"));
                                    userDistances.add(eleman.getString("km"));
                                }

                            }

                            // The same own-mail filter applies to the active-user strip.
                            for(int i = 0; i < aktif.length(); i++) {
                                JSONObject eleman = aktif.getJSONObject(i);

                                if(!prefs.getString("mail", null).equals(eleman.getString("mail"))) {
                                    activeUsers.add(new ActiveUser(
                                            eleman.getInt("id"),
                                            eleman.getString("isim"),
                                            eleman.getString("resim"),
                                            eleman.getString("tur")

                                    ));

                                    Log.d("hnay", eleman.getString("resim"));
                                }

                            }

                            // Each response builds a new adapter and a new horizontal layout
                            // manager around the refilled activeUsers list.
                            activeAdapter = new ActiveUserAdapter(activeUsers);
                            horizontalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                            activeList.setLayoutManager(horizontalManager);
                            activeList.setItemAnimator(new DefaultItemAnimator());
                            activeList.setAdapter(activeAdapter);

                            activeAdapter.notifyDataSetChanged();

                            // The filters saved on the server replace the static filter fields
                            // before the controls below read them.
                            cinsiyetFiltre = response.getString("cinsiyet");
                            ulkeFiltre = response.getString("ulke");
                            ulkeAdiFiltre = response.getString("ulke_adi");
                            minYas = response.getInt("kucuk_yas");
                            maxYas = response.getInt("buyuk_yas");
                vipStatus = response.getInt("vip");
                notiCountText.setText(response.getString("bildirim"));

                // These account fields must be set before loadProfilePic runs further down,
                // because it reads all three.
                userName = response.getString("username");
                userPicUrl = response.getString("userpic");
                userType = response.getString("type");
                boostCount = response.getInt("boost");
                boostStatus = response.getInt("boost_statu");

                            // "1" checks the female box and sets selectedGender to "1". Any other
                            // value, including an empty string, checks the male box and sets "2".
                            if(cinsiyetFiltre.equals("1")) {
                                femaleCheck.setChecked(true);
                                maleCheck.setChecked(false);
                                selectedGender = "1";
                                genderText.setText(getString(R.string.kadin));
                            } else {
                                femaleCheck.setChecked(false);
                                maleCheck.setChecked(true);
                                selectedGender = "2";
                                genderText.setText(getString(R.string.erkek));
                            }

                            // The server's country code becomes the selected country.
                            selectedCountry = ulkeFiltre;

                            // The server sends the literal text "null" when no country is set, and
                            // that shows the hepsi string.
                            if(ulkeAdiFiltre.equals("null")) {
                                countryText.setText(getString(R.string.hepsi));
                            } else {
                                countryText.setText(ulkeAdiFiltre);
                            }

                            // For example, kucuk_yas 20 and buyuk_yas 35 show as "20 - 35" and
                            // place the seekbar thumbs at 20 and 35.
                            ageRangeText.setText(String.valueOf(minYas) + " - " + String.valueOf(maxYas));
                            ageSeekbar.setMinStartValue(Float.valueOf(minYas));
                            ageSeekbar.setMaxStartValue(Float.valueOf(maxYas));
                            // apply() pushes the start values set above onto the range bar.
                            ageSeekbar.apply();

                            swipeRefresh.setRefreshing(false);

                            // The grid adapter is rebuilt only after all nine lists are refilled,
                            // so it binds a complete, aligned data set.
                            setupUserList(MembersFragment.this);

                            loadingBox.setVisibility(View.GONE);

                // boostStatus 1 shows the boost layout in place of the boost box; any other value
                // shows the box.
                if(boostStatus == 1) {
                    boostLayout.setVisibility(View.VISIBLE);
                    boostBoxLayout.setVisibility(View.GONE);
                } else {
                    boostLayout.setVisibility(View.GONE);
                    boostBoxLayout.setVisibility(View.VISIBLE);
                }


                // For example, boostCount 3 displays as "3 " followed by the amount string.
                boostAmountText.setText(String.valueOf(boostCount) + " " + getString(R.string.amount));






                loadProfilePic();

                            Log.d("hnay vip", String.valueOf(vipStatus));

                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingBox.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                } finally {
                    // Runs after both the success path and a JSONException, so the loading cover
                    // and the spinner are hidden in either case.
                    loadingBox.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }

            }

        }, new LogErrorListener());

        Volley.newRequestQueue(getContext()).add(membersRequest);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, finds the views, attaches listeners, then starts the banner
        // request, the member request and the banner timer.
        rootView = inflater.inflate(R.layout.fragment_uyeler, container, false);
        // The preferences hold the "mail" and "dil" values read by the requests in this class.
        prefs = getActivity().getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);
        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.goster);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.kapan);

        requestQueue = Volley.newRequestQueue(getContext());

        userList = rootView.findViewById(R.id.uye_rc);
        scrollView = rootView.findViewById(R.id.uye_rc2);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        loadingBox = rootView.findViewById(R.id.kapali_kutu);
        emptyBox = rootView.findViewById(R.id.bos_kutu);
        progressBox = rootView.findViewById(R.id.progress);
        TextView activeTitle = rootView.findViewById(R.id.main_aktif_title);
        LinearLayout activeBox = rootView.findViewById(R.id.main_aktif_list);
        RelativeLayout newUserBox = rootView.findViewById(R.id.main_new_content);
        newUserButton = rootView.findViewById(R.id.new_user_btn);

        boostLayout = rootView.findViewById(R.id.me_boost);
        boostBoxLayout = rootView.findViewById(R.id.boost_box);

        notiCountText = rootView.findViewById(R.id.bcount);
        // Starts from MainActivity.notifications; the loadUsers response later replaces it with
        // its "bildirim" value.
        notiCountText.setText(String.valueOf(MainActivity.notifications));

        nearbyButton = rootView.findViewById(R.id.yakin_btn);

        countryItems = new ArrayList<>();
        // activeUsers must exist before loadUsers, because the response clears and fills it.
        activeUsers = new ArrayList<>();
        activeList = rootView.findViewById(R.id.aktif_rc);

        slideDownAnim = AnimationUtils.loadAnimation(getContext(), R.anim.asagi);
        slideUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.yukari);

        userList.addOnScrollListener(new InfiniteScrollListener(this));


        scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));

        countryBox = rootView.findViewById(R.id.ulkebox);

        countryClose = rootView.findViewById(R.id.country_close);
        countryList = rootView.findViewById(R.id.ulke_rc);
        countryText = rootView.findViewById(R.id.ulke_txt);
        countryText.setOnClickListener(new UlkeFilterClick(this));
        countryClose.setOnClickListener(new MembersCountryCloseClick(this));

        filterButton = rootView.findViewById(R.id.filter_btn);

        femaleCheck = rootView.findViewById(R.id.checkbox1);
        maleCheck = rootView.findViewById(R.id.checkbox2);
        genderText = rootView.findViewById(R.id.cinsiyet_txt);

        femaleCheck.setOnCheckedChangeListener(new FemaleCheckedListener(this));
        maleCheck.setOnCheckedChangeListener(new MaleCheckedListener(this));


        ageSeekbar = (CrystalRangeSeekbar) rootView.findViewById(R.id.yas_bar);
        ageRangeText = rootView.findViewById(R.id.yas_araligi);

        ageSeekbar.setOnRangeSeekbarChangeListener(new AgeRangeListener(this));


        TextView uygula = rootView.findViewById(R.id.ara);
        uygula.setOnClickListener(new FilterApplyClickListener(this));

        filterContent = rootView.findViewById(R.id.filter_content);
        filterContent.setOnClickListener(new FilterCloseClickListener(this));

        filterBox = rootView.findViewById(R.id.filter_box);

        filterButton.setOnClickListener(new FilterToggleClickListener(this));

        TextView closeButton = rootView.findViewById(R.id.kapat);
        closeButton.setOnClickListener(new FilterCloseClickListener(this));

        // The banner request uses the language stored under "dil".
        String bannerData = "http://api.example/api.php?param=Banner&d="+prefs.getString("dil", null);
        Log.d("asd", bannerData);

        // BannerListResponseHandler receives this fragment to handle the banner response.
        JsonObjectRequest bannerRequest = new JsonObjectRequest(Request.Method.GET, bannerData, null, new BannerListResponseHandler(this), new SilentErrorListener());

        Volley.newRequestQueue(getContext()).add(bannerRequest);

        vipModal = rootView.findViewById(R.id.modal_vip_content);

        vipClose = rootView.findViewById(R.id.modal_vip_close);
        vipNext = rootView.findViewById(R.id.modal_vip_next);

        vipPopup = rootView.findViewById(R.id.modal_vip_popup);

        // Tapping the dimmed modal background and tapping the close text both go through
        // FadeOutHideClickListener.
        vipModal.setOnClickListener(new FadeOutHideClickListener(this));
        vipClose.setOnClickListener(new FadeOutHideClickListener(this));
        vipNext.setOnClickListener(new FadeOutOpenVipClickListener(this));

        boostAmountText = rootView.findViewById(R.id.boost_amount);
        boostModal = rootView.findViewById(R.id.modal_boost_content);
        boostModalButton = rootView.findViewById(R.id.modal_boost_btn);

        boostPopup = rootView.findViewById(R.id.modal_boost_popup);

        boostModal.setOnClickListener(new BoostModalCloseClickListener(this));
        boostModalButton.setOnClickListener(new BoostClick(this));

            // Every view that the response touches has already been found above. Volley delivers
            // the response on the main thread after onCreateView returns, so bannerPager is also
            // set by then.
            loadUsers();

        pageIndicator = rootView.findViewById(R.id.indicator);
        bannerPager = rootView.findViewById(R.id.viewpager);


         // onCreateView runs on the main thread, so this Handler posts to the main looper, where
         // it is allowed to change views.
         final Handler handler = new Handler();

        final Runnable advanceBanner = new Runnable() {
            @Override
            public void run() {
                // bannerPage is used and then increased: ticks show pages 0, 1 and 2, then the
                // value 3 resets to 0, so only the first three pages rotate.
                if (bannerPage == 3) {
                    bannerPage = 0;
                }
                bannerPager.setCurrentItem(bannerPage++, true);
            }
        };

        bannerTimer= new Timer(); // This will create a new Thread
        // The first tick comes after 1000 ms and then one every 5000 ms. Each tick runs on the
        // timer thread, and HandlerTask moves advanceBanner onto the main thread.
        bannerTimer.schedule(new HandlerTask(handler, advanceBanner), 1000, 5000);

        walletButton = rootView.findViewById(R.id.wallet_btn);
        notiButton = rootView.findViewById(R.id.noti_btn);
        approveButton = rootView.findViewById(R.id.approve_btn);

        walletButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), Market.class));
            }
        });

        notiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), Bildirimler.class));
            }
        });

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), KimlikDogrula.class));
            }
        });

        RoundedImageView boostButton = rootView.findViewById(R.id.boost_btn);
        boostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // VIP users open the boost modal; all others get the VIP modal instead, and
                    // each popup plays showAnim.
                    if(vipStatus == 1) {
                        boostModal.setVisibility(View.VISIBLE);
                        boostPopup.startAnimation(showAnim);
                    } else {
                        vipModal.setVisibility(View.VISIBLE);
                        vipPopup.startAnimation(showAnim);
                    }
            }
        });

        newUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), YeniKullanici.class));
            }
        });

        ImageView fingerButton = rootView.findViewById(R.id.finger_btn);
        fingerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must implement ItemSelectListener, or the cast throws
                // ClassCastException. A non-VIP user reports index 2 and a VIP user reports index
                // 1.
                if(vipStatus == 0) {
                    ((ItemSelectListener) getContext()).onItemSelected(2);
                } else {
                    ((ItemSelectListener) getContext()).onItemSelected(1);
                }

            }
        });

        nearbyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), Yakindakiler.class));
            }
        });

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops further ticks from posting banner changes after the view is
        // gone.
        bannerTimer.cancel();
    }




    /**
     * Waits 1500 ms, then queues a NewMemberRequest for pageIndex, with the progress box shown
     * during the wait.
     */
    public void loadMoreItems() {
        isLoading = true;

        progressBox.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                NewMemberRequest newMemberRequest = new NewMemberRequest(MembersFragment.this, new MemberListResponseListener(MembersFragment.this), new SilentErrorListener(), pageIndex);
                Volley.newRequestQueue(getContext()).add(newMemberRequest);

                progressBox.setVisibility(View.GONE);
                // isLoading is cleared as soon as the request is queued, before any response
                // arrives.
                isLoading = false;



            }
        }, 1500);
    }


    /**
     * An inner class, so each instance holds a reference to the enclosing fragment; it holds one
     * entry from the "aktif" array.
     */
    public final class ActiveUser {
        public int userId;
        public String userName, userPic, userType;

        public ActiveUser(int userId, String memberName, String memberPic, String type) {
            this.userId = userId;
            this.userName = memberName;
            this.userPic = memberPic;
            this.userType = type;
        }
    }

    /**
     * A country's display name and its code; only the name is shown by CountryAdapter.
     */
    public static final class CountryItem {
        public String name, code;

        public CountryItem(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }

    public final class ActiveUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText;
        public CircleImageView picView;

        public ActiveUserViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.username);
            picView = itemView.findViewById(R.id.user_pic);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Binds activeUsers into the horizontal strip; items is the same list object that loadUsers
     * clears and refills.
     */
    public final class ActiveUserAdapter extends RecyclerView.Adapter {

        public List<ActiveUser> items;
        public MembersFragment fragment = MembersFragment.this;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ActiveUserViewHolder holder = (ActiveUserViewHolder) viewHolder;
            ActiveUser user = items.get(position);

            holder.nameText.setText(String.valueOf(user.userName));
            Log.d("hnay", user.userPic);

            // The image URL follows the same rule as loadProfilePic: "mail" adds the base path and
            // "sosyal" uses the stored URL as it is.
            if (user.userType.equals("mail")) {
                resim = "http://api.example/assets/profiller/" + user.userPic;
            } else if (user.userType.equals("sosyal")) {
                resim = user.userPic;
            }

            if (resim.length() > 0) {
                Glide.with(getContext()).asBitmap().load(resim).into(holder.picView);
            } else {
                Glide.with(getContext()).asBitmap().load(R.drawable.default_resim).into(holder.picView);
            }

            // Each bind attaches a new UyeClickListener, so a recycled row always carries the user
            // now bound to it.
            holder.itemView.setOnClickListener(new UyeClickListener(this, user, holder));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aktif_rc, parent, false);
            return new ActiveUserViewHolder(view);
        }

        public ActiveUserAdapter(List<ActiveUser> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }


    public final class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView ulke_adi;

        public CountryViewHolder(View itemView) {
            super(itemView);

            ulke_adi = itemView.findViewById(R.id.ulke_adi);
            itemView.setOnClickListener(this);
        }



        @Override
        public void onClick(View v) {

        }

    }

    /**
     * Shows country names; each row's click goes to MembersCountryClickListener, which gets this
     * adapter, the row position and the item.
     */
    public final class CountryAdapter extends RecyclerView.Adapter {

        public List<CountryItem> ulkeler;
        public MembersFragment fragment = MembersFragment.this;

        public CountryAdapter(List<CountryItem> countries){
            this.ulkeler = countries;
        }



        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ulke_listesi, parent, false);
            CountryViewHolder pvh = new CountryViewHolder(view);
            return pvh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final CountryViewHolder holder = (CountryViewHolder) viewHolder;
            final CountryItem item = ulkeler.get(position);


            String ulke = item.name;

            holder.ulke_adi.setText(String.valueOf(ulke));

            holder.itemView.setOnClickListener(new MembersCountryClickListener(this, position, item));



        }

        @Override
        public int getItemCount() {
            return ulkeler.size();
        }


    }

    /**
     * Pages through banners using five lists indexed by position; getCount comes from
     * bannerImages, so each other list needs at least as many entries.
     */
    public final class BannerPagerAdapter extends PagerAdapter {
        public Context context;
        public List<String> bannerImages;
        public List<Integer> bannerType;
        public List<String> bannerTitles;
        public List<String> bannerLink;
        public List<Integer> bannerTargets;


        public BannerPagerAdapter(Context context, List<String> images, List<Integer> type, List<String> titles, List<String> link, List<Integer> targets) {
            this.bannerImages = images;
            this.bannerType = type;
            this.bannerTitles = titles;
            this.bannerLink = link;
            this.bannerTargets = targets;
            this.context = context;
        }

        @Override
        public int getCount() {
            return bannerImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.banner, container, false);
            ImageView banner = view.findViewById(R.id.banner);

            Glide.with(getContext()).asBitmap().load(bannerImages.get(position)).into(banner);

            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Type 1 opens Browser with the link in "url" and the title in "baslik". Type
                    // 2 opens a screen chosen by target: 1 Market, 2 Siralama, 3 KimlikDogrula.
                    // Any other type or target does nothing.
                    if (bannerType.get(position) == 1) {
                        Intent i = new Intent(context.getApplicationContext(), Browser.class);
                        Bundle data = new Bundle();
                        data.putString("url", bannerLink.get(position));
                        data.putString("baslik", bannerTitles.get(position));
                        i.putExtras(data);
                        context.startActivity(i);
                    }
                    else if(bannerType.get(position) == 2) {
                        if (bannerTargets.get(position) == 1) {

                            startActivity(new Intent(getContext(), Market.class));


                        } else if(bannerTargets.get(position) == 2) {
                            startActivity(new Intent(getContext(), Siralama.class));
                        } else if(bannerTargets.get(position) == 3) {
                            startActivity(new Intent(getContext(), KimlikDogrula.class));
                        }
                    }
                }
            });
            // The view is added to the container and also returned as the page key that
            // isViewFromObject checks.
            container.addView(view);
            return view;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of the banner layout to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Builds a new UserAdapter from seven of the nine parallel lists, leaving out countries and
     * distances, with a two-column grid. Each call replaces both the adapter and the layout
     * manager.
     */
    public static void setupUserList(MembersFragment membersFragment) {

        membersFragment.userAdapter = new UserAdapter(membersFragment.userIds, membersFragment.userNames, membersFragment.userPics, membersFragment.userAges, membersFragment.userTypes, membersFragment.userOnline, membersFragment.userGenders, membersFragment.getContext());
        membersFragment.userList.setAdapter(membersFragment.userAdapter);

        membersFragment.gridManager = new GridLayoutManager(membersFragment.getContext(), 2);

        membersFragment.userList.setLayoutManager(membersFragment.gridManager);

        membersFragment.userAdapter.notifyDataSetChanged();
    }

    public NestedScrollView scrollView;

    @Override
    public void onStart() {super.onStart();
    }

    /**
     * Shows the loading cover, then reruns loadUsers after 1500 ms; loadUsers turns the refresh
     * spinner back on and its response hides both.
     */
    @Override public void onRefresh() {
        loadingBox.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                loadUsers();
            }
        }, 1500);
    }
}
