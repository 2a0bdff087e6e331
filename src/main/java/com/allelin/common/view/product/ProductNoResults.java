/*
 * View shown when a product list has no results. It inflates a header image, a title, a subtitle
 * and an action button, and lets callers set the subtitle and button text by string resource. init
 * picks one of two header image and title pairs at random each time a view is built, and exposes
 * taps on the action button as one shared stream.
 */
package com.allelin.common.view.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

import io.reactivex.Observable;

import java.util.Random;

import kotlin.Unit;

public class ProductNoResults extends ConstraintLayout {

    @BindView(pco.offers.R.id.title)
    LDTextView headerText;

    @BindView(R.id.sub_title)
    LDTextView subtitleTextView;

    @BindView(R.id.header_image)
    ImageView headerImage;

    @BindView(R.id.action)
    LDButton actionButton;

    /**
     * Assigned in init during construction, so getActionClicked returns a stream once any
     * constructor has finished.
     */
    private Observable<Unit> actionClicked;

    public ProductNoResults(Context context) {
        super(context);
        this.init();
    }

    public ProductNoResults(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public ProductNoResults(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    public Observable<Unit> getActionClicked() {
        return actionClicked;
    }

    public void setSubtitleText(@StringRes int text) {
        this.subtitleTextView.setText(text);
    }

    public void setActionTitle(@StringRes int text) {
        this.actionButton.setText(text);
    }

    private void init() {
        inflate(this.getContext(), R.layout.view_product_no_results, this);
        ButterKnife.bind(this);

        // RxView.clicks sets one listener per subscription, and a new listener replaces the
        // previous one. share lets every subscriber use a single underlying subscription, so they
        // do not override each other.
        this.actionClicked = RxView.clicks(this.actionButton).share();

        // nextInt(2) returns only 0 or 1, so the two cases cover every value and no default branch
        // is needed.
        int random = new Random().nextInt(2);
        switch (random) {
            case 0:
                this.headerImage.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.img_error_peas));
                this.headerText.setText(R.string.and_product_no_results_pea);
                break;
            case 1:
                this.headerImage.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.img_error_lettuce));
                this.headerText.setText(R.string.and_product_no_results_romaine);
        }
    }
}
