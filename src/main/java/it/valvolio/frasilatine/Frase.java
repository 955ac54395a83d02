/*
 * Shows one phrase picked on another screen: it reads the shared index in MyApp.frase and adds two
 * text views to the layout, the Latin phrase in a larger font and its description below it. The
 * arrow image and the back key both close the screen with RESULT_OK and no animation. onStop also
 * finishes it.
 */
package it.valvolio.frasilatine;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

		public class Frase extends Activity{
			
			private String[] frasi;
			
			   /**
			    * Called when the activity is first created. 
			    */
			    @Override
			    public void onCreate(Bundle savedInstanceState) {
			        super.onCreate(savedInstanceState);
			        setContentView(R.layout.frase);
		
		          // Entries alternate: an even index holds a Latin phrase and the odd index after
		          // it holds that phrase's description.
		          frasi = getResources().getStringArray(R.array.frasi);
			      LinearLayout myLayout = findViewById(R.id.listaFrasi);
			      LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
		          LinearLayout.LayoutParams.WRAP_CONTENT,
		          LinearLayout.LayoutParams.WRAP_CONTENT);
		          lparams.topMargin = 30;
		 
		         final Typeface myFontScript = Typeface.createFromAsset(getAssets(), "AbscissaBold.ttf");
			        
			     TextView tv1 = new TextView(this); 
		          tv1.setLayoutParams(lparams); 
		          tv1.setTypeface(myFontScript);
		          // MyApp.frase holds the tapped view's id, which is the phrase's even array index
		          // plus 100, so id 104 shows frasi[4].
		          tv1.setText (frasi[MyApp.frase-100] );
		          tv1.setTextColor(Color.BLACK);
		          tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
		          myLayout.addView(tv1);
		          
		          TextView tv2 = new TextView(this); 
		          tv2.setLayoutParams(lparams); 
		          tv2.setTypeface(myFontScript);
		          // Subtracting 99 picks the next entry, the description (frasi[5] for id 104),
		          // and the trailing newlines leave empty space below it.
		          tv2.setText (frasi[MyApp.frase-99]+"\n\n\n\n" );
		          tv2.setTextColor(Color.BLACK);
		          tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
		          myLayout.addView(tv2);
		           
		  		  View.OnClickListener onClickListenerImg = new View.OnClickListener(){
		  				@Override
		  				public void onClick(View v) {
		  					setResult(RESULT_OK, null);
		  					finish();
	
		  					// Zero transitions suppress the closing animation, to match the
		  					// no-animation flag that callers use when opening this screen.
		  					overridePendingTransition(0, 0); 
		  				}};          
		          
		          ImageView myImg = findViewById(R.id.imageViewFreccia);       
		          myImg.setOnClickListener(onClickListenerImg);
		          
			    }

			    @Override
			    public boolean onKeyDown(int keyCode, KeyEvent event) {
			      if(keyCode == KeyEvent.KEYCODE_BACK){

	                setResult(RESULT_OK, null);
	                finish();
				    overridePendingTransition(0, 0);    
			      }
			      
			      return super.onKeyDown(keyCode, event);
			    }
			    
			    @Override
		        protected void onStop(){
			       super.onStop();
			       // Because the screen finishes whenever it stops, leaving the app here removes
			       // it from the back stack.
			       finish();
		    }   
		 
		}
