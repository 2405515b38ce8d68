/*
 * Tests the library's local storage. A session saved through SFSessionUtils is kept in shared
 * preferences without its key in plain text, and reading it back is tied to the app key. A
 * signed-in sync fills each DAO's table with the server's values. Standings and aloha rewards come
 * back through their DAOs as written.
 */
package com.lanmezo.sfnetworkinglib.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

import com.google.gson.Gson;
import com.lanmezo.giraffe.AppTestSupport;
import com.lanmezo.sfnetworkinglib.logic.datasource.DataBaseHelper;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFAlohaRewardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBonusDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFCardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFMessageDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPromotionDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFStandingsDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFUserDataDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFUserTierDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFAlohaReward;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;
import com.lanmezo.sfnetworkinglib.logic.models.SFPlan;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.models.SFStanding;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserTier;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;
import com.lanmezo.sfnetworkinglib.networking.models.SFSessionEntity;
import com.lanmezo.stubs.platform.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SFStorageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSessionIsStoredEncryptedAndComesBack() {
        // Gson builds the entity from JSON; userId is a number here and comes back below as the
        // string "42".
        SFSessionEntity entity = new Gson().fromJson(
                "{\"userId\":42,\"sessionKey\":\"key-8d1f3c\",\"alohaCardNumber\":null}", SFSessionEntity.class);
        SFSessionUtils.setSession(context, new SFSession(entity));

        SFSession stored = SFSessionUtils.getSession(context);
        assertEquals("42", stored.getUserId());
        assertEquals("key-8d1f3c", stored.getSessionKey());
        // The raw stored value is read from SFSessionUtils.KEY and SESSION, or an empty string if
        // it is absent.
        String preference = context.getSharedPreferences(SFSessionUtils.KEY, 0).getString(SFSessionUtils.SESSION, "");
        // The value is decoded from Base64 with NO_WRAP and read as ISO_8859_1, so each byte maps
        // to one character. The session key's text must not appear in it.
        assertFalse(new String(Base64.decode(preference, Base64.NO_WRAP), StandardCharsets.ISO_8859_1).contains("key-8d1f3c"));

        // another app key cannot read it
        SFSessionUtils.setAppKey(context, "another-key");
        // After the app key changes, the stored session no longer yields "key-8d1f3c". Putting the
        // literal first in equals also works when the key read back is null.
        assertFalse("key-8d1f3c".equals(SFSessionUtils.getSession(context).getSessionKey()));
    }

    @Test
    public void aSignedInSyncStoresEveryList() throws Exception {
        // There is no Platform rule here, so the test starts the server and sets the position
        // itself. It stops the server before reading, so every check below reads local storage
        // only.
        PlatformServer server = AppTestSupport.startServer();
        AppTestSupport.deviceAt(AppTestSupport.LONDON_LATITUDE, AppTestSupport.LONDON_LONGITUDE);
        // The first start syncs without a session. After signIn, the second start runs the
        // signed-in sync.
        AppTestSupport.startApp();
        AppTestSupport.signIn("demo@giraffe.example", "giraffe1");
        AppTestSupport.startApp(); // a signed-in sync
        server.stop();

        SFPlan plan = new SFPlanDAO(context).getAllPlans().get(0);
        assertEquals(7, plan.getId());
        // The card for plan 7 needs 3 stamps for a voucher.
        assertEquals(3, new SFCardDAO(context).getCardByPlan(7).getStampsRequired());
        assertEquals("Kids eat free on Sundays", new SFBonusDAO(context).getBonusesByLocation(7).get(0).getName());
        assertEquals("Breakfast stamp", new SFBonusDAO(context).getBonusesByLocation(11).get(0).getName());
        SFLocation location = new SFLocationDAO(context).getAllLocations().get(0);
        assertEquals("Giraffe Southbank", location.getBranch().getName());
        assertEquals("SE1 8XX", location.getAddress().getPostCode());
        assertEquals("11:00", location.getListHours().get(0).getFromHour());
        assertEquals(1, new SFPromotionDAO(context).getAllPromotions().size());
        assertEquals("Welcome to Giraffe Rewards", new SFMessageDAO(context).getInAppMessage().getTitle());
        ArrayList<SFUserTier> tiers = new SFUserTierDAO(context).getAllTiers();
        assertEquals(2, tiers.size());
        assertEquals("Giraffe", new SFUserTierDAO(context).getCurrentTier().getName());
        // Rewards are read with a raw query on SFDBReward for tier 2; the id is passed as the
        // string "2", and the cursor is closed afterwards.
        Cursor rewards = DataBaseHelper.getInstance(context).getReadableDatabase()
                .rawQuery("SELECT name FROM SFDBReward WHERE idUserTier = ?", new String[]{"2"});
        assertTrue(rewards.moveToFirst());
        assertEquals("Free smoothie", rewards.getString(0));
        rewards.close();
        // Non-null hashes show the sync recorded both the banners list and the locations list.
        assertTrue(new SFUserDataDAO(context).getUserData().getLastUpdateHashBanners() != null);
        assertTrue(new SFUserDataDAO(context).getUserData().getLastUpdateHashLocations() != null);
    }

    @Test
    public void standingsAndAlohaRewardsAreStored() {
        SFAlohaReward reward = new SFAlohaReward();
        reward.setId("902");
        reward.setDescription("Free smoothie");
        new SFStandingsDAO(context).insertStanding(new SFStanding("1", 2.5, null));
        // insertAlohaRewards takes an ArrayList, so the single reward is wrapped in one.
        new SFAlohaRewardDAO(context).insertAlohaRewards(new ArrayList<>(Collections.singletonList(reward)));

        // A delta of 0 means the balance must come back as exactly 2.5.
        assertEquals(2.5, new SFStandingsDAO(context).getStandings().getCurrentBalance(), 0);
        assertEquals("Free smoothie", new SFAlohaRewardDAO(context).getAllAlohaReward().get(0).getDescription());
    }
}
