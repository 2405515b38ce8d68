/*
 * Maps SFBonus objects to and from rows of the SFDBBonus table. insertBonuses writes through a
 * database handle supplied by the caller and leaves it open. The reads and deletes each fetch
 * their own handle from DataBaseHelper.getInstance. Rows can be removed in several ways: all of
 * them, those whose locationId matches an id in another table, or those whose locationId is 0.
 * Rows are read back by locationId through cursorToBonus.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFBonus;

import java.util.ArrayList;

public class SFBonusDAO {
    private Context mContext;

    public SFBonusDAO(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Projection used by getBonusesByLocation; its names are the table's, so descriptionLong holds
     * the description and image holds image1.
     */
    private String[] allColumns = { "id",
            "locationId",
            "cardId",
            "descriptionLong",
            "fromDate",
            "name",
            "stamps",
            "toDate",
            "image"
    };

    /**
     * The caller owns the handle: it is not opened or closed here, so several inserts can share
     * one open database. The method returns the number of rows created, with a failed insert (-1)
     * left uncounted.
     */
    public int insertBonuses(SQLiteDatabase database, ArrayList<SFBonus> bonusArrayList){
        int bonusCreated = 0;

        for (SFBonus item: bonusArrayList) {
            ContentValues contentValues = new ContentValues();

            contentValues.put("id", item.getId());
            contentValues.put("locationId", item.getLocationId());
            contentValues.put("cardId", item.getCardId());
            contentValues.put("descriptionLong", item.getDescription());
            contentValues.put("fromDate", item.getFromDate());
            contentValues.put("name", item.getName());
            contentValues.put("stamps", item.getStamps());
            contentValues.put("toDate", item.getToDate());
            contentValues.put("image", item.getImage1());

            long resultInsertion =
                    database.insert("SFDBBonus", null, contentValues);

            if(resultInsertion > 0){
                bonusCreated++;
            }
        }
        Log.e("DEMO LANMEZO","BONNUSES INSERTED: "+bonusCreated);

        return bonusCreated;
    }

    /**
     * For idLocation 12 the selection is "locationId=12"; because the value is an int, it is
     * placed in the SQL without quotes or bind arguments. The method returns an empty list when
     * nothing matches.
     */
    public ArrayList<SFBonus> getBonusesByLocation(int idLocation){
        ArrayList<SFBonus> bonusArrayList = new ArrayList<>();
        SQLiteDatabase database;

        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getReadableDatabase();

        String selection = "locationId=" + idLocation;

        Cursor cursor = database.query("SFDBBonus",
                allColumns, selection, null, null, null, null);

        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                SFBonus bonus = cursorToBonus(cursor);
                bonusArrayList.add(bonus);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return bonusArrayList;
    }

    public int deleteAllBonuses(){
        SQLiteDatabase database;
        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getWritableDatabase();

        // Matches every row, so the returned count covers the whole table.
        String whereClause = "1";

        int itemsDeleted =
                database.delete("SFDBBonus", whereClause, null);

        Log.e("DEMO LANMEZO","BONUSES DELETED: "+itemsDeleted);

        return itemsDeleted;
    }

    /**
     * The table holds the bonuses of locations and of plans, each under its owner's id. This
     * removes those whose owner is stored in ownerTable, "SFDBLocation" or "SFDBPlan", and returns
     * the count removed.
     */
    public int deleteBonusesOf(String ownerTable){
        SQLiteDatabase database;
        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getWritableDatabase();

        // A bonus is removed only when its locationId equals some id in ownerTable. ownerTable is
        // joined into the SQL text as given, so it must name a table that has an id column. Unlike
        // the other deletes, this one writes no log line.
        String whereClause = "locationId IN (SELECT id FROM " + ownerTable + ")";

        return database.delete("SFDBBonus", whereClause, null);
    }

    public int deleteUserBonuses(){
        SQLiteDatabase database;
        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getWritableDatabase();

        // Only rows with locationId 0 are removed; bonuses tied to any nonzero locationId stay.
        String whereClause = "locationId = 0";

        int itemsDeleted =
                database.delete("SFDBBonus", whereClause, null);

        Log.e("DEMO LANMEZO","BONUSES DELETED: "+itemsDeleted);

        return itemsDeleted;
    }

    /**
     * Reads the current row without moving the cursor: id, locationId, cardId and stamps as ints,
     * the rest as strings. It mirrors the column-to-field pairing of insertBonuses.
     */
    private SFBonus cursorToBonus(Cursor cursor) {
        SFBonus sfBonus = new SFBonus();

        sfBonus.setId(cursor.getInt(cursor.getColumnIndex("id")));
        sfBonus.setLocationId
                (cursor.getInt(cursor.getColumnIndex("locationId")));
        sfBonus.setCardId
                (cursor.getInt(cursor.getColumnIndex("cardId")));
        sfBonus.setFromDate
                (cursor.getString(cursor.getColumnIndex("fromDate")));
        sfBonus.setToDate
                (cursor.getString(cursor.getColumnIndex("toDate")));
        sfBonus.setName(cursor.getString(cursor.getColumnIndex("name")));
        sfBonus.setDescription(cursor.getString
                (cursor.getColumnIndex("descriptionLong")));
        sfBonus.setStamps(cursor.getInt(cursor.getColumnIndex("stamps")));
        sfBonus.setImage1(cursor.getString
                (cursor.getColumnIndex("image")));

        return sfBonus;
    }
}
