/*
 * Stores and fetches location addresses in the SFDBAddress table, copying each SFAddress field to
 * or from its matching column. insertAddress works on a database handed in by the caller, while
 * deleteAllAddresses and getAddressByLocation obtain one from DataBaseHelper through the stored
 * context. Lookups query with the allColumns projection and pass the positioned cursor to
 * cursorToAddress, which builds one SFAddress from the current row.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFAddress;

/**
 * Handles all location addresses from database.
 */
public class SFAddressDAO {

    private Context mContext;
    /**
     * This is the projection for getAddressByLocation. cursorToAddress finds columns by name, so
     * the order here does not matter, but any column it reads must be listed here or
     * getColumnIndex returns -1.
     */
    private String[] allColumns = {DataBaseHandler.SFDBAddress.ID,
            DataBaseHandler.SFDBAddress.ID_LOCATION,
            DataBaseHandler.SFDBAddress.ADDRESS,
            DataBaseHandler.SFDBAddress.COUNTRY_CODE,
            DataBaseHandler.SFDBAddress.POSTCODE,
            DataBaseHandler.SFDBAddress.TOWN,
            DataBaseHandler.SFDBAddress.LATITUDE,
            DataBaseHandler.SFDBAddress.LONGITUDE,
            DataBaseHandler.SFDBAddress.DISTANCE_MILES};

    /**
     * Constructor
     * @param context, Android activity context
     */
    public SFAddressDAO(Context context) {
        // The context is used to fetch DataBaseHelper in deleteAllAddresses and
        // getAddressByLocation; insertAddress does not use it.
        this.mContext = context;
    }


    /**
     * Method to store a new address inside database
     * @param db, Database reference to storage
     * @param address, Address object with all information
     * @return n° of new items inserted
     */
    public int insertAddress(SQLiteDatabase db, SFAddress address){
        // Uses the caller's database and does not close it, so the caller decides when that
        // database is opened, closed or wrapped in a transaction.
        int nCreated = 0;

        ContentValues values = new ContentValues();
        values.put(DataBaseHandler.SFDBAddress.ID, address.getId());
        values.put(DataBaseHandler.SFDBAddress.ID_LOCATION, address.getLocationId());
        values.put(DataBaseHandler.SFDBAddress.ADDRESS, address.getAddress());
        values.put(DataBaseHandler.SFDBAddress.COUNTRY_CODE, address.getCountryCode());
        values.put(DataBaseHandler.SFDBAddress.POSTCODE, address.getPostCode());
        values.put(DataBaseHandler.SFDBAddress.TOWN, address.getTown());
        values.put(DataBaseHandler.SFDBAddress.LATITUDE, address.getLatitude());
        values.put(DataBaseHandler.SFDBAddress.LONGITUDE, address.getLongitude());
        values.put(DataBaseHandler.SFDBAddress.DISTANCE_MILES, address.getDistanceMiles());

        // SQLiteDatabase.insert returns the new row id, or -1 on error, so the result is 1 when
        // the row was stored and 0 when it was rejected; for example, a constraint conflict gives
        // -1 and a return of 0.
        if(db.insert(DataBaseHandler.SFDBAddress.TABLE_ADDRESS, null, values) > 0){
            nCreated++;
        }

        Log.e("DEMO LANMEZO", "ADDRESS INSERTED: " + nCreated);

        return nCreated;
    }

    /**
     * Method to delete all addresses inside database
     * @return n° of items deleted
     */
    public int deleteAllAddresses() {
        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();

        // A where clause of "1" is true for every row, so all addresses are removed and delete
        // returns how many there were.
        String where = "1";

        int itemsDeleted = db.delete(DataBaseHandler.SFDBAddress.TABLE_ADDRESS, where, null);

        Log.e("DEMO LANMEZO", "ADDRESSES DELETED: " + itemsDeleted);

        return itemsDeleted;
    }

    /**
     * Method to get a individual address by his location identifier
     * @param idLocation, Location identifier
     * @return Address object
     */
    public SFAddress getAddressByLocation(int idLocation){
        SFAddress address = null;

        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();

        // idLocation is an int, so concatenation yields plain SQL such as idLocation=12 for an
        // input of 12.
        String where = DataBaseHandler.SFDBAddress.ID_LOCATION + "=" + idLocation;

        Cursor cursor = db.query(DataBaseHandler.SFDBAddress.TABLE_ADDRESS, allColumns, where, null, null, null, null);

        // Only the first matching row is mapped; when nothing matches, the method returns null.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            address = cursorToAddress(cursor);
        }
        cursor.close();

        return address;
    }


    /**
     * Method to transform a cursor data to an individual Address.
     * @param cursor all data
     * @return new Address object
     */
    private SFAddress cursorToAddress(Cursor cursor) {
        // Reads each column by name from the current row, so the caller must already have moved
        // the cursor onto a row, as getAddressByLocation does with moveToFirst.
        SFAddress address = new SFAddress();

        address.setId(cursor.getInt(
                cursor.getColumnIndex(DataBaseHandler.SFDBAddress.ID)));

        address.setLocationId(cursor.getInt(
                cursor.getColumnIndex(DataBaseHandler.SFDBAddress.ID_LOCATION)));

        address.setAddress(cursor.getString(
                cursor.getColumnIndex(DataBaseHandler.SFDBAddress.ADDRESS)));

        address.setCountryCode(cursor.getString(
                cursor.getColumnIndex(DataBaseHandler.SFDBAddress.COUNTRY_CODE)));

        address.setPostCode(cursor.getString(
                cursor.getColumnIndex(DataBaseHandler.SFDBAddress.POSTCODE)));

        address.setTown(cursor.getString(
                cursor.getColumnIndex(DataBaseHandler.SFDBAddress.TOWN)));

        address.setLatitude(cursor.getDouble(
                cursor.getColumnIndex(DataBaseHandler.SFDBAddress.LATITUDE)));

        address.setLongitude(cursor.getDouble(
                cursor.getColumnIndex(DataBaseHandler.SFDBAddress.LONGITUDE)));

        address.setDistanceMiles(cursor.getDouble(
                cursor.getColumnIndex(DataBaseHandler.SFDBAddress.DISTANCE_MILES)));

        return address;
    }

}
