/*
 * Lists the teams of one league with a push-notification switch for each, keeping every switch in
 * step with a local subscription store and a remote server. agregarTeams sorts the rows so the
 * build's own team comes first. bind fills in name and logo, sets the switch from isChecked and,
 * for any other team, attaches a click handler. A tap reads the local store, sets the switch to
 * the new state at once, and calls subscription or deleteSubscription. Those send the push token
 * to the server and record the change locally only on a 200 reply; otherwise they put the switch
 * back.
 */
package rentalin.lf.com.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import rentalin.lf.com.BuildConfig;
import rentalin.lf.com.R;
import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.model.livescore.EnumLunoSoftwareLeagueId;
import rentalin.lf.com.model.livescore.LaLigaConstantsTeam;
import rentalin.lf.com.model.livescore.MLBConstantsTeam;
import rentalin.lf.com.model.livescore.NBAConstantsTeam;
import rentalin.lf.com.model.livescore.NFLConstantsTeam;
import rentalin.lf.com.model.livescore.NHLConstantsTeam;
import rentalin.lf.com.model.livescore.Team;
import rentalin.lf.com.model.push.team.DeleteRequest;
import rentalin.lf.com.model.push.team.PostRequest;
import rentalin.lf.com.utils.RetrofitClient;
import rentalin.lf.com.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamsNotificationsAdapter extends RecyclerView.Adapter<TeamsNotificationsAdapter.TeamHolder> {
    private List<Team> teams = new ArrayList<>();
    private Activity context;
    private int leagueId;

    public TeamsNotificationsAdapter(Activity context, int leagueId) {
        this.context = context;
        this.leagueId = leagueId;
    }

    /**
     * Sorts before notifying, so the positions read in onBindViewHolder already follow the final
     * order. Team abbreviations must be non-null, because they are compared with equals.
     */
    public void agregarTeams(List<Team> items) {
        teams.clear();
        teams.addAll(items);
        // The app's own team first, the rest by name
        Collections.sort(teams, new Comparator<Team>() {
            @Override
            public int compare(Team o1, Team o2) {
                if (o1.getTeamAbbrev().equals(BuildConfig.LUNOSOFTWARE_ABBREV)) {
                    return -1;
                } else if (o2.getTeamAbbrev().equals(BuildConfig.LUNOSOFTWARE_ABBREV)) {
                    return 1;
                } else {
                    // Plain String.compareTo, so uppercase names sort before lowercase ones.
                    // Example with own abbreviation GS: Lakers, Warriors (GS) and Bulls become
                    // Warriors, Bulls, Lakers.
                    return o1.getTeamName().compareTo(o2.getTeamName());
                }
            }
        });
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TeamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return
                new TeamHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fila_teams_notifications, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeamHolder holder, int position) {
        holder.bind(teams.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    public class TeamHolder extends RecyclerView.ViewHolder {
        public View itemCompleto;
        public AppCompatTextView teamName;
        public AppCompatImageView logo;
        public Switch switchEnabled;

        public TeamHolder(View v) {
            super(v);
            itemCompleto = v;
            teamName = v.findViewById(R.id.team);
            logo = v.findViewById(R.id.logo);
            switchEnabled = v.findViewById(R.id.switchEnabled);
        }

        /**
         * Same loading as the team list: async into the image view, with the ic_without_logo14
         * placeholder only when that drawable resolves.
         */
        private void putImage(String urlImage) {
            RequestCreator requestCreator = Picasso.get().load(urlImage);

            Drawable placeholder = ContextCompat.getDrawable(logo.getContext(), R.drawable.ic_without_logo14);
            if (placeholder != null) {
                requestCreator.placeholder(placeholder);
            }

            requestCreator.into(logo);
        }

        /**
         * A reused holder may last have shown the own team, whose switch was locked, or another
         * team whose click handler still works on that team's id. The listener, checked state and
         * clickability are therefore all cleared before the new bind.
         */
        private void resetViews() {
            teamName.setText("");
            teamName.setTypeface(null, Typeface.NORMAL);
            switchEnabled.setOnClickListener(null);
            switchEnabled.setChecked(false);
            switchEnabled.setClickable(true);
            logo.setBackgroundDrawable(null);
        }

        /**
         * Requires a non-null abbreviation. The own team is shown on and its switch is locked.
         * Every other team gets a handler that works with this team's id.
         */
        public void bind(Team team) {
            resetViews();
            teamName.setText(team.getTeamName());
            String imageUrl = null;

            if (leagueId == EnumLunoSoftwareLeagueId.MLB.getId()) {
                imageUrl = MLBConstantsTeam.getImageUrl(team.getTeamAbbrev(), String.valueOf(team.getTeamID()));
            } else if (leagueId == EnumLunoSoftwareLeagueId.NBA.getId()) {
                imageUrl = NBAConstantsTeam.getImageUrl(team.getTeamAbbrev(), String.valueOf(team.getTeamID()));
            } else if (leagueId == EnumLunoSoftwareLeagueId.NFL.getId()) {
                imageUrl = NFLConstantsTeam.getImageUrl(team.getTeamAbbrev(), String.valueOf(team.getTeamID()));
            } else if (leagueId == EnumLunoSoftwareLeagueId.NHL.getId()) {
                imageUrl = NHLConstantsTeam.getImageUrl(team.getTeamAbbrev(), String.valueOf(team.getTeamID()));
            } else if (leagueId == EnumLunoSoftwareLeagueId.LALIGA.getId()) {
                imageUrl = LaLigaConstantsTeam.getImageUrl(team.getTeamAbbrev(), String.valueOf(team.getTeamID()));
            }

            putImage(imageUrl);

            // The switch shows the stored subscription state, not the last tap. isChecked answers
            // true for the own team without consulting the store.
            switchEnabled.setChecked(isChecked(team));

            if (team.getTeamAbbrev().equals(BuildConfig.LUNOSOFTWARE_ABBREV)) {
                switchEnabled.setClickable(false);
                teamName.setTypeface(null, Typeface.BOLD);
            } else {
                // A Switch toggles itself before OnClickListener runs. The handler therefore sets
                // the state from the store instead: if the team is already subscribed the user is
                // turning it off, otherwise on. The store changes only after the server replies,
                // so meanwhile the switch shows the intended state.
                switchEnabled.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DBWrapper.isTeamSubscribedByTeamId(context, team.getTeamID())) {
                            switchEnabled.setChecked(false);
                            deleteSubscription(switchEnabled, team);
                        } else {
                            switchEnabled.setChecked(true);
                            subscription(switchEnabled, team);
                        }
                    }
                });
            }
        }

        /**
         * Registers the push token for this team under this app's league and abbreviation. With no
         * stored token, nothing is sent and the switch is reverted.
         */
        private void subscription(Switch switchEnabled, Team team) {
            // The token is looked up again on every tap, so a token that was stored after the list
            // appeared is still used.
            String pushToken = Utils.obtenerPreferenciaString(context, "PUSH_TOKEN", null);
            if (pushToken == null) {
                switchEnabled.setChecked(false);
                return;
            }

            // league and team name this app's own league and team from BuildConfig, while
            // subscribedTeamId and subscribedTeamName name the tapped team. The name field carries
            // getTeamAbbrev(), not getTeamName().
            PostRequest request = new PostRequest()
                    .setToken(pushToken)
                    .setLeague(BuildConfig.LUNOSOFTWARE_LEAGUE_ID)
                    .setTeam(BuildConfig.LUNOSOFTWARE_ABBREV)
                    .setSubscribedTeamId(team.getTeamID())
                    .setSubscribedTeamName(team.getTeamAbbrev());

            RetrofitClient.getApiClientServer().saveTokenPushTeam(request).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // The reply can arrive after the screen has closed. In that case nothing is
                    // stored and the switch is left showing on.
                    if (context == null || context.isFinishing()) {
                        return;
                    }

                    // Only exactly 200 counts as success. A 201 or 204 puts the switch back just
                    // as a 500 does, and the local store stays unsubscribed.
                    if (response.code() == 200) {
                        DBWrapper.saveTeamSubscribed(context, team);
                    } else {
                        switchEnabled.setChecked(false);
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Network errors and failures to build the request or read the reply end here.
                    // The switch goes back to off and nothing is stored.
                    switchEnabled.setChecked(false);
                }
            });
        }

        /**
         * Mirror of subscription for turning a team off. Without a token, or without a 200 reply,
         * the switch goes back to on. Only a 200 reply removes the team from the local store.
         */
        private void deleteSubscription(Switch switchEnabled, Team team) {
            String pushToken = Utils.obtenerPreferenciaString(context, "PUSH_TOKEN", null);
            if (pushToken == null) {
                switchEnabled.setChecked(true);
                return;
            }

            // A delete sends only the token, the league and the tapped team's id. The own team
            // abbreviation and the subscribed name are not part of it.
            DeleteRequest request = new DeleteRequest()
                    .setToken(pushToken)
                    .setLeague(BuildConfig.LUNOSOFTWARE_LEAGUE_ID)
                    .setSubscribedTeamId(team.getTeamID());

            RetrofitClient.getApiClientServer().deleteTokenPushTeam(request).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (context == null || context.isFinishing()) {
                        return;
                    }

                    if (response.code() == 200) {
                        DBWrapper.deleteTeamSubscribed(context, team);
                    } else {
                        switchEnabled.setChecked(true);
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    switchEnabled.setChecked(true);
                }
            });
        }
    }

    /**
     * Gives bind the initial switch state. The own team is always on, and any other team is on
     * exactly when the local store holds a subscription for its id.
     */
    private boolean isChecked(Team team) {
        if (team.getTeamAbbrev().equals(BuildConfig.LUNOSOFTWARE_ABBREV)) {
            return true;
        }

        return DBWrapper.isTeamSubscribedByTeamId(context, team.getTeamID());
    }
}
