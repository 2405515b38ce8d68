/*
 * Holds the signed-in user's eight text fields and switches them in place between plain text and
 * ciphertext. The SFUserEntity constructor copies a server reply field by field. encode swaps each
 * field for SFAESCrypt output under the key SFSessionUtils.getAppKey returns for the context, and
 * decode swaps it back. Callers must alternate the two calls. Each encryption draws a fresh random
 * IV, so a second encode wraps the ciphertext again, and a single decode then leaves ciphertext
 * behind.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import android.content.Context;
import com.lanmezo.sfnetworkinglib.logic.utils.SFAESCrypt;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;
import com.lanmezo.sfnetworkinglib.networking.models.SFUserEntity;

import java.io.Serializable;

/**
 * The signed-in user as kept in the preferences. Like SFSession, encode replaces every text field
 * with its encrypted form under the app key and decode reverses it.
 */
public class SFUser implements Serializable {

    private String fullName;
    private String name;
    private String lastName;
    private String email;
    private String platform;
    private String device;
    private String osVersion;
    private String appId;

    public SFUser() {}

    /**
     * The server's firstName lands in name. The reply's userProfile is not copied into this
     * object.
     */
    public SFUser(SFUserEntity sfUserEntity) {
        this.fullName = sfUserEntity.getFullName();
        this.name = sfUserEntity.getFirstName();
        this.lastName = sfUserEntity.getLastName();
        this.email = sfUserEntity.getEmail();
        this.platform = sfUserEntity.getPlatform();
        this.device = sfUserEntity.getDevice();
        this.osVersion = sfUserEntity.getOsVersion();
        this.appId = sfUserEntity.getAppId();
    }

    /**
     * Every non-null field becomes Base64 of a 16-byte IV plus padded AES blocks, so stored text
     * is longer than the input. For example, a 3-byte name pads to one 16-byte block, giving 32
     * bytes in all and 44 Base64 characters. Null fields stay null. If an encryption throws part
     * way, the earlier fields are already ciphertext and the later ones are still plain.
     */
    public void encode(Context context) throws Exception {
        // The key is fetched once so all eight fields share it. decode has to get the same key
        // back to recover the text.
        String appKey = SFSessionUtils.getAppKey(context);
        this.fullName = SFAESCrypt.encrypt(appKey, this.fullName);
        this.name = SFAESCrypt.encrypt(appKey, this.name);
        this.lastName = SFAESCrypt.encrypt(appKey, this.lastName);
        this.email = SFAESCrypt.encrypt(appKey, this.email);
        this.platform = SFAESCrypt.encrypt(appKey, this.platform);
        this.device = SFAESCrypt.encrypt(appKey, this.device);
        this.osVersion = SFAESCrypt.encrypt(appKey, this.osVersion);
        this.appId = SFAESCrypt.encrypt(appKey, this.appId);
    }

    /**
     * Null and empty fields come back unchanged without decryption. Any other value is taken as
     * ciphertext from encode. If a decryption throws part way, the earlier fields are already
     * plain text and the later ones are still encrypted.
     */
    public void decode(Context context) throws Exception {
        String appKey = SFSessionUtils.getAppKey(context);
        this.fullName = SFAESCrypt.decrypt(appKey, this.fullName);
        this.name = SFAESCrypt.decrypt(appKey, this.name);
        this.lastName = SFAESCrypt.decrypt(appKey, this.lastName);
        this.email = SFAESCrypt.decrypt(appKey, this.email);
        this.platform = SFAESCrypt.decrypt(appKey, this.platform);
        this.device = SFAESCrypt.decrypt(appKey, this.device);
        this.osVersion = SFAESCrypt.decrypt(appKey, this.osVersion);
        this.appId = SFAESCrypt.decrypt(appKey, this.appId);
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
