package it.valvolio.frasilatine;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a phrase in another colour while it is pressed and brings back black on release or
 * cancel. The touch is not consumed, so the click listener still opens the phrase.
 */
public class CustomTouchListener implements View.OnTouchListener {

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			((TextView) v).setTextColor(Color.BLUE);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			((TextView) v).setTextColor(Color.BLACK);
			break;
		}
		return false;
	}
}
