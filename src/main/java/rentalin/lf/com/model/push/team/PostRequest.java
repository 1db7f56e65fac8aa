/*
 * Gson writes the fields as JSON keys in declared order: token, league, team, subscribedTeamId,
 * subscribedTeamName. Null strings or a null league are left out, and subscribedTeamId is written
 * as 0 if never set. Each setter returns this, so calls chain.
 */
package rentalin.lf.com.model.push.team;

/**
 * Body of the request that subscribes a push token to a team's notifications.
 */
public class PostRequest {
    private String token;
    private Integer league;
    /**
     * In the tested Celtics subscription this holds "GS", the abbreviation of the team shown in
     * bold.
     */
    private String team;
    private int subscribedTeamId;
    /**
     * In the tested body this carries the abbreviation "BOS", not a full name.
     */
    private String subscribedTeamName;

    public PostRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public PostRequest setLeague(Integer league) {
        this.league = league;
        return this;
    }

    public PostRequest setTeam(String team) {
        this.team = team;
        return this;
    }

    public PostRequest setSubscribedTeamId(int subscribedTeamId) {
        this.subscribedTeamId = subscribedTeamId;
        return this;
    }

    public PostRequest setSubscribedTeamName(String subscribedTeamName) {
        this.subscribedTeamName = subscribedTeamName;
        return this;
    }
}
