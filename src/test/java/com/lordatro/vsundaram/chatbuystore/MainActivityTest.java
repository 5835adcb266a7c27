/*
 * Resolves the package's launch intent and checks that it targets MainActivity with the splash
 * theme declared. It then launches the activity twice, checking each time that the title, primary
 * color and window background come from the app theme and that the activity stays open.
 */
package com.lordatro.vsundaram.chatbuystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchesMainActivityWithAppTheme() throws Exception {
    PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
    Intent intent = packageManager.getLaunchIntentForPackage("com.lordatro.vsundaram.chatbuystore");
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    // The declared theme stays the splash one, so only onCreate's setTheme call can replace it at
    // runtime.
    assertEquals(R.style.Theme_App_SplashScreen, packageManager.getActivityInfo(intent.getComponent(), 0).theme);
    // Each pass builds a fresh instance, so the theme swap must repeat on every launch.
    for (int launch = 0; launch < 2; launch++) {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
      assertEquals(activity.getString(R.string.app_name), activity.getTitle());
      TypedArray theme = activity.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary, android.R.attr.windowBackground});
      assertEquals(activity.getColor(R.color.colorPrimary), theme.getColor(0, 0));
      // A background id other than the splash background shows the splash theme is no longer
      // applied.
      assertNotEquals(R.color.splashscreen_background, theme.getResourceId(1, 0));
      assertFalse(activity.isFinishing());
    }
  }
}
