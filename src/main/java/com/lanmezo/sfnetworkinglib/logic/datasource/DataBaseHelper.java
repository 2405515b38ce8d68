/*
 * Creates the library's SQLite schema the first time the database file is opened. The open-helper
 * machinery calls onCreate once, inside a transaction. It builds each table through createTable
 * from name/type pairs and then seeds the user-data row. No table declares a primary key, so
 * SQLite gives every table an implicit rowid alongside the id columns. Access goes through
 * getInstance, so every caller in the process shares one helper and its database connection.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanmezo.sfnetworkinglib.logic.datasource.DataBaseHandler.*;

/**
 * The one SQLiteOpenHelper of the library. It creates every table and column that DataBaseHandler
 * names, and the single SFDBUserData row (rowid 1) that SFUserDataDAO only ever updates. Ids are
 * plain INTEGER columns, so ids may repeat where the same bonus or address belongs to several
 * owners.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * The file name under the app's private databases directory. Changing it starts a fresh, empty
     * database and leaves the old file behind.
     */
    private static final String DATABASE_NAME = "sfnetworkinglib.db";
    /**
     * The schema version recorded in the file. onUpgrade runs only when this number exceeds the
     * one already stored.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Guarded by the synchronized getInstance, so two threads cannot build separate helpers.
     */
    private static DataBaseHelper instance;

    /**
     * One instance per process, on the application context, whatever context the DAO holds.
     */
    public static synchronized DataBaseHelper getInstance(Context context) {
        // The first caller's context wins, and later contexts are ignored. Taking the application
        // context keeps the singleton from holding an Activity alive.
        if (instance == null) {
            instance = new DataBaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DataBaseHelper(Context context) {
        // A null cursor factory makes queries return the default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column is an ordinary INTEGER, so the user-data row is found by its rowid rather
        // than by a key constraint.
        createTable(db, SFDBUserData.TABLE_USER_DATA, SFDBUserData.ID, "INTEGER",
                SFDBUserData.LAST_HASH_LOCATIONS, "TEXT", SFDBUserData.LAST_HASH_BANNERS, "TEXT",
                SFDBUserData.LAST_HASH_PLANS, "TEXT");
        createTable(db, SFDBBanner.TABLE_BANNER, SFDBBanner.ID, "INTEGER",
                SFDBBanner.CAMPAIGN_NAME, "TEXT", SFDBBanner.CONTENT_TYPE, "TEXT", SFDBBanner.CONTENT_URL, "TEXT",
                SFDBBanner.CLICKABLE, "TEXT", SFDBBanner.IMAGE_URL, "TEXT", SFDBBanner.MESSAGE, "TEXT",
                SFDBBanner.MESSAGE_TITLE, "TEXT", SFDBBanner.MESSAGE_TYPE, "TEXT", SFDBBanner.STATE, "TEXT");
        createTable(db, SFDBLocation.TABLE_LOCATION, SFDBLocation.ID, "INTEGER",
                SFDBLocation.BREAKFAST_HOURS, "TEXT", SFDBLocation.CATEGORY_A, "TEXT", SFDBLocation.CATEGORY_B, "TEXT",
                SFDBLocation.ENTERING_MESSAGE, "TEXT", SFDBLocation.LEAVING_MESSAGE, "TEXT", SFDBLocation.WEBSITE, "TEXT",
                SFDBLocation.WEBSITE1, "TEXT", SFDBLocation.WEBSITE2, "TEXT", SFDBLocation.WEBSITE3, "TEXT",
                SFDBLocation.WEBSITE4, "TEXT", SFDBLocation.WEBSITE5, "TEXT", SFDBLocation.WEBSITE6, "TEXT",
                SFDBLocation.WEBSITE_DELIVER, "TEXT", SFDBLocation.WEBSITE_COLLECT, "TEXT");
        createTable(db, SFDBAddress.TABLE_ADDRESS, SFDBAddress.ID, "INTEGER", SFDBAddress.ID_LOCATION, "INTEGER",
                SFDBAddress.ADDRESS, "TEXT", SFDBAddress.COUNTRY_CODE, "TEXT", SFDBAddress.POSTCODE, "TEXT",
                SFDBAddress.TOWN, "TEXT", SFDBAddress.LATITUDE, "REAL", SFDBAddress.LONGITUDE, "REAL",
                SFDBAddress.DISTANCE_MILES, "REAL");
        // The hours table has no id of its own, only the location id. Several rows per location
        // can exist, one per day range.
        createTable(db, SFDBHours.TABLE_HOURS, SFDBHours.ID_LOCATION, "INTEGER", SFDBHours.FROM_DAY, "TEXT",
                SFDBHours.FROM_HOUR, "TEXT", SFDBHours.TO_DAY, "TEXT", SFDBHours.TO_HOUR, "TEXT");
        createTable(db, SFDBBranch.TABLE_BRANCH, SFDBBranch.ID, "INTEGER", SFDBBranch.ID_LOCATION, "INTEGER",
                SFDBBranch.NAME, "TEXT", SFDBBranch.IMAGE, "TEXT", SFDBBranch.CONTENT, "TEXT", SFDBBranch.HOURS, "TEXT",
                SFDBBranch.PHONE, "TEXT", SFDBBranch.DESCRIPTION, "TEXT");
        createTable(db, SFDBBonus.TABLE_BONUS, SFDBBonus.ID, "INTEGER", SFDBBonus.ID_LOCATION, "INTEGER",
                SFDBBonus.ID_CARD, "INTEGER", SFDBBonus.FROM_DATE, "TEXT", SFDBBonus.TO_DATE, "TEXT",
                SFDBBonus.NAME, "TEXT", SFDBBonus.IMAGE, "TEXT", SFDBBonus.DESCRIPTION, "TEXT", SFDBBonus.STAMPS, "INTEGER");
        createTable(db, SFDBCard.TABLE_CARD, SFDBCard.ID, "INTEGER", SFDBCard.ID_PLAN, "INTEGER",
                SFDBCard.ID_BRANCH, "INTEGER", SFDBCard.ID_BUSINESS, "INTEGER", SFDBCard.CARD_INDEX, "INTEGER",
                SFDBCard.CODE, "INTEGER", SFDBCard.INITIAL_STAMPS, "INTEGER", SFDBCard.MID_REWARD_ACTIVE, "INTEGER",
                SFDBCard.MID_REWARD_STAMPS, "INTEGER", SFDBCard.POINTS_FACTOR, "INTEGER", SFDBCard.POINTS_REQUIRED, "INTEGER",
                SFDBCard.STAMPS_REQUIRED, "INTEGER", SFDBCard.CREDIT_EXPIRATION_DAYS, "INTEGER", SFDBCard.IMAGE_URL, "TEXT",
                SFDBCard.CARD_TYPE, "TEXT", SFDBCard.DISPLAY_NAME, "TEXT", SFDBCard.MID_REWARD_LABEL, "TEXT",
                SFDBCard.NAME, "TEXT", SFDBCard.REWARD, "TEXT", SFDBCard.STYLE, "TEXT", SFDBCard.TERMS, "TEXT",
                SFDBCard.EXPIRATION, "TEXT", SFDBCard.LAST_VISIT, "TEXT");
        createTable(db, SFDBMessage.TABLE_MESSAGE, SFDBMessage.ID, "INTEGER", SFDBMessage.ID_BUSINESS, "INTEGER",
                SFDBMessage.TITLE, "TEXT", SFDBMessage.CONTENT, "TEXT", SFDBMessage.LINK, "TEXT",
                SFDBMessage.LINK_IMAGE, "TEXT", SFDBMessage.LINK_LABEL, "TEXT", SFDBMessage.LIVE, "INTEGER");
        createTable(db, SFDBPlan.TABLE_PLAN, SFDBPlan.ID, "INTEGER", SFDBPlan.ID_CARD, "INTEGER",
                SFDBPlan.CURRENT_STAMPS, "INTEGER", SFDBPlan.CURRENT_POINT, "INTEGER", SFDBPlan.TOTAL_SPEND, "INTEGER",
                SFDBPlan.VOUCHERS_LIMIT, "INTEGER");
        createTable(db, SFDBPromotion.TABLE_PROMOTION, SFDBPromotion.ID, "INTEGER", SFDBPromotion.TITLE, "TEXT",
                SFDBPromotion.IMAGE1, "TEXT", SFDBPromotion.IMAGE2, "TEXT", SFDBPromotion.SUBTITLE1, "TEXT",
                SFDBPromotion.SUBTITLE2, "TEXT", SFDBPromotion.DESCRIPTION, "TEXT", SFDBPromotion.TO_DATE, "TEXT");
        createTable(db, SFDBUserTier.TABLE_TIER, SFDBUserTier.ID, "INTEGER", SFDBUserTier.ID_BUSINESS, "INTEGER",
                SFDBUserTier.NAME, "TEXT", SFDBUserTier.DESCRIPTION, "TEXT", SFDBUserTier.TIER_MOVEMENT_WARNING, "INTEGER",
                SFDBUserTier.FROM_VISITS, "INTEGER", SFDBUserTier.IMAGE1, "TEXT", SFDBUserTier.IMAGE2, "TEXT",
                SFDBUserTier.IS_USER_TIER, "INTEGER");
        createTable(db, SFDBReward.TABLE_REWARD, SFDBReward.ID, "INTEGER", SFDBReward.ID_USER_TIER, "INTEGER",
                SFDBReward.NAME, "TEXT", SFDBReward.DESCRIPTION, "TEXT", SFDBReward.IMAGE1, "TEXT", SFDBReward.IMAGE2, "TEXT");
        // Standings are keyed by a textual user id, and the balance is stored as REAL rather than
        // INTEGER.
        createTable(db, SFDBStandings.TABLE_STANDINGS, SFDBStandings.USER_ID, "TEXT", SFDBStandings.BALANCE, "REAL");
        // These reward ids are TEXT, matching the String id of SFAlohaReward.
        createTable(db, SFDBAlohaRewards.TABLE_ALOHA_REWARDS, SFDBAlohaRewards.ID, "TEXT",
                SFDBAlohaRewards.DESCRIPTION, "TEXT", SFDBAlohaRewards.IMAGE, "TEXT");

        // The DAOs read and update this row by rowid 1 and never insert it.
        ContentValues userData = new ContentValues();
        // The first insert into an empty rowid table gets rowid 1. That is why this row ends up
        // where the DAOs look for it.
        userData.put(SFDBUserData.ID, 1);
        // A failed insert returns -1 here and is not checked. The row's absence would only show
        // later when the DAOs update by rowid.
        db.insert(SFDBUserData.TABLE_USER_DATA, null, userData);
    }

    /**
     * Its body changes nothing, so after a version bump the existing tables keep their old
     * columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * @param columns column name and SQL type, in pairs
     */
    private static void createTable(SQLiteDatabase db, String table, String... columns) {
        // For example, table "t" with columns "a","INTEGER","b","TEXT" builds "CREATE TABLE t (a
        // INTEGER, b TEXT)". The loop steps by two, so an odd-length columns array throws
        // ArrayIndexOutOfBoundsException on columns[i + 1].
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table).append(" (");
        for (int i = 0; i < columns.length; i += 2) {
            // The separator is skipped only for the first pair, so no leading comma is written.
            sql.append(i == 0 ? "" : ", ").append(columns[i]).append(' ').append(columns[i + 1]);
        }
        db.execSQL(sql.append(')').toString());
    }
}
