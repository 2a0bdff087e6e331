/*
 * Shows a tree of nutrients as one flat list, with top-level rows bold and nested rows regular and
 * indented. setNutrients flattens the nested arrays into NutrientItem entries that record depth,
 * and onBindViewHolder reads them by position and passes them to ViewHolder.bind.
 */
package com.allelin.cnc.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.api.models.product.Nutrient;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.util.LDString;

import java.util.ArrayList;

public class NutrientsAdapter extends RecyclerView.Adapter<NutrientsAdapter.ViewHolder> {

    private ArrayList<NutrientItem> nutrients = new ArrayList<>();

    public void setNutrients(Nutrient[] nutrients) {
        this.nutrients = flat(nutrients, 0);
    }

    /**
     * Walks the tree depth first, adding each nutrient before its sub-nutrients. For example, [Fat
     * with sub Saturated, Protein] becomes Fat at depth 0, Saturated at depth 1, Protein at depth
     * 0. A null array, as for a nutrient without sub-nutrients, yields an empty list and ends that
     * branch.
     */
    private ArrayList<NutrientItem> flat(Nutrient[] nutrients, int depth) {
        ArrayList<NutrientItem> flatList  = new ArrayList<>();

        if (nutrients == null) {
            return flatList;
        }

        for (Nutrient nutrient : nutrients) {
            NutrientItem item = new NutrientItem();
            item.nutrient = nutrient;
            item.depth = depth;
            flatList.add(item);
            flatList.addAll(flat(nutrient.getSubNutrients(), depth + 1));
        }

        return flatList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.adapter_item_nutrition_nutrient, parent, false);

        // Return a new holder instance
        return new ViewHolder(contactView);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(nutrients.get(position));
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return nutrients.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nutrient_title) LDTextView titleTextView;
        @BindView(R.id.nutrient_in_gram) LDTextView inGramTextView;
        @BindView(R.id.nutrient_percentage) LDTextView percentageTextView;

        ViewHolder(View contactView) {
            super(contactView);
            ButterKnife.bind(this, contactView);
        }

        /**
         * Style and padding are set before the null check, so a row without a nutrient still gets
         * its depth's style and indent but keeps whatever text its views already hold.
         */
        public void bind(NutrientItem item) {
            setPadding(item.depth);
            titleTextView.setTextStyle(item.depth == 0 ? ILDTextWidget.TextStyle.Bold : ILDTextWidget.TextStyle.Regular);

            if (item.nutrient == null) {
                return;
            }

            titleTextView.setText(LDString.orEmpty(item.nutrient.getName()));
            inGramTextView.setText(LDString.orEmpty(item.nutrient.getInGram()));
            percentageTextView.setText(LDString.orEmpty(item.nutrient.getPercent()));
        }

        /**
         * Only the left padding changes; the view's current top, right and bottom padding are read
         * back and kept. Any depth above 0 uses the depth 1 dimension, so depth 2 and deeper are
         * indented the same as depth 1.
         */
        private void setPadding(int depth) {
            Resources resources = itemView.getContext().getResources();

            int paddingRight = itemView.getPaddingRight();
            int paddingTop = itemView.getPaddingTop();
            int paddingBottom = itemView.getPaddingBottom();
            float paddingLeft;
            if (depth != 0) {
                paddingLeft = resources.getDimension(R.dimen.pdp_nutrient_depth_1_padding);
            } else {
                paddingLeft = resources.getDimension(R.dimen.pdp_nutrient_depth_0_padding);
            }

            // getDimension returns pixels as a float, and the cast drops the fraction.
            itemView.setPadding((int)paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Pairs a nutrient with its nesting depth, which is 0 for top-level entries.
     */
    private class NutrientItem {
        private Nutrient nutrient;
        private int depth;
    }
}
