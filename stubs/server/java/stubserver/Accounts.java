/*
 * The stand-in server's account endpoints: email/password login and registration, password reset
 * by an emailed code, guest and social login, the phone number kept on the account (register,
 * verify by SMS code), profile edits, password change, account deletion, the about text and the
 * refer-a-friend coupon. Users and their OTPs are StubServer's; passwords and the texts from
 * data/accounts.json are kept here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Pattern;

final class Accounts {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /**
     * Read by deleteReasons, deleteUser, aboutUs and referralCoupon under the keys delete_reasons,
     * about_us and referral. Those handlers copy what they hand out, so this object is never
     * changed after loading.
     */
    private final JsonObject texts;
    private final Map<String, StubServer.User> users;
    /**
     * Keys are numbers with one leading "0" removed, the form that register, registerMobile and
     * byUserName all use.
     */
    private final Map<String, String> apiIdByMobile;
    private final Map<String, String> apiIdByDevice;
    private final Map<String, String> otps;
    private final Supplier<StubServer.User> newUser;
    private final Function<StubServer.Request, StubServer.User> requireUser;
    private final Function<StubServer.User, JsonObject> withUser;
    private final Function<StubServer.User, String> issueOtp;
    /** Passwords by api_id; social and phone-only accounts have none. */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();

    Accounts(Path dataDir, Map<String, StubServer.User> users, Map<String, String> apiIdByMobile,
             Map<String, String> apiIdByDevice, Map<String, String> otps, Supplier<StubServer.User> newUser,
             Function<StubServer.Request, StubServer.User> requireUser,
             Function<StubServer.User, JsonObject> withUser, Function<StubServer.User, String> issueOtp) {
        // The file is read at construction. If it is missing or unreadable, the
        // UncheckedIOException stops the server from being built at all rather than failing later
        // on a request.
        try {
            texts = JsonParser.parseString(Files.readString(dataDir.resolve("accounts.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.users = users;
        this.apiIdByMobile = apiIdByMobile;
        this.apiIdByDevice = apiIdByDevice;
        this.otps = otps;
        this.newUser = newUser;
        this.requireUser = requireUser;
        this.withUser = withUser;
        this.issueOtp = issueOtp;
    }

    /**
     * Several paths share one handler; both forgot_password and resend_email_otp simply send a
     * fresh code. this::register resolves to the one-argument register(Request), because the map's
     * values take a Request.
     */
    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        routes.put("api/v1/login", this::login);
        routes.put("api/v1/register", this::register);
        routes.put("api/v1/forgot_password", this::sendEmailCode);
        routes.put("api/v1/resend_email_otp", this::sendEmailCode);
        routes.put("api/v1/verify_email_otp", this::verifyEmailCode);
        routes.put("api/v1/set_new_password", this::setNewPassword);
        routes.put("api/v1/reset_password", this::resetPassword);
        routes.put("api/v1/guest_login", this::guestLogin);
        routes.put("api/v1/update_guest_name", this::updateGuestName);
        routes.put("api/v1/social_login", this::socialLogin);
        routes.put("api/v1/register_mobile_number", this::registerMobile);
        routes.put("api/v1/update_contact_number", this::registerMobile);
        routes.put("api/v1/update_phone", this::registerMobile);
        routes.put("users/v3/send_verifiaction_code", this::sendSmsCode);
        routes.put("api/v1/resend_sms_code", this::sendSmsCode);
        routes.put("users/v3/verify_register_mobile", this::verifySmsCode);
        routes.put("api/v1/verify_sms_code", this::verifySmsCode);
        routes.put("users/v3/update_email", this::updateEmail);
        routes.put("users/v3/get_user_details", this::userDetails);
        routes.put("users/v3/change_password", this::changePassword);
        routes.put("api/v1/get_delete_reasons", this::deleteReasons);
        routes.put("api/v1/delete_user", this::deleteUser);
        routes.put("api/v1/get_about_us", this::aboutUs);
        routes.put("users/v3/refer_friend_coupon", this::referralCoupon);
    }

    // ---- lookups ----

    /** The account whose email (any case) or mobile number is the given name, or null. */
    private StubServer.User byUserName(String name) {
        // One leading "0" is dropped only for the mobile lookup, so "0551234567" finds
        // "551234567". The mobile number is tried before any email.
        String key = name.trim();
        String apiId = apiIdByMobile.get(key.startsWith("0") ? key.substring(1) : key);
        if (apiId != null) return users.get(apiId);
        for (StubServer.User u : users.values()) {
            // Accounts with no email are skipped, so an empty name cannot match them.
            if (!u.email.isEmpty() && u.email.equalsIgnoreCase(key)) return u;
        }
        return null;
    }

    /**
     * With self null, as register passes it, every account counts.
     */
    private boolean emailTakenByOther(String email, StubServer.User self) {
        for (StubServer.User u : users.values()) {
            if (u != self && u.email.equalsIgnoreCase(email)) return true;
        }
        return false;
    }

    // ---- email and password ----

    /** "login" 1 with the user under "user_data" when the password matches, else "login" 0. */
    private JsonObject login(StubServer.Request req) {
        StubServer.User u = byUserName(req.require("username"));
        String password = req.require("password");
        // An unknown name and a wrong password give the same answer. Accounts with no stored
        // password (guest, social) get null here, so a password login never succeeds for them.
        if (u == null || !password.equals(passwords.get(u.apiId))) {
            JsonObject o = StubServer.error("The user name or password is not correct.");
            o.addProperty("login", 0);
            return o;
        }
        JsonObject o = withUser.apply(u);
        o.addProperty("login", 1);
        return o;
    }

    /** A new account with name, email, mobile and password; email and mobile must be unused. */
    private JsonObject register(StubServer.Request req) {
        String name = req.require("full_name");
        String email = req.require("email").trim();
        String mobile = req.require("mobile").trim();
        String password = req.require("password");
        // The checks run in this order: email format, password length, confirmation. A missing
        // confirm_password gives null and so reads as a mismatch.
        if (!EMAIL.matcher(email).matches()) return StubServer.error("The email address is not valid.");
        if (password.length() < 6) return StubServer.error("The password must have at least 6 characters.");
        if (!password.equals(req.get("confirm_password"))) return StubServer.error("The passwords do not match.");
        // Normalised as in byUserName; "0712345" is stored as "712345".
        if (mobile.startsWith("0")) mobile = mobile.substring(1);
        StubServer.User u;
        // The uniqueness checks and the insert share one lock, so two requests with the same email
        // or mobile cannot both pass the checks.
        synchronized (users) {
            if (emailTakenByOther(email, null)) return StubServer.error("This email is already registered.");
            if (apiIdByMobile.containsKey(mobile)) return StubServer.error("This mobile number is already registered.");
            u = newUser.get();
            u.name = name;
            u.email = email;
            u.mobile = mobile;
            apiIdByMobile.put(mobile, u.apiId);
        }
        passwords.put(u.apiId, password);
        return withUser.apply(u);
    }

    /** Sends a new 4-digit code to the account's email (forgot password and resend). */
    private JsonObject sendEmailCode(StubServer.Request req) {
        // The name is looked up by email or mobile, and a code is still sent to an account that
        // has no email. The code itself is never put in the response.
        StubServer.User u = byUserName(req.require("user_name"));
        if (u == null) return StubServer.error("No account was found with this email or mobile number.");
        issueOtp.apply(u);
        JsonObject o = StubServer.ok();
        o.addProperty("message", "A code was sent to " + (u.email.isEmpty() ? u.mobile : u.email));
        return o;
    }

    /** The api_id to set the new password with, when the code is the one sent; a code works once. */
    private JsonObject verifyEmailCode(StubServer.Request req) {
        StubServer.User u = byUserName(req.require("user_name"));
        String code = req.require("otp_code");
        // A wrong code leaves the stored code in place for another try; only a match removes it.
        if (u == null || !code.equals(otps.get(u.apiId))) return StubServer.error("The code is not valid.");
        otps.remove(u.apiId);
        JsonObject o = StubServer.ok();
        o.addProperty("api_id", u.apiId);
        return o;
    }

    /**
     * Sets the password with no code check of its own, under the same length and confirmation
     * rules as register.
     */
    private JsonObject setNewPassword(StubServer.Request req) {
        StubServer.User u = requireUser.apply(req);
        String password = req.require("password");
        if (password.length() < 6) return StubServer.error("The password must have at least 6 characters.");
        if (!password.equals(req.get("confirm_password"))) return StubServer.error("The passwords do not match.");
        passwords.put(u.apiId, password);
        return withUser.apply(u);
    }

    /** The reset screen's new password, taken with the code that forgot_password sent; the code works once. */
    private JsonObject resetPassword(StubServer.Request req) {
        StubServer.User u = byUserName(req.require("user_name"));
        String code = req.require("code");
        // The code is checked first but removed only after the password checks pass, so a
        // too-short or mismatched password can be retried with the same code.
        if (u == null || !code.equals(otps.get(u.apiId))) return StubServer.error("The code is not valid.");
        String password = req.require("password");
        if (password.length() < 6) return StubServer.error("The password must have at least 6 characters.");
        if (!password.equals(req.get("confirm_password"))) return StubServer.error("The passwords do not match.");
        otps.remove(u.apiId);
        passwords.put(u.apiId, password);
        return withUser.apply(u);
    }

    private JsonObject changePassword(StubServer.Request req) {
        StubServer.User u = requireUser.apply(req);
        String old = req.require("old_password");
        String password = req.require("new_password");
        // The old password is checked before the new one's rules. An account with no stored
        // password always fails here, since the stored value is null. The confirmation field here
        // is conf_password, not confirm_password.
        if (!old.equals(passwords.get(u.apiId))) return StubServer.error("The old password is not correct.");
        if (password.length() < 6) return StubServer.error("The password must have at least 6 characters.");
        if (!password.equals(req.get("conf_password"))) return StubServer.error("The passwords do not match.");
        passwords.put(u.apiId, password);
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Your password was changed.");
        return o;
    }

    // ---- guest and social login ----

    /** The device's guest account ("status" 1), made on its first login; device login shares it. */
    private JsonObject guestLogin(StubServer.Request req) {
        String device = req.require("device_id");
        StubServer.User u;
        // Lookup and creation share the lock so that one device gets one guest. If the mapped
        // account was deleted, users gives null, and a new guest replaces it under the same
        // device.
        synchronized (users) {
            String apiId = apiIdByDevice.get(device);
            u = apiId == null ? null : users.get(apiId);
            if (u == null) {
                u = newUser.get();
                u.guest = true;
                // Built from the account's id, so an id of 7 gives "Guest 7".
                u.name = "Guest " + u.id;
                apiIdByDevice.put(device, u.apiId);
            }
        }
        return withUser.apply(u);
    }

    private JsonObject updateGuestName(StubServer.Request req) {
        StubServer.User u = requireUser.apply(req);
        String name = req.require("name").trim();
        // The name is trimmed first, so a name of only spaces is rejected.
        if (name.isEmpty()) return StubServer.error("Please enter your name.");
        u.name = name;
        return withUser.apply(u);
    }

    /** The account with the provider's email, made on first use. */
    private JsonObject socialLogin(StubServer.Request req) {
        String email = req.require("email").trim();
        StubServer.User u;
        // Finding and creating happen under the lock, so two first logins with one email make only
        // one account. An existing account keeps its name, and no password is stored for a new
        // one.
        synchronized (users) {
            u = byUserName(email);
            if (u == null) {
                u = newUser.get();
                u.email = email;
                u.name = req.get("full_name") == null ? "" : req.get("full_name");
            }
        }
        return withUser.apply(u);
    }

    // ---- phone number on the account ----

    /** Puts the number on the account (unverified) and sends it an SMS code. */
    private JsonObject registerMobile(StubServer.Request req) {
        StubServer.User u = requireUser.apply(req);
        String mobile = req.require("contact_number").trim();
        // After one leading zero is dropped, at least seven digits must remain, so "0123456"
        // becomes "123456" and is refused.
        if (mobile.startsWith("0")) mobile = mobile.substring(1);
        if (mobile.length() < 7 || !mobile.chars().allMatch(Character::isDigit)) {
            return StubServer.error("The mobile number is not valid.");
        }
        synchronized (users) {
            String holder = apiIdByMobile.get(mobile);
            // The same number again on the same account is allowed and only sends a new code.
            if (holder != null && !holder.equals(u.apiId)) {
                return StubServer.error("This mobile number is registered to another account.");
            }
            // A changed number frees the old number's mapping and clears verified. Resubmitting
            // the current number keeps its verified state.
            if (!mobile.equals(u.mobile)) {
                apiIdByMobile.remove(u.mobile);
                u.mobile = mobile;
                u.verified = false;
            }
            apiIdByMobile.put(mobile, u.apiId);
        }
        issueOtp.apply(u);
        JsonObject o = withUser.apply(u);
        o.addProperty("message", "A verification code was sent to " + mobile);
        return o;
    }

    private JsonObject sendSmsCode(StubServer.Request req) {
        StubServer.User u = requireUser.apply(req);
        // There is nothing to send a code to until registerMobile has put a number on the account.
        if (u.mobile.isEmpty()) return StubServer.error("There is no mobile number on this account.");
        issueOtp.apply(u);
        JsonObject o = StubServer.ok();
        o.addProperty("message", "A verification code was sent to " + u.mobile);
        return o;
    }

    private JsonObject verifySmsCode(StubServer.Request req) {
        StubServer.User u = requireUser.apply(req);
        String code = req.require("sms_code");
        if (!code.equals(otps.get(u.apiId))) return StubServer.error("The verification code is not valid.");
        otps.remove(u.apiId);
        // A correct code also ends guest status, which is what lets referralCoupon give this
        // account its own code.
        u.verified = true;
        u.guest = false;
        return withUser.apply(u);
    }

    // ---- profile ----

    private JsonObject updateEmail(StubServer.Request req) {
        StubServer.User u = requireUser.apply(req);
        String email = req.require("email").trim();
        if (!EMAIL.matcher(email).matches()) return StubServer.error("The email address is not valid.");
        // The account's own email is excluded, so sending the current address again succeeds.
        if (emailTakenByOther(email, u)) return StubServer.error("This email is already registered.");
        u.email = email;
        return withUser.apply(u);
    }

    /** The profile as ContactDetailsResponse reads it ("results"). */
    private JsonObject userDetails(StubServer.Request req) {
        StubServer.User u = requireUser.apply(req);
        JsonObject o = StubServer.ok();
        JsonObject d = new JsonObject();
        d.addProperty("full_name", u.name);
        d.addProperty("mobile", u.mobile);
        d.addProperty("email", u.email);
        d.addProperty("mobile_verified", u.verified ? 1 : 0);
        o.add("results", d);
        return o;
    }

    private JsonObject deleteReasons(StubServer.Request req) {
        JsonObject o = StubServer.ok();
        // The copy keeps the response from sharing the array held in texts.
        o.add("results", texts.getAsJsonArray("delete_reasons").deepCopy());
        return o;
    }

    /** Removes the account for one of the listed reasons; its api_id stops working. */
    private JsonObject deleteUser(StubServer.Request req) {
        StubServer.User u = requireUser.apply(req);
        String reason = req.get("reason") == null ? "" : req.get("reason");
        // The reason must equal a listed entry exactly. A missing reason becomes "" and is refused
        // unless "" is itself listed.
        if (!texts.getAsJsonArray("delete_reasons").contains(new com.google.gson.JsonPrimitive(reason))) {
            return StubServer.error("Please choose a reason.");
        }
        synchronized (users) {
            users.remove(u.apiId);
            // The two-argument remove drops the number only while it still points to this account.
            // The device map is left as it is, and guestLogin makes a new guest when it finds the
            // account gone.
            apiIdByMobile.remove(u.mobile, u.apiId);
        }
        passwords.remove(u.apiId);
        otps.remove(u.apiId);
        JsonObject o = StubServer.ok();
        o.addProperty("message", "The account was deleted.");
        return o;
    }

    private JsonObject aboutUs(StubServer.Request req) {
        JsonObject o = StubServer.ok();
        o.addProperty("text", texts.get("about_us").getAsString());
        return o;
    }

    /**
     * The user's own invite code once the account has a verified number (coupon_flag 1), else
     * the invitation to get started (coupon_flag 0).
     */
    private JsonObject referralCoupon(StubServer.Request req) {
        StubServer.User u = requireUser.apply(req);
        // Copied so that the per-user fields below never change the shared referral text.
        JsonObject o = texts.getAsJsonObject("referral").deepCopy();
        o.addProperty("error", 0);
        // Both a verified number and the absence of guest status are required. guestLogin sets
        // guest, and verifySmsCode clears it.
        boolean hasCode = u.verified && !u.guest;
        o.addProperty("coupon_flag", hasCode ? 1 : 0);
        // The code comes from the id, so id 12 gives "INVITE12". It goes into both share texts
        // even when coupon_code is left empty.
        String code = "INVITE" + u.id;
        o.addProperty("coupon_code", hasCode ? code : "");
        o.addProperty("share_text", String.format(o.get("share_text").getAsString(), code));
        o.addProperty("share_text_share", String.format(o.get("share_text_share").getAsString(), code));
        o.addProperty("force_update", 0);
        JsonArray terms = o.getAsJsonArray("termncond_array");
        // Makes sure the client always gets an array, empty when accounts.json gives none.
        if (terms == null) o.add("termncond_array", new JsonArray());
        return o;
    }
}
