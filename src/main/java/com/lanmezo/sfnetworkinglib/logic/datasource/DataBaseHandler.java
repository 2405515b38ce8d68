/*
 * Holds table and column names as string constants, one nested class per table, each with a TABLE_
 * constant for the table and further constants for its columns. DAOs use these strings as
 * ContentValues keys, query projections and where clauses, so each value must match the column
 * name in the table it targets. Many stored names differ from their Java names (for example,
 * CURRENT_POINT is currentPoints), so code should go through the constant rather than retype the
 * string.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

/**
 * Contains tables and columns references used for handle all user information.
 * */
public class DataBaseHandler {

    /**
     * Table that handle all banners information
     */
    public static class SFDBBanner {

        // Table Name
        public static final String TABLE_BANNER = "SFDBBanner";

        // Table columns
        public static final String ID = "identifier";
        public static final String CONTENT_TYPE = "contentType";
        /**
         * The stored names add suffixes that the Java names drop: CONTENT_URL is contentURLString
         * and IMAGE_URL is imageURLString.
         */
        public static final String CONTENT_URL = "contentURLString";
        public static final String IMAGE_URL = "imageURLString";
        public static final String MESSAGE_TYPE = "messageType";
        public static final String MESSAGE_TITLE = "messageTitle";
        public static final String MESSAGE = "message";
        public static final String CAMPAIGN_NAME = "campaignName";
        public static final String CLICKABLE = "clickable";
        public static final String STATE = "state";

    }

    /**
     * Like SFDBBanner, this table names its key column identifier, while most other tables here
     * use id.
     */
    public static class SFDBUserData {

        // Table Name
        public static final String TABLE_USER_DATA = "SFDBUserData";

        // Table columns
        public static final String ID = "identifier";
        /**
         * There is one hash column each for locations, banners and plans, stored under the
         * lastUpdateHash prefix rather than the shorter Java name.
         */
        public static final String LAST_HASH_LOCATIONS = "lastUpdateHashLocations";
        public static final String LAST_HASH_BANNERS = "lastUpdateHashBanners";
        public static final String LAST_HASH_PLANS = "lastUpdateHashPlans";
    }

    /**
     * SFDBAddress, SFDBHours and SFDBBranch each declare an idLocation column and SFDBBonus a
     * locationId column; SFAddressDAO fills its own from SFAddress.getLocationId.
     */
    public static class SFDBLocation {

        // Table Name
        public static final String TABLE_LOCATION = "SFDBLocation";

        // Table columns
        public static final String ID = "id";
        public static final String WEBSITE = "website";
        /**
         * WEBSITE1 to WEBSITE6 are six separate columns beside WEBSITE, WEBSITE_COLLECT and
         * WEBSITE_DELIVER, not a list, so each one needs its own put and read.
         */
        public static final String WEBSITE1 = "website1";
        public static final String WEBSITE2 = "website2";
        public static final String WEBSITE3 = "website3";
        public static final String WEBSITE4 = "website4";
        public static final String WEBSITE5 = "website5";
        public static final String WEBSITE6 = "website6";
        public static final String WEBSITE_COLLECT = "websiteCollect";
        public static final String WEBSITE_DELIVER = "websiteDeliver";
        public static final String BREAKFAST_HOURS = "breakfastHours";
        /**
         * These two map to enteringRegionMessage and leavingRegionMessage, which are longer than
         * their Java names.
         */
        public static final String ENTERING_MESSAGE = "enteringRegionMessage";
        public static final String LEAVING_MESSAGE = "leavingRegionMessage";
        public static final String CATEGORY_A = "categoryA";
        public static final String CATEGORY_B = "categoryB";

    }

    /**
     * SFAddressDAO writes and reads this table, mapping SFAddress's id, locationId, address,
     * countryCode, postCode, town, latitude, longitude and distanceMiles one to one onto these
     * columns.
     */
    public static class SFDBAddress {

        // Table Name
        public static final String TABLE_ADDRESS = "SFDBAddress";

