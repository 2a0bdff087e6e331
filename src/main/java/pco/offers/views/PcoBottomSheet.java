/*
 * Bottom sheet dialog that shows a title and a vertical list of items inflated from a layout, each
 * with an icon and a branded text label. The builder collects a title, items and a click listener,
 * and create applies them in that order. The listener is set before the items are added because
 * addItem attaches click and accessibility handling only when a listener already exists. Choosing
 * an item reports its position to the listener and then dismisses the sheet.
 */
package pco.offers.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import pco.offers.R;

/**
 * Basic wrapper around the Bottom Sheet dialog that allows us to set up items.
 */

public class PcoBottomSheet extends BottomSheetDialog {

    ViewGroup root;
    PcOptimumTextView title;
    private DialogInterface.OnClickListener listener;

    public PcoBottomSheet(Context context) {
        super(context);
        init();
    }

    public void init(){

        // root and title must be looked up from this layout before addItem or setTitle is used.
        setContentView(R.layout.pco_bottom_sheet_dialog);
        root = findViewById(R.id.bottom_sheet);

        title = findViewById(R.id.bottom_sheet_title);
    }

    private void addItems(List<BottomSheetItem> items){
        for(BottomSheetItem item : items){
            addItem(item);
        }
    }

    public void addItem(BottomSheetItem item) {
        // Inflating with root as parent but without attaching gives the item root's layout params;
        // addView then appends it at the end.
        View view = getLayoutInflater().inflate(R.layout.pco_bottom_sheet_item, root, false);
        ImageView icon = view.findViewById(R.id.bottom_sheet_item_image);
        icon.setImageDrawable(getContext().getResources().getDrawable(item.getDrawable()));

        PcOptimumTextView text = view.findViewById(R.id.bottom_sheet_item_title);
        text.setText(item.getTitle());

        if(listener != null){
            // The index is taken before the view is appended, so it is one less than the number of
            // children root already holds; with one existing child, the first item reports 0 and
            // the next reports 1.
            final int position = root.getChildCount() - 1;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(PcoBottomSheet.this, position);
                    // Dismissal follows the callback, so the listener runs while the sheet is
                    // still showing.
                    PcoBottomSheet.this.dismiss();
                }
            });
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat(){
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Screen readers announce the item's accessibility text as the label of the
                    // click action.
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, item.getAccessibility()));
                }
            });
        }
        root.addView(view);
    }

    public void setTitle(String title) {
        // A null title reaches PcOptimumTextView.setText(String), which sets it without branding
        // replacement.
        this.title.setText(title);
    }

    public void setOnItemClickedListener(DialogInterface.OnClickListener listener){
        // Only items added after this call get click handling; items added earlier keep none.
        this.listener = listener;
    }


    public static class PcoBottomSheetBuilder{
        private List<BottomSheetItem> items;
        private String title;
        private Context context;
        private DialogInterface.OnClickListener listener;
        private DialogInterface.OnClickListener onItemClickedListener;

        public PcoBottomSheetBuilder(Context context){
            this.context = context;
        }

        public PcoBottomSheetBuilder setTitle(String title){
            this.title = title;
            return this;
        }

        public PcoBottomSheetBuilder setItems(List<BottomSheetItem> items, final DialogInterface.OnClickListener listener){
            this.items = items;
            this.listener = listener;
            return this;
        }

        public PcoBottomSheet create(){
            PcoBottomSheet sheet = new PcoBottomSheet(context);
            sheet.setTitle(title);
            sheet.setOnItemClickedListener(listener);
            sheet.addItems(items);

            return sheet;
        }
    }
}
