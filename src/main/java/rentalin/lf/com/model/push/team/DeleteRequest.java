/*
 * Gson writes the fields as JSON keys in declared order, as in
 * {"token":"token-1","league":4,"subscribedTeamId":2}; a null token or league is left out, while
 * the int subscribedTeamId is always written, 0 when unset.
 */
package rentalin.lf.com.model.push.team;

/**
 * Body of the request that unsubscribes a push token from a team's notifications.
 */
public class DeleteRequest {
    private String token;
    private Integer league;
    private int subscribedTeamId;

    public DeleteRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public DeleteRequest setLeague(Integer league) {
        this.league = league;
        return this;
    }

    public DeleteRequest setSubscribedTeamId(int subscribedTeamId) {
        this.subscribedTeamId = subscribedTeamId;
        return this;
    }
}
