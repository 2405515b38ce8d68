package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFPromotion;

import java.util.ArrayList;

/**
 * Data Access Object (DAO) to manage Promotions that are saved into internal database.
 *
 */
public class SFPromotionDAO {
    private Context mContext;

    /**
     * These names must match the keys used in insertPromotions and read in cursorToPromotion.
     */
    private String[] allColumns = { "id", "title",
            "description", "subtitle1", "subtitle2",
            "image1", "image2", "toDate"
    };

    public SFPromotionDAO(Context context){
        mContext = context;
    }

    /**
     * Inserts promotions into internal database.
     * @param promotions Promotions to be saved into internal database.
     * @return Number of items saved into internal database.
     */
    public int insertPromotions(ArrayList<SFPromotion> promotions) {
        // Writes only the promotion rows, with no child tables. An empty list returns 0 but still
        // opens and closes the database.
        int promotionsCreated = 0;
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();

        for (SFPromotion promotion: promotions){
            ContentValues values = new ContentValues();
            values.put("id", promotion.getId());
            values.put("title", promotion.getTitle());
            values.put("description", promotion.getDescription());
            values.put("subtitle1", promotion.getSubtitle1());
            values.put("subtitle2", promotion.getSubtitle2());
            values.put("image1", promotion.getImage1());
            values.put("image2", promotion.getImage2());
            values.put("toDate", promotion.getToDate());

            long insertId = db.insert("SFDBPromotion", null, values);
            // insert returns -1 on a rejected row, so only stored promotions are counted.
            if (insertId>0){
                promotionsCreated++;
                Log.e("DEMO LANMEZO", "PROMOTIONS INSERTED: " + promotionsCreated);
            }
        }
        db.close();

        return promotionsCreated;
    }


    /**
     * Deletes all items in PROMOTION table into internal database.
     * @return Number of items deleted.
     */
    public int deleteAllPromotions(){
        // Clears only the SFDBPromotion table.
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();
        // "1" matches every row and makes delete report the number removed.
        String whereClause = "1";
        int itemsDeleted = db.delete("SFDBPromotion", whereClause, null);
        Log.e("DEMO LANMEZO", "PROMOTIONS DELETED: " + itemsDeleted);
        return itemsDeleted;
    }

    /**
     * Gets all items stored into PROMOTION table in internal database.
     * @return List of promotions stored into internal database.
     */
    public ArrayList<SFPromotion> getAllPromotions(){
        ArrayList<SFPromotion> promotionsList = new ArrayList<>();
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getReadableDatabase();

        Cursor cursor = db.query("SFDBPromotion", allColumns,
                null, null, null, null,null);

        // An empty table gives an empty list, never null.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SFPromotion promotion = cursorToPromotion(cursor);
                promotionsList.add(promotion);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return promotionsList;
    }

    /**
     * Generates a SFPromotion object from information stored into internal database.
     * @param cursor Cursor with data from internal database.
     * @return SFPromotion object
     */
    private SFPromotion cursorToPromotion(Cursor cursor){
        SFPromotion promotion = new SFPromotion();
        promotion.setId(cursor.getInt(cursor.getColumnIndex("id")));
        promotion.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        promotion.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        promotion.setSubtitle1(cursor.getString(cursor.getColumnIndex("subtitle1")));
        promotion.setSubtitle2(cursor.getString(cursor.getColumnIndex("subtitle2")));
        promotion.setImage1(cursor.getString(cursor.getColumnIndex("image1")));
        promotion.setImage2(cursor.getString(cursor.getColumnIndex("image2")));
        // toDate is stored and read back as text, with no parsing.
        promotion.setToDate(cursor.getString(cursor.getColumnIndex("toDate")));

        return promotion;
    }
}
