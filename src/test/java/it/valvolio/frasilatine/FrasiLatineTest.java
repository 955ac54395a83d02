/*
 * Drives the app through Robolectric as a user would: it launches the home screen, clicks phrases,
 * searches through the dialog and checks the texts that each screen lists. Before each test, avvia
 * relaunches home and reloads frasi, so no test sees another's clicks or started intents. The
 * helpers build on each other: cerca opens the dialog with dialogo, types, picks a mode, presses
 * the button with premi, and then builds the HomePageCerca from the intent that was captured. apri
 * does the same for a Frase.
 */
package it.valvolio.frasilatine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static it.valvolio.frasilatine.Start.testi;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the app does, from the launcher on, and the search rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class FrasiLatineTest {

	/**
	 * Lists end with this text, as their own last entry on home and results screens, and appended
	 * to the description in a Frase.
	 */
	private static final String VUOTA = "\n\n\n\n";
	private Activity home;
	private String[] frasi;

	@Before
	public void avvia() throws Exception {
		home = Start.launch();
		frasi = home.getResources().getStringArray(R.array.frasi);
	}

	@Test
	public void listaOgniFraseLatinaInNero() {
		assertTrue(home instanceof HomePage);
		List<String> attesi = new ArrayList<>();
		// Even indexes hold the Latin phrases and odd ones their descriptions; the phrase at index
		// i has view id i + 100, e.g. index 4 is id 104.
		for (int i = 0; i < frasi.length; i += 2) {
			TextView tv = home.findViewById(i + 100);
			assertEquals(Color.BLACK, tv.getCurrentTextColor());
			assertTrue(shadowOf(tv.getTypeface()).getFontDescription().getFamilyName().endsWith("AbscissaBold.ttf"));
			attesi.add(frasi[i]);
		}
		attesi.add(VUOTA);
		assertEquals(attesi, testi(home));
		assertEquals(View.VISIBLE, home.findViewById(R.id.imageViewCerca).getVisibility());
	}

	@Test
	public void unaFraseSiApreConLaSuaDescrizioneEPoiSiChiude() {
		// Id 102 is frasi[2], so the Frase shows it followed by its description frasi[3] with
		// VUOTA appended.
		Activity frase = apri(home, 102);
		assertEquals(Arrays.asList(frasi[2], frasi[3] + VUOTA), testi(frase));
		frase.findViewById(R.id.imageViewFreccia).performClick();
		assertTrue(frase.isFinishing());

		frase = apri(home, 104);
		frase.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(frase.isFinishing());
	}

	@Test
	public void unaFrasePremutaCambiaColoreETornaNera() {
		TextView tv = home.findViewById(100);
		tv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertNotEquals(Color.BLACK, tv.getCurrentTextColor());
		tv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Idling runs the click posted after ACTION_UP, so the Frase it starts is there to be read
		// below.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.BLACK, tv.getCurrentTextColor());
		assertEquals(Frase.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// The results screen keeps the same ids, so the match frasi[8] has id 108.
		tv = cerca("sana", 0).findViewById(108);
		tv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertNotEquals(Color.BLACK, tv.getCurrentTextColor());
		// CANCEL also brings back black, like UP.
		tv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
		assertEquals(Color.BLACK, tv.getCurrentTextColor());
	}

	@Test
	public void ilDialogoCercaSoloConDelTesto() {
		AlertDialog dialog = dialogo();
		assertEquals(home.getString(R.string.paroladacercare), shadowOf(dialog).getTitle());
		// The first mode, Latin phrases, is preselected.
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		assertEquals(Arrays.asList(home.getString(R.string.cercaLatino), home.getString(R.string.cercaDescr),
				home.getString(R.string.cercaSempre)), Arrays.asList(shadowOf(dialog).getItems()));
		assertEquals(home.getString(R.string.cerca), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());

		// Both empty and blank-only text close the dialog without starting a search.
		for (String testo : new String[] { "", "   " }) {
			dialog = dialogo();
			((EditText) shadowOf(dialog).getView()).setText(testo);
			premi(dialog, AlertDialog.BUTTON_POSITIVE);
			assertFalse(dialog.isShowing());
			assertNull(shadowOf(home).getNextStartedActivity());
		}

		dialog = dialogo();
		assertEquals(home.getString(R.string.annulla), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		((EditText) shadowOf(dialog).getView()).setText("carpe");
		premi(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void iRisultatiContanoEMostranoLeFrasiTrovate() {
		// Mode 1 searches the descriptions; the header repeats the query as typed, then the count
		// line and the matching phrases in array order.
		Activity cerca = cerca("CESARE", 1);
		assertEquals(Arrays.asList("CESARE nelle descrizioni", "2 frasi trovate\n", frasi[2], frasi[4], VUOTA),
				testi(cerca));
		// Back key down and up leave the results open; only the arrow finishes them.
		cerca.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		cerca.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(cerca.isFinishing());
		cerca.findViewById(R.id.imageViewFreccia).performClick();
		assertTrue(cerca.isFinishing());
	}

	@Test
	public void ogniModoCercaNellaSuaParte() {
		// The count line reads "Una frase trovata" for one match and "N frasi trovate" otherwise,
		// zero included.
		assertEquals(Arrays.asList("sana nelle frasi latine", "Una frase trovata\n", frasi[8], VUOTA),
				testi(cerca("sana", 0)));
		// The phrase and its own description both match: counted and listed once.
		assertEquals(Arrays.asList("Sana ovunque", "Una frase trovata\n", frasi[8], VUOTA),
				testi(cerca("Sana", 2)));
		assertEquals(Arrays.asList("tempo ovunque", "Una frase trovata\n", frasi[20], VUOTA),
				testi(cerca("tempo", 2)));
		// Mode 0 looks only at the Latin phrases, so "cesare" finds nothing here although mode 1
		// finds it in descriptions.
		assertEquals(Arrays.asList("cesare nelle frasi latine", "0 frasi trovate\n", VUOTA),
				testi(cerca("cesare", 0)));
	}

	@Test
	public void unRisultatoApreLaSuaFrase() {
		Activity cerca = cerca("cesare", 1);
		List<String> risultati = testi(cerca);
		// Results keep the i + 100 id scheme, so 104 opens frasi[4] with its own description.
		Activity frase = apri(cerca, 104);
		assertEquals(Arrays.asList(frasi[4], frasi[5] + VUOTA), testi(frase));
		// The results screen, made again after a phrase was opened (a rotation), shows the same search.
		assertEquals(risultati, testi(Robolectric.buildActivity(HomePageCerca.class).setup().get()));
	}

	/** Clicks the view with the given id and shows the Frase that the click starts. */
	private static Activity apri(Activity lista, int id) {
		lista.findViewById(id).performClick();
		// Taking the next started intent removes it, and the call returns null when nothing was
		// started, which the null checks above rely on.
		Intent intent = shadowOf(lista).getNextStartedActivity();
		assertEquals(Frase.class.getName(), intent.getComponent().getClassName());
		// setup takes the Frase through create, start and resume with the captured intent.
		return Robolectric.buildActivity(Frase.class, intent).setup().get();
	}

	private AlertDialog dialogo() {
		home.findViewById(R.id.imageViewCerca).performClick();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void premi(AlertDialog dialog, int bottone) {
		dialog.getButton(bottone).performClick();
		// Idling lets the work queued by the button click run on the main looper before the caller
		// checks the dialog and started activities.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Searches through the dialog and shows the HomePageCerca that it starts. */
	private Activity cerca(String testo, int modo) {
		AlertDialog dialog = dialogo();
		((EditText) shadowOf(dialog).getView()).setText(testo);
		// The item index is the search mode: 0 Latin phrases, 1 descriptions, 2 everywhere, as the
		// result headers show.
		shadowOf(dialog).clickOnItem(modo);
		premi(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(HomePageCerca.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(HomePageCerca.class, intent).setup().get();
	}
}
