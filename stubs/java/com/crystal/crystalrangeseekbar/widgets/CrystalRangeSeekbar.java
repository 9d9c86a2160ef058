// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar): a small
// working replacement. The range is min_value..max_value (XML attributes of those names, default
// 0..100); the selection starts at min_start_value..max_start_value (default: the whole range), is
// moved by setMinStartValue/setMaxStartValue + apply() or by dragging (a touch moves the nearer
// thumb), and is reported as whole numbers (Long) to the listener when it is set, on every apply()
// and as a thumb moves.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = Float.NaN;
    private float maxStartValue = Float.NaN;
    private float selectedMin;
    private float selectedMax;
    private OnRangeSeekbarChangeListener listener;
    private boolean draggingMin;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only these four attributes are read here; the real widget's others, such as steps, gap,
        // data_type, colors and thumb drawables, have no effect in this stub.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("min_value".equals(name)) {
                    minValue = parse(attrs.getAttributeValue(i), minValue);
                } else if ("max_value".equals(name)) {
                    maxValue = parse(attrs.getAttributeValue(i), maxValue);
                } else if ("min_start_value".equals(name)) {
                    minStartValue = parse(attrs.getAttributeValue(i), minStartValue);
                } else if ("max_start_value".equals(name)) {
                    maxStartValue = parse(attrs.getAttributeValue(i), maxStartValue);
                }
            }
        }
        apply(false);
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public void apply() {
        apply(true);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        report();
    }

    private void apply(boolean report) {
        float low = Float.isNaN(minStartValue) ? minValue : clamp(minStartValue);
        float high = Float.isNaN(maxStartValue) ? maxValue : clamp(maxStartValue);
        selectedMin = Math.min(low, high);
        selectedMax = Math.max(low, high);
        invalidate();
        if (report) {
            report();
        }
    }

    private void report() {
        if (listener != null) {
            // Reports rounded Long values whatever the range; the real widget reports in the
            // number type set by its data_type attribute.
            listener.valueChanged(Math.round((double) selectedMin), Math.round((double) selectedMax));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float left = trackLeft();
        float right = trackRight();
        if (!isEnabled() || right <= left) {
            return false;
        }
        float value = clamp(minValue + (event.getX() - left) / (right - left) * (maxValue - minValue));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = value < selectedMin || value - selectedMin < selectedMax - value;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touched thumb goes to the finger
            case MotionEvent.ACTION_MOVE:
                minStartValue = draggingMin ? Math.min(value, selectedMax) : selectedMin;
                maxStartValue = draggingMin ? selectedMax : Math.max(value, selectedMin);
                apply(true);
                return true;
            default:
                return true;
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + getHeight() / 4f;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - getHeight() / 4f;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private static float parse(String value, float fallback) {
        try {
            return value == null ? fallback : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        float cy = getHeight() / 2f;
        float span = maxValue - minValue;
        if (right <= left || span <= 0) {
            return;
        }
        float x1 = left + (selectedMin - minValue) / span * (right - left);
        float x2 = left + (selectedMax - minValue) / span * (right - left);
        paint.setStrokeWidth(getHeight() / 8f);
        // Colors and thumb shapes are fixed here, whereas the real widget takes its bar and thumb
        // colors and drawables from XML attributes.
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(x1, cy, x2, cy, paint);
        canvas.drawCircle(x1, cy, getHeight() / 4f, paint);
        canvas.drawCircle(x2, cy, getHeight() / 4f, paint);
    }
}
