package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFUserTier;

import java.util.ArrayList;

/**
 * Stores user tiers in SFDBUserTier; inserting a tier also stores its rewards through SFRewardDAO.
 */
public class SFUserTierDAO {

    private Context mContext;

    private String[] allColumns = { "id",
            "businessId",
            "name",
            "description",
            "tierMovementWarning",
            "fromVisits",
            "isUserTier",
            "image1",
            "image2"

    };

    public SFUserTierDAO(Context mContext) {
        this.mContext = mContext;
    }

    /* METODOS PUBLICOS */

    // Insertar la información de sf tiers
    public int insertUserTiers(ArrayList<SFUserTier> listUserTiers) {

        // Counts only the rows the database accepted, so the result can be lower than the list
        // size.
        int userTiersInserted = 0;

        // Pedimos permiso de escritura a la base de datos
        SQLiteDatabase database = DataBaseHelper.getInstance(mContext).getWritableDatabase();

        // Insertamos en la base de datos la información
        for (SFUserTier sfUserTier : listUserTiers) {

            ContentValues values = new ContentValues();
            values.put("id", sfUserTier.getId());
            values.put("businessId", sfUserTier.getBusinessId());
            values.put("name", sfUserTier.getName());
            values.put("description", sfUserTier.getDescription());
            values.put("tierMovementWarning", sfUserTier.getTierMovementWarning());
            values.put("fromVisits", sfUserTier.getFromVisits());
            values.put("image1", sfUserTier.getImage1());
            values.put("image2", sfUserTier.getImage2());
            // The boolean is stored as 1 or 0, which getCurrentTier matches with isUserTier=1 and
            // cursorToTier reads back with > 0.
            values.put("isUserTier", sfUserTier.isUserTier());

            // insert returns the new row id, not a count, and returns -1 when the row is rejected,
            // for example on a constraint conflict.
            long insertId = database.insert("SFDBUserTier",null,
                    values);
            if (insertId > 0) {

                userTiersInserted += 1;

                // Rewards are stored only for tiers whose own row went in, so a rejected tier
                // leaves its rewards out as well.
                SFRewardDAO sfRewardDAO = new SFRewardDAO(mContext);
                sfRewardDAO.insertRewards(sfUserTier.getRewards());
            }
        }

        database.close();

        Log.e("DEMO LOYALTY", "TIERS INSERTED: " + userTiersInserted);
        return userTiersInserted;
    }

    // Obtener todos los sf user tiers de la base de datos
    public ArrayList<SFUserTier> getAllTiers() {

        ArrayList<SFUserTier> listUserTiers = new ArrayList<>();

        // Pedimos permiso de lectura a la base de datos
        SQLiteDatabase database = DataBaseHelper.getInstance(mContext).getReadableDatabase();

        // Creamos la query a la base de datos
        String orderDesc = "id ASC";
        // Rows come back ordered by id ascending; an empty table gives an empty list, not null.
        Cursor cursor = database.query("SFDBUserTier",
                allColumns, null, null,
                null, null, orderDesc);

        // Vemos el tamaño del cursor, si es mayor a 0 obtenemos los datos
        SFUserTier sfUserTier;

        if (cursor != null && cursor.getCount() > 0) {

            // Iteramos el cursor para obtener el elemento
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                sfUserTier = cursorToTier(cursor);
                listUserTiers.add(sfUserTier);
                cursor.moveToNext();
            }

        }
        cursor.close();

        return listUserTiers;
    }

    /**
     * Returns the tier flagged as the user's, or null when no row has the flag.
     */
    public SFUserTier getCurrentTier() {

        // Pedimos permiso de lectura a la base de datos
        SQLiteDatabase database = DataBaseHelper.getInstance(mContext).getReadableDatabase();

        // Creamos la query a la base de datos
        String query = "isUserTier=1";
        Cursor cursor = database.query("SFDBUserTier",
                allColumns, query,
                null, null, null, null);

        // Vemos el tamaño del cursor, si es mayor a 0 obtenemos el tier del usuario
        SFUserTier sfUserTier = null;
        // If several rows have isUserTier set, only the first one the cursor returns is used.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            sfUserTier = cursorToTier(cursor);
        }
        cursor.close();
        return sfUserTier;
    }

    // Borrar todos los tiers de usuario
    public int deleteAllTiers(){

        // Pedimos permiso de escritura a la base de datos
        SQLiteDatabase database = DataBaseHelper.getInstance(mContext).getWritableDatabase();

        // Borramos todos los tiers de la base de datos
        int items = database.delete("SFDBUserTier",  "1",
                null);
        // The where clause "1" matches every row, so items is the number of tiers removed.
        Log.e("DEMO LOYALTY", "TIERS DELETED: " + items);
        return items;
    }



    /* METODOS PRIVADOS */

    // Transformar el cursor en un objeto de tipo SFUserTier
    private SFUserTier cursorToTier(Cursor cursor) {

        SFUserTier sfUserTier = new SFUserTier();

        sfUserTier.setId(cursor.getInt(cursor.getColumnIndex("id")));
        sfUserTier.setBusinessId(cursor.getInt(cursor.getColumnIndex("businessId")));
        sfUserTier.setName(cursor.getString(cursor.getColumnIndex("name")));
        sfUserTier.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        sfUserTier.setTierMovementWarning(cursor.getInt(cursor.getColumnIndex("tierMovementWarning")));
        sfUserTier.setFromVisits(cursor.getInt(cursor.getColumnIndex("fromVisits")));
        // Any stored value above zero reads back as true.
        sfUserTier.setUserTier((cursor.getInt(cursor.getColumnIndex("isUserTier")) > 0));
        sfUserTier.setImage1(cursor.getString(cursor.getColumnIndex("image1")));
        sfUserTier.setImage2(cursor.getString(cursor.getColumnIndex("image2")));

        return sfUserTier;
    }
}
