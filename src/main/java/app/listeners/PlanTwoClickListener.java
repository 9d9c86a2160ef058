package app.listeners;

import android.view.View;

import com.brivovex.friends.R;
import com.brivovex.friends.Vip;

public final class PlanTwoClickListener implements View.OnClickListener {

    public final Vip vip;

    @Override
    public final void onClick(View view) {
        this.vip.firstPlanButton.setBackgroundResource(R.drawable.aktif_btn_unselect);
        this.vip.secondPlanButton.setBackgroundResource(R.drawable.aktif_btn_select);
        this.vip.thirdPlanButton.setBackgroundResource(R.drawable.aktif_btn_unselect);
        this.vip.fourthPlanButton.setBackgroundResource(R.drawable.aktif_btn_unselect);
        String planTitle = this.vip.planTitles.get(1);
        Vip vip2 = this.vip;
        vip2.selectedPlan = "2";
        vip2.selectedPlanCode = vip2.planCodes.get(1);
    }

    public PlanTwoClickListener(Vip vip2) {
        this.vip = vip2;
    }
}
