package com.allelin.cnc;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreHomeTest {

    static void dump(View v, String indent, StringBuilder out) {
        String extra = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? safeName(v) : "";
        out.append(indent + v.getClass().getSimpleName() + " " + id + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() == View.VISIBLE ? "" : " vis=" + v.getVisibility()) + (v.isClickable() ? " C" : "") + extra + "\n");
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
    }

    static String safeName(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
    }

    static void snap(Activity a, String name) throws Exception {
        StringBuilder sb = new StringBuilder("TOP " + UserSteps.top(a) + "\n");
        dump(a.getWindow().getDecorView(), "", sb);
        try (FileWriter w = new FileWriter("target/screens/x-" + name + ".txt")) { w.write(sb.toString()); }
        AppHost.screenshot(a, "target/screens/x-" + name + ".png");
    }

    interface Step { void run() throws Exception; }

    static void step(Activity a, String name, Step s) {
        try { s.run(); } catch (Throwable t) { StringWriter w = new StringWriter(); t.printStackTrace(new PrintWriter(w)); System.out.println("STEP FAILED " + name + ": " + w); }
        try { snap(a, name); } catch (Throwable t) { System.out.println("SNAP FAILED " + name + ": " + t); }
    }

    static View byText(Activity a, String text) {
        return UserSteps.textView(a.getWindow().getDecorView(), text);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void explore() throws Exception {
        ShadowLog.stream = System.out;
        com.adobe.marketing.mobile.Target.setOffer("and-news-and-updates-prod", "{\"active\":true}");
        try (AppHost host = AppHost.boot()) {
            Activity a = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            AppHost.settle(3000);
            step(a, "home", () -> {});
            step(a, "news", () -> UserSteps.tap(a, R.id.drawer_news_and_updates));
            step(a, "news-entry", () -> UserSteps.tap(byText(a, "Pickup hours extended")));
            a.onBackPressed(); AppHost.settle(1500);
            a.onBackPressed(); AppHost.settle(1500);
            step(a, "browse", () -> UserSteps.tap(byText(a, "Browse")));
            step(a, "l2", () -> UserSteps.tap(byText(a, "Dairy & Eggs")));
            step(a, "plp", () -> UserSteps.tap(byText(a, "Milk & Cream")));
            step(a, "filter", () -> UserSteps.tap(a, pc.express.grocery.pickup.R.id.btn_filters));
            a.onBackPressed(); AppHost.settle(1500);
            step(a, "search", () -> UserSteps.tap(byText(a, "Search")));
            step(a, "typeahead", () -> {
                EditText e = find(a.getWindow().getDecorView(), EditText.class);
                e.setText("mi");
                AppHost.settle(2000);
                RecyclerView sug = a.findViewById(R.id.suggestions);
                System.out.println("SUGGESTIONS " + sug.getAdapter().getItemCount() + " children " + sug.getChildCount());
            });
            step(a, "results", () -> {
                EditText e = find(a.getWindow().getDecorView(), EditText.class);
                e.setText("milk");
                e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                AppHost.settle(3000);
            });
            step(a, "pdp", () -> {
                RecyclerView rv = find(a.getWindow().getDecorView(), RecyclerView.class);
                UserSteps.tap(rv.getChildAt(0));
                AppHost.settle(2000);
            });
            step(a, "pdp-description", () -> UserSteps.tap(a, R.id.product_description_tile));
            a.onBackPressed(); AppHost.settle(1500);
            step(a, "pdp-nutrition", () -> UserSteps.tap(a, R.id.product_nutrition_ingredients_tile));
            a.onBackPressed(); AppHost.settle(1500);
            step(a, "pdp-instructions", () -> UserSteps.tap(a, R.id.add_instruction_button));
        }
    }
}
