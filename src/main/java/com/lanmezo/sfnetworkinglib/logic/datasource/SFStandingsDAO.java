package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFStanding;

/**
 * Data Access Object (DAO) to manage stored value information that are saved into internal database.
 *
 */
public class SFStandingsDAO {
    private Context mContext;

    /**
     * These two names must match the keys used in insertStanding and read in cursorToStanding.
     */
    private String[] allColumns = { "userId", "currentBalance" };

    public SFStandingsDAO(Context context){
        mContext = context;
    }

    /**
     * Inserts stored value information into internal database.
     * @param standings Information to be saved into SFStoredValues table into internal database.
     * @return 1 if operation was successful, 0 otherwise.
     */
    public int insertStanding(SFStanding standings){
        // Writes one row and returns 1 if it was stored, 0 if insert returned -1.
        int nCreated = 0;
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The standing's id is stored in the userId column and read back from it in
        // cursorToStanding.
        values.put("userId", standings.getId());
        values.put("currentBalance", standings.getCurrentBalance());

        long insertId = db.insert("SFStoredValues", null, values);
        if (insertId>0){
            nCreated++;
            Log.e("DEMO LANMEZO", "STANDINGS INSERTED: " + nCreated);
        }

        db.close();
        return nCreated;
    }

    /**
     * Retrieves stored value information from internal database.
     * @return SFStanding object with information about current standings of the user.
     */
    public SFStanding getStandings(){
        // Returns only the first row, or null when the table is empty.
        SFStanding standings = null;

        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getReadableDatabase();

        Cursor cursor = db.query("SFStoredValues", allColumns,
                null, null, null, null,null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            standings = cursorToStanding(cursor);
        }
        cursor.close();

        return standings;
    }

    /**
     * Deletes all stored value information from internal database.
     * @return Number of items deleted.
     */
    public int deleteStandings(){
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();
        // "1" matches every row and makes delete report the number removed.
        String whereClause = "1";
        int itemsDeleted = db.delete("SFStoredValues", whereClause, null);
        Log.e("DEMO LANMEZO", "STANDINGS DELETED: " + itemsDeleted);
        return itemsDeleted;
    }

    /**
     * Generates a SFStanding object from information stored into internal database.
     * @param cursor Cursor with data from internal database.
     * @return SFStanding object
     */
    private SFStanding cursorToStanding(Cursor cursor){
        SFStanding standings = new SFStanding();

        // userId is read back as a string. currentBalance is read as a double, so a stored 12.5
        // comes back as 12.5.
        standings.setId(cursor.getString(cursor.getColumnIndex("userId")));
        standings.setCurrentBalance(cursor.getDouble(cursor.getColumnIndex("currentBalance")));

        return standings;
    }

}
