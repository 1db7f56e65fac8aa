/*
 * Shows the league's teams with a notification switch each, reusing
 * SelectInfoTeamActivity.showTeams for the list and the fetch, so the two screens differ only in
 * their adapter.
 */
package rentalin.lf.com.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import rentalin.lf.com.BuildConfig;
import rentalin.lf.com.adapter.TeamsNotificationsAdapter;

/**
 * The league's teams, each with a switch for its push notifications.
 */
public class TeamsNotificationsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter's agregarTeams receives the server's list on the main thread once the reply
        // arrives, after onCreate has returned.
        TeamsNotificationsAdapter adapter = new TeamsNotificationsAdapter(this, BuildConfig.LUNOSOFTWARE_LEAGUE_ID);
        SelectInfoTeamActivity.showTeams(this, adapter, adapter::agregarTeams);
    }
}
