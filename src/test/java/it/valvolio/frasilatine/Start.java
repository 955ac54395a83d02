package it.valvolio.frasilatine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, from the manifest's launcher, with Robolectric standing in for
 * a device, and prints the phrases that its screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Builds and shows the launcher activity of the manifest. */
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		LinearLayout lista = launch().findViewById(R.id.listaFrasi);
		for (int i = 0; i < lista.getChildCount(); i++) {
			View v = lista.getChildAt(i);
			if (v.getId() >= 100) {
				System.out.println(((TextView) v).getText());
			}
		}
	}
}
