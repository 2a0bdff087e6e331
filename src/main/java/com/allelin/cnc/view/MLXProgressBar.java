/*
 * Draws a horizontal progress bar on a dark background. It fills green in proportion to current
 * over maximum progress and labels the bar with the amount used. setCurrentProgress animates the
 * fill toward the new value while the label shows the new value at once. onDraw repaints from the
 * animated value.
 */
package com.allelin.cnc.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

import java.text.DecimalFormat;

public class MLXProgressBar extends ConstraintLayout {

    @BindView(R.id.progress_text)
    LDTextView progressText;

    private Paint paint = new Paint();

    private Float maxProgress = 100f;
    private Float currentProgress = 0f;

    public MLXProgressBar(Context context) {
        super(context);

        init();
    }

    public MLXProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public MLXProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_progress_bar, this);

        ButterKnife.bind(this);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.global_light_black));

        // Layout classes skip onDraw by default, so the bar is never drawn without this call.
        setWillNotDraw(false);
    }

    public void setMaxProgress(Float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(Float currentProgress) {
        // The animation starts from the value now drawn, which may be partway through an earlier
        // animation, and runs for 300 ms.
        ValueAnimator animation = ValueAnimator.ofFloat(this.currentProgress, currentProgress);
        animation.addUpdateListener(animation1 -> {
            this.currentProgress = (Float) animation1.getAnimatedValue();
            invalidate();
        });
        animation.setDuration(300);
        animation.start();

        String progress;
        DecimalFormat format = new DecimalFormat("###.##");
        // For example, 12.5 of 100 reads as the label followed by 12.5/100. The format keeps at
        // most two decimals, and the maximum is truncated to a whole number.
        progress = String.format("%s %s/%d", getContext().getString(R.string.cart_validation_progress_bar_space_used), format.format(currentProgress), maxProgress.intValue());
        progressText.setText(progress);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.green_success));
        float percentage = currentProgress / maxProgress;
        float progress = getWidth() * percentage;

        // Overflow turns the bar red and caps it at full width: 120 of 100 on a 500 px view
        // computes 600 and is drawn as 500.
        if (progress > getWidth()) {
            progress = getWidth();
            paint.setColor(ContextCompat.getColor(getContext(), R.color.global_red));
        }

        canvas.drawRect(0, 0, progress, getHeight(), paint);
    }

}
