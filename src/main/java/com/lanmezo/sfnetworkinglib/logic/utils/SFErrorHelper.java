/*
 * Turns a numeric server error code and the server's description into an SFError with a title and
 * a message for display. parseError is the only method: its switch picks a title for each known
 * code. For most codes the server's own description becomes the message. The internal, app-key,
 * user-session, timeout and unrecognised codes get fixed text instead. The public constants are
 * the values the switch recognises, so callers can also compare a raw code against them directly.
 */
package com.lanmezo.sfnetworkinglib.logic.utils;

import com.lanmezo.sfnetworkinglib.logic.models.SFError;

/**
 * Holds no state, and every member is static, so callers use it without creating an instance.
 */
public class SFErrorHelper {

    //region errors
    public static final int kSFServerErrorInternal = 1;
    public static final int kSFServerErrorInvalidAppKey = 2;
    public static final int kSFServerErrorInvalidSessionToken = 3;
    public static final int kSFServerErrorInvalidUserSession = 4;

    /**
     * The codes are not declared in numeric order (11 comes before 10 and 9, and 13 after them).
     * This has no effect, because the switch matches values, not positions. Each constant is a
     * case label, so two constants with the same value would stop the switch from compiling; a new
     * code needs an unused number.
     */
    public static final int kSFServerErrorInvalidUsernameAlreadyExists = 11;
    public static final int kSFServerErrorInvalidUsernameOrPassword = 10;
    public static final int kSFServerErrorMissingSignupDetails = 9;
    public static final int kSFServerErrorMissingSigninDetails = 13;
    public static final int kSFServerErrorUnableToRedeem = 21;
    public static final int kSFServerErrorPasswordChangeFailed = 44;
    public static final int kSFServerErrorInvalidPasswordLength = 49;
    public static final int kSFServerErrorInvalidEmail = 50;
    public static final int kSFServerErrorInvalidEmailAlreadyExists = 53;
    public static final int kSFServerErrorInvalidNameCharacters = 55;
    public static final int kSFServerErrorNoStampsToGive = 56;
    public static final int kSFServerErrorUnknownUsername = 57;
    public static final int kSFServerErrorInvalidExchangeDelivered = 59;
    public static final int kSFServerErrorInvalidExchangeCardFull = 60;
    public static final int kSFServerErrorInvalidExchangeSendToSelf = 61;
    public static final int kSFServerErrorInvalidStampGeofencing = 62;
    public static final int kSFServerErrorInvalidStampTimeLimit = 63;
    public static final int kSFServerErrorInvalidTotalSpending = 64;
    public static final int kSFServerErrorNotEnoughStamps = 65;
    public static final int kSFServerErrorInvalidScannedCode = 66;
    public static final int kSFServerErrorInvalidAlohaCard = 70;
    public static final int kSFServerErrorInvalidAlohaEmail = 71;
    public static final int kSFServerErrorAlohaCardAlreadyExists = 73;

    /**
     * 504 is the HTTP status value for a gateway timeout, well above the server's own codes, so it
     * shares the switch without clashing.
     */
    public static final int serverErrorTimeout = 504;
    //endregion

