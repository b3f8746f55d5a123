/*
 * Stores game scores in one SQLite table and reads them back ordered by score, highest first.
 * insertScore writes one GaltaNia row. getHighScore and getHighestScore both run the private
 * scores query, which differs between them only in its row limit. Each public method closes the
 * database before it returns.
 */
package galtania.wizroots.galtania;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved scores, one table of GaltaNia rows.
 */
public class DataBaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "galtania.db";
    private static final String TABLE_SCORES = "scores";

    public DataBaseHandler(Context context) {
        // Version 1 makes onCreate build the table on first open; onUpgrade is empty, so raising
        // this number would leave an existing table as it is.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_SCORES + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " game_name TEXT, name TEXT, score INTEGER, life INTEGER, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertScore(GaltaNia score) {
        ContentValues values = new ContentValues();
        values.put("game_name", score.getGameName());
        values.put("name", score.getName());
        values.put("score", score.getScore());
        values.put("life", score.getLife());
        values.put("time", score.getTime());
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_SCORES, null, values);
        // The insert's result, the new row id or -1, is not checked, so a failed insert passes
        // silently.
        db.close();
    }

    /** Every saved score, highest first. */
    public List<GaltaNia> getHighScore() {
        return scores(null);
    }

    /** The highest saved score alone, or an empty list when none is saved. */
    public List<GaltaNia> getHighestScore() {
        // The limit "1" keeps only the first row after sorting by score descending, so the list
        // holds at most one entry.
        return scores("1");
    }

    private List<GaltaNia> scores(String limit) {
        List<GaltaNia> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // A null limit returns every row. Rows with equal scores come back in an order this query
        // does not fix.
        Cursor cursor = db.query(TABLE_SCORES, new String[]{"game_name", "name", "score", "life", "time"},
                null, null, null, null, "score DESC", limit);
        while (cursor.moveToNext()) {
            // Column indexes follow the projection above: 0 game_name, 1 name, 2 score, 3 life, 4
            // time. The constructor takes score and life before time.
            list.add(new GaltaNia(cursor.getString(0), cursor.getString(1), cursor.getInt(2),
                    cursor.getInt(3), cursor.getString(4)));
        }
        cursor.close();
        db.close();
        return list;
    }
}
