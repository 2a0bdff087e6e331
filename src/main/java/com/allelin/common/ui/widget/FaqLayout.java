package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.allelin.cnc.databinding.ViewSnsFaqHeaderBinding;
import com.allelin.cnc.databinding.ViewSnsFaqItemBinding;
import com.allelin.common.db.models.SnSFaqItem;
import com.allelin.common.db.models.SnSFaqSection;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * One FAQ section: its title as a header, then one row per question; tapping a row emits its item.
 */
public class FaqLayout extends LinearLayout {

    private final PublishSubject<SnSFaqItem> itemClicks = PublishSubject.create();

    public FaqLayout(Context context) {
        this(context, null);
    }

    public FaqLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the shown section; a section without items shows its header alone.
     */
    public void setSection(SnSFaqSection section) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        ViewSnsFaqHeaderBinding header = ViewSnsFaqHeaderBinding.inflate(inflater, this, true);
        header.tvHeader.setText(section.getTitle());

        if (section.isEmpty()) {
            return;
        }
        for (SnSFaqItem item : section.getItems()) {
            ViewSnsFaqItemBinding row = ViewSnsFaqItemBinding.inflate(inflater, this, true);
            row.tvItem.setText(item.getTitle());
            row.getRoot().setOnClickListener(v -> itemClicks.onNext(item));
        }
    }

    public Observable<SnSFaqItem> getItemClickAsObservable() {
        return itemClicks.hide();
    }
}
