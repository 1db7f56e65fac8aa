/*
 * Base of the Robolectric tests. Before each test it starts a StubServer on a free port, loaded
 * from stubs/teams.json, and points both app servers at it through server.url. After each test it
 * stops that server. waitFor, list and rows let tests wait for asynchronous replies and read what
 * the RecyclerView shows.
 */
package rentalin.lf.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs the app under Robolectric against the stand-in servers of stubs/, doing Android's part of
 * creating Picasso's provider.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WithStandIn {
    /**
     * Tests read its requests log and may stop its server early.
     */
    protected StubServer stub;

    @Before
    public void startStandIn() throws IOException {
        // Port 0 lets the system pick a free port, which url() then reads back; the teams file
        // path is relative to the working directory.
        stub = new StubServer("stubs/teams.json", 0);
        // This must be set before any activity starts, since RetrofitClient reads the property
        // whenever it builds a client.
        System.setProperty("server.url", stub.url());
        Robolectric.setupContentProvider(PicassoProvider.class, BuildConfig.APPLICATION_ID + ".com.squareup.picasso");
    }

    @After
    public void stopStandIn() {
        // stop(0) closes at once without waiting for exchanges still in progress; stopping twice,
        // after a test already did, is what the second test leads to.
        stub.server.stop(0);
    }

    /** Runs the main looper, where the servers' replies arrive, until the condition holds or 5 s pass. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms make the 5 s limit. The condition is checked before each round, so
        // one already true returns at once. Running out of time does not fail, so callers assert
        // afterwards.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // idle runs the messages waiting on the main looper on this thread, which is where
            // Retrofit's posted callbacks get delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The activity's list of teams, once the livescore server's teams are shown. */
    protected static RecyclerView list(Activity activity) throws InterruptedException {
        // showTeams makes the RecyclerView the content view, so it is the first child of
        // android.R.id.content.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // If no row appears within 5 s, the list is returned with none.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** The team names the list shows, a bold one marked. */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Reads the child views in layout order, which are the rows laid out, not necessarily
        // every item of the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView team = list.getChildAt(i).findViewById(R.id.team);
            // Each row must hold a TextView with id R.id.team. The whole style is compared to
            // BOLD, so a bold italic style, 3 rather than 1, would not be marked.
            rows.add(team.getText() + (team.getTypefaceStyle() == Typeface.BOLD ? " (bold)" : ""));
        }
        return rows;
    }
}
