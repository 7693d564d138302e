/*
 * Checks that tapping a category on the main screen opens PhraseActivity or EssentialActivity with
 * that category's entries in the chosen language. Also checks that the counter stored as
 * splash_ad_act holds back every second open behind an interstitial.
 */
package com.melvelor.turkishlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.melvelor.turkishlanguage.util.Constants;
import com.melvelor.turkishlanguage.util.SPManager;
import com.melvelor.turkishlanguage.view.activity.EssentialActivity;
import com.melvelor.turkishlanguage.view.activity.MainActivity;
import com.melvelor.turkishlanguage.view.activity.PhraseActivity;

import org.junit.Test;

// A category opens its phrases or essentials; every second open shows an interstitial
public class ListsTest extends AppTestCase {

    @Test
    public void phraseCategoryOpensItsPhrasesInEnglishAndTurkish() {
        // No language is saved here, and the screen shows English as origin with Turkish beside
        // it.
        MainActivity main = start(MainActivity.class);
        clickItem(main, R.id.mRecycler_phrases_cat, 0);
        PhraseActivity phrases = next(main, PhraseActivity.class);

        assertEquals("Greetings", ((TextView) phrases.findViewById(R.id.mApp_bar_text)).getText().toString());
        String shown = texts(phrases);
        assertTrue(shown, shown.contains("Hello\n") && shown.contains("Merhaba") && shown.contains("Günaydın"));
        // Entries of other categories and Persian text must not appear in this list.
        assertTrue(!shown.contains("Monday") && !shown.contains("سلام"));
    }

    @Test
    public void essentialCategoryOpensAGridInPersianAndTurkish() {
        // Saved before start, so the main screen comes up in Persian from its first layout.
        spManager.savePreferencesStr(context, SPManager.CURRENT_LANGUAGE, "fa");
        MainActivity main = start(MainActivity.class);
        clickItem(main, R.id.mRecycler_essentials_cat, 0);
        EssentialActivity essentials = next(main, EssentialActivity.class);

        RecyclerView grid = essentials.findViewById(R.id.mRecycler_essentials);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String shown = texts(essentials);
        // The absence of "One" shows that Persian replaces English instead of appearing beside it.
        assertTrue(shown, shown.contains("اعداد") && shown.contains("یک") && shown.contains("Bir") && !shown.contains("One"));
    }

    @Test
    public void everySecondCategoryOpensAfterAnInterstitial() {
        Constants.IS_GOOGLE_ADMOB = true;
        // Fill is on from the start, so an interstitial is already loaded by the second open.
        MobileAds.setTestFill(true);
        MainActivity main = start(MainActivity.class);

        clickItem(main, R.id.mRecycler_phrases_cat, 0);
        next(main, PhraseActivity.class);
        // The first open starts the screen at once and only raises the counter to 1.
        assertEquals(1, spManager.loadPreferencesInt(context, "splash_ad_act"));

        clickItem(main, R.id.mRecycler_essentials_cat, 1);
        // next() above already took the first intent, so null here means the second open waits
        // behind the interstitial.
        assertNull(shadowOf(main).peekNextStartedActivity());
        idle();
        next(main, EssentialActivity.class);
        // Once the interstitial's turn has run, the activity starts and the counter is back at 0.
        assertEquals(0, spManager.loadPreferencesInt(context, "splash_ad_act"));
    }
}
