/*
 * Drives MainActivity's search screen under Robolectric against the stub dictionary server, which
 * starts before each test and stops after it. A search clears the list's adapter, types a word,
 * taps the search button, and then polls while pumping the main looper so that work posted to it
 * can run. Rows are read back by rendering adapter views afresh.
 */
package com.example.bulmacasozlugu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.ads.AdView;
import com.obmetix.R;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sozluk.SozlukServisi;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private HttpServer servis;
	private MainActivity activity;
	private ListView list;

	@Before
	public void setUp() throws Exception
	{
		servis = SozlukServisi.baslat(80);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = activity.findViewById(R.id.listView1);
	}

	@After
	public void tearDown()
	{
		servis.stop(0);
	}

	/**
	 * Polls every 20 ms for up to 10 seconds, idling the main looper on each round. The final
	 * assert fails the test on timeout, and the extra 100 ms of looper time lets follow-up posted
	 * work finish.
	 */
	private void waitFor(BooleanSupplier done) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private void search(String word) throws InterruptedException
	{
		// With the adapter cleared, a non-null adapter afterwards can only come from this search.
		list.setAdapter(null);
		((EditText)activity.findViewById(R.id.edara)).setText(word);
		activity.findViewById(R.id.btnara).performClick();
		// Ends on rows, or on any latest toast other than the in-progress one; a null latest toast
		// also ends the wait at once.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
			|| !"Aranıyor...".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Passes a null convertView, so each call inflates a new row for that position.
	 */
	private String row(int position, int id)
	{
		return ((TextView)list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsScreenBannerAndMenu()
	{
		assertNotNull(activity.findViewById(R.id.edara));
		assertNotNull(activity.findViewById(R.id.btnara));
		assertNotNull(list);
		LinearLayout reklam = activity.findViewById(R.id.reklam);
		assertTrue(reklam.getChildAt(0) instanceof AdView);

		// The PopupMenu only supplies an empty Menu to hand to onCreateOptionsMenu.
		Menu menu = new PopupMenu(activity, list).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Ayarlar", menu.findItem(R.id.menu_settings).getTitle().toString());
	}

	@Test
	public void araListsEveryEntryHoldingTheWord() throws Exception
	{
		search("kent");
		ListAdapter adapter = list.getAdapter();
		// Three stub entries hold "kent"; the server sends "bos" for the third entry's empty
		// cumle, and the test expects a blank line.
		assertEquals(3, adapter.getCount());
		assertTrue(list.getChildCount() > 0);
		assertEquals("isim", row(0, R.id.lbno));
		assertEquals("Başkent", row(0, R.id.lbsoru));
		assertEquals("Ankara Türkiye'nin başkentidir.", row(0, R.id.lbcumle).trim());
		assertEquals("Kentli", row(2, R.id.lbsoru));
		assertEquals("sıfat", row(2, R.id.lbno));
		assertEquals("", row(2, R.id.lbcumle).trim());

		search("kent&köy");
		assertEquals("Aradığınız Kelime Bulunamadı!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getAdapter().getCount());

		// Feeds xmlparse the server's reply format directly, with no network; one item gives one
		// row.
		activity.xmlparse("<sozluk>\n <item>\n  <wordid>2</wordid>\n  <soru>Kent</soru>\n  <wordtype>isim</wordtype>\n  <cumle>bos</cumle>\n </item>\n</sozluk>");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Kent", row(0, R.id.lbsoru));
	}

	@Test
	public void enterInTheFieldSearches() throws Exception
	{
		EditText edara = activity.findViewById(R.id.edara);
		edara.setText("deniz");
		// Only the Enter key-down event is dispatched, and this wait has no toast exit, so it
		// waits for rows alone.
		edara.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Deniz", row(0, R.id.lbsoru));
	}

	@Test
	public void emptyFieldAsksForAWord()
	{
		// No waiting is done here, so the warning toast and the still-null adapter must both be in
		// place as soon as the click returns.
		activity.findViewById(R.id.btnara).performClick();
		assertEquals("Bir harf yada kelime girmelisin!", ShadowToast.getTextOfLatestToast());
		assertNull(list.getAdapter());
	}

	@Test
	public void unknownWordSaysNotFound() throws Exception
	{
		search("zzz");
		assertEquals("Aradığınız Kelime Bulunamadı!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getAdapter().getCount());
	}
}
