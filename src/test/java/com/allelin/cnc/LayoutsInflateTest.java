package com.allelin.cnc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout through its own compiled binding class: the binding's bind() finds each
 * view by id and casts it to its class, so a layout that lacks a view or holds the wrong class fails.
 * A binding whose layout names a view class that is still excluded from the build is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Views that reach the app's graph open its database. */
    @After
    public void closeDatabase() throws InterruptedException {
        AppHost.closeDatabase();
    }

    @Test
    public void everyCompiledBindingInflatesItsLayout() throws Exception {
        // as the manifest's FirebaseInitProvider would on a device (product lists reach Crashlytics)
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // the compiled app classes: the class path's directories (Robolectric's loader has no code source)
        List<String> names = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path classes = Paths.get(entry);
            if (!Files.isDirectory(classes)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(classes)) {
                names.addAll(files.map(p -> classes.relativize(p).toString().replace(File.separatorChar, '/'))
                        .filter(p -> p.contains("/databinding/") && p.endsWith("Binding.class") && !p.contains("$"))
                        .map(p -> p.substring(0, p.length() - ".class".length()).replace('/', '.'))
                        .sorted()
                        .collect(Collectors.toList()));
            }
        }
        int inflated = 0;
        List<String> skipped = new ArrayList<>();
        List<String> guarded = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(name);
            if (!ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            try {
                ViewBinding binding = inflate(type, inflater);
                assertNotNull(name, binding.getRoot());
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null && !(cause instanceof ClassNotFoundException)) {
                    cause = cause.getCause();
                }
                if (cause instanceof ClassNotFoundException) {
                    skipped.add(name + " (" + cause.getMessage() + ")");
                } else if (String.valueOf(cause.getMessage()).contains("app.config.MessageFactory")) {
                    // views that reach the bot-defence guard, which can't be made here (README)
                    guarded.add(name);
                } else {
                    failed.add(name + ": " + e.getCause() + (cause != e.getCause() ? " <- " + cause : ""));
                }
            }
        }
        System.out.println("LayoutsInflateTest: inflated " + inflated + " of " + names.size()
                + " bindings; skipped for excluded views: " + skipped + "; need the bot-defence guard: " + guarded);
        assertTrue("bindings failed to inflate:\n" + String.join("\n", failed), failed.isEmpty());
        assertTrue("no binding class was found on the class path", inflated > 0);
    }

    /** inflate(LayoutInflater) where it exists; a merge layout's binding inflates into a parent. */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater) throws Exception {
        try {
            Method m = type.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) m.invoke(null, inflater);
        } catch (NoSuchMethodException mergeRoot) {
            Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            LinearLayout parent = new LinearLayout(inflater.getContext());
            parent.setOrientation(LinearLayout.VERTICAL);
            return (ViewBinding) m.invoke(null, inflater, parent);
        }
    }
}
