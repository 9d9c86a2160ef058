package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovex.friends.R;
import com.brivovex.friends.Yakindakiler;

import java.util.ArrayList;

/**
 * Grid of nearby members: the member card of UserAdapter plus the distance. A tap on the card
 * opens the member; a tap on the distance opens the screen's gold pop-up.
 */
public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.NearbyViewHolder> {

    public ArrayList<Integer> ids;
    public ArrayList<String> names, images, ages, types, distances;
    public ArrayList<Integer> online, genders;
    public Yakindakiler activity;

    public NearbyAdapter(ArrayList<Integer> ids, ArrayList<String> names, ArrayList<String> images, ArrayList<String> ages,
                         ArrayList<String> types, ArrayList<Integer> online, ArrayList<Integer> genders,
                         ArrayList<String> distances, Yakindakiler activity) {
        this.ids = ids;
        this.names = names;
        this.images = images;
        this.ages = ages;
        this.types = types;
        this.online = online;
        this.genders = genders;
        this.distances = distances;
        this.activity = activity;
    }

    public static class NearbyViewHolder extends UserAdapter.UserViewHolder {
        public TextView km;

        public NearbyViewHolder(View itemView) {
            super(itemView);
            km = itemView.findViewById(R.id.km);
        }
    }

    @Override
    public NearbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearbyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yakin_listesi, parent, false));
    }

    @Override
    public void onBindViewHolder(NearbyViewHolder holder, int position) {
        UserAdapter.bindMember(holder, activity, ids.get(position), names.get(position), images.get(position), ages.get(position),
                types.get(position), online.get(position), genders.get(position));
        holder.km.setText(distances.get(position) + " km");
        holder.km.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }
}
