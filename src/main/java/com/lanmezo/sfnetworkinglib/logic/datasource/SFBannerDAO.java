/*
 * Maps SFBanner objects to and from rows of the SFDBBanner table, using the DataBaseHelper
 * returned by getInstance for the stored Context. insertBanners writes one row per banner and
 * counts the rows that were created. deleteAllBanners empties the table and reports how many rows
 * went. getAllBanners reads every row back through cursorToBanner. Each method fetches its own
 * database handle from the helper, so nothing is kept open between calls; only insertBanners
 * closes its handle.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFBanner;

import java.util.ArrayList;

public class SFBannerDAO {
    /**
     * Used only to reach the DataBaseHelper inside each method; no database handle is cached on
     * the object.
     */
    private Context mContext;

    public SFBannerDAO(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Projection for getAllBanners; cursorToBanner finds columns by name within it, so a column
     * missing here makes getColumnIndex return -1 and the read of that field throws.
     */
    private String[] allColumns = { "identifier",
            "campaignName",
            "contentType",
            "contentURLString",
            "clickable",
            "imageURLString",
            "message",
            "messageTitle",
            "messageType",
            "state"
    };

    /**
     * Returns how many of the list's banners were stored; an empty list still opens and closes the
     * database and returns 0.
     */
    public int insertBanners(ArrayList<SFBanner> bannerArrayList){
        int bannersCreated = 0;
        SQLiteDatabase database;

        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getWritableDatabase();

        for (SFBanner item: bannerArrayList) {
            ContentValues contentValues = new ContentValues();

            contentValues.put("identifier", item.getId());
            contentValues.put("campaignName", item.getCampaignName());
            contentValues.put("clickable", item.getClickable());
            contentValues.put("contentType", item.getContentType());
            contentValues.put("contentURLString", item.getContentURLString());
            contentValues.put("imageURLString", item.getImageURLString());
            contentValues.put("message", item.getMessage());
            contentValues.put("messageTitle", item.getMessageTitle());
            contentValues.put("messageType", item.getMessageType());
            contentValues.put("state", item.getState());

            // insert returns the new row id, or -1 without throwing when the row cannot be
            // written, for example on a constraint conflict; only positive ids are counted, so
            // three banners with one rejected give 2.
            long resultInsertion =
                    database.insert("SFDBBanner", null, contentValues);

            if(resultInsertion > 0){
                bannersCreated++;
            }
        }
        // Closed once after the loop, so every insert in the call goes through the same open
        // handle.
        database.close();

        Log.e("DEMO LANMEZO","BANNERS CREATED: "+bannersCreated);

        return bannersCreated;
    }

    public int deleteAllBanners(){
        SQLiteDatabase database;
        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getWritableDatabase();

        // SQLite treats "1" as true for every row, so the whole table is removed, and a non-null
        // where clause makes delete return the number of rows removed.
        String whereClause = "1";

        int itemsDeleted = database.delete("SFDBBanner", whereClause, null);

        Log.e("DEMO LANMEZO","BANNERS DELETED: "+itemsDeleted);

        return itemsDeleted;
    }

    public ArrayList<SFBanner> getAllBanners(){
        ArrayList<SFBanner> bannerArrayList = new ArrayList<>();
        SQLiteDatabase database;
        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getReadableDatabase();

        // No selection, grouping or ordering is given, so every row is returned in whatever order
        // SQLite yields.
        Cursor cursor = database.query("SFDBBanner",
                allColumns, null, null, null, null, null);

        // When the table is empty the loop is skipped and an empty list, never null, is returned.
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                SFBanner banner = cursorToBanner(cursor);
                bannerArrayList.add(banner);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return bannerArrayList;
    }

    /**
     * Reads the row the cursor is on without moving it; identifier comes back as an int and every
     * other field as a string.
     */
    private SFBanner cursorToBanner(Cursor cursor) {
        SFBanner sfBanner = new SFBanner();

        sfBanner.setId(cursor.getInt(cursor.getColumnIndex("identifier")));
        sfBanner.setCampaignName(cursor.getString
                (cursor.getColumnIndex("campaignName")));
        sfBanner.setClickable(cursor.getString
                (cursor.getColumnIndex("clickable")));
        sfBanner.setContentType(cursor.getString
                (cursor.getColumnIndex("contentType")));
        sfBanner.setContentURLString(cursor.getString
                (cursor.getColumnIndex("contentURLString")));
        sfBanner.setImageURLString(cursor.getString
                (cursor.getColumnIndex("imageURLString")));
        sfBanner.setMessage(cursor.getString(cursor.getColumnIndex("message")));
        sfBanner.setMessageTitle(cursor.getString
                (cursor.getColumnIndex("messageTitle")));
        sfBanner.setMessageType(cursor.getString
                (cursor.getColumnIndex("messageType")));
        sfBanner.setState(cursor.getString(cursor.getColumnIndex("state")));

        return sfBanner;
    }
}
