package com.allelin.cnc;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Temporary exploration (not committed). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanExplore {

    static void dump(View v, String indent) {
        if (!v.isShown()) return;
        String name = v.getClass().getSimpleName();
        String id = "";
        try { if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "#" + v.getId(); }
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + name + " " + id + text + " " + v.getWidth() + "x" + v.getHeight() + (v.isClickable() ? " C" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
    }

    static void shot(Activity a, String name) throws Exception {
        try { AppHost.screenshot(a, "target/screens/x-" + name + ".png"); } catch (Throwable t) { System.out.println("!!!! shot failed " + t); }
        System.out.println("==== " + name + " top=" + UserSteps.top(a));
        dump(a.getWindow().getDecorView(), "");
    }

    @Test
    public void firstRun() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity a = host.launch();
            shot(a, "primer");
            UserSteps.tap(a, R.id.btn_pcx_primer_get_started);
            shot(a, "onboarding1");
            UserSteps.tap(a, R.id.onboarding_cta);
            shot(a, "onboarding2");
            UserSteps.tap(a, R.id.onboarding_cta);
            shot(a, "onboarding3");
            UserSteps.tap(a, R.id.onboarding_cta);
            shot(a, "primer2");
            UserSteps.tap(a, R.id.btn_pcx_primer_get_started);
            shot(a, "locprimer");
            UserSteps.tap(a, R.id.pcx_location_primer_negative_cta);
            shot(a, "landing");
            UserSteps.tap(a, R.id.pcx_selectable_location_landing_select_province);
            UserSteps.tap(UserSteps.textView(a.getWindow().getDecorView(), "Ontario"));
            shot(a, "landing2");
            UserSteps.tap(a, R.id.pcx_selectable_location_landing_select_store);
            UserSteps.tap(a, R.id.item_pcx_banner);
            shot(a, "landing3");
        }
    }

    interface Step { void run() throws Exception; }
    static void step(String name, Step s) {
        try { s.run(); } catch (Throwable t) { System.out.println("!!!! step " + name + " failed: " + t); t.printStackTrace(System.out); }
    }

    static void scan(Activity a, String code) throws Exception {
        com.journeyapps.barcodescanner.BarcodeView view = find(a.getWindow().getDecorView(), com.journeyapps.barcodescanner.BarcodeView.class);
        java.lang.reflect.Field f = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("resultHandler");
        f.setAccessible(true);
        android.os.Handler handler = (android.os.Handler) f.get(view);
        com.journeyapps.barcodescanner.SourceData frame = new com.journeyapps.barcodescanner.SourceData(new byte[64 * 48 * 3 / 2], 64, 48, android.graphics.ImageFormat.NV21, 0);
        frame.setCropRect(new android.graphics.Rect(0, 0, 64, 48));
        com.google.zxing.Result result = new com.google.zxing.Result(code, null, null, com.google.zxing.BarcodeFormat.UPC_A);
        android.os.Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new com.journeyapps.barcodescanner.BarcodeResult(result, frame)).sendToTarget();
        AppHost.settle(2000);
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

    static void tapText(Activity a, String text) throws Exception {
        UserSteps.tap(UserSteps.textView(a.getWindow().getDecorView(), text));
    }

    static void typeInto(android.widget.EditText e, String text) throws Exception {
        e.requestFocus();
        e.setText(text);
        AppHost.settle(1000);
    }

    static void openLink(AppHost host, String link) throws Exception {
        android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link));
        view.addCategory(android.content.Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        System.out.println("resolved " + link + " -> " + (info == null ? null : info.activityInfo.name));
        view.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), "com.allelin.common.view.MainActivity");
        host.controller.newIntent(view);
        AppHost.settle(3000);
    }

    static void tapId(Activity a, String idName) throws Exception {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = findId(a.getWindow().getDecorView(), id);
        System.out.println("tapId " + idName + " -> " + v);
        UserSteps.tap(v);
    }

    static View findId(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Activity start(AppHost host) throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        return UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
    }

    @Test
    public void scanFlows() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity a = start(host);
            shot(a, "home");
            step("search tab", () -> tapText(a, "Search"));
            shot(a, "search");
            step("barcode", () -> tapId(a, "barcode_button"));
            shot(a, "scanner");
            step("scan1", () -> scan(a, "060003800013"));
            shot(a, "scan1");
            step("scan2", () -> scan(a, "060003800130"));
            step("scan3", () -> scan(a, "060003899999"));
            shot(a, "scan3");
            step("qr", () -> scan(a, "com.allelin.superstore://jackofaspecifictrademasterofthattradejackofnone"));
            shot(a, "qr");
            step("close", () -> a.onBackPressed());
            AppHost.settle(2000);
            step("home tab", () -> tapText(a, "Home"));
            shot(a, "home2");
            step("drawer", () -> com.allelin.cnc.DrawerManager.openDrawer());
            AppHost.settle(1500);
            shot(a, "drawer");
            step("debug", () -> tapId(a, "drawer_debug"));
            AppHost.settle(3000);
            shot(a, "debug");
            step("get started", () -> tapId(a, "end_button"));
            shot(a, "terms");
            step("agree", () -> tapId(a, "end_button"));
            AppHost.settle(5000);
            shot(a, "sns");
            step("start shopping", () -> tapId(a, "ss_start_shopping"));
            AppHost.settle(3000);
            shot(a, "sns-scanner");
            step("sns scan", () -> scan(a, "060003800013"));
            AppHost.settle(2000);
            shot(a, "sns-add");
            step("sns add", () -> tapId(a, "add_to_cart_button"));
            AppHost.settle(3000);
            shot(a, "sns-added");
            step("by code", () -> tapId(a, "item_by_code_button"));
            shot(a, "sns-bycode");
            step("type unknown", () -> typeInto((android.widget.EditText) findId(a.getWindow().getDecorView(), R.id.input_text), "060003899999"));
            step("find", () -> tapId(a, "find_button"));
            AppHost.settle(3000);
            shot(a, "sns-notfound");
        }
    }

    @Test
    public void storeAndLinks() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity a = start(host);
            step("location", () -> tapId(a, "container_home_store_location"));
            AppHost.settle(3000);
            shot(a, "locator");
            step("back", () -> a.onBackPressed());
            AppHost.settle(2000);
            step("link store", () -> openLink(host, "https://www.shopfour.example/store-locator"));
            shot(a, "link-store");
            step("back", () -> a.onBackPressed());
            AppHost.settle(2000);
            step("link product", () -> openLink(host, "https://www.shopfour.example/gala-apples/p/20001008_EA"));
            shot(a, "link-product");
            step("link bad", () -> openLink(host, "https://www.shopfour.example/deals/%zz"));
            shot(a, "link-bad");
            step("link dev", () -> openLink(host, "com.allelin.superstore://jackofalltradesmasterofnone"));
            step("drawer", () -> com.allelin.cnc.DrawerManager.openDrawer());
            AppHost.settle(1500);
            step("debug", () -> tapId(a, "drawer_debug"));
            AppHost.settle(3000);
            shot(a, "debug");
            step("not now", () -> tapId(a, "start_button"));
            shot(a, "debug2");
            step("runtime api", () -> tapText(a, "Select Runtime API"));
            shot(a, "apisel");
        }
    }
}