    public static SFError parseError(int errorCode, String errorDsc) {
        // Assigned in every branch, including default, so it is always set when returned.
        SFError objError;
        // Matching is on the exact integer. For example, parseError(57, "No such user") gives the
        // title "Wrong login details" with the message "No such user". parseError(12, anything)
        // falls to default, because no constant equals 12.
        switch (errorCode) {
            // Codes 1, 2 and 4 ignore errorDsc and show the same generic text as the default
            // branch, so the server's wording for them never reaches the user.
            case kSFServerErrorInternal:
                //something went wrong
                objError = new SFError("We're sorry!", "Oh snap, something went wrong! please close the app and try again.");
                break;
            case kSFServerErrorInvalidAppKey:
                //invalid Key
                objError = new SFError("We're sorry!", "Oh snap, something went wrong! please close the app and try again.");
                break;
            // Code 3 keeps the server's description but uses the same "Connection issue!" title as
            // the timeout case.
            case kSFServerErrorInvalidSessionToken:
                //invalid session
                objError = new SFError("Connection issue!", errorDsc);
                break;
            case kSFServerErrorInvalidUserSession:
                //invalid user id
                objError = new SFError("We're sorry!", "Oh snap, something went wrong! please close the app and try again.");
                break;

            // From here through the code-66 case, every branch passes errorDsc through unchanged
            // as the message, so a null or empty description reaches SFError as it came.
            case kSFServerErrorInvalidUsernameOrPassword:
                //wrong username or password
                objError = new SFError("Wrong login details", errorDsc);
                break;
            case kSFServerErrorUnknownUsername:
                //wrong email
                objError = new SFError("Wrong login details", errorDsc);
                break;

            case kSFServerErrorMissingSignupDetails:
                //fields missing on registration
                objError = new SFError("Form isn't completed", errorDsc);
                break;
            case kSFServerErrorMissingSigninDetails:
                //fields are missing on login
                objError = new SFError("Form isn't completed", errorDsc);
                break;

            case kSFServerErrorInvalidUsernameAlreadyExists:
                //email already exists
                objError = new SFError("Email already exists", errorDsc);
                break;
            case kSFServerErrorInvalidEmail:
                //email is invalid
                objError = new SFError("Email issue!", errorDsc);
                break;

            // Codes 70 and 73 share the "already registered" title, while 71 shares "Email issue!"
            // with code 50.
            case kSFServerErrorInvalidAlohaEmail:
                //email issue
                objError = new SFError("Email issue!", errorDsc);
                break;
            case kSFServerErrorInvalidAlohaCard:
                //aloha card is in use
                objError = new SFError("You're already registered with us!", errorDsc);
                break;
            case kSFServerErrorAlohaCardAlreadyExists:
                //aloha card is in use
                objError = new SFError("You're already registered with us!", errorDsc);
                break;

            case kSFServerErrorUnableToRedeem:
                //can't redeem
                objError = new SFError("Redemption issue!", errorDsc);
                break;
            case kSFServerErrorNotEnoughStamps:
                //user has not enough stamps to redeem one reward
                objError = new SFError("We can't redeem your reward", errorDsc);
                break;
            case kSFServerErrorInvalidTotalSpending:
                //invalid total spending
                objError = new SFError("We've encountered an error", errorDsc);
                break;

            case kSFServerErrorInvalidPasswordLength:
                //password is not long enough
                objError = new SFError("Password issue!", errorDsc);
                break;
            case kSFServerErrorInvalidEmailAlreadyExists:
                //email is already in use
                objError = new SFError("Email already exists", errorDsc);
                break;

            case kSFServerErrorPasswordChangeFailed:
                //error on password change
                objError = new SFError("We've encountered an error", errorDsc);
                break;

            case kSFServerErrorInvalidNameCharacters:
                //invalid name
                objError = new SFError("Is this your name?", errorDsc);
                break;

            case kSFServerErrorNoStampsToGive:
                //no stamps to give
                objError = new SFError("We can't process your gift", errorDsc);
                break;
            case kSFServerErrorInvalidExchangeDelivered:
                //gift already exchanged
                objError = new SFError("Gift already redeemed", errorDsc);
                break;
            case kSFServerErrorInvalidExchangeCardFull:
                //user receiver card is full - can't add gift
                objError = new SFError("We can't process your gift", errorDsc);
                break;
            case kSFServerErrorInvalidExchangeSendToSelf:
                //user want to send gift to himself
                objError = new SFError("We can't process your gift", errorDsc);
                break;
            case kSFServerErrorInvalidStampGeofencing:
                //user is not close enough to business to get stamp
                objError = new SFError("We can't stamp your loyalty card", errorDsc);
                break;
            case kSFServerErrorInvalidStampTimeLimit:
                //stamp time limit reached
                objError = new SFError("We can't stamp your loyalty card", errorDsc);
                break;
            case kSFServerErrorInvalidScannedCode:
                //qr is invalid / changed
                objError = new SFError("We can't stamp your loyalty card", errorDsc);
                break;

            // Unlike code 3, this case replaces whatever description arrived with a fixed offline
            // message.
            case serverErrorTimeout:
                //no internet access
                objError = new SFError("Connection issue!", "Oh snap, you're offline! try the app again once you get connected.");
                break;

            // Any code without a case, including 0 and negative values, lands here; errorDsc is
            // not used.
            default:
                objError = new SFError("We're sorry!", "Oh snap, something went wrong! please close the app and try again.");
        }
        // Each branch builds its own SFError, so every call returns a separate object.
        return objError;
    }

}
