package com.lorrovia.androidapp;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout through its binding class: each class of the two binding packages that
 * has a static inflate method is called, so a view missing from its layout, an id on a view of
 * another type or a view that cannot be built fails the test. Classes with only bind(View) are
 * the included blocks; the binding that includes them binds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {
  private static final String[] PACKAGES = {
      "com.lorrovia.androidapp.databinding", "app.ui.binding"};

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // Inflated in a FragmentActivity, as the screens are, so <fragment> tags (the map screen's map
    // and place search) build their fragments.
    ContextThemeWrapper context = new ContextThemeWrapper(
        Robolectric.buildActivity(FragmentActivity.class).setup().get(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    // A SimpleDraweeView can only be built once Fresco is initialized (the app does it in the
    // code restaurant detail screens).
    Fresco.initialize(context);
    List<String> failures = new ArrayList<>();
    int tried = 0;
    for (String name : bindingClasses()) {
      Method inflate = inflateMethod(Class.forName(name));
      if (inflate == null) {
        continue;
      }
      FrameLayout parent = new FrameLayout(context);
      tried++;
      try {
        Object binding = inflate.getParameterCount() == 1 ? inflate.invoke(null, inflater)
            : inflate.getParameterCount() == 2 ? inflate.invoke(null, inflater, parent)
            : inflate.invoke(null, inflater, parent, false);
        if (binding == null) {
          failures.add(name + ": inflate returned null");
        }
      } catch (InvocationTargetException e) {
        Throwable cause = e.getCause();
        while (cause.getCause() != null && cause.getCause() != cause) {
          cause = cause.getCause();
        }
        StackTraceElement[] at = cause.getStackTrace();
        failures.add(name + ": " + String.valueOf(cause).replace('\n', ' ')
            + (at.length > 0 ? " at " + at[0] : ""));
      }
    }
    assertTrue("no binding class found", tried > 0);
    assertTrue(failures.size() + " of " + tried + " bindings failed to inflate:\n"
        + String.join("\n", failures), failures.isEmpty());
  }

  /** The widest static inflate the class offers (with parent and attach flag first). */
  private static Method inflateMethod(Class<?> cls) {
    Class<?>[][] forms = {
        {LayoutInflater.class, ViewGroup.class, boolean.class},
        {LayoutInflater.class, ViewGroup.class},
        {LayoutInflater.class}};
    for (Class<?>[] form : forms) {
      try {
        Method m = cls.getMethod("inflate", form);
        if (Modifier.isStatic(m.getModifiers()) && View.class != m.getReturnType()) {
          return m;
        }
      } catch (NoSuchMethodException ignored) {
        // try the next form
      }
    }
    return null;
  }

  /** Top-level classes of the binding packages, read from the compiled classes directories. */
  private static List<String> bindingClasses() throws Exception {
    TreeSet<String> names = new TreeSet<>();
    ClassLoader loader = LayoutInflationTest.class.getClassLoader();
    for (String pkg : PACKAGES) {
      Enumeration<URL> dirs = loader.getResources(pkg.replace('.', '/'));
      for (URL url : Collections.list(dirs)) {
        if (!"file".equals(url.getProtocol())) {
          continue;
        }
        File[] files = new File(url.toURI()).listFiles();
        if (files == null) {
          continue;
        }
        for (File f : files) {
          String file = f.getName();
          if (file.endsWith(".class") && !file.contains("$")) {
            names.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
          }
        }
      }
    }
    return new ArrayList<>(names);
  }
}
