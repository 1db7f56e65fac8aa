/*
 * Builds an NBA logo URL from the livescore base URL and the abbreviation alone: "CHI" gives the
 * base followed by logos/nba/CHI.png.
 */
package rentalin.lf.com.model.livescore;

import rentalin.lf.com.utils.RetrofitClient;

/**
 * Logos of NBA teams, which the livescore server serves by team abbreviation.
 */
public class NBAConstantsTeam {
    public static String getImageUrl(String teamAbbrev, String teamId) {
        return RetrofitClient.getBaseUrlLivescore() + "logos/nba/" + teamAbbrev + ".png";
    }
}
