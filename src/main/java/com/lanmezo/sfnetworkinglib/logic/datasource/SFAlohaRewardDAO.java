package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFAlohaReward;

import java.util.ArrayList;

/**
 * Handles all aloha rewards from database.
 */
public class SFAlohaRewardDAO {

    private Context mContext;
    private String[] allColumns = {DataBaseHandler.SFDBAlohaRewards.ID,
            DataBaseHandler.SFDBAlohaRewards.DESCRIPTION,
            DataBaseHandler.SFDBAlohaRewards.IMAGE};

    /**
     * Constructor
     * @param context, Android activity context
     */
    public SFAlohaRewardDAO(Context context) {
        this.mContext = context;
    }


    /**
     * Method to store aloha rewards inside database
     * @param alohaRewardList, Aloha rewards list of objects with all information
     * @return n° of new rewards inserted
     */
    public int insertAlohaRewards(ArrayList<SFAlohaReward> alohaRewardList){
        int nCreated = 0;

        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();

        // An empty list inserts nothing and returns 0; a null list throws NullPointerException.
        for (SFAlohaReward reward : alohaRewardList) {
            ContentValues values = new ContentValues();
            values.put(DataBaseHandler.SFDBAlohaRewards.ID, reward.getId());
            values.put(DataBaseHandler.SFDBAlohaRewards.DESCRIPTION, reward.getDescription());
            values.put(DataBaseHandler.SFDBAlohaRewards.IMAGE, reward.getImageUrl());

            // Each row is inserted on its own, so a row whose insert returns -1 is skipped and the
            // rest still go in.
            if (db.insert(DataBaseHandler.SFDBAlohaRewards.TABLE_ALOHA_REWARDS, null, values) > 0) {
                nCreated++;
                Log.e("DEMO LANMEZO", "REWARDS ALOHA INSERTED: " + nCreated);
            }
        }
        // The database is closed only after every row has been tried.
        db.close();

        return nCreated;
    }

    /**
     * Method to get all aloha rewards inside database
     * @return list of aloha rewards
     */
    public ArrayList<SFAlohaReward> getAllAlohaReward(){

        ArrayList<SFAlohaReward> rewardList = new ArrayList<>();

        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();

        Cursor cursor = db.query(DataBaseHandler.SFDBAlohaRewards.TABLE_ALOHA_REWARDS, allColumns, null, null, null, null, null);

        // An empty table gives an empty list, never null.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            // Moves from the first row until past the last, mapping each row to a reward.
            while (!cursor.isAfterLast()){
                rewardList.add(cursorToReward(cursor));
                cursor.moveToNext();
            }
        }
        cursor.close();

        return rewardList;
    }

    /**
     * Method to delete all aloha rewards inside database
     * @return n° of aloha rewards deleted
     */
    public int deleteAlohaRewards(){
        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();

        // "1" matches every row, so delete returns how many rows were removed.
        String where = "1";

        int itemsDeleted = db.delete(DataBaseHandler.SFDBAlohaRewards.TABLE_ALOHA_REWARDS, where, null);

        Log.e("DEMO LANMEZO", "REWARD ALOHA DELETED: " + itemsDeleted);

        return itemsDeleted;
    }


    /**
     * Method to transform a cursor data to an individual aloha reward.
     * @param cursor all data
     * @return new aloha reward object
     */
    private SFAlohaReward cursorToReward(Cursor cursor) {
        SFAlohaReward reward = new SFAlohaReward();

        // The id is read as a string here, unlike the integer ids in SFAddressDAO.
        reward.setId(cursor.getString(
                cursor.getColumnIndex(DataBaseHandler.SFDBAlohaRewards.ID)));
        reward.setDescription(cursor.getString(
                cursor.getColumnIndex(DataBaseHandler.SFDBAlohaRewards.DESCRIPTION)));
        reward.setImageUrl(cursor.getString(
                cursor.getColumnIndex(DataBaseHandler.SFDBAlohaRewards.IMAGE)));

        return reward;
    }
}
