/*
 * Builds an NHL logo URL from the livescore base URL and the team id alone: id "5" gives the base
 * followed by logos/nhl/5.png.
 */
package rentalin.lf.com.model.livescore;

import rentalin.lf.com.utils.RetrofitClient;

/**
 * Logos of NHL teams, which the livescore server serves by team id.
 */
public class NHLConstantsTeam {
    public static String getImageUrl(String teamAbbrev, String teamId) {
        return RetrofitClient.getBaseUrlLivescore() + "logos/nhl/" + teamId + ".png";
    }
}
