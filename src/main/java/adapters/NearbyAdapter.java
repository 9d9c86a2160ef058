/*
 * Extends the member-card adapter with one more parallel list. The superclass binds photo, name,
 * age, gender, online state and the card tap; this subclass inflates its own layout and writes the
 * distance into an extra km label.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivovex.friends.R;
import com.brivovex.friends.Yakindakiler;

import java.util.ArrayList;

/**
 * Grid of nearby members: the member card of UserAdapter plus the distance. A tap on the card
 * opens the member; a tap on the distance opens the screen's gold pop-up.
 */
public class NearbyAdapter extends UserAdapter {

    /**
     * Read at the same position as the superclass lists, so it needs at least as many entries as
     * ids.
     */
    public ArrayList<String> distances;

    public NearbyAdapter(ArrayList<Integer> ids, ArrayList<String> names, ArrayList<String> images, ArrayList<String> ages,
                         ArrayList<String> types, ArrayList<Integer> online, ArrayList<Integer> genders,
                         ArrayList<String> distances, Yakindakiler activity) {
        super(ids, names, images, ages, types, online, genders, activity);
        this.distances = distances;
    }

    public static class NearbyViewHolder extends UserViewHolder {
        public TextView km;

        public NearbyViewHolder(View itemView) {
            super(itemView);
            km = itemView.findViewById(R.id.km);
        }
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only NearbyViewHolder is created here, which is what lets onBindViewHolder cast the
        // holder it receives.
        return new NearbyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yakin_listesi, parent, false));
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView km = ((NearbyViewHolder) holder).km;
        // Example: an entry of "3.5" is shown as "3.5 km". The cast of context below holds because
        // the constructor accepts only a Yakindakiler.
        km.setText(distances.get(position) + " km");
        km.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Yakindakiler) context).start();
            }
        });
    }
}
