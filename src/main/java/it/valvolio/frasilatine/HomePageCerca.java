/*
 * Shows search results over the phrase array. onCreate reads MyApp.ricerca and MyApp.tipoSearch,
 * which HomePage's dialog set, and adds a header naming the term and the scope. It then makes two
 * passes with case-insensitive substring tests: the first counts matching phrase pairs and the
 * second lists them. Each result shows the Latin phrase of its pair, gets an id of its index plus
 * 100, and opens Frase through MyApp.frase, as the main list does. The arrow image closes the
 * screen with RESULT_OK.
 */
package it.valvolio.frasilatine;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HomePageCerca extends Activity{
	
	String inFrasiLatine;
	String inDescrizioni;
	String dovunque;
	private String[] frasi;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        setContentView(R.layout.homepagecercato);
         
        frasi = getResources().getStringArray(R.array.frasi);
       
        // Unlike HomePage's listener, this one leaves MyApp.ricerca in place, so the search term
        // is kept while Frase is open.
        View.OnClickListener onClickListenerFrase = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				MyApp.frase = v.getId();
                lanciaFrase();
			}
          						};
        
        final Typeface myFontScript = Typeface.createFromAsset(getAssets(), "AbscissaBold.ttf");
        
        String mySearch = MyApp.ricerca;
        int contaRes = 0;
        LinearLayout myLayout = findViewById(R.id.listaFrasi);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
           LinearLayout.LayoutParams.WRAP_CONTENT,
           LinearLayout.LayoutParams.WRAP_CONTENT);
        lparams.topMargin = 30;
      
        //I resources prendo il testo che identifica il tipo di ricerca
     	Resources res = getResources();
    	inFrasiLatine = res.getString(R.string.cercaLatino);
    	inDescrizioni = res.getString(R.string.cercaDescr);
    	// The label for the both-fields scope comes from a different string resource than the
    	// dialog option.
    	dovunque = res.getString(R.string.cercaSempreRes);
        
        String tipoSearchSelezionato;
    	// Values outside 0 to 2 fall back to the Latin label, and the scan settings below treat
    	// them as a Latin-only search too.
    	switch( MyApp.tipoSearch ){
    	case 0:
    		tipoSearchSelezionato = inFrasiLatine;
    		break;
    	case 1:
    		tipoSearchSelezionato = inDescrizioni;
    		break;
    	case 2:
    		tipoSearchSelezionato = dovunque;
    		break;
    		default:
        		tipoSearchSelezionato = inFrasiLatine;
        		break;
    	}
       
        TextView tv = new TextView(this); 
        tv.setLayoutParams(lparams);
       tv.setText (MyApp.ricerca+" "+tipoSearchSelezionato);
       tv.setTextColor(Color.BLACK);
       tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
       tv.setTypeface(myFontScript);
       myLayout.addView(tv);
       int myIdx = 0;
       int myOldIdx = -1;
       int inizio = 0;
       int salto = 2;
      	// inizio and salto choose which entries are scanned: 0 and 2 scan Latin phrases only, 1
      	// and 2 scan descriptions only, and 0 and 1 scan both.
      	if ( MyApp.tipoSearch == 1 ){
       	inizio = 1;
           };
       if ( MyApp.tipoSearch == 2 ){
        	   salto = 1;
           };
        // count the matching phrases, a Latin phrase and its description count once
        for (int i =inizio; i < frasi.length; i= i+salto) {
              if ( frasi[i].toLowerCase().contains(mySearch.toLowerCase()) && (i != myOldIdx) ) {
            	  contaRes ++;
            	  // A Latin match at an even index marks the description after it as already
            	  // counted. With step 2 the next i never equals myOldIdx, so this check matters
            	  // only when both fields are scanned. For example, if frasi[4] and frasi[5] both
            	  // match, i=4 counts and sets myOldIdx to 5, then i=5 is skipped, giving a count
            	  // of 1.
            	  if ( i % 2 == 0 ){
            		myOldIdx = i +1;
            	  }
            	  else{
           		myOldIdx= i;
            	  }
           }
      }

        tv = new TextView(this); 
        tv.setLayoutParams(lparams);
        // Any count other than one, including zero, shows the number with the plural text; exactly
        // one shows the singular string alone.
        if (contaRes != 1){
        tv.setText (Integer.toString(contaRes)+" "+res.getString(R.string.trovate) +"\n");
        }
        else{
        	tv.setText( res.getString(R.string.trovata)+ "\n");
        }
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
        tv.setTypeface(myFontScript);
        myLayout.addView(tv);
              
        // Reset because the listing pass uses myOldIdx for its own check against duplicate pairs.
        myOldIdx = -1;
          for (int i =inizio; i < frasi.length; i= i+salto) {
              if ( frasi[i].toLowerCase().contains(mySearch.toLowerCase()) ) {
                  tv = new TextView(this); 
                  tv.setLayoutParams(lparams); 
                  // Whatever matched, myIdx ends on the even index of the pair's Latin phrase: its
                  // own index for a Latin match, one less for a description.
                  if ( ( inizio == 0 )&&(salto == 2) ){
                		  myIdx = i;
                	  }
                  if ( ( inizio == 1 )&&(salto == 2) ){
            		  myIdx = i-1;
            	  }
                  if ( (salto == 1) ){
                	  if ( i % 2 == 0  ){
                		myIdx = i;
                	  }
                	  else{
               		myIdx= i-1;
                	  }
               }
                  // With step 1 and both frasi[4] and frasi[5] matching, i=4 adds frasi[4] and
                  // sets myOldIdx to 4. Then i=5 maps to myIdx 4 and is skipped, so the pair is
                  // listed once, in line with the count.
                  if ( myIdx != myOldIdx ){
                  tv.setText (frasi[myIdx]);
                  tv.setTextColor(Color.BLACK);
                  tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                  tv.setOnTouchListener(new CustomTouchListener());
                  tv.setOnClickListener(onClickListenerFrase);
                  tv.setTypeface(myFontScript);
                 // Same id scheme as HomePage, so Frase shows frasi[myIdx] and frasi[myIdx+1].
                 tv.setId(myIdx+100);
                      myLayout.addView(tv);
                      myOldIdx = i;
                  }
              }
          }
          
  		  View.OnClickListener onClickListenerImg = new View.OnClickListener(){
  				@Override
  				public void onClick(View v) {
  					setResult(RESULT_OK, null);
  					finish();
  					overridePendingTransition(0, 0); 
  				}};          
          
          tv = new TextView(this); 
          tv.setLayoutParams(lparams); 
         tv.setText ("\n\n\n\n");
         tv.setTextColor(Color.BLACK);
         tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
         tv.setTypeface(myFontScript);
         myLayout.addView(tv); 
         
          ImageView myImg = findViewById(R.id.imageViewFreccia);       
          myImg.setOnClickListener(onClickListenerImg);
        
        
	}
    
	   protected void lanciaFrase(){
		   Intent myIntent = new Intent(this, Frase.class);
		   myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		   // Frase is started for a result with request code 1, so this results screen stays
		   // underneath it.
		   startActivityForResult(myIntent, 1); 
		   overridePendingTransition(0, 0); 
		   }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      // The back key is consumed here, so only the arrow image closes this screen.
      return keyCode == KeyEvent.KEYCODE_BACK  ? true: super.onKeyDown(keyCode, event);
    }    
    
}
