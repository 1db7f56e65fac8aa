/*
 * Builds an NFL logo URL from the livescore base URL and the abbreviation alone: "CHI" gives the
 * base followed by logos/nfl/CHI.png.
 */
package rentalin.lf.com.model.livescore;

import rentalin.lf.com.utils.RetrofitClient;

/**
 * Logos of NFL teams, which the livescore server serves by team abbreviation.
 */
public class NFLConstantsTeam {
    public static String getImageUrl(String teamAbbrev, String teamId) {
        return RetrofitClient.getBaseUrlLivescore() + "logos/nfl/" + teamAbbrev + ".png";
    }
}
