/*
 * Numbers each league for the livescore server; getId returns the constructor argument, not the
 * ordinal, so NBA stays 4 if constants are reordered.
 */
package rentalin.lf.com.model.livescore;

/**
 * The livescore server's league ids. BuildConfig.LUNOSOFTWARE_LEAGUE_ID holds one of them.
 */
public enum EnumLunoSoftwareLeagueId {
    MLB(1), NFL(2), NHL(3), NBA(4), LALIGA(5);

    private final int id;

    EnumLunoSoftwareLeagueId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
