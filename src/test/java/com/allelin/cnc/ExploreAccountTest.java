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
public class ExploreAccountTest {

    static void dump(View v, String indent) {
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? safeName(v) : "";
        if (v.isShown()) System.out.println(indent + v.getClass().getSimpleName() + " " + id + text + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
    }

    static String safeName(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
    }

    static void openDrawer(Activity a) throws Exception {
        for (int i = 0; i < 40 && find(a.getWindow().getDecorView(), R.id.btn_toolbar_primary_layout) == null; i++) AppHost.settle(500);
        View primary = find(a.getWindow().getDecorView(), R.id.btn_toolbar_primary_layout);
        if (primary == null) { AppHost.screenshot(a, "target/screens/x-noprimary.png"); dump(a.getWindow().getDecorView(), ""); System.out.println("TOP " + UserSteps.top(a)); }
        UserSteps.tap(((ViewGroup) primary).getChildAt(0));
    }

    static <T> T findType(View v, Class<T> c) {
        if (c.isInstance(v) && v.isShown()) return c.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T f = findType(((ViewGroup) v).getChildAt(i), c);
            if (f != null) return f;
        }
        return null;
    }

    static View find(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void explore() throws Exception {
        String which = System.getProperty("explore", "drawer");
        try (AppHost host = AppHost.boot()) {
            Activity a = UserSteps.signedIn(host, System.getProperty("email", "jane.doe@example.com"), System.getProperty("pw", "Groceries#2024"));
            openDrawer(a);
            AppHost.screenshot(a, "target/screens/x-drawer.png");
            dump(a.findViewById(R.id.main_drawer_container_view), "");
            for (String step : which.split(",")) {
                if (step.equals("drawer")) continue;
                if (step.startsWith("back")) { a.onBackPressed(); AppHost.settle(1500); continue; }
                if (step.startsWith("open")) { openDrawer(a); continue; }
                if (step.startsWith("dlg")) {
                    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                    System.out.println("DIALOG " + d + " showing=" + (d != null && d.isShowing()));
                    if (step.startsWith("dlgtap:")) { View bc = d.getWindow().getDecorView().findViewById(R.id.modal_buttons_container); UserSteps.tap(UserSteps.textView(bc != null ? bc : d.getWindow().getDecorView(), step.substring(7))); AppHost.settle(2000); }
                    else if (d != null) { dump(d.getWindow().getDecorView(), "D "); AppHost.screenshot(a, "target/screens/x-dlg.png"); }
                    continue;
                }
                if (step.startsWith("text:")) { UserSteps.tap(UserSteps.textView(a.getWindow().getDecorView(), step.substring(5))); AppHost.settle(2000); System.out.println("TOP after " + step + ": " + UserSteps.top(a)); AppHost.screenshot(a, "target/screens/x-" + step.replace(':', '_').replace(' ', '_') + ".png"); dump(a.getWindow().getDecorView(), ""); continue; }
                if (step.startsWith("shot")) { AppHost.settle(3000); Object top = UserSteps.top(a); System.out.println("TOP " + step + ": " + top + " / " + ((teldara.viewcontroller.navigation.INavigationViewController) ((com.allelin.common.view.MainActivity) a).getRootViewController()).getRootViewController()); AppHost.screenshot(a, "target/screens/x-" + step + ".png"); dump(a.getWindow().getDecorView(), ""); continue; }
                if (step.equals("url")) { android.webkit.WebView w = findType(a.getWindow().getDecorView(), android.webkit.WebView.class); System.out.println("URL " + (w == null ? null : org.robolectric.Shadows.shadowOf(w).getLastLoadedUrl())); continue; }
                int id = a.getResources().getIdentifier(step, "id", a.getPackageName());
                UserSteps.tap(find(a.getWindow().getDecorView(), id));
                AppHost.settle(2000);
                System.out.println("TOP after " + step + ": " + UserSteps.top(a));
                AppHost.screenshot(a, "target/screens/x-" + step + ".png");
                dump(a.getWindow().getDecorView(), "");
            }
        }
    }
}
