/*
 * Declares as Retrofit calls the livescore server's team list and the app server's push
 * subscription endpoints. Which server a call reaches is set by the base URL of the ApiService
 * that RetrofitClient built. Paths have no leading slash, so they resolve under that base URL's
 * path.
 */
package rentalin.lf.com.utils;

import java.util.List;

import rentalin.lf.com.model.livescore.Team;
import rentalin.lf.com.model.push.team.DeleteRequest;
import rentalin.lf.com.model.push.team.PostRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {
    // Livescore server
    @GET("teams/{leagueId}")
    Call<List<Team>> getTeams(@Path("leagueId") int leagueId);

    // The app's server
    @POST("push/team")
    Call<Object> saveTokenPushTeam(@Body PostRequest request);

    @HTTP(method = "DELETE", path = "push/team", hasBody = true)
    Call<Object> deleteTokenPushTeam(@Body DeleteRequest request);
}
