package com.allelin.cnc;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchCartTest {

    static void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "?" + v.getId(); }
        out.append(indent).append(v.getClass().getSimpleName()).append(" #").append(id)
           .append(" [").append(v.getWidth()).append("x").append(v.getHeight()).append("]");
        if (v.isClickable()) out.append(" C");
        if (v instanceof TextView) out.append(" '").append(((TextView) v).getText()).append("'");
        out.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", out);
    }

    static void dump(Activity a, String name) throws Exception {
        StringBuilder sb = new StringBuilder();
        dump(a.getWindow().getDecorView(), "", sb);
        AppHost.screenshot(a, "target/screens/" + name + ".png");
        java.nio.file.Files.write(java.nio.file.Paths.get("target/screens/" + name + ".txt"), sb.toString().getBytes());
        System.out.println("TOP " + name + ": " + UserSteps.top(a));
    }

    @Test
    public void explore() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            dump(activity, "x-main");
            android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.main_bottom_navigation_view)).getChildAt(0);
            try { UserSteps.tap(tabs.getChildAt(2)); AppHost.settle(2000);
                android.widget.EditText search = activity.findViewById(R.id.search);
                search.requestFocus(); search.setText("milk"); AppHost.settle(2000); dump(activity, "x-search-typed");
                search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); AppHost.settle(4000); dump(activity, "x-search-results");
            } catch (Throwable t) { t.printStackTrace(); }
            try {
                android.view.ViewGroup products = activity.findViewById(R.id.products);
                UserSteps.tap(products.getChildAt(0).findViewById(R.id.product_tile_cart_btn)); AppHost.settle(1000); dump(activity, "x-tile-add1");
                UserSteps.tap(products.getChildAt(0).findViewById(R.id.stepper_add)); AppHost.settle(3000); dump(activity, "x-tile-plus");
                UserSteps.tap(products.getChildAt(1).findViewById(R.id.product_tile_cart_btn)); AppHost.settle(3000); dump(activity, "x-tile-add2");
                System.out.println("CARTS " + host.backend);
            } catch (Throwable t) { t.printStackTrace(); }
            try { UserSteps.tap(activity, R.id.cart_toolbar_btn); AppHost.settle(3000); dump(activity, "x-cart"); } catch (Throwable t) { t.printStackTrace(); }
        }
    }

    @Test
    public void explore2() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            try { UserSteps.tap(activity, R.id.container_home_store_location); AppHost.settle(3000); dump(activity, "y-fulfil"); } catch (Throwable t) { t.printStackTrace(); }
            try { UserSteps.tap(activity, R.id.continue_pickup_button); AppHost.settle(3000); dump(activity, "y-pickup-continued"); } catch (Throwable t) { t.printStackTrace(); }
            try { UserSteps.tap(activity.findViewById(R.id.pickup_time).findViewById(R.id.action_button)); AppHost.settle(3000); dump(activity, "y-timeslots"); } catch (Throwable t) { t.printStackTrace(); }
            try { activity.onBackPressed(); AppHost.settle(2000);
                  android.view.View tab = UserSteps.textView(activity.getWindow().getDecorView(), "DELIVERY"); UserSteps.tap(tab); AppHost.settle(2000);
                  UserSteps.tap(activity.findViewById(R.id.delivery_postal_code).findViewById(R.id.action_button)); AppHost.settle(2000); dump(activity, "y-delivery-change");
            } catch (Throwable t) { t.printStackTrace(); }
        }
    }
}
