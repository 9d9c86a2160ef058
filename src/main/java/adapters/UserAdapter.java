/*
 * Turns seven caller-owned parallel lists, all indexed by the same position, into RecyclerView
 * cards. onCreateViewHolder inflates uye_listesi and caches its views in a UserViewHolder.
 * onBindViewHolder fills those views and sets a tap that starts UyeDetay with the member id.
 * getItemCount follows ids, so every other list must have at least as many entries. The lists are
 * kept by reference, not copied.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovex.friends.R;
import com.brivovex.friends.UyeDetay;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of member cards (new members, the home list): photo, name, age, gender and online state,
 * read by position from the caller's parallel lists. A tap opens the member's detail screen.
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {

    /**
     * Drives the item count and supplies the id passed to the detail screen.
     */
    public ArrayList<Integer> ids;
    public ArrayList<String> names, images, ages, types;
    public ArrayList<Integer> online, genders;
    /**
     * Used both for Glide loads and for starting the detail screen; NearbyAdapter casts it back to
     * Yakindakiler.
     */
    public Context context;

    public UserAdapter(ArrayList<Integer> ids, ArrayList<String> names, ArrayList<String> images, ArrayList<String> ages,
                       ArrayList<String> types, ArrayList<Integer> online, ArrayList<Integer> genders, Context context) {
        this.ids = ids;
        this.names = names;
        this.images = images;
        this.ages = ages;
        this.types = types;
        this.online = online;
        this.genders = genders;
        this.context = context;
    }

    /**
     * Looks each view up once per inflated card, so rebinding a recycled card does not repeat
     * findViewById.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public ImageView resim, cinsiyet, online;
        public TextView isim, yas;

        public UserViewHolder(View itemView) {
            super(itemView);
            resim = itemView.findViewById(R.id.resim);
            isim = itemView.findViewById(R.id.isim);
            yas = itemView.findViewById(R.id.yas);
            cinsiyet = itemView.findViewById(R.id.cinsiyet);
            online = itemView.findViewById(R.id.online);
        }
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uye_listesi, parent, false));
    }

    /** Fills one card. Photos of members who signed up by mail are file names on the server; others are full URLs. */
    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        // Copied into a local so the click listener captures this position's member id by value.
        int id = ids.get(position);
        String image = images.get(position);
        holder.isim.setText(names.get(position));
        holder.yas.setText(ages.get(position));
        // Only the value 1 counts, so any other integer, e.g. 0 or 2, shows offline here and male
        // on the next line.
        holder.online.setImageResource(online.get(position) == 1 ? R.drawable.online : R.drawable.offline);
        holder.cinsiyet.setImageResource(genders.get(position) == 1 ? R.drawable.female : R.drawable.male);
        // Example: type "mail" with image "a.jpg" loads the server's profiller path followed by
        // "a.jpg"; any other type uses the string unchanged.
        String url = types.get(position).equals("mail") ? "http://api.example/assets/profiller/" + image : image;
        // An empty image string loads default_resim instead, so in that case the url built above
        // goes unused.
        if (image.length() > 0) {
            Glide.with(context).asBitmap().load(url).into(holder.resim);
        } else {
            Glide.with(context).asBitmap().load(R.drawable.default_resim).into(holder.resim);
        }
        // A fresh listener is set on every bind, replacing the one left from the card's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The id travels as a string under the key "uyeid"; for example 42 becomes "42".
                bundle.putString("uyeid", String.valueOf(id));
                Intent intent = new Intent(context, UyeDetay.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }
}
