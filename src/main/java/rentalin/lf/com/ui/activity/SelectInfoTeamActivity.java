/*
 * Lists the teams of the build's league, fetched from the livescore server, with a menu item that
 * opens TeamsNotificationsActivity. showTeams is shared with that screen: it makes a RecyclerView
 * holding the given adapter the content view, then starts an asynchronous GET teams/{league} and
 * hands the list from a successful reply to the given consumer. RetrofitClient posts callbacks to
 * the main looper, so the consumer runs on the UI thread, and only after onCreate has returned.
 */
package rentalin.lf.com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import rentalin.lf.com.BuildConfig;
import rentalin.lf.com.R;
import rentalin.lf.com.adapter.SelectInfoTeamAdapter;
import rentalin.lf.com.model.livescore.Team;
import rentalin.lf.com.utils.RetrofitClient;

import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: the league's teams. Its menu opens the team notifications screen.
 */
public class SelectInfoTeamActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter gets the same league id that showTeams asks the server for.
        SelectInfoTeamAdapter adapter = new SelectInfoTeamAdapter(this, BuildConfig.LUNOSOFTWARE_LEAGUE_ID);
        // Passing agregarTeams as a method reference lets showTeams fill this adapter without
        // knowing its type.
        showTeams(this, adapter, adapter::agregarTeams);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // An item with an Intent starts that activity when tapped, with no onOptionsItemSelected
        // override; SHOW_AS_ACTION_ALWAYS keeps it in the app bar rather than the overflow.
        menu.add(R.string.notifications)
                .setIntent(new Intent(this, TeamsNotificationsActivity.class))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Returning true makes the menu show.
        return true;
    }

    /**
     * Shows the adapter as the activity's list and hands it the league's teams from the livescore
     * server.
     */
    static void showTeams(Activity activity, RecyclerView.Adapter<?> adapter, Consumer<List<Team>> agregarTeams) {
        // The list is built in code with no layout file, so it is the only child of
        // android.R.id.content, where the tests look for it.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is attached before the request goes out, so the reply always has a list to
        // fill.
        list.setAdapter(adapter);
        activity.setContentView(list);

        // Each call builds a new ApiService; the request runs off the main thread and only its
        // callback returns to it.
        RetrofitClient.getApiClientLivescore().getTeams(BuildConfig.LUNOSOFTWARE_LEAGUE_ID).enqueue(new Callback<List<Team>>() {
            @Override
            public void onResponse(Call<List<Team>> call, Response<List<Team>> response) {
                // A reply outside 2xx hands nothing on, so the list stays empty.
                if (response.isSuccessful()) {
                    agregarTeams.accept(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Team>> call, Throwable t) {
            }
        });
    }
}
