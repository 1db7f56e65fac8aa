/*
 * Titles the screen with the TEAM_NAME extra of its intent, which a row tap in the launcher
 * supplies; with no such extra, getStringExtra returns null and setTitle receives that null.
 */
package rentalin.lf.com.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The team a row of the launcher was tapped for, from the extras TEAM_ID, TEAM_NAME and TEAM_ABBREV.
 */
public class InfoTeamActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("TEAM_NAME"));
    }
}
