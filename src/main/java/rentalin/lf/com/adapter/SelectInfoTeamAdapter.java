/*
 * Shows the teams of one league as rows with name and logo, and opens the team detail screen when
 * a row is tapped. The caller fills the list through agregarTeams. RecyclerView then creates
 * holders from the fila_teams layout and binds each one to its team. Binding chooses the logo URL
 * builder by the league id given at construction. It also bolds the row whose abbreviation equals
 * the build's own team abbreviation.
 */
package rentalin.lf.com.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import rentalin.lf.com.BuildConfig;
import rentalin.lf.com.R;
import rentalin.lf.com.model.livescore.EnumLunoSoftwareLeagueId;
import rentalin.lf.com.model.livescore.LaLigaConstantsTeam;
import rentalin.lf.com.model.livescore.MLBConstantsTeam;
import rentalin.lf.com.model.livescore.NBAConstantsTeam;
import rentalin.lf.com.model.livescore.NFLConstantsTeam;
import rentalin.lf.com.model.livescore.NHLConstantsTeam;
import rentalin.lf.com.model.livescore.Team;
import rentalin.lf.com.ui.activity.InfoTeamActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectInfoTeamAdapter extends RecyclerView.Adapter<SelectInfoTeamAdapter.TeamHolder> {
    /**
     * Own list of rows. agregarTeams replaces its contents rather than the list object, so later
     * changes to the caller's list do not change what is shown.
     */
    private List<Team> teams = new ArrayList<>();
    private Activity context;
    /**
     * Compared with the EnumLunoSoftwareLeagueId ids in bind to pick the logo URL builder. An id
     * that matches none of the five leaves every row with a null logo URL.
     */
    private int leagueId;

    public SelectInfoTeamAdapter(Activity context, int leagueId) {
        this.context = context;
        this.leagueId = leagueId;
    }

    /**
     * Replaces all rows at once and has RecyclerView rebind every visible row, so passing an empty
     * list clears the screen.
     */
    public void agregarTeams(List<Team> items) {
        teams.clear();
        teams.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TeamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return
                new TeamHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fila_teams, parent, false));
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

        public TeamHolder(View v) {
            super(v);
            itemCompleto = v;
            teamName = v.findViewById(R.id.team);
            logo = v.findViewById(R.id.logo);
        }

        /**
         * Loads the logo asynchronously into the image view. ic_without_logo14 is shown while
         * loading, but only when that drawable resolves. Picasso treats a null URL as no request
         * and leaves the placeholder in place.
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
         * Holders are reused for other teams, so the text and bold typeface left by a previous
         * team must be cleared before the new one is bound.
         */
        private void resetViews() {
            teamName.setText("");
            teamName.setTypeface(null, Typeface.NORMAL);
            logo.setBackgroundDrawable(null);
        }

        /**
         * Requires a non-null abbreviation, because it is compared with equals. Example: with
         * leagueId equal to the NBA id and a team with abbreviation GS and id 9, the URL comes
         * from NBAConstantsTeam.getImageUrl("GS", "9").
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

            // The app's own team is shown in bold
            if (team.getTeamAbbrev().equals(BuildConfig.LUNOSOFTWARE_ABBREV)) {
                teamName.setTypeface(null, Typeface.BOLD);
            }

            // A new listener is set on every bind. It replaces the listener of whichever team this
            // reused row showed before, so a tap always opens the team currently bound.
            itemCompleto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The team goes to InfoTeamActivity under the keys TEAM_ID, TEAM_NAME and
                    // TEAM_ABBREV. A change to these keys has to be matched wherever they are
                    // read.
                    Intent intent = new Intent(context, InfoTeamActivity.class);
                    Bundle bundleTeamSeleccionado = new Bundle();
                    bundleTeamSeleccionado.putInt("TEAM_ID", team.getTeamID());
                    bundleTeamSeleccionado.putString("TEAM_NAME", team.getTeamName());
                    bundleTeamSeleccionado.putString("TEAM_ABBREV", team.getTeamAbbrev());
                    intent.putExtras(bundleTeamSeleccionado);
                    context.startActivity(intent);
                }
            });
        }
    }
}
