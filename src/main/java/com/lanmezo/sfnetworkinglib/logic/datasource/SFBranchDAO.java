/*
 * Maps SFBranch objects to and from rows of the SFDBBranch table. Each row is linked to a location
 * through its idLocation column. insertBranch writes a single branch through a database handle the
 * caller supplies and leaves open. deleteAllBranches and getBranchByLocation fetch their own
 * handle from DataBaseHelper.getInstance. The read returns at most one branch for a location,
 * built by cursorToBranch.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFBranch;

public class SFBranchDAO {
    private Context mContext;

    public SFBranchDAO(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The location column here is named idLocation, not locationId as in the bonus table, so
     * selections on this table must use this name.
     */
    private String[] allColumns = { "id",
            "idLocation",
            "content",
            "descriptionLong",
            "name",
            "phoneNumber",
            "image",
            "hours"
    };

    /**
     * Returns 1 when the row was created and 0 when insert reported -1; the caller's handle is
     * neither opened nor closed here.
     */
    public int insertBranch(SQLiteDatabase database, SFBranch branch){
        int branchesCreated = 0;

        ContentValues contentValues = new ContentValues();

        contentValues.put("id", branch.getId());
        contentValues.put("idLocation", branch.getLocationId());
        contentValues.put("content", branch.getContent());
        contentValues.put("descriptionLong", branch.getDescription());
        contentValues.put("name", branch.getName());
        contentValues.put("phoneNumber", branch.getPhoneNumber());
        contentValues.put("image", branch.getImage());
        contentValues.put("hours", branch.getHours());

        long resultInsertion =
                database.insert("SFDBBranch", null, contentValues);

        if(resultInsertion > 0){
            branchesCreated++;
        }

        Log.e("DEMO LANMEZO","BRANCH INSERTED: "+branchesCreated);

        return branchesCreated;
    }

    public int deleteAllBranches(){
        SQLiteDatabase database;
        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getWritableDatabase();

        // "1" matches every row, so all branches are removed and their count is returned.
        String whereClause = "1";

        int itemsDeleted =
                database.delete("SFDBBranch", whereClause, null);

        Log.e("DEMO LANMEZO","BRANCHES DELETED: "+itemsDeleted);

        return itemsDeleted;
    }

    /**
     * Returns the first row whose idLocation matches, or null when none does. With no ordering
     * given, if several rows match, which one comes first is up to SQLite.
     */
    public SFBranch getBranchByLocation(int idLocation){
        SFBranch branch = null;
        SQLiteDatabase database;

        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getReadableDatabase();

        String selection =
                "idLocation=" + idLocation;

        Cursor cursor = database.query("SFDBBranch",
                allColumns, selection, null, null, null, null);

        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            branch = cursorToBranch(cursor);
        }
        cursor.close();

        return branch;
    }

    /**
     * Reads the current row without moving the cursor: id and idLocation as ints, every other
     * field as a string.
     */
    private SFBranch cursorToBranch(Cursor cursor) {
        SFBranch sfBranch = new SFBranch();

        sfBranch.setId(cursor.getInt(cursor.getColumnIndex("id")));
        sfBranch.setLocationId
                (cursor.getInt(cursor.getColumnIndex("idLocation")));
        sfBranch.setContent(cursor.getString
                (cursor.getColumnIndex("content")));
        sfBranch.setDescription(cursor.getString
                (cursor.getColumnIndex("descriptionLong")));
        sfBranch.setName(cursor.getString(cursor.getColumnIndex("name")));
        sfBranch.setPhoneNumber(cursor.getString
                (cursor.getColumnIndex("phoneNumber")));
        sfBranch.setImage(cursor.getString
                (cursor.getColumnIndex("image")));
        sfBranch.setHours(cursor.getString(cursor.getColumnIndex("hours")));

        return sfBranch;
    }
}
