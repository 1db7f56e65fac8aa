/*
 * Checks that the launcher lists the teams for the build's league with the Warriors row in bold,
 * and that tapping a row starts InfoTeamActivity with that team's id, name and abbreviation, which
 * then titles the screen with the name.
 */
package rentalin.lf.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import rentalin.lf.com.WithStandIn;

public class SelectInfoTeamActivityTest extends WithStandIn {

    @Test
    public void showsTheLeaguesTeamsAndATapOpensThatTeam() throws InterruptedException {
        SelectInfoTeamActivity activity = Robolectric.setupActivity(SelectInfoTeamActivity.class);
        RecyclerView list = list(activity);
        // This order differs from TeamsNotificationsActivity's, where the bold team comes first
        // and the rest are alphabetical.
        assertEquals(Arrays.asList("Boston Celtics", "Los Angeles Lakers", "Golden State Warriors (bold)",
                "Chicago Bulls", "Miami Heat"), rows(list));

        // Row 3 is the Bulls, fourth in the list, so the intent must carry id 5 and abbreviation
        // CHI.
        list.getChildAt(3).performClick();
        // Robolectric records the intent instead of launching the activity, so the next lines
        // build InfoTeamActivity from it by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoTeamActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("TEAM_ID", 0));
        assertEquals("Chicago Bulls", intent.getStringExtra("TEAM_NAME"));
        assertEquals("CHI", intent.getStringExtra("TEAM_ABBREV"));
        InfoTeamActivity info = Robolectric.buildActivity(InfoTeamActivity.class, intent).setup().get();
        assertEquals("Chicago Bulls", info.getTitle().toString());
    }
}
