/*
 * Shows an array of health icons as a list, each row with an optional image and a name. The host
 * supplies the array through setIcons, and RecyclerView inflates rows in onCreateViewHolder and
 * fills them through ViewHolder.bind. Clicks on any row are forwarded into one shared subject,
 * which callers observe through getIconClickedAsObservable.
 */
package com.allelin.cnc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.common.api.models.product.HealthIcon;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.util.DrawableMapper;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class HealthIconsAdapter extends RecyclerView.Adapter<HealthIconsAdapter.ViewHolder> {

    private PublishSubject<Object> iconClickedSubject = PublishSubject.create();

    /**
     * Starts as an empty array so getItemCount returns 0 before setIcons is first called.
     */
    private HealthIcon[] icons = new HealthIcon[0];

    public Observable<Object> getIconClickedAsObservable() {
        // hide() gives callers a read-only view, so they can listen for clicks but cannot emit
        // into the subject.
        return iconClickedSubject.hide();
    }

    public void setIcons(HealthIcon[] icons) {
        this.icons = icons;
    }

    @Override
    public HealthIconsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.adapter_health_icon, parent, false);

        // Return a new holder instance
        return new ViewHolder(contactView);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(HealthIconsAdapter.ViewHolder viewHolder, int position) {
        viewHolder.bind(icons[position]);

        // The subject receives each click on this row's view, and the click value carries neither
        // position nor icon.
        RxView.clicks(viewHolder.itemView)
        .subscribe(iconClickedSubject);
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return icons.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.health_icon_image) ImageView imageView;
        @BindView(R.id.health_icon_text) LDTextView textView;

        ViewHolder(View contactView) {
            super(contactView);
            ButterKnife.bind(this, contactView);
        }

        public void bind(HealthIcon healthIcon) {
            int drawable = DrawableMapper.getDrawableResourceReference(healthIcon.getCode());
            // A result of 0 means no drawable is mapped for the code, so the image is set to GONE
            // and takes no room in the row.
            if (drawable != 0) {
                imageView.setImageResource(drawable);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            textView.setText(healthIcon.getName());
        }
    }
}
