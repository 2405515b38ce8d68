package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFReward;

import java.util.ArrayList;

/**
 * Data Access Object (DAO) to manage Rewards that are saved into internal database.
 *
 */
public class SFRewardDAO  {
    private Context mContext;

    /**
     * These names must match the keys used in insertRewards and read in cursorToReward.
     */
    private String[] allColumns = { "id", "idUserTier",
            "name", "description",
            "image1", "image2"
    };

    public SFRewardDAO(Context context){
        mContext = context;
    }

    /**
     * Inserts rewards into internal database.
     * @param rewards Rewards to be saved into internal database.
     * @return Number of items saved into internal database.
     */
    public int insertRewards(ArrayList<SFReward> rewards) {
        // Counts only rows that insert accepts (a rejected row returns -1). The total is logged
        // once, after the loop.
        int rewardsCreated = 0;
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();

        for (SFReward reward: rewards){
            ContentValues values = new ContentValues();
            values.put("id", reward.getId());
            values.put("idUserTier", reward.getIdUserTier());
            values.put("name", reward.getName());
            values.put("description", reward.getDescription());
            values.put("image1", reward.getImage1());
            values.put("image2", reward.getImage2());

            long insertId = db.insert("SFDBReward", null, values);
            if (insertId>0){
                rewardsCreated++;
            }
        }
        Log.e("DEMO LANMEZO", "REWARDS INSERTED: " + rewardsCreated);
        return rewardsCreated;
    }

    /**
     * Deletes all items stored into internal database.
     * @return Number of items deleted.
     */
    public int deleteAllRewards(){
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();
        // "1" matches every row and makes delete report the number removed.
        String whereClause = "1";
        int itemsDeleted = db.delete("SFDBReward", whereClause, null);
        Log.e("DEMO LANMEZO", "REWARDS DELETED: " + itemsDeleted);
        return itemsDeleted;
    }


    /**
     * Generates a SFReward object from information stored into internal database.
     * @param cursor Cursor with data from internal database.
     * @return SFReward object.
     */
    private SFReward cursorToReward(Cursor cursor){
        // Reads the cursor's current row without moving it. idUserTier is read as an int.
        SFReward reward = new SFReward();
        reward.setId(cursor.getInt(cursor.getColumnIndex("id")));
        reward.setIdUserTier(cursor.getInt(cursor.getColumnIndex("idUserTier")));
        reward.setName(cursor.getString(cursor.getColumnIndex("name")));
        reward.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        reward.setImage1(cursor.getString(cursor.getColumnIndex("image1")));
        reward.setImage2(cursor.getString(cursor.getColumnIndex("image2")));

        return reward;
    }
}