        // Table columns
        public static final String ID = "id";
        /**
         * SFAddressDAO.getAddressByLocation filters on this column and maps only the first match.
         */
        public static final String ID_LOCATION = "idLocation";
        public static final String ADDRESS = "address";
        public static final String COUNTRY_CODE = "countryCode";
        public static final String POSTCODE = "postcode";
        public static final String TOWN = "town";
        /**
         * Latitude, longitude and distanceMiles go in and come back out as doubles through
         * SFAddressDAO.
         */
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String DISTANCE_MILES = "distanceMiles";
    }

    /**
     * Declares no ID constant, only ID_LOCATION and the day and hour ranges, so through these
     * constants hours can be reached by location alone.
     */
    public static class SFDBHours {
        // Table Name
        public static final String TABLE_HOURS = "SFDBHours";

        // Table columns
        public static final String ID_LOCATION = "idLocation";
        public static final String FROM_DAY = "fromDay";
        public static final String TO_DAY = "toDay";
        public static final String FROM_HOUR = "fromHour";
        public static final String TO_HOUR = "toHour";
    }

    /**
     * This table spells its links locationId and cardId, the reverse of the idLocation form in
     * SFDBAddress, SFDBHours and SFDBBranch, so a where clause cannot be copied between them by
     * spelling.
     */
    public static class SFDBBonus {

        // Table Name
        public static final String TABLE_BONUS = "SFDBBonus";

        // Table columns
        public static final String ID = "id";
        public static final String ID_LOCATION = "locationId";
        public static final String ID_CARD = "cardId";
        public static final String FROM_DATE = "fromDate";
        public static final String TO_DATE = "toDate";
        public static final String NAME = "name";
        public static final String IMAGE = "image";
        /**
         * DESCRIPTION here, as in SFDBBranch, maps to descriptionLong, not the plain description
         * used by tables such as SFDBPromotion.
         */
        public static final String DESCRIPTION = "descriptionLong";
        public static final String STAMPS = "stamps";
    }

    public static class SFDBBranch {

        // Table Name
        public static final String TABLE_BRANCH = "SFDBBranch";

        // Table columns
        public static final String ID = "id";
        public static final String ID_LOCATION = "idLocation";
        public static final String NAME = "name";
        public static final String IMAGE = "image";
        public static final String CONTENT = "content";
        public static final String HOURS = "hours";
        /**
         * PHONE maps to phoneNumber.
         */
        public static final String PHONE = "phoneNumber";
        public static final String DESCRIPTION = "descriptionLong";
    }

    /**
     * Card rows carry branchId, businessId and planId, while SFDBPlan carries a cardId, so plan
     * and card each have a column naming the other.
     */
    public static class SFDBCard {

        // Table Name
        public static final String TABLE_CARD = "SFDBCard";

        // Table columns
        public static final String ID = "id";
        public static final String ID_BRANCH = "branchId";
        public static final String ID_BUSINESS = "businessId";
        public static final String ID_PLAN = "planId";
        public static final String CODE = "code";
        public static final String NAME = "name";
        public static final String DISPLAY_NAME = "displayName";
        public static final String REWARD = "reward";
        public static final String TERMS = "terms";
        /**
         * Shares its Java name with SFDBBanner.IMAGE_URL but maps to backgroundImageURL instead of
         * imageURLString, so the two constants are not interchangeable.
         */
        public static final String IMAGE_URL = "backgroundImageURL";
        public static final String CARD_INDEX = "cardIndex";
        public static final String CARD_TYPE = "cardType";
        public static final String STAMPS_REQUIRED = "stampsRequired";
        public static final String INITIAL_STAMPS = "initialStamps";
        public static final String POINTS_FACTOR = "pointsFactor";
        public static final String POINTS_REQUIRED = "pointsRequired";
        public static final String MID_REWARD_STAMPS = "midRewardStamps";
        public static final String MID_REWARD_LABEL = "midRewardLabel";
        public static final String MID_REWARD_ACTIVE = "midRewardActive";
        public static final String EXPIRATION = "expiration";
        public static final String LAST_VISIT = "lastVisit";
        public static final String STYLE = "style";
        public static final String CREDIT_EXPIRATION_DAYS = "creditExpirationDays";

    }

