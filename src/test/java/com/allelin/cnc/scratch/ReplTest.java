package com.allelin.cnc.scratch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.allelin.cnc.AppHost;
import com.allelin.cnc.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.PrintStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Scratch: an interactive session driven by command files in /tmp/ckrepl (not committed). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReplTest {

    static StringBuilder out = new StringBuilder();

    static void dump(View v, String indent, boolean all) {
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? name(v) : "";
        if (all || v.isShown()) out.append(indent).append(v.getClass().getSimpleName()).append(" ").append(id).append(text)
                .append(" ").append(v.getWidth()).append("x").append(v.getHeight()).append(v.isShown() ? "" : " (hidden)")
                .append(v.isClickable() ? " [c]" : "").append(v.isEnabled() ? "" : " [disabled]").append("\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", all);
    }

    static String name(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
    }

    static void findAll(View v, String id, List<View> found) {
        if (v.getId() > 0 && v.isShown() && name(v).equals(id)) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), id, found);
    }

    static void findText(View v, String text, List<View> found) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findText(((ViewGroup) v).getChildAt(i), text, found);
    }

    @SuppressWarnings("unchecked")
    static List<View> roots(Activity a) {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object inst = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) f.get(inst));
            java.util.Collections.reverse(roots);
            return roots;
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static View pick(Activity a, String spec, boolean byText) {
        int idx = 0;
        int hash = spec.lastIndexOf('#');
        if (hash > 0) { idx = Integer.parseInt(spec.substring(hash + 1)); spec = spec.substring(0, hash); }
        List<View> found = new ArrayList<>();
        for (View r : roots(a)) { if (byText) findText(r, spec, found); else findAll(r, spec, found); }
        out.append("found ").append(found.size()).append("\n");
        return found.size() > idx ? found.get(idx) : null;
    }

    @Test
    public void repl() throws Exception {
        File dir = new File("/tmp/ckrepl");
        dir.mkdirs();
        
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> { System.out.println("RXERR"); e.printStackTrace(System.out); });
        try (AppHost host = AppHost.boot()) {
            Activity a = UserSteps.signedIn(host, user(0, "jane.doe@example.com"), user(1, "Groceries#2024"));
            Files.write(new File(dir, "ready").toPath(), "ready".getBytes());
            int n = 0;
            while (true) {
                File cmd = new File(dir, "cmd" + n);
                if (!cmd.exists()) { AppHost.settle(200); continue; }
                AppHost.settle(100);
                String all = new String(Files.readAllBytes(cmd.toPath())).trim();
                out = new StringBuilder();
                boolean quit = false;
                for (String line : all.split("\n")) {
                    String[] p = line.trim().split(" ", 2);
                    String arg = p.length > 1 ? p[1] : "";
                    out.append("> ").append(line).append("\n");
                    try {
                        switch (p[0]) {
                            case "tap": { View v = pick(a, arg, false); if (v != null) UserSteps.tap(v); break; }
                            case "tapin": { View v = pick(a, arg, false); View c = v == null ? null : clickableIn(v); if (c != null) { c.performClick(); AppHost.settle(1500);} break; }
                            case "hpp": com.realexpayments.hpp.HPPManager.setPresetResult(new com.allelin.common.api.models.payment.GlobalPaymentConsumerResponse(
                                    "Toronto", "CA", "200 King Street West", "", "M5H 1J9", "ON", "Jane Doe", 16, "visa", "08", "29", "411111", "1111", "global", "",
                                    com.allelin.common.api.models.payment.GlobalPaymentConsumerResponse.PaymentResultCode.authorized, "tok-" + System.nanoTime(), true)); break;
                            case "text": { View v = pick(a, arg, true); if (v != null) UserSteps.tap(v); break; }
                            case "click": { View v = pick(a, arg, false); if (v != null) { v.performClick(); AppHost.settle(1500);} break; }
                            case "type": { String[] q = arg.split(" ", 2); View v = pick(a, q[0], false);
                                if (!(v instanceof EditText)) { List<View> e = new ArrayList<>(); collectEdit(v, e); v = e.isEmpty() ? null : e.get(0); }
                                if (v != null) { ((EditText) v).setText(q.length > 1 ? q[1] : ""); AppHost.settle(800); } break; }
                            case "shot": AppHost.screenshot(a, "target/screens/" + arg + ".png"); { List<View> rs = roots(a); for (int i = 1; i < rs.size(); i++) shotView(rs.get(i - 1), "target/screens/" + arg + "-w" + i + ".png"); } break;
                            case "dump": { View r = arg.isEmpty() ? null : pick(a, arg, false); if (r != null) dump(r, "", false); else for (View root : roots(a)) dump(root, "", false); break; }
                            case "dumpall": for (View root : roots(a)) dump(root, "", true); break;
                            case "top": out.append(UserSteps.top(a)).append("\n"); break;
                            case "settle": AppHost.settle(Long.parseLong(arg)); break;
                            case "back": a.onBackPressed(); AppHost.settle(1500); break;
                            case "toast": out.append(ShadowToast.getTextOfLatestToast()).append("\n"); break;
                            case "dialogs": for (android.app.Dialog d : ShadowDialog.getShownDialogs()) out.append(d).append(" showing=").append(d.isShowing()).append("\n"); break;
                            case "quit": quit = true; break;
                            default: out.append("??\n");
                        }
                    } catch (Throwable t) {
                        ByteArrayOutputStream b = new ByteArrayOutputStream();
                        t.printStackTrace(new PrintStream(b));
                        out.append(b);
                    }
                }
                Files.write(new File(dir, "out" + n).toPath(), out.toString().getBytes());
                n++;
                if (quit) break;
            }
        }
    }

    static void shotView(View v, String path) throws Exception {
        if (v.getWidth() == 0 || v.getHeight() == 0 || v == null) return;
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(path)) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
    }

    static View clickableIn(View v) {
        if (v.isClickable() && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View c = clickableIn(((ViewGroup) v).getChildAt(i)); if (c != null) return c; }
        return null;
    }

    static String user(int i, String def) throws Exception {
        File f = new File("/tmp/ckuser");
        return f.exists() ? Files.readAllLines(f.toPath()).get(i) : def;
    }

    static void collectEdit(View v, List<View> e) {
        if (v instanceof EditText) e.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectEdit(((ViewGroup) v).getChildAt(i), e);
    }
}
