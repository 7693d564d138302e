/*
 * Drives MainActivity through its categories, its popup menu, the language dialog, the back button
 * and the rate dialog, checking texts, stored preferences and started intents. The menu is reached
 * by tapping mLayout_popup and reading the latest popup window. The rate_dialog value saved before
 * start decides whether back shows the exit message or the rate dialog.
 */
package com.melvelor.turkishlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melvelor.turkishlanguage.util.SPManager;
import com.melvelor.turkishlanguage.view.activity.MainActivity;
import com.melvelor.turkishlanguage.view.adapter.EssentialCategoryAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// The categories, the menu and its language switch, back and the rate dialog
public class MainScreenTest extends AppTestCase {

    /**
     * Every call opens the popup again, so each entry tap starts from a freshly opened menu.
     */
    private View menuEntry(MainActivity main, int id) {
        main.findViewById(R.id.mLayout_popup).performClick();
        return shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void categoriesFollowTheLanguageChosenInTheMenu() {
        spManager.savePreferencesStr(context, SPManager.CURRENT_LANGUAGE, "en");
        // The controller is kept so the same activity instance is read after the language change,
        // which shows that the lists change in place.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        String english = texts(controller.get());
        assertTrue(english, english.contains("Greetings") && english.contains("Numbers") && english.contains("Essentials"));

        menuEntry(controller.get(), R.id.mLayout_language).performClick();
        Dialog dialog = latestDialog();
        dialog.findViewById(R.id.mLayout_fa).performClick();
        dialog.findViewById(R.id.save_button).performClick();
        idle();

        assertEquals("fa", spManager.loadPreferencesStr(context, SPManager.CURRENT_LANGUAGE));
        String persian = texts(controller.get());
        assertTrue(persian, persian.contains("احوالپرسی") && persian.contains("اعداد") && !persian.contains("Greetings"));
    }

    @Test
    public void recycledEssentialRowGetsTheNormalMargin() {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.mRecycler_essentials_cat);
        EssentialCategoryAdapter adapter = (EssentialCategoryAdapter) list.getAdapter();
        // A freshly created row holds the layout's own margin_r width, used as the reference.
        int normal = adapter.createViewHolder(list, 0).itemView.findViewById(R.id.margin_r).getLayoutParams().width;

        // the first item's row is bound again for the last item on scrolling
        EssentialCategoryAdapter.EssentialCategoryViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding position 0 first leaves any first-item margin on the holder, so binding the last
        // item has to set the width back.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, adapter.getItemCount() - 1);
        assertEquals(normal, holder.itemView.findViewById(R.id.margin_r).getLayoutParams().width);
    }

    @Test
    public void rateEntryOpensTheStorePage() {
        MainActivity main = start(MainActivity.class);
        menuEntry(main, R.id.mLayout_rate).performClick();
        assertEquals("market://details?id=com.melvelor.turkishlanguage",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backTwiceInTimeExits() {
        spManager.savePreferencesInt(context, "rate_dialog", 1);
        MainActivity main = start(MainActivity.class);

        main.onBackPressed();
        idle();
        // With rate_dialog at 1, the first back shows the exit_app message and keeps the activity.
        assertTrue(texts(main).contains(main.getString(R.string.exit_app)));
        // 2.5 s of looper time lets the exit window lapse, so the next back counts as a first
        // press again.
        idleFor(2500);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The stored rate_dialog value went from 1 to 2 over these presses.
        assertEquals(2, spManager.loadPreferencesInt(context, "rate_dialog"));
    }

    @Test
    public void rateTurnShowsTheRateDialog() {
        spManager.savePreferencesInt(context, "rate_dialog", 3);
        MainActivity main = start(MainActivity.class);
        // With rate_dialog at 3, back opens the rate dialog instead of the exit message.
        main.onBackPressed();
        ((RatingBar) latestDialog().findViewById(R.id.mRating)).setRating(5);
        assertEquals("market://details?id=com.melvelor.turkishlanguage",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(-1, spManager.loadPreferencesInt(context, "rate_dialog"));
        assertFalse(main.isFinishing());

        // fewer stars: thanks, and no store page
        spManager.savePreferencesInt(context, "rate_dialog", 3);
        // The five-star rating left the counter at -1, so it is set back to 3 above for the dialog
        // to show again.
        main.onBackPressed();
        ((RatingBar) latestDialog().findViewById(R.id.mRating)).setRating(3);
        idle();
        assertTrue(texts(main).contains(main.getString(R.string.rating_bar)));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