    public static class SFDBMessage {

        // Table Name
        public static final String TABLE_MESSAGE = "SFDBMessage";

        // Table columns
        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String CONTENT = "content";
        public static final String LINK = "link";
        /**
         * LINK_LABEL maps to actionButtonLink and LINK_IMAGE to imageLink, so these column names
         * do not follow the constant names.
         */
        public static final String LINK_LABEL = "actionButtonLink";
        public static final String LIVE = "live";
        public static final String LINK_IMAGE = "imageLink";
        public static final String ID_BUSINESS = "businessId";
    }

    public static class SFDBPlan {

        // Table Name
        public static final String TABLE_PLAN = "SFDBPlan";

        // Table columns
        public static final String ID = "id";
        public static final String ID_CARD = "cardId";
        public static final String CURRENT_STAMPS = "currentStamps";
        /**
         * The Java name is singular, but the column is currentPoints.
         */
        public static final String CURRENT_POINT = "currentPoints";
        public static final String TOTAL_SPEND = "totalSpend";
        public static final String VOUCHERS_LIMIT = "vouchersLimit";

    }

    public static class SFDBPromotion {

        // Table Name
        public static final String TABLE_PROMOTION = "SFDBPromotion";

        // Table columns
        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String IMAGE1 = "image1";
        public static final String IMAGE2 = "image2";
        public static final String SUBTITLE1 = "subtitle1";
        public static final String SUBTITLE2 = "subtitle2";
        public static final String DESCRIPTION = "description";
        public static final String TO_DATE = "toDate";

    }

    /**
     * SFDBReward rows name a tier through their idUserTier column; this table adds a businessId
     * column and an isUserTier column.
     */
    public static class SFDBUserTier {

        // Table Name
        public static final String TABLE_TIER = "SFDBUserTier";

        // Table columns
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String DESCRIPTION = "description";
        public static final String FROM_VISITS = "fromVisits";
        public static final String IMAGE1 = "image1";
        public static final String IMAGE2 = "image2";
        public static final String TIER_MOVEMENT_WARNING = "tierMovementWarning";
        public static final String ID_BUSINESS = "businessId";
        public static final String IS_USER_TIER = "isUserTier";

    }

    public static class SFDBReward {

        // Table Name
        public static final String TABLE_REWARD = "SFDBReward";

        // Table columns
        public static final String ID = "id";
        /**
         * Uses the idX spelling, matching idLocation rather than the xId form of SFDBBonus and
         * SFDBCard.
         */
        public static final String ID_USER_TIER = "idUserTier";
        public static final String NAME = "name";
        public static final String DESCRIPTION = "description";
        public static final String IMAGE1 = "image1";
        public static final String IMAGE2 = "image2";
    }

    /**
     * The stored table is SFStoredValues, not the class name, and it declares no ID column, only
     * currentBalance and userId.
     */
    public static class SFDBStandings {

        // Table Name
        public static final String TABLE_STANDINGS = "SFStoredValues";

        // Table columns
        public static final String BALANCE = "currentBalance";
        public static final String USER_ID = "userId";
    }

    /**
     * The stored table is SFEligibleReward; SFAlohaRewardDAO inserts, lists and clears it using
     * only these three columns.
     */
    public static class SFDBAlohaRewards {

        // Table Name
        public static final String TABLE_ALOHA_REWARDS = "SFEligibleReward";

        // Table columns
        public static final String ID = "id";
        public static final String DESCRIPTION = "description";
        /**
         * IMAGE maps to imageUrl, and SFAlohaRewardDAO reads ID with getString, so the key is
         * handled as text, not a number.
         */
        public static final String IMAGE = "imageUrl";
    }
}
