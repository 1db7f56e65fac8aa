/*
 * Keeps, in a local SQLite file, the ids of the teams whose notifications are on. Every public
 * method opens the database through a new SQLiteOpenHelper, runs one query, insert or delete, and
 * closes it when its try block ends, so no connection outlives a call.
 */
package rentalin.lf.com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import rentalin.lf.com.model.livescore.Team;

/**
 * The app's own database of the teams whose push notifications are subscribed.
 */
public class DBWrapper {

    /**
     * getWritableDatabase creates teams.db on the first call and runs onCreate only then; later
     * opens at version 1 find the table already in place.
     */
    private static SQLiteDatabase open(Context context) {
        return new SQLiteOpenHelper(context, "teams.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // team_id as primary key keeps at most one row per team.
                db.execSQL("CREATE TABLE subscribed_team (team_id INTEGER PRIMARY KEY)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static boolean isTeamSubscribedByTeamId(Context context, int teamId) {
        try (SQLiteDatabase db = open(context);
             Cursor cursor = db.rawQuery("SELECT 1 FROM subscribed_team WHERE team_id = ?",
                     new String[]{String.valueOf(teamId)})) {
            // moveToFirst is true only when some row matched, so an empty result means the team is
            // not subscribed.
            return cursor.moveToFirst();
        }
    }

    public static void saveTeamSubscribed(Context context, Team team) {
        ContentValues values = new ContentValues();
        values.put("team_id", team.getTeamID());
        try (SQLiteDatabase db = open(context)) {
            // With CONFLICT_REPLACE, saving a team already stored replaces its row instead of
            // failing, so saving twice still leaves one row.
            db.insertWithOnConflict("subscribed_team", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public static void deleteTeamSubscribed(Context context, Team team) {
        try (SQLiteDatabase db = open(context)) {
            // Deleting a team that has no row matches nothing and is not an error.
            db.delete("subscribed_team", "team_id = ?", new String[]{String.valueOf(team.getTeamID())});
        }
    }
}
