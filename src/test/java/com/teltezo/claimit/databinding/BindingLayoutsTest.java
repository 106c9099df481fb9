package com.teltezo.claimit.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.teltezo.claimit.R;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.persistance.SettingsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Every view binding in the build inflates its layout into a real parent under the app theme and
 * finds each of its views (bind throws on a missing id or a view of another type).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayoutAndFindsItsViews() throws Exception {
        // the screen views among them (profile, dashboard) show a logged-in participant
        ISettingsRepository settings = SettingsRepository.instance(RuntimeEnvironment.getApplication());
        Token token = new Token();
        token.setTrialID("5");
        settings.saveToken(token);
        User user = new User();
        user.setFirstName("Ada");
        user.setLastName("Lovelace");
        settings.setUser(user);
        // The app theme supplies the theme attributes the layouts refer to when they are inflated.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> inflated = new ArrayList<>();
        for (Class<?> type : bindingClasses()) {
            // Each binding gets a fresh parent, because a <merge> layout adds its views to the
            // parent and a shared one would collect views from every layout.
            FrameLayout parent = new FrameLayout(context);
            ViewBinding binding;
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // This is a static factory, so the receiver is null. With attachToRoot false the
                // parent only supplies layout params, and the view is not added to it.
                binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException mergeLayout) {
                // a <merge> layout binds the parent it is inflated into
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                assertEquals(type.getSimpleName(), parent, binding.getRoot());
            }
            // getFields lists public fields only. The non-static ones are the views bind looked
            // up, so a null here means a view was not found.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
            inflated.add(type.getSimpleName());
        }
        System.out.println("Inflated " + inflated.size() + " bindings: " + inflated);
        // With no classes found, the loop above would pass without checking anything.
        assertTrue("no binding classes found", inflated.size() > 0);
    }

    @Test
    public void videoPosterKeepsTheNumericIdTheCodeDecodes() {
        // DisplayMessageActivity and MediaPlayerActivity decode the poster by this literal id
        Bitmap poster = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), 2130837573);
        // If the drawable is renumbered, the literal id no longer decodes to it, and both asserts
        // catch that.
        assertNotNull(poster);
        assertEquals(2130837573, R.drawable.video_poster);
    }

    /** Every top-level binding class compiled into the build, found in the class output. */
    private static List<Class<?>> bindingClasses() throws Exception {
        // the class loader may list the same directory twice
        Set<String> names = new TreeSet<>();
        // Only file: directory URLs are handled, since File(URI) throws on any other scheme.
        Enumeration<URL> dirs = BindingLayoutsTest.class.getClassLoader().getResources("com/teltezo/claimit/databinding");
        while (dirs.hasMoreElements()) {
            String[] found = new File(dirs.nextElement().toURI()).list((d, name) -> name.endsWith("Binding.class"));
            names.addAll(Arrays.asList(found));
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName("com.teltezo.claimit.databinding." + name.replace(".class", ""));
            // Any other class in the package whose name ends in Binding is left out.
            if (ViewBinding.class.isAssignableFrom(type)) {
                classes.add(type);
            }
        }
        return classes;
    }
}
