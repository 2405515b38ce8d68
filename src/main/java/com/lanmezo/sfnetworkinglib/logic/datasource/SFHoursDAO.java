/*
 * Maps SFHours objects to and from rows of the SFDBHours table, one row per opening period of a
 * location. insertHours writes a list of periods through a database handle supplied by the caller
 * and leaves it open. getHoursByLocation and deleteAllHours each fetch their own handle from
 * DataBaseHelper.getInstance. Rows are turned back into objects by cursorToHours.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFHours;

import java.util.ArrayList;

public class SFHoursDAO {
    private Context mContext;

    public SFHoursDAO(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * There is no id column, so a row is known only by its idLocation and its day and hour values;
     * a location can have several rows, which are returned together as a list.
     */
    private String[] allColumns = { "idLocation",
            "fromDay",
            "fromHour",
            "toDay",
            "toHour",
    };

    /**
     * Inserts one row per list entry through the caller's open handle and returns how many were
     * created; an entry whose insert returns -1 is skipped and not counted.
     */
    public int insertHours(SQLiteDatabase database, ArrayList<SFHours> hoursArrayList){
        int hoursCreated = 0;

        for (SFHours hours: hoursArrayList) {
            ContentValues contentValues = new ContentValues();

            contentValues.put("idLocation", hours.getLocationId());
            contentValues.put("fromDay", hours.getFromDay());
            contentValues.put("fromHour", hours.getFromHour());
            contentValues.put("toDay", hours.getToDay());
            contentValues.put("toHour", hours.getToHour());

            long resultInsertion =
                    database.insert("SFDBHours", null, contentValues);

            if(resultInsertion > 0){
                hoursCreated++;
            }
        }
        Log.e("DEMO LANMEZO","HOURS INSERTED: "+hoursCreated);

        return hoursCreated;
    }

    public ArrayList<SFHours> getHoursByLocation(int idLocation){
        ArrayList<SFHours> hoursArrayList = new ArrayList<>();
        SQLiteDatabase database;

        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getReadableDatabase();

        // For idLocation 3 the selection is "idLocation=3"; the value is an int, so it is placed
        // in the SQL unquoted.
        String selection = "idLocation=" + idLocation;

        Cursor cursor = database.query("SFDBHours",
                allColumns, selection, null, null, null, null);

        // An empty result skips the loop, so a location with no hours yields an empty list rather
        // than null.
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                SFHours hours = cursorToHours(cursor);
                hoursArrayList.add(hours);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return hoursArrayList;
    }

    public int deleteAllHours(){
        SQLiteDatabase database;
        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getWritableDatabase();

        // "1" matches every row, so all hours are removed and their count is returned.
        String whereClause = "1";

        int itemsDeleted =
                database.delete("SFDBHours", whereClause, null);

        Log.e("DEMO LANMEZO","HOURS DELETED: "+itemsDeleted);

        return itemsDeleted;
    }

    /**
     * Reads the current row without moving the cursor: idLocation as an int, and the from and to
     * day and hour values as strings.
     */
    private SFHours cursorToHours(Cursor cursor) {
        SFHours sfHours = new SFHours();

        sfHours.setLocationId
                (cursor.getInt(cursor.getColumnIndex("idLocation")));
        sfHours.setFromDay
                (cursor.getString(cursor.getColumnIndex("fromDay")));
        sfHours.setFromHour
                (cursor.getString(cursor.getColumnIndex("fromHour")));
        sfHours.setToDay
                (cursor.getString(cursor.getColumnIndex("toDay")));
        sfHours.setToHour
                (cursor.getString(cursor.getColumnIndex("toHour")));

        return sfHours;
    }
}
