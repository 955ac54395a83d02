package it.valvolio.frasilatine;

/*
 * Definire i parametri globali...
 * chiave.valore
 */
public class MyApp{
	  /**
	   * Search mode: 0 Latin, 1 descriptions, 2 anywhere.
	   */
	  public static int tipoSearch;
	  public static String ricerca; //qui e dove ne faccio riferimento connvertire in upper e in lower per la ricerca case insenitive
	  /**
	   * Id of the chosen phrase view: its index plus 100.
	   */
	  public static int frase;
}
