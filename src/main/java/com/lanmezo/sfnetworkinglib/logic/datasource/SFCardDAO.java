/*
 * Maps SFCard objects to and from rows of the SFDBCard table. Each row is keyed for lookup by its
 * planId column. insertCard writes one card through a database handle supplied by the caller and
 * leaves it open. getCardByPlan and deleteAllCards each fetch their own handle from
 * DataBaseHelper.getInstance. cursorToCard rebuilds a card from the row fields, turning the stored
 * integer flag back into a boolean. No method here writes to the log.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.sfnetworkinglib.logic.models.SFCard;

public class SFCardDAO {
    private Context mContext;

    public SFCardDAO(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Projection for getCardByPlan; cursorToCard looks each field up by these names, so a column
     * left out here makes getColumnIndex return -1 and that read throws.
     */
    private String[] allColumns = { "id",
            "planId",
            "backgroundImageURL",
            "branchId",
            "businessId",
            "cardIndex",
            "cardType",
            "code",
            "displayName",
            "initialStamps",
            "midRewardActive",
            "midRewardLabel",
            "midRewardStamps",
            "name",
            "pointsFactor",
            "pointsRequired",
            "reward",
            "stampsRequired",
            "style",
            "terms",
            "expiration",
            "creditExpirationDays",
            "lastVisit"
    };

    /**
     * Returns 1 if the card row was created and 0 if insert returned -1. The handle belongs to the
     * caller and stays open.
     */
    public int insertCard(SQLiteDatabase database, SFCard card){
        int cardsCreated = 0;

        ContentValues contentValues = new ContentValues();

        contentValues.put("id", card.getId());
        contentValues.put("planId", card.getPlanId());
        contentValues.put("backgroundImageURL", card.getBackgroundImageURL());
        contentValues.put("branchId", card.getBranchId());
        contentValues.put("businessId", card.getBusinessId());
        contentValues.put("cardIndex", card.getCardIndex());
        contentValues.put("cardType", card.getCardType());
        contentValues.put("code", card.getCode());
        contentValues.put("displayName", card.getDisplayName());
        contentValues.put("initialStamps", card.getInitialStamps());
        // The boolean is stored as an integer, 1 for true and 0 for false, which cursorToCard
        // turns back with its greater-than-zero test.
        contentValues.put("midRewardActive", card.isMidRewardActive());
        contentValues.put("midRewardLabel", card.getMidRewardLabel());
        contentValues.put("midRewardStamps", card.getMidRewardStamps());
        contentValues.put("name", card.getName());
        contentValues.put("pointsFactor", card.getPointsFactor());
        contentValues.put("pointsRequired", card.getPointsRequired());
        contentValues.put("reward", card.getReward());
        contentValues.put("stampsRequired", card.getStampsRequired());
        contentValues.put("style", card.getStyle());
        contentValues.put("terms", card.getTerms());
        // The expiration date goes into the column named "expiration", the same name the
        // projection and cursorToCard use.
        contentValues.put("expiration", card.getExpirationDate());
        contentValues.put("creditExpirationDays", card.getCreditExpirationDays());
        contentValues.put("lastVisit", card.getLastVisit());

        long resultInsertion = database.insert("SFDBCard", null,contentValues);
        if (resultInsertion > 0) {
            cardsCreated++;
        }

        return cardsCreated;
    }

    /**
     * For planId 5 the selection is "planId=5"; only the first matching row is turned into a card,
     * and null comes back when none matches.
     */
    public SFCard getCardByPlan(int planId) {
        SFCard card = null;
        SQLiteDatabase database;

        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getReadableDatabase();

        String where = "planId=" + planId;

        Cursor cursor = database.query("SFDBCard",
                allColumns, where, null, null, null, null);

        if(cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            card = cursorToCard(cursor);
        }
        cursor.close();

        return card;
    }

    public int deleteAllCards(){
        SQLiteDatabase database;
        DataBaseHelper mDataBaseHelper =
                DataBaseHelper.getInstance(mContext);
        database = mDataBaseHelper.getWritableDatabase();

        // "1" matches every row, so the table is emptied and the number of cards removed is
        // returned.
        String whereClause = "1";

        int itemsDeleted =
                database.delete("SFDBCard", whereClause, null);

        return itemsDeleted;
    }

    /**
     * Reads the current row without moving the cursor. id, planId, branchId, businessId,
     * cardIndex, code, the stamp, point and reward counts, and creditExpirationDays are read as
     * ints. The remaining fields, apart from the flag, are read as strings.
     */
    private SFCard cursorToCard(Cursor cursor) {
        SFCard sfCard = new SFCard();

        sfCard.setId(cursor.getInt(cursor.getColumnIndex("id")));
        sfCard.setPlanId(cursor.getInt(cursor.getColumnIndex("planId")));
        sfCard.setBackgroundImageURL(cursor.getString
                (cursor.getColumnIndex("backgroundImageURL")));
        sfCard.setBranchId(cursor.getInt(cursor.getColumnIndex("branchId")));
        sfCard.setBusinessId
                (cursor.getInt(cursor.getColumnIndex("businessId")));
        sfCard.setCardIndex(cursor.getInt(cursor.getColumnIndex("cardIndex")));
        sfCard.setCardType
                (cursor.getString(cursor.getColumnIndex("cardType")));
        sfCard.setCode(cursor.getInt(cursor.getColumnIndex("code")));
        sfCard.setDisplayName
                (cursor.getString(cursor.getColumnIndex("displayName")));
        sfCard.setInitialStamps
                (cursor.getInt(cursor.getColumnIndex("initialStamps")));

        // Booleans are stored as integers in SQLite
        boolean value =
                cursor.getInt(cursor.getColumnIndex("midRewardActive")) > 0;

        sfCard.setMidRewardActive(value);
        sfCard.setMidRewardLabel
                (cursor.getString(cursor.getColumnIndex("midRewardLabel")));
        sfCard.setMidRewardStamps
                (cursor.getInt(cursor.getColumnIndex("midRewardStamps")));
        sfCard.setName(cursor.getString(cursor.getColumnIndex("name")));
        sfCard.setPointsFactor
                (cursor.getInt(cursor.getColumnIndex("pointsFactor")));
        sfCard.setPointsRequired
                (cursor.getInt(cursor.getColumnIndex("pointsRequired")));
        sfCard.setReward(cursor.getString(cursor.getColumnIndex("reward")));
        sfCard.setStampsRequired
                (cursor.getInt(cursor.getColumnIndex("stampsRequired")));
        sfCard.setStyle(cursor.getString(cursor.getColumnIndex("style")));
        sfCard.setTerms(cursor.getString(cursor.getColumnIndex("terms")));
        sfCard.setExpirationDate
                (cursor.getString(cursor.getColumnIndex("expiration")));
        sfCard.setCreditExpirationDays(cursor.getInt
                (cursor.getColumnIndex("creditExpirationDays")));
        sfCard.setLastVisit(cursor.getString
                (cursor.getColumnIndex("lastVisit")));

        return sfCard;
    }
}
