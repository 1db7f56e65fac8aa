/*
 * Gson fills the private fields by name from the JSON keys teamID, teamName and teamAbbrev; an
 * absent key leaves 0 or null, as when the tests build a Team from {"teamID": 5} alone.
 */
package rentalin.lf.com.model.livescore;

/**
 * A team as the livescore server sends it, read by Gson.
 */
public class Team {
    private int teamID;
    private String teamName;
    private String teamAbbrev;

    public int getTeamID() {
        return teamID;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamAbbrev() {
        return teamAbbrev;
    }
}
