/*
 * Looks up the text typed by the user on an HTTP web service and lists the matching entries
 * returned as XML. Pressing Enter in the edit box or calling btnaraclick shows a cancellable
 * "searching" toast and starts a GetCompaniList task. The task downloads the response on a
 * background thread and hands it to xmlparse on the UI thread. xmlparse builds ListViewItem rows
 * for the ListView and cancels the shared toast1 once entries or a not-found marker appear.
 */
package com.example.bulmacasozlugu;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.obmetix.R;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MainActivity extends Activity {
	private EditText edara;
	/**
	 * Holds the "searching" toast so that messagekapatglb can cancel it; it stays null until
	 * messagegosterglb runs.
	 */
	private Toast toast1;
	private ListView lw;
	class ListViewItem
	{
		public String no;
		public String soru;
		public String cumle;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        lw = findViewById(R.id.listView1);
        
        LinearLayout reklam = findViewById(R.id.reklam);
	    // önce ad view'i oluşturup özelliklerini yazıyoruz
	    AdView ad = new AdView(this,AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
	    //sonra ön tanımlı ad viewi ekle
	    reklam.addView(ad);
	    //en son AdRequest(reklam isteği) yapıp, fonksiyonu çalıştırıyoruz
	    AdRequest istek = new AdRequest();
	    ad.loadAd(istek);
               
        edara = findViewById(R.id.edara);
        
	    // Only a key-down Enter event starts a search and is consumed; every other key returns
	    // false so the EditText still handles it.
	    edara.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                  // Perform action on key press
                	btnaraclick(v);
                  return true;
                }
                return false;
            }
	    });
        
    }
    
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }
    
    public void xmlparse(String xmlstr) throws XmlPullParserException, IOException 
    {
 
    	String lcno = null;
    	String lcsoru = null;
    	String lccumle = null;
    	List<ListViewItem> Items = new ArrayList<ListViewItem>();
    	CustomListViewAdapter adp = new CustomListViewAdapter(MainActivity.this,Items);
    	// The adapter is attached while Items is still empty, and rows are added to that same list
    	// during parsing; each call replaces the previous adapter.
    	lw.setAdapter(adp);
    	int say=0;
    	// Name of the element whose text is being read; reset to "" at every end tag so whitespace
    	// between elements matches no case below.
    	String tmp_node=null;

    	XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    	factory.setNamespaceAware(true);
    	XmlPullParser xpp = factory.newPullParser();

    	xpp.setInput(new StringReader ( xmlstr ) );
    	int eventType = xpp.getEventType();
    	while (eventType != XmlPullParser.END_DOCUMENT) {
    	if(eventType == XmlPullParser.START_TAG) {
    		
    		tmp_node = xpp.getName().trim();
    		// A noitem element ends parsing at once with a not-found toast, so no rows are built.
    		if(tmp_node.equals("noitem"))
    		{
    			messagekapatglb();
    			messagegoster("Aradığınız Kelime Bulunamadı!");
    			return;
    		}
    	}
    	else if(eventType == XmlPullParser.TEXT) {
    		say++;
    		// Starts an entry: clears the searching toast and blanks lcno, so a wordtype must
    		// follow its wordid to fill the number column. lcsoru and lccumle are not reset, so an
    		// entry lacking soru keeps the previous value.
    		if(tmp_node.equals("wordid"))
    		{
    			messagekapatglb();
    			lcno = "";
    		}
    		else if (tmp_node.equals("soru"))
    		{
    			lcsoru = xpp.getText();    			
    		}
    		else if (tmp_node.equals("wordtype"))
    		{
    			lcno = xpp.getText();    			
    		}
    		else if (tmp_node.equals("cumle"))
    		{
    			lccumle = xpp.getText();    			
    			// The literal text "bos" is shown as an empty sentence.
    			if(lccumle.equals("bos"))
    				lccumle = "";
    		}
    		
    		// the "cumle" text closes one entry, so the collected values become a list item
    		if(tmp_node.equals("cumle"))
    		{
    			// The anonymous subclass's initializer can only capture final locals, hence the
    			// copies. Example: wordtype "A", soru "B", cumle "bos" gives no "A", soru "B",
    			// cumle "\n".
    			final String lcno1=lcno;
    			final String lcsoru1=lcsoru;
    			final String lccumle1=lccumle;
    			
    			Items.add(new ListViewItem() {
    			{
    				no = lcno1;
    				soru=lcsoru1;
    				cumle=lccumle1 + "\n" ;    				
    			}});    			
    		}

    	}
    	else if(eventType == XmlPullParser.END_TAG) {
    		tmp_node = "";
    	}
    	eventType = xpp.next();
    	}
 
    }    
    
    public void messagegoster(String txt)
    {
    	Context context = getApplicationContext();
        CharSequence text = txt;
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();    	
    }
    
    /**
     * Unlike messagegoster, keeps the toast in toast1 so messagekapatglb can hide it early.
     */
    public void messagegosterglb(String txt)
    {
    	Context context = getApplicationContext();
        CharSequence text = txt;
        int duration = Toast.LENGTH_SHORT;
        toast1 = Toast.makeText(context, text, duration);
        toast1.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast1.show();    	
    }
    
    /**
     * Needs messagegosterglb to have run first; with toast1 still null this throws a
     * NullPointerException.
     */
    public void messagekapatglb()
    {
        toast1.cancel();
    }    

    public void btnaraclick(View view)
     {
    	if (edara.getText().length()==0)
    	{
    		messagegoster("Bir harf yada kelime girmelisin!");	
    	}
    	else
    	{
    		GetCompaniList getcompanilist1 = new GetCompaniList();
    		lw.setVisibility(ListView.INVISIBLE);
    		messagegosterglb("Aranıyor...");
        	// The query is trimmed and percent-encoded before being appended after q=. execute
        	// returns at once, so the next line shows the list again before the response arrives.
        	getcompanilist1.execute( new String[] { "http://sozluk-servisi.example/webservice/mobil/sozluk.php?q=" + Uri.encode(edara.getText().toString().trim()) });
        	lw.setVisibility(ListView.VISIBLE);
    	}
    	    		
    }
    
    public class GetCompaniList extends 
      AsyncTask< String, Void, String > {

    	/**
    	 * Fetches each given URL in turn and appends every body to one string; readLine drops line
    	 * breaks, so the XML arrives as a single line.
    	 */
    	protected String doInBackground(String... item)
    	{
       
    		String result = "";
    		
    		for (String task : item) 
    		{
    			// önce httpclient objemizi tanımlıyoruz
    			DefaultHttpClient dhc = new DefaultHttpClient();
    			//sonra parametandan gelen httpget objesini alıyoruz
            	HttpGet hg = new HttpGet(task);
    			//Then we host response object and receive to a response (httpresponse)
            	try 
            	{
    				HttpResponse hr = dhc.execute(hg);
    				
    				//Then read all values with using bufferedreader
    				
    				InputStream content = hr.getEntity().getContent();
    				BufferedReader rd = new BufferedReader (new InputStreamReader (content,"UTF8"));
    				String line = "";
    				
    				while ((line = rd.readLine()) != null) 
    				{
    					result+= line;
    				}
    				
    			} 
    			//If we get an error from here, we print it to the console
            	catch (Exception e) 
            	 {
    				// A failed request is only printed; whatever was read so far, possibly "", is
    				// still returned and parsed.
    				e.printStackTrace();
            	 }
            }
    		
    		return result;
    	} 

    	/**
    	 * Runs on the UI thread, so xmlparse may touch the ListView and toasts; parse errors are
    	 * only printed.
    	 */
    	protected void onPostExecute(String result) 
    	{
            try 
            {
            	xmlparse(result);
            } 
            catch (XmlPullParserException e)
            {
            	e.printStackTrace();
            } 
            catch (IOException e) 
            {
            	e.printStackTrace();
            } 
    	} 
    }
}
