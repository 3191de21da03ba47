/*
 * Robolectric checks of the generated resource IDs and the launch activity. Every field of each R
 * inner class must resolve to a resource of the matching type and name. The activity must run
 * under AppTheme while keeping the splash theme as its declared one.
 */
package com.jalvonix.mobile;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void everyIdNamesItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // The fields are static, so null serves as the receiver.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Entry names may contain dots, which appear as underscores in the field names.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        if (field.getName().contains("_fonts_")) {
          // Each font resource must begin with this exact four-byte big-endian header.
          assertEquals(0x00010000, new DataInputStream(res.openRawResource(id)).readInt());
        }
      }
    }
  }

  @Test
  public void startsOnTheSplashIntoAppTheme() throws Exception {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("Jalvonix", activity.getTitle().toString());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    // The manifest entry still names the splash theme, even though onCreate has switched to
    // AppTheme.
    assertEquals(R.style.Theme_App_SplashScreen,
        activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
  }
}
