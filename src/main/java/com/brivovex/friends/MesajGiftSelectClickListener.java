/*
 * Click handler for a single gift cell in Mesaj.GiftAdapter: it copies the gift's price, SVGA path
 * and id into the Mesaj screen and toggles which position the adapter shows as selected.
 */
package com.brivovex.friends;

import android.view.View;

public final class MesajGiftSelectClickListener implements View.OnClickListener {
    public final Mesaj.GiftAdapter adapter;
    public final Mesaj.GiftItem item;
    public final int position;

    public MesajGiftSelectClickListener(Mesaj.GiftAdapter adapter, Mesaj.GiftItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // These three fields are written on every tap, including the deselecting one, and only the
        // SVGA path is cleared below.
        adapter.mesaj.selectedGiftPrice = item.goldPrice;
        adapter.mesaj.selectedGiftSvga = item.svgaPath;
        adapter.mesaj.selectedGiftId = item.giftId;

        // a second tap on the selected gift clears the selection
        if (adapter.selectedPosition == position) {
            // Example: selectedPosition is 3 and cell 3 is tapped again, so it becomes -1 and
            // selectedGiftSvga becomes "", while selectedGiftPrice and selectedGiftId keep that
            // gift's values.
            adapter.selectedPosition = -1;
            adapter.mesaj.selectedGiftSvga = "";
            adapter.notifyDataSetChanged();
        }
        else {
            adapter.selectedPosition = position;
            // A full notifyDataSetChanged redraws every cell, so the old selection loses its
            // highlight and the new one gains it.
            adapter.notifyDataSetChanged();
        }
    }
}
