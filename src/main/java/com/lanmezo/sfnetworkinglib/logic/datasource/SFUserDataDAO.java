/*
 * Reads and writes a single row of the SQLite table SFDBUserData, always the one with rowid 1,
 * through the shared DataBaseHelper instance. getUserData maps that row into an SFUserData via
 * cursorToProduct, and each update method overwrites one column of it, so the identifier and the
 * three hashes change independently of each other. No method here inserts the row, so updates take
 * effect only once row 1 exists.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.sfnetworkinglib.logic.models.SFUserData;

public class SFUserDataDAO {

    /**
     * Only handed to DataBaseHelper.getInstance on each call; no database handle is kept between
     * calls.
     */
    private Context mContext;

    /**
     * Every column name read in cursorToProduct must appear in this array, otherwise
     * getColumnIndex returns -1 for it.
     */
    private String[] allColumns = { "identifier",
            "lastUpdateHashLocations",
            "lastUpdateHashBanners",
            "lastUpdateHashPlans"
    };

    public SFUserDataDAO(Context mContext) {
        this.mContext = mContext;
    }

    /* METODOS PUBLICOS */

    // Obtener los datos del usuario de la base de datos
    public SFUserData getUserData() {

        // Pedimos permiso de lectura a la base de datos
        SQLiteDatabase database = DataBaseHelper.getInstance(mContext).getReadableDatabase();

        // Creamos la query a la base de datos
        String query = "rowid=1";
        Cursor cursor = database.query("SFDBUserData",
                allColumns, query,
                null, null, null, null);

        // Vemos el tamaño del cursor, si es mayor a 0 obtenemos los datos del usuario
        SFUserData sfUserData = null;
        // With no row 1 the method returns null rather than an empty SFUserData, so callers must
        // check for null.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            sfUserData = cursorToProduct(cursor);
        }
        cursor.close();
        return sfUserData;
    }

    /**
     * Overwrites only the identifier column of row 1; the three hash columns keep their stored
     * values.
     */
    public void updateUserDataId(int id) {

        SQLiteDatabase database = DataBaseHelper.getInstance(mContext).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("identifier", id);

        String query = "rowid=1";

        // The count of changed rows that update returns is not used, so when row 1 is absent the
        // call changes nothing and the caller is not told.
        database.update("SFDBUserData",
                values, query, null);
        database.close();
    }

    public void updateUserDataLastHashLocations(String hash) {
        SQLiteDatabase database = DataBaseHelper.getInstance(mContext).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("lastUpdateHashLocations", hash);

        String query = "rowid=1";

        database.update("SFDBUserData",
                values, query, null);
        database.close();
    }

    public void updateUserDataLastHashBanners(String hash) {
        SQLiteDatabase database = DataBaseHelper.getInstance(mContext).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("lastUpdateHashBanners", hash);

        String query = "rowid=1";

        database.update("SFDBUserData",
                values, query, null);
        database.close();
    }

    public void updateUserDataLastHashPlans(String hash) {

        SQLiteDatabase database = DataBaseHelper.getInstance(mContext).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("lastUpdateHashPlans", hash);

        String query = "rowid=1";

        database.update("SFDBUserData",
                values, query, null);
        database.close();
    }



    /* METODOS PRIVADOS */

    // Transformar el cursor en un objeto de tipo SFUserData
    private SFUserData cursorToProduct(Cursor cursor) {

        SFUserData sfUserData = new SFUserData();
        // Columns are looked up by name, so the order of allColumns does not matter to this
        // mapping.
        sfUserData.setId(cursor.getInt(cursor.getColumnIndex("identifier")));
        sfUserData.setLastUpdateHashLocations(cursor.getString(cursor.getColumnIndex("lastUpdateHashLocations")));
        sfUserData.setLastUpdateHashBanners(cursor.getString(cursor.getColumnIndex("lastUpdateHashBanners")));
        sfUserData.setLastUpdateHashPlans(cursor.getString(cursor.getColumnIndex("lastUpdateHashPlans")));

        return sfUserData;
    }
}
