/*
 * Holds a session's user id, session key and card number as Strings, built empty or from an
 * SFSessionEntity whose user id is turned into a String with String.valueOf. encode and decode
 * replace each field in place with its SFAESCrypt encryption or decryption under the key from
 * SFSessionUtils.getAppKey, so the same object holds plain text or cipher text depending on which
 * was called last, and calling either twice in a row applies it twice.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import android.content.Context;

import com.lanmezo.sfnetworkinglib.logic.utils.SFAESCrypt;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;
import com.lanmezo.sfnetworkinglib.networking.models.SFSessionEntity;

import java.io.Serializable;

@SuppressWarnings("unused")
public class SFSession implements Serializable{

    private String userId;
    private String sessionKey;
    private String alohaCardNumber;

    public SFSession(){
        this.userId = "";
        this.sessionKey = "";
        this.alohaCardNumber = "";
    }

    public SFSession(SFSessionEntity sfSessionEntity){
        this.userId          = String.valueOf(sfSessionEntity.getUserId());
        this.sessionKey      = sfSessionEntity.getSessionKey();
        this.alohaCardNumber = sfSessionEntity.getAlohaCardNumber();
    }

    public void encode(Context context) throws Exception {
        String appKey = SFSessionUtils.getAppKey(context);
        // If one encrypt call throws, the fields already replaced stay encrypted while the
        // remaining ones stay as they were.
        this.userId = SFAESCrypt.encrypt(appKey, this.userId);
        this.sessionKey = SFAESCrypt.encrypt(appKey, this.sessionKey);
        this.alohaCardNumber = SFAESCrypt.encrypt(appKey, this.alohaCardNumber);
    }

    public void decode(Context context) throws Exception {
        String appKey = SFSessionUtils.getAppKey(context);
        this.userId          = SFAESCrypt.decrypt(appKey, this.userId);
        this.sessionKey      = SFAESCrypt.decrypt(appKey, this.sessionKey);
        this.alohaCardNumber = SFAESCrypt.decrypt(appKey, this.alohaCardNumber);
    }

    public String getAlohaCardNumber() {
        return alohaCardNumber;
    }

    public void setAlohaCardNumber(String alohaCardNumber) {
        this.alohaCardNumber = alohaCardNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
