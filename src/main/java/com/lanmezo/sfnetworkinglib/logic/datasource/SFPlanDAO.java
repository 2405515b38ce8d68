package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFPlan;

import java.util.ArrayList;

/**
 * Data Access Object (DAO) to manage plans that are saved into internal database.
 *
 */
public class SFPlanDAO {
    private Context mContext;

    /**
     * These names must match the keys used in insertPlans and read in cursorToPlan.
     */
    private String[] allColumns = { "id", "cardId",
            "currentPoints", "currentStamps",
            "totalSpend", "vouchersLimit"
    };

    public SFPlanDAO(Context context){
        mContext = context;
    }

    /**
     * Inserts plans into internal database.
     * @param plans Plans to be saved into internal database.
     * @return Number of items saved into internal database.
     */
    public int insertPlans(ArrayList<SFPlan> plans) {
        int plansCreated = 0;
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();

        // Each plan's card and bonuses are written through the same open connection. New child
        // DAOs are created for every plan.
        for (SFPlan plan: plans){
            ContentValues values = new ContentValues();
            values.put("id", plan.getId());
            values.put("cardId", plan.getIdCard());
            values.put("currentPoints", plan.getCurrentPoints());
            values.put("currentStamps", plan.getCurrentStamps());
            values.put("totalSpend", plan.getTotalSpend());
            values.put("vouchersLimit", plan.getVoucherLimit());

            long insertId = db.insert("SFDBPlan", null, values);
            // A rejected plan row (insert returns -1) adds no card or bonus rows and is not
            // counted.
            if (insertId>0){
                plansCreated++;
                Log.e("DEMO LANMEZO", "PLANS INSERTED: " + plansCreated);

                SFCardDAO cardDAO = new SFCardDAO(mContext);
                cardDAO.insertCard(db, plan.getCard());
                SFBonusDAO bonusDAO = new SFBonusDAO(mContext);
                bonusDAO.insertBonuses(db, plan.getBonuses());
            }
        }
        // Closed once, after all plans and their child rows are written.
        db.close();
        return plansCreated;
    }

    /**
     * Retrieves all items stored into internal database.
     * @return List of all items stored into internal database in PLAN table.
     */
    public ArrayList<SFPlan> getAllPlans(){
        ArrayList<SFPlan> plansArrayList = new ArrayList<>();
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getReadableDatabase();

        Cursor cursor = db.query("SFDBPlan", allColumns,
                null, null, null, null,null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SFPlan plan = cursorToPlan(cursor);
                plansArrayList.add(plan);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return plansArrayList;
    }

    /**
     * Retrieves a plan from internal database based on its id.
     * @param planId Plan identifier.
     * @return A SFPlan object with the information of the plan retrieved.
     */
    public SFPlan getPlanById(int planId){
        // Returns null when no row has this id. If several rows share the id, the first one is
        // used.
        SFPlan plan = null;
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getReadableDatabase();

        // planId is an int, so the clause is only digits, for example "id=42".
        String whereClause = "id=" + planId;

        Cursor cursor = db.query("SFDBPlan", allColumns,
                whereClause, null, null, null,null);

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            plan = cursorToPlan(cursor);
        }
        cursor.close();

        return plan;
    }


    /**
     * Updates information of a plan in internal database.
     * @param plan Plan to be updated.
     */
    public void updatePlan(SFPlan plan){
        // Only currentStamps is written, and every other column keeps its stored value. If no row
        // matches the id, nothing changes and no error is reported.
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("currentStamps", plan.getCurrentStamps());

        String whereClause = "id=" + plan.getId();
        db.update("SFDBPlan", values, whereClause, null);
        db.close();
    }

    /**
     * Deletes all items stored into internal database.
     * @return Number of items deleted.
     */
    public int deleteAllPlans(){
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();
        // "1" matches every row and makes delete report the number removed.
        String whereClause = "1";
        int itemsDeleted = db.delete("SFDBPlan", whereClause, null);
        Log.e("DEMO LANMEZO", "PLANS DELETED: " + itemsDeleted);
        return itemsDeleted;
    }

    /**
     * Generates a SFPlan object from information stored into internal database.
     * @param cursor Cursor with data from internal database.
     * @return SFPlan object.
     */
    private SFPlan cursorToPlan(Cursor cursor){
        // Fills only the plan's own columns. The card and bonuses written by insertPlans are not
        // loaded here.
        SFPlan plan = new SFPlan();
        plan.setId(cursor.getInt(cursor.getColumnIndex("id")));
        plan.setIdCard(cursor.getInt(cursor.getColumnIndex("cardId")));
        plan.setCurrentPoints(cursor.getInt(cursor.getColumnIndex("currentPoints")));
        plan.setCurrentStamps(cursor.getInt(cursor.getColumnIndex("currentStamps")));
        plan.setTotalSpend(cursor.getInt(cursor.getColumnIndex("totalSpend")));
        plan.setVoucherLimit(cursor.getInt(cursor.getColumnIndex("vouchersLimit")));

        return plan;
    }
}
