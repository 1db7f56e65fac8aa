/*
 * Builds a LaLiga logo URL from the livescore base URL and the team id alone: id "5" gives the
 * base followed by logos/laliga/5.png.
 */
package rentalin.lf.com.model.livescore;

import rentalin.lf.com.utils.RetrofitClient;

/**
 * Logos of LaLiga teams, which the livescore server serves by team id.
 */
public class LaLigaConstantsTeam {
    public static String getImageUrl(String teamAbbrev, String teamId) {
        return RetrofitClient.getBaseUrlLivescore() + "logos/laliga/" + teamId + ".png";
    }
}
