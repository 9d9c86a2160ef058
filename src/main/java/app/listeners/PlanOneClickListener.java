package app.listeners;

import android.view.View;

import com.brivovex.friends.R;
import com.brivovex.friends.Vip;

public final class PlanOneClickListener implements View.OnClickListener {

    public final Vip vip;

    @Override
    public final void onClick(View view) {
        this.vip.firstPlanButton.setBackgroundResource(R.drawable.aktif_btn_select);
        this.vip.secondPlanButton.setBackgroundResource(R.drawable.aktif_btn_unselect);
        this.vip.thirdPlanButton.setBackgroundResource(R.drawable.aktif_btn_unselect);
        this.vip.fourthPlanButton.setBackgroundResource(R.drawable.aktif_btn_unselect);
        String planTitle = this.vip.planTitles.get(0);
        Vip vip2 = this.vip;
        vip2.selectedPlan = "1";
        vip2.selectedPlanCode = vip2.planCodes.get(0);
    }

    public PlanOneClickListener(Vip vip2) {
        this.vip = vip2;
    }
}
