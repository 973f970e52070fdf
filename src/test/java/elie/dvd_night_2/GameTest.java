/*
 * Robolectric tests that walk the app's chain of screens: launcher, players, game type, question
 * categories, then the game screen. Each screen is built from the intent the previous one actually
 * started, so its extras reach the next just as they would on a device. The helpers stack on one
 * another: playersScreen launches and clicks start, gameTypeScreen adds players and continues,
 * categoriesScreen picks the type and question count, and game ticks categories. Tests check the
 * extras handed on, the refusal dialogs read from the latest alert dialog, and the order of
 * questions and turns during play.
 */
package elie.dvd_night_2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// Each test goes through the screens as the app chains them, from the launcher on.
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Index i holds the box for avatar i + 1; add relies on this 1-based mapping.
	 */
	static final int[] AVATAR_BOXES = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5, R.id.checkBox6};

	static Intent started(Activity from, Class<? extends Activity> screen) {
		// Each call consumes the queued intent, so a second call inspects the next start, not the
		// same one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// Building from the started intent rather than a fresh one carries over the extras the
		// previous screen put in.
		return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String dialog() {
		// Only the most recent dialog is read, so each check must directly follow the action that
		// raised it.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static void pressDialogButton() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs work that the button click posted, such as starting the next
		// activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static SecondScreenActivity playersScreen() throws Exception {
		Activity main = FirstScreenActivityTest.launch();
		click(main, R.id.button1);
		return next(main, SecondScreenActivity.class);
	}

	static void add(SecondScreenActivity players, String name, int avatar) {
		((CheckBox) players.findViewById(AVATAR_BOXES[avatar - 1])).setChecked(true);
		type(players, R.id.getname, name);
		click(players, R.id.button2);
	}

	// The players get the avatars 1, 2, 3... in turn.
	static choosegametype gameTypeScreen(String... names) throws Exception {
		SecondScreenActivity players = playersScreen();
		for (int i = 0; i < names.length; i++)
			add(players, names[i], i % 6 + 1);
		click(players, R.id.button1);
		return next(players, choosegametype.class);
	}

	static choosequestions categoriesScreen(boolean fullgame, String questions, String... names) throws Exception {
		choosegametype gametype = gameTypeScreen(names);
		// The round game is the default; clicking checkBox2 switches to the full game.
		if (fullgame)
			click(gametype, R.id.checkBox2);
		type(gametype, R.id.editText1, questions);
		click(gametype, R.id.button1);
		return next(gametype, choosequestions.class);
	}

	static gamescreen game(boolean fullgame, String questions, int[] categories, String... names) throws Exception {
		choosequestions screen = categoriesScreen(fullgame, questions, names);
		for (int box : categories)
			click(screen, box);
		click(screen, R.id.button1);
		return next(screen, gamescreen.class);
	}

	// Players

	@Test
	public void playersAreHandedOnWithTheirAvatars() throws Exception {
		SecondScreenActivity players = playersScreen();
		add(players, "Ann", 1);
		add(players, "Test Player", 3);
		// Adding a player is expected to clear the avatar box again.
		assertFalse(((CheckBox) players.findViewById(R.id.checkBox1)).isChecked());

		click(players, R.id.button1);

		Intent intent = started(players, choosegametype.class);
		assertEquals(2, intent.getIntExtra("PlayerCount", 0));
		// The names array may be longer than the player count, so only the first two entries are
		// compared; the player with avatar 3 is expected under a suffixed name.
		assertEquals(Arrays.asList("Ann", "Test Player/Champion"), Arrays.asList(intent.getStringArrayExtra("thenames")).subList(0, 2));
		assertEquals(1, intent.getIntArrayExtra("theavatars")[0]);
		// The second player chose avatar 3 but is expected to be handed on as 7.
		assertEquals(7, intent.getIntArrayExtra("theavatars")[1]);
	}

	@Test
	public void playersScreenRefusesAnEmptyNameADuplicateAndTooFewPlayers() throws Exception {
		SecondScreenActivity players = playersScreen();
		add(players, "", 1);
		assertEquals("Please input a player's name", dialog());
		add(players, "Ann", 1);
		// Same name with the same avatar is refused; only the latest dialog is checked.
		add(players, "Ann", 1);
		assertEquals("Name already exists with identical Avatar. Please change name or avatar", dialog());

		click(players, R.id.button1);

		assertEquals("This game requires atleast 2 participants before proceeding", dialog());
		// After the refusals no screen may have been started.
		assertNull(shadowOf(players).getNextStartedActivity());
	}

	@Test
	public void theMaximumOfPlayersOffersToContinue() throws Exception {
		SecondScreenActivity players = playersScreen();
		// Distinct names with one shared avatar avoid the duplicate rule; the 25th add is expected
		// to raise the maximum dialog.
		for (int i = 1; i <= 25; i++)
			add(players, "Player " + i, 1);

		assertEquals("Maximum number of players reached. Please press Continue to proceed to the next menu", dialog());
		// Continuing from the dialog, not from the button, must start the game type screen with
		// all 25 players.
		pressDialogButton();

		assertEquals(25, started(players, choosegametype.class).getIntExtra("PlayerCount", 0));
	}

	// Game type and number of questions

	@Test
	public void gameTypeAndNumberOfQuestionsAreHandedOn() throws Exception {
		choosegametype gametype = gameTypeScreen("Ann", "Bob");
		CheckBox round = (CheckBox) gametype.findViewById(R.id.checkBox1);
		assertTrue(round.isChecked());
		click(gametype, R.id.checkBox2);
		assertFalse(round.isChecked());
		type(gametype, R.id.editText1, "5");

		click(gametype, R.id.button1);

		Intent intent = started(gametype, choosequestions.class);
		// The full game travels as gametype 1 and the round game as 0.
		assertEquals(1, intent.getIntExtra("gametype", -1));
		assertEquals(5, intent.getIntExtra("numofquestions", 0));
		assertEquals(2, intent.getIntExtra("PlayerCount", 0));
	}

	@Test
	public void numberOfQuestionsMustBeGivenAndBetweenThePlayersAnd54() throws Exception {
		choosegametype gametype = gameTypeScreen("Ann", "Bob", "Cy");
		click(gametype, R.id.button1);
		assertEquals("Choose the number of questions", dialog());
		// "55" is above the limit, "2" is below the three players, and "12345678901" exceeds the
		// int range; each must give the same dialog.
		for (String wrong : new String[] {"55", "2", "12345678901"}) {
			type(gametype, R.id.editText1, wrong);
			click(gametype, R.id.button1);
			assertEquals("Number of Questions should be less than 55 and greater than the number of participants", dialog());
		}
		assertNull(shadowOf(gametype).getNextStartedActivity());
	}

	// Categories

	@Test
	public void atLeastTwoCategoriesAreHandedOn() throws Exception {
		choosequestions categories = categoriesScreen(false, "5", "Ann", "Bob");
		click(categories, R.id.checkBox1);
		click(categories, R.id.button1);
		assertEquals("Please chose atleast 2 question categories", dialog());
		assertNull(shadowOf(categories).getNextStartedActivity());
		click(categories, R.id.checkBox6);

		click(categories, R.id.button1);

		Intent intent = started(categories, gamescreen.class);
		// One flag per box in screen order, here boxes 1 and 6.
		assertArrayEquals(new boolean[] {true, false, false, false, false, true}, intent.getBooleanArrayExtra("questiontypes"));
		assertEquals(5, intent.getIntExtra("numofquestions", 0));
		assertEquals(0, intent.getIntExtra("gametype", -1));
	}

	@Test
	public void moreQuestionsThanTheCategoriesHoldAreCut() throws Exception {
		choosequestions categories = categoriesScreen(false, "30", "Ann", "Bob");
		click(categories, R.id.checkBox1);
		click(categories, R.id.checkBox5);

		click(categories, R.id.button1);

		// Thirty questions over boxes 1 and 5 are expected to be cut to 12, with a dialog
		// reporting the new count.
		assertEquals("Number of questions has been set to 12", dialog());
		assertEquals(12, started(categories, gamescreen.class).getIntExtra("numofquestions", 0));
	}

	// Playing

	@Test
	public void roundGameAsksEveryoneOnceARoundThenEnds() throws Exception {
		gamescreen game = game(false, "6", new int[] {R.id.checkBox2, R.id.checkBox5}, "Ann", "Bob", "Test Player");
		// Every question shown must come from one of these two arrays on the game screen.
		Set<String> chosen = new HashSet<>(Arrays.asList(game.love_questions));
		chosen.addAll(Arrays.asList(game.money_questions));
		Map<String, Integer> pictures = new HashMap<>();
		// Avatars 1, 2 and 3 map to these drawables; the third player appears under the suffixed
		// name.
		pictures.put("Question for: Ann", R.drawable.bugsbunnypng);
		pictures.put("Question for: Bob", R.drawable.minniemousepng);
		pictures.put("Question for: Test Player/Champion", R.drawable.chicken);
		Set<String> asked = new HashSet<>();
		Set<String> round = new HashSet<>();

		for (int spin = 0; spin < 6; spin++) {
			click(game, R.id.button1);
			String question = text(game, R.id.dispQUEST27);
			// asked.add returns false on a repeat, so no question may be shown twice.
			assertTrue(question, chosen.contains(question) && asked.add(question));
			String name = text(game, R.id.dispNAME27);
			assertEquals(pictures.get(name), (Integer) shadowOf(((ImageView) game.findViewById(R.id.monpic)).getDrawable()).getCreatedFromResId());
			// Within each round of three spins no name may repeat; the set is cleared once all
			// three have gone.
			assertTrue(name, round.add(name));
			if (round.size() == 3)
				round.clear();
		}
		// After the sixth and last question textView1 is expected to be hidden.
		assertEquals(View.INVISIBLE, game.findViewById(R.id.textView1).getVisibility());

		// A seventh spin past the six questions ends the game, and the dialog's button returns to
		// the launcher screen.
		click(game, R.id.button1);
		assertEquals("Game OVER :(", dialog());
		pressDialogButton();
		started(game, FirstScreenActivity.class);
	}

	@Test
	public void fullGameGivesTheTurnsThatDoNotDivideAsOneExtraTurnEach() throws Exception {
		// a spin that never returns can't be interrupted: end the test run instead of hanging it
		Thread watchdog = new Thread(() -> {
			try {
				// The watchdog waits 60 seconds before acting.
				Thread.sleep(60000);
				System.err.println("A spin of the full game never returned");
				// halt stops the JVM at once with status 1, skipping shutdown hooks.
				Runtime.getRuntime().halt(1);
			} catch (InterruptedException finished) {
			}
		});
		// As a daemon the watchdog never keeps the JVM alive once the tests are done.
		watchdog.setDaemon(true);
		watchdog.start();
		// Five questions among three players: 5 = 3 × 1 + 2, so each player gets one turn and two
		// of them get an extra turn.
		gamescreen game = game(true, "5", new int[] {R.id.checkBox1, R.id.checkBox2}, "Ann", "Bob", "Cy");
		Map<String, Integer> turns = new HashMap<>();

		for (int spin = 0; spin < 5; spin++) {
			click(game, R.id.button1);
			// merge counts the turns per name shown.
			turns.merge(text(game, R.id.dispNAME27), 1, Integer::sum);
		}
		// A sixth spin past the five questions must end the game.
		click(game, R.id.button1);

		assertEquals("Game OVER :(", dialog());
		// All three must have played; with five turns and counts of 1 or 2 each, exactly two
		// players had two turns.
		assertEquals(3, turns.size());
		for (int count : turns.values())
			assertTrue(turns.toString(), count == 1 || count == 2);
		// Interrupting wakes the sleep into the empty catch, so the watchdog ends without acting.
		watchdog.interrupt();
	}
}
