/*
 * Robolectric tests of the launcher screen, started from the manifest's launch intent rather than
 * by class. Its start button must lead to the players screen, its exit button must send a home
 * intent, and its options menu must hold the settings item.
 */
package elie.dvd_night_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenActivityTest {

	// The app as Android starts it: the launcher entry of the manifest.
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Resolves the class named in the launch intent's component; asSubclass throws if that
		// class is not an Activity, so a wrong launcher fails loudly here.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives the activity through create, start and resume, so click listeners set up
		// in those steps are in place before any test clicks.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void startOpensThePlayersScreen() throws Exception {
		Activity main = launch();
		assertTrue(main instanceof FirstScreenActivity);

		main.findViewById(R.id.button1).performClick();

		// getNextStartedActivity consumes the queued intent; only its target class is compared.
		assertEquals(SecondScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitGoesHome() throws Exception {
		Activity main = launch();

		main.findViewById(R.id.button2).performClick();

		Intent home = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void optionsMenuHoldsSettings() throws Exception {
		Activity main = launch();
		// Menu is an interface, so a PopupMenu supplies a concrete empty menu for the activity to
		// inflate into.
		Menu menu = new PopupMenu(main, null).getMenu();

		assertTrue(main.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.menu_settings));
	}
}
