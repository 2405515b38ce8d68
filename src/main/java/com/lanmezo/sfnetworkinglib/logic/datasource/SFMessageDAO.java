package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFInAppMessage;

/**
 * Data Access Object (DAO) to manage in-app messages that are saved into internal database.
 *
 */
public class SFMessageDAO {
    private Context mContext;

    /**
     * These names must match the keys used in insertMessage and read in cursorToMessage.
     */
    private String[] allColumns = { "id", "businessId",
            "title", "content",
            "link", "imageLink",
            "actionButtonLink", "live"
    };

    public SFMessageDAO(Context context){
        mContext = context;
    }

    /**
     * Inserts a in-app message into internal database.
     * @param message Message to be saved into internal database.
     * @return 1 if operation was successful, 0 otherwise.
     */
    public int insertMessage(SFInAppMessage message) {
        int messageCreated = 0;
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", message.getId());
        values.put("businessId", message.getBusinessId());
        values.put("title", message.getTitle());
        values.put("content", message.getContent());
        values.put("link", message.getLink());
        values.put("imageLink", message.getImgLink());
        // The actionButtonLink column holds the action button label, and cursorToMessage reads it
        // back with setActionButtonLabel. Both ends must stay paired.
        values.put("actionButtonLink", message.getActionButtonLabel());
        values.put("live", message.isLive());

        long insertId = db.insert("SFDBMessage", null, values);
        // insert returns -1 on a rejected row, so the result is always 1 or 0.
        if (insertId>0){
            messageCreated++;
        }
        db.close();
        Log.e("DEMO LANMEZO", "MESSAGE INSERTED: " + messageCreated);
        return messageCreated;
    }

    /**
     * Gets the first message stored into internal database.
     * @return A SFInAppMessage object with information about the message, or null if there is none.
     */
    public SFInAppMessage getInAppMessage(){
        // Only the first row is returned, and with no ordering that row is not fixed. Returns null
        // when the table is empty.
        SFInAppMessage activeMessage = null;
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getReadableDatabase();

        Cursor cursor = db.query("SFDBMessage", allColumns,
                null, null, null, null,null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            activeMessage = cursorToMessage(cursor);
        }
        cursor.close();

        return activeMessage;
    }

    /**
     * Deletes all messages stored into internal database.
     * @return Number of items deleted.
     */
    public int deleteAllMessages(){
        DataBaseHelper database = DataBaseHelper.getInstance(mContext);
        SQLiteDatabase db = database.getWritableDatabase();
        // "1" matches every row and makes delete report the number removed.
        String whereClause = "1";
        int itemsDeleted = db.delete("SFDBMessage", whereClause, null);
        Log.e("DEMO LANMEZO", "MESSAGES DELETED: " + itemsDeleted);
        return itemsDeleted;
    }

    /**
     * Generates a SFInAppMessage object from information stored into internal database.
     * @param cursor Cursor with data from internal database.
     * @return SFInAppMessage object.
     */
    private SFInAppMessage cursorToMessage(Cursor cursor){
        SFInAppMessage message = new SFInAppMessage();
        message.setId(cursor.getInt(cursor.getColumnIndex("id")));
        message.setBusinessId(cursor.getInt(cursor.getColumnIndex("businessId")));
        message.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        message.setContent(cursor.getString(cursor.getColumnIndex("content")));
        message.setLink(cursor.getString(cursor.getColumnIndex("link")));
        message.setImgLink(cursor.getString(cursor.getColumnIndex("imageLink")));
        message.setActionButtonLabel(cursor.getString(cursor.getColumnIndex("actionButtonLink")));
        // Any value above zero counts as live. For example, a stored 1 becomes 1.0 and gives true,
        // while 0 gives false.
        message.setLive(cursor.getDouble(cursor.getColumnIndex("live")) > 0);

        return message;
    }
}
