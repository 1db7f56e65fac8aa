/*
 * Drives the notifications screen against StubServer. A switch tap must send POST or DELETE
 * push/team with the stored push token and, on a 200 reply, add or remove the team in DBWrapper.
 * Any other reply, or none, must put the switch back, and with no token nothing is posted.
 * Robolectric gives each test a fresh application, so the database and preferences start empty.
 */
package rentalin.lf.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import rentalin.lf.com.R;
import rentalin.lf.com.WithStandIn;
import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.model.livescore.Team;

public class TeamsNotificationsActivityTest extends WithStandIn {
    /**
     * Team ids as served from stubs/teams.json; CELTICS also appears as subscribedTeamId 2 in the
     * expected bodies.
     */
    private static final int CELTICS = 2;
    private static final int BULLS = 5;
    /**
     * DBWrapper and the default preferences resolve to the same files from this context as from
     * the activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Plays the device's push registration, which stores the token. */
    private void storePushToken() {
        // commit writes synchronously, so the token is stored before the activity opens.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("PUSH_TOKEN", "token-1").commit();
    }

    private static RecyclerView open() throws InterruptedException {
        return list(Robolectric.setupActivity(TeamsNotificationsActivity.class));
    }

    private static Switch switchAt(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.switchEnabled);
    }

    /**
     * Matches the method prefix of each logged request, whose form is "METHOD path body"; the GET
     * for teams never matches "POST".
     */
    private boolean sent(String method) {
        return stub.requests.stream().anyMatch(request -> request.startsWith(method));
    }

    @Test
    public void aTapSubscribesAndASecondUnsubscribes() throws InterruptedException {
        storePushToken();
        // Team has no setters, so Gson sets teamID; name and abbreviation stay null, which
        // DBWrapper does not read.
        DBWrapper.saveTeamSubscribed(context, new Gson().fromJson("{\"teamID\": " + BULLS + "}", Team.class));
        RecyclerView list = open();
        // Here the bold team comes first and the rest follow alphabetically, unlike the launcher's
        // order.
        assertEquals(Arrays.asList("Golden State Warriors (bold)", "Boston Celtics", "Chicago Bulls",
                "Los Angeles Lakers", "Miami Heat"), rows(list));
        assertTrue(switchAt(list, 0).isChecked());
        // Row 0, the Warriors, shows a checked switch that cannot be clicked, though the database
        // holds only the Bulls.
        assertFalse(switchAt(list, 0).isClickable());
        // Checked because the Bulls were saved before the screen opened.
        assertTrue(switchAt(list, 2).isChecked());
        assertFalse(switchAt(list, 3).isChecked());

        Switch celtics = switchAt(list, 1);
        assertFalse(celtics.isChecked());
        // performClick toggles the switch and fires its listener, which should send the POST.
        celtics.performClick();
        // The Celtics row appears only after the POST's 200 reply, so this also waits for the
        // reply.
        waitFor(() -> DBWrapper.isTeamSubscribedByTeamId(context, CELTICS));
        // An exact body: token-1 is the token stored above, league 4 is NBA in
        // EnumLunoSoftwareLeagueId, and subscribedTeamId 2 is the Celtics.
        assertTrue(stub.requests.contains("POST /push/team {\"token\":\"token-1\",\"league\":4,\"team\":\"GS\","
                + "\"subscribedTeamId\":2,\"subscribedTeamName\":\"BOS\"}"));
        assertTrue(DBWrapper.isTeamSubscribedByTeamId(context, CELTICS));
        assertTrue(celtics.isChecked());

        // StubServer answers this DELETE with 200 because the POST stored the same token, league
        // and team id key.
        celtics.performClick();
        waitFor(() -> !DBWrapper.isTeamSubscribedByTeamId(context, CELTICS));
        // The DELETE body has no team or name, matching DeleteRequest's fields.
        assertTrue(stub.requests.contains("DELETE /push/team {\"token\":\"token-1\",\"league\":4,\"subscribedTeamId\":2}"));
        assertFalse(DBWrapper.isTeamSubscribedByTeamId(context, CELTICS));
        assertFalse(celtics.isChecked());
    }

    @Test
    public void aReplyOtherThan200OrNoneRevertsTheSwitch() throws InterruptedException {
        storePushToken();
        // The stand-in holds no subscription of the Bulls, so it answers the DELETE with 404
        DBWrapper.saveTeamSubscribed(context, new Gson().fromJson("{\"teamID\": " + BULLS + "}", Team.class));
        // Only the local database was seeded, so the DELETE this tap sends finds nothing in
        // StubServer and gets 404.
        RecyclerView list = open();
        Switch bulls = switchAt(list, 2);
        bulls.performClick();
        // The switch turns off at once, before any reply.
        assertFalse(bulls.isChecked());
        // The 404 then turns it back on, and the Bulls row stays in the database.
        waitFor(bulls::isChecked);
        assertTrue(bulls.isChecked());
        assertTrue(DBWrapper.isTeamSubscribedByTeamId(context, BULLS));

        // No server answers
        stub.server.stop(0);
        // With the server stopped, the connection for this POST fails.
        Switch celtics = switchAt(list, 1);
        celtics.performClick();
        // The switch turns on at once, before the call fails.
        assertTrue(celtics.isChecked());
        // The failure turns it off again and saves no row.
        waitFor(() -> !celtics.isChecked());
        assertFalse(celtics.isChecked());
        assertFalse(DBWrapper.isTeamSubscribedByTeamId(context, CELTICS));
    }

    @Test
    public void withNoPushTokenATapSendsNothing() throws InterruptedException {
        // No token is stored in this test.
        RecyclerView list = open();
        switchAt(list, 1).performClick();
        // No POST is expected, so this waits the full 5 s, giving a POST time to arrive before
        // asserting that none did.
        waitFor(() -> sent("POST"));
        assertFalse(sent("POST"));
        assertFalse(DBWrapper.isTeamSubscribedByTeamId(context, CELTICS));
    }
}
