// Stand-in for the LuckyWheel view library (rubikstudio.library): a small working
// replacement. It draws the slices (colour and top text); a spin does not animate: it turns the
// wheel so the target slice is at the top and reports the target index to the
// LuckyRoundItemSelectedListener on the main looper.
package rubikstudio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private List<LuckyItem> items = new ArrayList<>();
    private float startAngle;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context) {
        super(context);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LuckyWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<LuckyItem> data) {
        items = data == null ? new ArrayList<>() : data;
        invalidate();
    }

    public void setRound(int numberOfRound) {
        // the spin does not animate, so it turns no rounds
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(int index) {
        if (!items.isEmpty()) {
            float sweep = 360f / items.size();
            startAngle = -90f - sweep * Math.floorMod(index, items.size()) - sweep / 2f;
            invalidate();
        }
        // The library calls the listener when its spin animation ends; this stub posts the call at
        // once.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.LuckyRoundItemSelected(index);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = items.size();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (n == 0 || size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / n;
        paint.setTextSize(radius / 8f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            LuckyItem item = items.get(i);
            float angle = startAngle + i * sweep;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(item.color);
            canvas.drawArc(bounds, angle, sweep, true, paint);
            if (item.topText != null) {
                double mid = Math.toRadians(angle + sweep / 2f);
                paint.setColor(Color.WHITE);
                canvas.drawText(item.topText, cx + (float) Math.cos(mid) * radius * 0.7f,
                        cy + (float) Math.sin(mid) * radius * 0.7f + paint.getTextSize() / 3f, paint);
            }
        }
    }
}
