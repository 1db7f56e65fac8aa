package rentalin.lf.com;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "rentalin.lf.com.warriorsnews";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "warriors";
  public static final int VERSION_CODE = 74;
  public static final String VERSION_NAME = "2.3.11";
  public static final String APP_TAG = "AcmeNewsWarriors";
  public static final String API_URL_NBA = "https://www.nba.com/warriors/rss.xml";
  public static final String API_URL_YAHOO = "https://sports.yahoo.com/nba/teams/gsw/rss.xml";
  public static final String API_URL_NFL = "";
  public static final String API_URL_AS = "";
  public static final String API_URL_MARCA = "";
  public static final String API_URL_MLB = "";
  public static final String API_URL_NHL = "";
  public static final String CHANNEL_YOUTUBE_ID = "UCeYc_OjHs3QNxIjti2whKzg";
  public static final Integer LUNOSOFTWARE_LEAGUE_ID = 4;
  public static final String LUNOSOFTWARE_ABBREV = "GS";
  public static final boolean LIVESCORE_DETAIL = true;
  public static final String BASE_URL_NEWSAPI = "https://newsapi.org/";
  public static final String BASE_URL_LIVESCORE = "https://www.lunosoftware.com/";
  public static final String NEWSAPI_SEARCH = "Golden State Warriors";
  public static final String BASE_URL = "https://api.sportsnews.example/";
  public static final String BASE_URL_YOUTUBE = "https://www.googleapis.com/";
}
