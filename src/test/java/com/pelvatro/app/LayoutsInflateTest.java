/*
 * Finds every generated view-binding class on the test classpath and calls its static inflate
 * method with a themed inflater. It records the root cause of each failure and keeps going, so one
 * run reports every broken layout instead of stopping at the first.
 */
package com.pelvatro.app;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Inflates every layout through its binding class, with the app theme, and lists each binding
 * that throws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // Wrapping the application in AppTheme lets the theme attributes used by the layouts
        // resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup parent = new FrameLayout(context);
        String pkg = "com.pelvatro.app.databinding";
        // The binding package is read as a directory, so this works only when the compiled classes
        // sit on disk rather than inside a jar.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        String[] names = dir.list();
        // Sorting fixes the order of the scan and of the reported failures, since File.list
        // promises none.
        Arrays.sort(names);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class")) continue;
            // Dropping the six characters of ".class" turns "ActivityMainBinding.class" into the
            // class name ActivityMainBinding.
            Class<?> binding = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
            count++;
            try {
                // Passing false lets the parent supply layout params without the view being
                // attached to it.
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        System.out.println("LayoutsInflateTest: " + count + " bindings, " + failures.size() + " failing");
        // The assertion message lists every failing binding, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
