package it.valvolio.frasilatine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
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

	/** The texts of the views in an activity's listaFrasi, in order. */
	static List<String> testi(Activity activity) {
		LinearLayout lista = activity.findViewById(R.id.listaFrasi);
		List<String> testi = new ArrayList<>();
		for (int i = 0; i < lista.getChildCount(); i++) {
			testi.add(((TextView) lista.getChildAt(i)).getText().toString());
		}
		return testi;
	}

	@Test
	public void start() throws Exception {
		System.out.println(String.join("\n", testi(launch())).trim());
	}
}
