/*
 * Saves location records to the SFDBLocation table and rebuilds them from it. Each location's
 * address, branch, hours and bonuses are handled by four child DAOs, which are created once per
 * instance. An insert writes the location row first and only then passes the same open database
 * handle to the child DAOs, so child data is written only for rows that were stored. A read
 * queries every location row and calls the child DAOs with that row's id to attach the related
 * data. A delete clears the child data before it removes the location rows.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

import java.util.ArrayList;

/**
 * Data Access Object (DAO) to manage Locations that are saved into internal database.
 *
 */
public class SFLocationDAO {
    private Context mContext;
    /**
     * These child DAOs are built once in the constructor and reused by insert, read and delete, so
     * every call works with the same context.
     */
    private SFAddressDAO addressDAO;
    private SFBranchDAO branchDAO;
    private SFHoursDAO hoursDAO;
    private SFBonusDAO bonusDAO;

    /**
     * This is the projection for getAllLocations. Every name here must match a column read in
     * cursorToLocation, because getColumnIndex returns -1 for a column the cursor does not
     * contain.
     */
    private String[] allColumns = { "id", "breakfastHours",
            "categoryA", "categoryB", "enteringRegionMessage",
            "leavingRegionMessage", "website", "website1",
            "website2", "website3", "website4",
            "website5", "website6", "websiteDeliver",
            "websiteCollect"};

    public SFLocationDAO(Context context){
        mContext = context;
        addressDAO = new SFAddressDAO(mContext);
        branchDAO = new SFBranchDAO(mContext);
        hoursDAO = new SFHoursDAO(mContext);
        bonusDAO = new SFBonusDAO(mContext);
    }

    /**
     * Inserts locations into internal database.
     * @param locations Locations to be saved into internal database.
     * @return Number of items saved into internal database.
     */
    public int insertLocations(ArrayList<SFLocation> locations){
        int locationsCreated = 0;
        // The database is opened once for the whole batch and closed only after the loop, so the
        // child inserts reuse this handle instead of opening their own.
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();

        // An empty list still opens and closes the database and returns 0.
        for (SFLocation location: locations){
            ContentValues values = new ContentValues();
            values.put("id", location.getId());
            values.put("breakfastHours", location.getBreakfastHours());
            values.put("categoryA", location.getCategoryA());
            values.put("categoryB", location.getCategoryB());
            values.put("enteringRegionMessage", location.getEnteringRegionMessage());
            values.put("leavingRegionMessage", location.getLeavingRegionMessage());
            values.put("website", location.getWebsite());
            values.put("website1", location.getWebsite1());
            values.put("website2", location.getWebsite2());
            values.put("website3", location.getWebSite3());
            values.put("website4", location.getWebsite4());
            values.put("website5", location.getWebsite5());
            values.put("website6", location.getWebsite6());
            values.put("websiteDeliver", location.getWebSiteDeliver());
            values.put("websiteCollect", location.getWebSiteCollect());

            // insert returns -1 when the row cannot be written, so only positive row ids are
            // counted. For example, with three locations where the second fails, the result is 2
            // and the second location's address, branch, hours and bonuses are skipped.
            long insertId = db.insert("SFDBLocation", null, values);
            if (insertId > 0){
                locationsCreated++;
                Log.e("DEMO LANMEZO", "LOCATIONS INSERTED: " + locationsCreated);
                addressDAO.insertAddress(db, location.getAddress());
                branchDAO.insertBranch(db, location.getBranch());
                hoursDAO.insertHours(db, location.getListHours());
                bonusDAO.insertBonuses(db, location.getListBonus());
            }
        }

        db.close();

        return locationsCreated;
    }

    /**
     * Deletes all items in LOCATION table into internal database.
     * @return Number of items deleted.
     */
    public int deleteAllLocations(){
        // Child data is removed through the child DAOs before the location rows are deleted.
        // Bonuses are selected by the SFDBLocation argument, while the other three calls take no
        // argument.
        addressDAO.deleteAllAddresses();
        branchDAO.deleteAllBranches();
        hoursDAO.deleteAllHours();
        bonusDAO.deleteBonusesOf("SFDBLocation");

        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();
        // Passing "1" as the where clause matches every row and, unlike null, makes delete return
        // the number of rows removed.
        String whereClause = "1";
        int itemsDeleted = db.delete("SFDBLocation", whereClause, null);
        Log.e("DEMO LANMEZO", "LOCATIONS DELETED: " + itemsDeleted);
        return itemsDeleted;
    }

    /**
     * Gets all items stored into LOCATION table in internal database.
     * @return List of locations stored into internal database.
     */
    public ArrayList<SFLocation> getAllLocations(){
        ArrayList<SFLocation> locationsList = new ArrayList<>();
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getReadableDatabase();

        // No selection, grouping or ordering is given, so every location row comes back in
        // whatever order SQLite produces.
        Cursor cursor = db.query("SFDBLocation", allColumns, null, null, null, null,null);
        if (cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            // Each row leads to four further child DAO calls inside cursorToLocation, so reading n
            // locations makes 4n extra lookups. An empty table skips the loop and returns an empty
            // list.
            while (!cursor.isAfterLast()) {
                SFLocation location = cursorToLocation(cursor);
                locationsList.add(location);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return locationsList;
    }

    /**
     * Generates a SFLocation object from information stored into internal database.
     * @param cursor Cursor with data from internal database.
     * @return SFLocation object.
     */
    private SFLocation cursorToLocation(Cursor cursor){
        SFLocation location = new SFLocation();
        location.setId(cursor.getInt(cursor.getColumnIndex("id")));
        location.setBreakfastHours(cursor.getString(cursor.getColumnIndex("breakfastHours")));
        location.setCategoryA(cursor.getString(cursor.getColumnIndex("categoryA")));
        location.setCategoryB(cursor.getString(cursor.getColumnIndex("categoryB")));
        location.setEnteringRegionMessage(cursor.getString(cursor.getColumnIndex("enteringRegionMessage")));
        location.setLeavingRegionMessage(cursor.getString(cursor.getColumnIndex("leavingRegionMessage")));
        location.setWebsite(cursor.getString(cursor.getColumnIndex("website")));
        location.setWebsite1(cursor.getString(cursor.getColumnIndex("website1")));
        location.setWebsite2(cursor.getString(cursor.getColumnIndex("website2")));
        location.setWebSite3(cursor.getString(cursor.getColumnIndex("website3")));
        location.setWebsite4(cursor.getString(cursor.getColumnIndex("website4")));
        location.setWebsite5(cursor.getString(cursor.getColumnIndex("website5")));
        location.setWebsite6(cursor.getString(cursor.getColumnIndex("website6")));
        location.setWebSiteDeliver(cursor.getString(cursor.getColumnIndex("websiteDeliver")));
        location.setWebSiteCollect(cursor.getString(cursor.getColumnIndex("websiteCollect")));
        // The id read from this row is the key for all four child lookups, so it must be set
        // before these calls run.
        location.setAddress(addressDAO.getAddressByLocation(location.getId()));
        location.setBranch(branchDAO.getBranchByLocation(location.getId()));
        location.setListHours(hoursDAO.getHoursByLocation(location.getId()));
        location.setListBonus(bonusDAO.getBonusesByLocation(location.getId()));

        return location;
    }
}
