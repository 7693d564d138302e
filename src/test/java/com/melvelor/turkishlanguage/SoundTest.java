/*
 * Checks the sound buttons of PhraseActivity and EssentialActivity. A first tap downloads the wav
 * from a local server into the files dir and plays it; a repeat tap plays the saved file without a
 * request. No network shows the connection error and writes no file, and the splash_ad_sound
 * counter triggers the ad request. Every MediaPlayer the app creates is collected, so the latest
 * one can be checked for state and data source.
 */
package com.melvelor.turkishlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvelor.turkishlanguage.util.Constants;
import com.melvelor.turkishlanguage.view.activity.EssentialActivity;
import com.melvelor.turkishlanguage.view.activity.MainActivity;
import com.melvelor.turkishlanguage.view.activity.PhraseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// A tap on a sound downloads it once, then plays it; every fifth new sound shows an interstitial
public class SoundTest extends AppTestCase {
    // the port of the sound server that R.string.url_sound names
    private static final int SOUND_PORT = 8766;

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpMedia() {
        // the host's part: the media info of every file played
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private void assertPlaying(File file) {
        // Only the most recently created player is checked, so a player from an earlier tap does
        // not count.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(file.getPath()), player.getDataSource());
    }

    private PhraseActivity openGreetings() {
        MainActivity main = start(MainActivity.class);
        clickItem(main, R.id.mRecycler_phrases_cat, 0);
        return next(main, PhraseActivity.class);
    }

    private static View row(Activity activity, int position, int id) {
        // The list id follows the activity type, and the row must be laid out for its holder to
        // exist.
        RecyclerView list = activity.findViewById(activity instanceof PhraseActivity ? R.id.mRecycler_phrases : R.id.mRecycler_essentials);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void soundIsDownloadedOnceThenPlayed() throws Exception {
        // Four bytes are enough, since the test only checks that the file is saved and handed to
        // the player.
        serve(SOUND_PORT, 200, new byte[]{'R', 'I', 'F', 'F'});
        PhraseActivity phrases = openGreetings();
        // The saved name joins list and sound as "phrases1_turkish.wav", while the request path is
        // "/phrases/1_turkish.wav".
        File file = new File(phrases.getFilesDir(), "phrases1_turkish.wav");

        row(phrases, 0, R.id.mTurkish_sound).performClick();
        // The progress view shows at once and hides when the download on another thread finishes,
        // which waitFor polls for.
        assertEquals(View.VISIBLE, row(phrases, 0, R.id.mTurkish_progress).getVisibility());
        waitFor(() -> row(phrases, 0, R.id.mTurkish_progress).getVisibility() == View.GONE);
        assertTrue(file.exists());
        assertPlaying(file);
        assertEquals("/phrases/1_turkish.wav", requests.get(0).split(" ")[0]);

        // the second tap plays the saved file
        players.clear();
        row(phrases, 0, R.id.mTurkish_sound).performClick();
        assertPlaying(file);
        // Still one request, so the second tap used the saved file.
        assertEquals(1, requests.size());
    }

    @Test
    public void noConnectionShowsTheConnectionError() {
        MainActivity main = start(MainActivity.class);
        clickItem(main, R.id.mRecycler_essentials_cat, 0);
        EssentialActivity essentials = next(main, EssentialActivity.class);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection before any request goes out.
        shadowOf(cm).setActiveNetworkInfo(null);

        row(essentials, 0, R.id.mOrigin_sound).performClick();
        idle();
        assertTrue(texts(essentials).contains(essentials.getString(R.string.error_connection)));
        assertFalse(new File(essentials.getFilesDir(), "essentials1_english.wav").exists());
    }

    @Test
    public void fifthNewSoundShowsAnInterstitial() throws Exception {
        Constants.IS_GOOGLE_ADMOB = true;
        Constants.IS_GOOGLE_APPBRAIN = true;
        PhraseActivity phrases = openGreetings();
        for (String name : new String[]{"1_english", "1_turkish", "2_english", "2_turkish", "3_english"}) {
            // One-byte files for the first five sounds, so no tap needs the server, which this
            // test does not start.
            Files.write(new File(phrases.getFilesDir(), "phrases" + name + ".wav").toPath(), new byte[1]);
        }
        // The fourth tap repeats row 0's origin sound, so five taps give four distinct sounds and
        // a count of 4.
        int[][] taps = {{0, R.id.mOrigin_sound}, {0, R.id.mTurkish_sound}, {1, R.id.mOrigin_sound},
                {0, R.id.mOrigin_sound}, {1, R.id.mTurkish_sound}};
        for (int[] tap : taps) {
            row(phrases, tap[0], tap[1]).performClick();
        }
        // four new sounds: no ad yet (AdMob has none, so AppBrain would be asked)
        assertEquals(4, spManager.loadPreferencesInt(context, "splash_ad_sound"));
        assertTrue(ShadowLog.getLogsForTag("AppBrainManager").isEmpty());

        // Row 2's origin sound is the fifth distinct one: the counter resets to 0, and with AdMob
        // fill off, AppBrainManager logs once.
        row(phrases, 2, R.id.mOrigin_sound).performClick();
        assertEquals(0, spManager.loadPreferencesInt(context, "splash_ad_sound"));
        assertEquals(1, ShadowLog.getLogsForTag("AppBrainManager").size());
    }
}
