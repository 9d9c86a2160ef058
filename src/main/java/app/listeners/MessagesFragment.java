/*
 * Shows the member's conversations in a pull-to-refresh list. onStart and each swipe refresh call
 * loadMessages. It POSTs the stored member id, rebuilds the shared messages list from the JSON
 * "mesaj" array, installs a new MessageAdapter, switches between the list and the empty-state box,
 * and updates the unread badge on MainActivity. MessageAdapter turns each MessageItem into a row,
 * choosing the preview text by message type and mirroring the row layout for Arabic. onCreateView
 * must run first, because prefs, messages and every view used later are assigned only there.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brivovex.friends.Eslesme;
import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class MessagesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    public RecyclerView recyclerView;
    public MessageAdapter adapter;
    /**
     * The same list object is cleared and refilled by each load and passed to the adapter, so the
     * adapter always reads the current contents.
     */
    public ArrayList<MessageItem> messages;

    public GridLayoutManager layoutManager;

    public View rootView;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * After a non-empty load this holds the array length minus one. An empty response leaves the
     * previous value.
     */
    public int lastIndex;
    public boolean isLoading = false;

    public SharedPreferences prefs;

    public LottieAnimationView kalp;

    /**
     * Overlay shown while a swipe refresh waits, and hidden once the delayed load has been queued.
     */
    public RelativeLayout kapali_kutu;
    /**
     * Empty-state box shown in place of the list when the server returns no messages.
     */
    public LinearLayout bos_kutu;
    public LinearLayout match_x;

    public LayoutRuleHelper layoutHelper = new LayoutRuleHelper();

    /**
     * Number of messages with status 1 in the latest response. It is reset to zero at the start of
     * each load.
     */
    public int unreadCount = 0;
    public int totalItemCount;
    public int visibleItemCount;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        rootView = inflater.inflate(R.layout.fragment_mesajlar,container, false);

        // These private preferences supply the member id used by getParams and the language code
        // read on every row bind.
        prefs = getActivity().getSharedPreferences("com.brivovex.friends", Context.MODE_PRIVATE);

        //initializing views
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rc_mesaj);

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);

        // The fragment itself handles pull-to-refresh through onRefresh.
        swipeRefresh.setOnRefreshListener(this);

        //initializing our messages list
        messages = new ArrayList<>();

        kalp = (LottieAnimationView) rootView.findViewById(R.id.kalp);

        kapali_kutu = (RelativeLayout) rootView.findViewById(R.id.kapali_kutu);
        bos_kutu = (LinearLayout) rootView.findViewById(R.id.bos_kutu);
        match_x = (LinearLayout) rootView.findViewById(R.id.match_x);

        recyclerView.addOnScrollListener(new MessagesScrollListener(this));

        match_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(),Eslesme.class));
            }
        });

        return rootView;

    }

    /**
     * Plain value holder for one conversation row, filled in constructor order from the keys
     * parsed in loadMessages. A status of 1 marks the row unread, and type decides which preview
     * text the adapter shows.
     */
    public static final class MessageItem {

        public int id;
        public String name;
        public String photo;
        public String message;
        public String sender;
        public String receiver;
        public String userKey;
        public int status;
        public String date;
        public int approval;
        public int vip;
        public int online;
        public int type;

        public MessageItem(int id, String name, String photo, String message, String sender, String receiver, String userKey, int status, String date, int approval, int vip, int online, int type) {
            this.id = id;
            this.name = name;
            this.photo = photo;
            this.message = message;
            this.sender = sender;
            this.receiver = receiver;
            this.userKey = userKey;
            this.status = status;
            this.date = date;
            this.approval = approval;
            this.vip = vip;
            this.online = online;
            this.type = type;
        }
    }

    /**
     * Looks up a row's views once, when the row is inflated. The empty onClick is registered here,
     * but onBindViewHolder later replaces itemView's listener with an OpenMessageClickListener, so
     * a bound row never reaches it.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView newMessageIcon;
        public RelativeTimeTextView timeView;
        public LinearLayout timeBox;

        public TextView nameView;
        public TextView messageView;
        public CircleImageView photoView;


        public MessageViewHolder(View v) {
            super(v);

            nameView = v.findViewById(R.id.isim);

            messageView = v.findViewById(R.id.mesaj);
            photoView = v.findViewById(R.id.resim);
            newMessageIcon = v.findViewById(R.id.yeni_mesaj);
            timeView = v.findViewById(R.id.tarih);
            timeBox = v.findViewById(R.id.tarih_box);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Wraps the list it is given without copying it, so getItemCount reflects later changes to
     * messages once the adapter is notified.
     */
    public final class MessageAdapter extends RecyclerView.Adapter {

        public List<MessageItem> items;
        /**
         * Public reference to the enclosing fragment. The click listeners created in
         * onBindViewHolder receive the adapter itself.
         */
        public MessagesFragment fragment = MessagesFragment.this;

        public MessageAdapter(List<MessageItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mesaj_listesi, parent, false);
            return new MessageViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder p, final int position) {
            // The cast holds because onCreateViewHolder only ever creates MessageViewHolder
            // instances.
            final MessageViewHolder holder = (MessageViewHolder) p;
            final MessageItem item = items.get(position);
            // Marking the row non-recyclable means bound rows are not reused for other positions,
            // so each bind starts from a freshly inflated row.
            holder.setIsRecyclable(false);
            holder.nameView.setText(item.name);

            // Picasso scales the photo URL to the view size, center-crops it and skips the fade.
            // The null callback means a failed load is not reported here.
            RequestCreator imageRequest = Picasso.get().load(item.photo);
            imageRequest.fit();
            imageRequest.centerCrop();
            imageRequest.noFade();
            imageRequest.purgeable();
            imageRequest.into(holder.photoView, null);

            if(item.type ==1) {
                holder.messageView.setText(item.message);
                // Previews longer than 30 characters keep the first 27 plus "...", so a
                // 40-character message shows as 30 characters. Shorter text is shown whole, and
                // the setText just above is always overwritten.
                if(item.message.length()>30) {
                    holder.messageView.setText(item.message.substring(0, 27)+ "...");
                } else {
                    holder.messageView.setText(item.message);
                }
            } else if (item.type==2) {
                holder.messageView.setText(getString(R.string.send_ımage_parrent));
            } else if (item.type==3) {
                holder.messageView.setText(getString(R.string.hediye_gonderdi));
            } else if (item.type ==6) {
                holder.messageView.setText(holder.itemView.getContext().getString(R.string.send_a_call));
            } else {
                // Any type not handled above falls back to the same 27-plus-"..." truncation used
                // for type 1.
                holder.messageView.setText(item.message);
                if(item.message.length()>30) {
                    holder.messageView.setText(item.message.substring(0, 27)+ "...");
                } else {
                    holder.messageView.setText(item.message);
                }
            }


            // Only status 1 shows the new-message icon. Every other value hides it.
            if (item.status == 1) {
                holder.newMessageIcon.setVisibility(View.VISIBLE);
            } else {
                holder.newMessageIcon.setVisibility(View.GONE);
            }


            // The photo and the whole row get separate listeners, each built with this adapter and
            // the bound item.
            holder.photoView.setOnClickListener(new MessagesProfileClickListener(this, item));


            holder.itemView.setOnClickListener(new OpenMessageClickListener(this, item));

            // The date is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. If
            // parsing fails, the relative-time view gets no reference time and only the stack
            // trace is printed.
            @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date dms = format.parse(item.date);
                holder.timeView.setReferenceTime(dms.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A language code must be stored under "dil". For "ar", the time box and icon move
            // left and the name moves right. Every other code uses the reverse alignment.
            if(prefs.getString("dil",null).equals("ar")) {
                layoutHelper.alignToLeft(holder.timeBox);
                layoutHelper.alignToLeft(holder.newMessageIcon);
                layoutHelper.alignToRight(holder.nameView);
            } else {
                layoutHelper.alignToRight(holder.timeBox);
                layoutHelper.alignToRight(holder.newMessageIcon);
                layoutHelper.alignToLeft(holder.nameView);
            }


        }
    }

    /**
     * Shows the overlay, then waits 1500 ms on a Handler bound to the calling thread before
     * calling loadMessages. The overlay hides as soon as the request is queued, not when the
     * response arrives.
     */
    @Override
    public void onRefresh() {
        kapali_kutu.setVisibility(View.VISIBLE);
        Handler h = new Handler();
        int delay = 1500; //milliseconds

        h.postDelayed(new Runnable(){
            public void run(){
                loadMessages();

                kapali_kutu.setVisibility(View.GONE);
            }
        }, delay);
    }

    /**
     * Reloads each time the fragment becomes visible, so both the list and the unread badge are
     * refreshed after returning from another screen.
     */
    @Override
    public void onStart() {
        super.onStart();

            loadMessages();

    }

    /**
     * POSTs to the MesajGetir endpoint and rebuilds the list asynchronously in the response
     * listener. Any parse exception is printed and ends that update.
     */
    public void loadMessages() {

        // The count is cleared before the request is sent, so it reads zero until a response has
        // been parsed.
        unreadCount = 0;

        //creating a string request to send request to the url
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://backend.example/api.php?param=MesajGetir",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray mesajlar = jsonObject.getJSONArray("mesaj");
                            // Clearing happens before the length check, so an empty response
                            // leaves the list empty rather than stale.
                            messages.clear();
                            if(mesajlar.length()>0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                bos_kutu.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                bos_kutu.setVisibility(View.VISIBLE);
                            }

                            // Every element must carry all the keys read below. A missing key
                            // throws and jumps to the catch, which leaves messages partly filled
                            // and skips the adapter, spinner and badge updates.
                            for (int i = 0; i < mesajlar.length(); i++) {
                                JSONObject mesaj = mesajlar.getJSONObject(i);

                                // read but not used
                                mesaj.getString("alici_mail");
                                // Like the line above, this read has no effect on the item, but a
                                // missing key still throws and ends the parse.
                                mesaj.getString("onesignal_id");

                                messages.add(new MessageItem(
                                        mesaj.getInt("id"),
                                        mesaj.getString("isim"),
                                        mesaj.getString("resim"),
                                        mesaj.getString("mesaj"),
                                        mesaj.getString("gonderen"),
                                        mesaj.getString("alici"),
                                        mesaj.getString("kimlik"),
                                        mesaj.getInt("durum"),
                                        mesaj.getString("tarih"),
                                        mesaj.getInt("onay"),
                                        mesaj.getInt("vip"),
                                        mesaj.getInt("online"),
                                        mesaj.getInt("tur")));
                                lastIndex = i;


                                // Status 1 counts as unread. For example, statuses 1, 0, 1 give
                                // unreadCount 2 and a badge showing "2".
                                if (mesaj.getInt("durum")==1) {
                                    unreadCount = unreadCount + 1;
                                }

                                Log.d("asd", mesaj.getString("resim"));
                            }

                            //creating our adapter
                            adapter = new MessageAdapter(messages);
                            //now adding the adapter to recyclerview
                            layoutManager = new GridLayoutManager(getActivity(), 1); // items in a row
                            // Each successful load installs a new adapter and a single-column grid
                            // layout manager, replacing the ones from the previous load.
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapter);
                            // The refresh spinner is stopped only here, after a response has been
                            // parsed successfully.
                            swipeRefresh.setRefreshing(false);
                            adapter.notifyDataSetChanged();
                            // MainActivity's static badge shows the count when it is above zero
                            // and is hidden otherwise.
                            if (unreadCount>0) {
                                MainActivity.msgCountView.setText(String.valueOf(unreadCount));
                                MainActivity.msgCountView.setVisibility(View.VISIBLE);
                            } else {
                                MainActivity.msgCountView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new SilentErrorListener())
        {
            // The member id comes from preferences and falls back to 0 when none is stored.
            // Content-Type is added as a form parameter.
            @Override
            public Map<String, String> getParams(){
                //Creating parameters
                HashMap<String,String> params = new HashMap<>();
                params.put("uyeId", String.valueOf(prefs.getInt("uyeId", 0)));
                params.put("Content-Type","application/json; charset=utf-8");

                return params;
            }

        }
                ;

        //creating a request queue and adding the string request to it
        Volley.newRequestQueue(getActivity()).add(stringRequest);

    }

}
