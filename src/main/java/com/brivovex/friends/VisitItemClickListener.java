/*
 * Click handler for a visitor row that either opens the visitor's profile or prompts for VIP,
 * based on the static MainActivity.vipLevel as read at click time.
 */
package com.brivovex.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class VisitItemClickListener implements View.OnClickListener {
   public final Ziyaretler.VisitAdapter adapter;
   public final Ziyaretler.VisitEntry visit;

   public VisitItemClickListener(Ziyaretler.VisitAdapter visitAdapter, Ziyaretler.VisitEntry visitEntry) {
      this.adapter = visitAdapter;
      this.visit = visitEntry;
   }

   @Override
   public final void onClick(View view) {
      // Only vipLevel 1 opens UyeDetay, with the visitor id passed as a string under "uyeid"; any
      // other value shows the VIP modal.
      if (MainActivity.vipLevel == 1) {
         Bundle bundle = new Bundle();
         bundle.putString("uyeid", String.valueOf(this.visit.id));
         Intent intent = new Intent(this.adapter.ziyaretScreen, UyeDetay.class);
         intent.putExtras(bundle);
         this.adapter.ziyaretScreen.startActivity(intent);
      } else {
         // The modal is made visible before the popup animates in, so the animation plays on a
         // view that is already shown.
         this.adapter.ziyaretScreen.vipModal.setVisibility(View.VISIBLE);
         this.adapter.ziyaretScreen.vipPopup.startAnimation(this.adapter.ziyaretScreen.showAnim);
      }

   }
}
