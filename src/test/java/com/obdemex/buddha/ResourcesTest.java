/*
 * Checks the generated resource tables under Robolectric. Reflection walks both the app's and the
 * plugin's R classes and resolves each int id back to its package, type and entry name. A built
 * attribute set is also read through three styleables to check that enum names map to the expected
 * values.
 */
package com.obdemex.buddha;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyIdOfTheAppsRNamesItsResource() throws Exception {
        assertEveryIdNamesItsResource(R.class);
    }

    @Test
    public void everyIdOfThePluginsRNamesItsResource() throws Exception {
        assertEveryIdNamesItsResource(com.appodeal.yandexmetrica.unity.R.class);
    }

    /**
     * Every id, the plugin's included, must resolve into the app package, because both R classes
     * are checked against the one merged resource table; a failure message names the field as
     * type.field.
     */
    private static void assertEveryIdNamesItsResource(Class<?> r) throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : r.getDeclaredClasses()) {
            // Styleable ints are indexes into attribute arrays rather than resource ids, so
            // resolving them would fail.
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                // Only static int fields hold ids; anything else, such as an array field, is
                // passed over.
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                    continue;
                }
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                assertEquals(where, "com.obdemex.buddha", res.getResourcePackageName(id));
                assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                // Field names replace the dots of entry names with underscores, so an entry a.b is
                // held in field a_b and compares equal after the replace.
                assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void styleablesReadAViewsAttributes() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "wide")
                .addAttribute(R.attr.colorScheme, "dark")
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.adUnitId, "unit")
                .build();

        // One attribute set serves all three styleables; each reads only the attributes it lists,
        // and the -1 default shows an attribute it could not find.
        TypedArray signIn = context.obtainStyledAttributes(attrs, R.styleable.SignInButton);
        // The enum name "wide" is expected to resolve to 1, and "dark" to 0 on the next line.
        assertEquals(1, signIn.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(0, signIn.getInt(R.styleable.SignInButton_colorScheme, -1));
        TypedArray image = context.obtainStyledAttributes(attrs, R.styleable.LoadingImageView);
        // The enum name "adjust_height" is expected to resolve to 2.
        assertEquals(2, image.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        TypedArray ads = context.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        // A string attribute comes back unchanged rather than as an enum int.
        assertEquals("unit", ads.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
