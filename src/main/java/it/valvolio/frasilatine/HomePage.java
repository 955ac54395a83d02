/*
 * Lists the Latin phrases and offers a search over them. onCreate builds one tappable text view
 * per phrase from an interleaved string array, giving each an id that encodes its index. A tap
 * stores that id in MyApp.frase, clears MyApp.ricerca and opens Frase. The search icon opens a
 * dialog that writes the typed term to MyApp.ricerca and the chosen scope to MyApp.tipoSearch
 * before starting HomePageCerca. These screens pass data through those static fields rather than
 * intent extras.
 */
package it.valvolio.frasilatine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HomePage extends Activity{
	
	/**
	 * Resource array where an even index is a Latin phrase and the odd index after it is that
	 * phrase's description.
	 */
	private String[] frasi;
	String cerca;
	String annulla;
	String cercaparola;
	String inFrasiLatine;
	String inDescrizioni;
	String dovunque;
	
	 /**
	  * Labels for the three search scopes. Their position becomes MyApp.tipoSearch: 0 for Latin, 1
	  * for descriptions, 2 for both. They are filled at the end of onCreate, once the strings are
	  * loaded.
	  */
	 CharSequence[] opzioni={ "", "", "" }; 
	
   /**
    * Called when the activity is first created: builds the list of phrases and
    * loads the texts used by the search dialog.
    */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage);

        frasi = getResources().getStringArray(R.array.frasi);
    
        View.OnClickListener onClickListenerFrase = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
					// The view id is the array index plus 100, so Frase can recover both the
					// phrase and its description from it.
					MyApp.frase = v.getId();
					// Any earlier search term is cleared when a phrase is opened from the full
					// list.
					MyApp.ricerca = "";
	                lanciaFrase();
			}};
        
        TextView tv;
        final Typeface myFontScript = Typeface.createFromAsset(getAssets(), "AbscissaBold.ttf");

        LinearLayout myLayout = findViewById(R.id.listaFrasi);
      LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      lparams.topMargin = 30;

      // A step of two visits only the Latin phrases; Frase shows the descriptions later.
      for (int i =0; i < frasi.length; i = i + 2) {
          tv = new TextView(this); 
          tv.setLayoutParams(lparams); 
          tv.setText (frasi[i]);
          tv.setTextColor(Color.BLACK);
          tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
          tv.setOnTouchListener(new CustomTouchListener());
          tv.setOnClickListener(onClickListenerFrase);
          tv.setTypeface(myFontScript);
          
         // For example, i=6 gives id 106, which Frase turns back into frasi[6] and frasi[7].
         tv.setId(i+100);
         
          myLayout.addView(tv);
      }

      // Extra blank lines at the end leave empty space below the last phrase.
      tv = new TextView(this); 
      tv.setLayoutParams(lparams); 
      tv.setText ("\n\n\n\n");
      tv.setTextColor(Color.BLACK);
      tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
      tv.setTypeface(myFontScript);
      myLayout.addView(tv);
        
      ImageView btnSearch=findViewById(R.id.imageViewCerca);
      // mSearchListener is created with the object, before onCreate runs, but it reads opzioni and
      // the label strings only when clicked, by which time the lines below have loaded them.
      btnSearch.setOnClickListener(mSearchListener); 
      
	  Resources res = getResources();
	  cerca = res.getString(R.string.cerca);
	  annulla = res.getString(R.string.annulla);
	  cercaparola = res.getString(R.string.paroladacercare);
	  inFrasiLatine = res.getString(R.string.cercaLatino);
	  inDescrizioni = res.getString(R.string.cercaDescr);
	  dovunque = res.getString(R.string.cercaSempre);
	  
	  opzioni[0]= inFrasiLatine;
	  opzioni[1]= inDescrizioni;
	  opzioni[2]= dovunque; 
	}

	   protected void lanciaFrase(){
		   Intent myIntent = new Intent(this, Frase.class);
		   myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		   startActivity(myIntent);
		   overridePendingTransition(0, 0); 
		    }

	   protected void launchSearch(){
		
		   Intent myIntent = new Intent(this, HomePageCerca.class);
		   myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		   // The search screen is started for a result with request code 1.
		   startActivityForResult(myIntent,1); 
		   overridePendingTransition(0, 0); 
	   }
	 
	    private View.OnClickListener mSearchListener = new View.OnClickListener() {
	     
	        public void onClick(View v) {
	        	AlertDialog.Builder alert = new AlertDialog.Builder(HomePage.this); 
	        	final EditText input = new EditText(HomePage.this); 
	        	// Reset to 0 each time the dialog opens, to match the item checked by default in
	        	// setSingleChoiceItems, so leaving the radio buttons untouched still means a
	        	// Latin-only search.
	        	MyApp.tipoSearch = 0;
	        	alert.setView(input); 
	    		alert.setPositiveButton(cerca,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								String value = input.getText().toString()
										.trim();
								// The text is trimmed first, so a blank or whitespace-only entry
								// starts no search; instead it clears MyApp.ricerca and closes the
								// dialog.
								if (value.length() > 0) {
									MyApp.ricerca = value;
									launchSearch();

								} else {
									MyApp.ricerca = "";
									dialog.cancel();
								}
							}
						});
	
	    		alert.setIcon(R.drawable.icon);
	
	    		alert.setNegativeButton(annulla,
	    				new DialogInterface.OnClickListener() {
	    					public void onClick(DialogInterface dialog,
	    							int whichButton) {
	    						dialog.cancel();
	    					}
	    				});  	
	    		
	   		 alert.setTitle(cercaparola);
	   		 alert.setSingleChoiceItems( opzioni, 0, new DialogInterface.OnClickListener() {
	   		   public void onClick(DialogInterface dialog, int item) {
	   		    	// The chosen index is used directly by the switch and scan settings in
	   		    	// HomePageCerca.
	   		    	MyApp.tipoSearch = item;
	   		   }
	   		});
	          alert.show();
	        }
	    };


	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	      // Everything is passed to the default handling, so the back key behaves normally on this
	      // screen.
	      return super.onKeyDown(keyCode, event);
	    }
		   
}
