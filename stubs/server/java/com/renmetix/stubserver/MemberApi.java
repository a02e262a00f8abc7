/*
 * Stand-in of the app's backend, for tests and local runs (not part of the app): the member hosts
 * (memberapi: register, social sign-in, token renewal, user info, activities, the legacy password
 * calls and password sign-in; member: one-time token, coins, paid reads, avatar) with accounts and tokens kept in memory, and a plain Keycloak stand-in
 * (auth, token, userinfo, logout). Calls that need a member check the setToken header (403 without
 * a valid one).
 */
package com.renmetix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmetix.stubserver.StubServer.Req;
import com.renmetix.stubserver.StubServer.Resp;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps member state in memory behind a few maps. issue() puts each new token into tokens and
 * tokenExpiry, and signedIn() needs both, so a token stops working after TOKEN_LIFE_MS. A refresh
 * token is removed when renew() uses it, so each one works once. Password reset is a three-step
 * chain: forgetPassword stores a code under the user name, verifyCode consumes it and adds the
 * member's sub to verified, and forgetPasswordChange consumes that mark. The Keycloak part keeps
 * its own one-use codes in kcCodes and its access and refresh tokens in kcTokens, with refresh
 * tokens stored under an "r:" prefix.
 */
final class MemberApi {
    static final long TOKEN_LIFE_MS = 60 * 60 * 1000L;

    /** A member account, kept in memory for the server's life. */
    static final class Account {
        int id;
        String sub, key, source, email, name, phone = "", gender = "", picture = "";
        int coins = 100;
        String password = "";
        /** "gameId/newsId" reads already paid in coins. */
        final java.util.Set<String> coinReads = ConcurrentHashMap.newKeySet();
        final Map<Integer, AtomicInteger> answers = new ConcurrentHashMap<>();
        final Map<Integer, Boolean> correct = new ConcurrentHashMap<>();
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(10000);
    /** Accounts by sign-in key (register source + social id). */
    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private final Map<String, Long> tokenExpiry = new ConcurrentHashMap<>();
    private final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Account> otts = new ConcurrentHashMap<>();
    /** Verification codes sent, by the user name (phone or e-mail) they went to; guids whose code was verified. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private final java.util.Set<String> verified = ConcurrentHashMap.newKeySet();
    /** Keycloak: codes and access tokens issued, each to a user name. */
    private final Map<String, String> kcCodes = new ConcurrentHashMap<>();
    private final Map<String, String> kcTokens = new ConcurrentHashMap<>();

    MemberApi(StubServer server) {
        this.server = server;
    }

    // ---- memberapi ----

    Resp memberapi(Req r) throws Exception {
        String p = r.path;
        if (r.method.equals("GET")) {
            if (p.equals("/ApiMemActive/ListActiveGame/1")) return eventList();
            if (p.startsWith("/ApiMemActive/ActivitySetting/")) return event(WebApi.i(r.seg("/ApiMemActive/ActivitySetting/"), 0));
            if (p.startsWith("/ApiMemActive/ShowWinner/")) return winners(WebApi.i(r.seg("/ApiMemActive/ShowWinner/"), 0));
            if (p.equals("/Api/GetUserInfo")) return userInfo(r);
        } else if (r.method.equals("POST")) {
            switch (p) {
                case "/ApiMemActive/InputAnswerRec": return answer(r);
                case "/Customer/ApiRegister": return register(r);
                case "/Customer/SocialAuth": return socialAuth(r);
                case "/Customer/TokenRenew": return renew(r);
                case "/Customer/ApiLogin": return login(r);
                case "/Customer/ForgetPassword": return forgetPassword(r);
                case "/Customer/VerifyCode": return verifyCode(r, false);
                case "/Customer/ForgetPasswordVerifyCode": return verifyCode(r, true);
                case "/Customer/ForgetPasswordChange": return forgetPasswordChange(r);
                case "/Customer/ChangePassword": return changePassword(r);
                default: break;
            }
        }
        return Resp.notFound(r);
    }

    private static JsonObject result(boolean ok, int errorCode, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", ok);
        o.addProperty("msg", msg);
        o.addProperty("errorCode", errorCode);
        return o;
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject o = result(true, 0, "");
        if (payload != null) o.add("GetObject", payload);
        return o;
    }

    private static Resp forbidden() {
        return Resp.json(403, result(false, 403, "invalid or expired setToken"));
    }

    /** The member whose setToken header is valid, or null. */
    Account signedIn(Req r) {
        String t = r.header("setToken");
        if (t == null) return null;
        Long exp = tokenExpiry.get(t);
        if (exp == null || exp < System.currentTimeMillis()) return null;
        return tokens.get(t);
    }

    private JsonObject body(Req r) {
        JsonElement b = r.json();
        return b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
    }

    /** The sign-in key of a register/social-auth body: source + the social user's id (or e-mail, or access token). */
    private static String key(JsonObject b) {
        String source = WebApi.str(b, "RegisterSource");
        String info = WebApi.str(b, "SocialUserInfo");
        String id = "";
        try {
            JsonElement e = JsonParser.parseString(info);
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                id = !WebApi.str(o, "id").isEmpty() ? WebApi.str(o, "id") : WebApi.str(o, "email");
            }
        } catch (RuntimeException ignored) {
            // not JSON: the access token names the user
        }
        if (id.isEmpty()) id = WebApi.str(b, "AccessToken");
        return source + ":" + id;
    }

    private Resp register(Req r) {
        if (isBlank(r.header("secretKey"))) return Resp.json(result(false, 2, "missing secretKey"));
        JsonObject b = body(r);
        if (WebApi.str(b, "AccessToken").isEmpty()) return Resp.json(result(false, 3, "missing AccessToken"));
        String key = key(b);
        if (accounts.containsKey(key)) return Resp.json(result(false, 10, "already registered"));
        Account a = new Account();
        a.id = ids.incrementAndGet();
        a.sub = UUID.randomUUID().toString();
        a.key = key;
        a.source = WebApi.str(b, "RegisterSource");
        a.email = "";
        a.name = "Member " + a.id;
        try {
            JsonElement e = JsonParser.parseString(WebApi.str(b, "SocialUserInfo"));
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                a.email = WebApi.str(o, "email");
                if (!WebApi.str(o, "name").isEmpty()) a.name = WebApi.str(o, "name");
            }
        } catch (RuntimeException ignored) {
            // keep the defaults
        }
        accounts.put(key, a);
        return Resp.json(result(true, 0, ""));
    }

    private Resp socialAuth(Req r) {
        if (isBlank(r.header("secretKey"))) return Resp.json(result(false, 2, "missing secretKey"));
        Account a = accounts.get(key(body(r)));
        if (a == null) return Resp.json(result(false, 9, "not registered"));
        return Resp.json(issue(a));
    }

    private Resp renew(Req r) {
        if (isBlank(r.header("secretKey"))) return Resp.json(result(false, 2, "missing secretKey"));
        Account a = refreshTokens.remove(WebApi.str(body(r), "refreshToken"));
        if (a == null) return Resp.json(result(false, 13, "invalid refresh token"));
        return Resp.json(issue(a));
    }

    /** GetSocialLoginResponse: a new token (a JWT whose payload names the member as sub), its refresh token and expiry. */
    private JsonObject issue(Account a) {
        long exp = System.currentTimeMillis() + TOKEN_LIFE_MS;
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", a.sub);
        payload.addProperty("name", a.name);
        payload.addProperty("exp", exp / 1000);
        payload.addProperty("jti", UUID.randomUUID().toString());
        String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + "." + randomId();
        String refresh = randomId();
        tokens.put(token, a);
        tokenExpiry.put(token, exp);
        refreshTokens.put(refresh, a);
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = result(true, 0, "");
        o.addProperty("Token", token);
        o.addProperty("RefreshToken", refresh);
        o.addProperty("ExpiredOn", f.format(new Date(exp)));
        return o;
    }

    private String randomId() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private Resp userInfo(Req r) {
        Account a = signedIn(r);
        if (a == null) return forbidden();
        JsonObject u = new JsonObject();
        u.addProperty("LoginName", a.email.isEmpty() ? a.key : a.email);
        u.addProperty("Email", a.email);
        u.addProperty("UserName", a.name);
        u.addProperty("DateOfBirth", "");
        u.addProperty("CellPhone", a.phone);
        u.addProperty("Gender", a.gender);
        u.addProperty("Id", a.id);
        u.addProperty("Address", "");
        u.addProperty("CanChangePassword", false);
        u.addProperty("LoginNameType", a.source);
        u.addProperty("fbPicture", a.picture);
        u.addProperty("SnapShot", a.picture);
        u.addProperty("UserID", a.sub);
        return Resp.json(ok(u));
    }

    // ---- passwords (the legacy member screens) ----

    private Account byUserName(String user) {
        if (isBlank(user)) return null;
        return accounts.values().stream().filter(a -> user.equals(a.phone) || user.equalsIgnoreCase(a.email)).findFirst().orElse(null);
    }

    private Account byGuid(String guid) {
        return accounts.values().stream().filter(a -> a.sub.equals(guid)).findFirst().orElse(null);
    }

    private static JsonObject withObject(String value) {
        JsonObject o = result(true, 0, "");
        o.addProperty("GetObject", value);
        return o;
    }

    /** ApiLogin {username, pwd}: the member with that phone or e-mail and a password set to pwd gets a token, as SocialAuth. */
    private Resp login(Req r) {
        if (isBlank(r.header("secretKey"))) return Resp.json(result(false, 2, "missing secretKey"));
        JsonObject b = body(r);
        Account a = byUserName(WebApi.str(b, "username").trim());
        if (a == null || a.password.isEmpty() || !a.password.equals(WebApi.str(b, "pwd"))) return Resp.json(result(false, 1, "wrong account or password"));
        return Resp.json(issue(a));
    }

    /** ForgetPassword {username}: sends (keeps) a 6-digit code for that member; GetObject = its guid. */
    private Resp forgetPassword(Req r) {
        if (isBlank(r.header("secretKey"))) return Resp.json(result(false, 2, "missing secretKey"));
        String user = WebApi.str(body(r), "username");
        Account a = byUserName(user);
        if (a == null) return Resp.json(result(false, 20, "no member with this phone or e-mail"));
        codes.put(user, String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
        return Resp.json(withObject(a.sub));
    }

    /**
     * VerifyCode {verifyCode, username} (sign-up) and ForgetPasswordVerifyCode {verifyCode, CustomerGuid}:
     * the code last sent to that user; GetObject = the member's guid (empty for a new sign-up).
     */
    private Resp verifyCode(Req r, boolean forgotten) {
        if (isBlank(r.header("secretKey"))) return Resp.json(result(false, 2, "missing secretKey"));
        JsonObject b = body(r);
        Account a = forgotten ? byGuid(WebApi.str(b, "CustomerGuid")) : byUserName(WebApi.str(b, "username"));
        String user = forgotten ? (a == null ? "" : (!a.phone.isEmpty() && codes.containsKey(a.phone) ? a.phone : a.email))
                : WebApi.str(b, "username");
        String code = codes.get(user);
        if (code == null || !code.equals(WebApi.str(b, "verifyCode").trim())) return Resp.json(result(false, 21, "wrong verification code"));
        codes.remove(user);
        if (a != null) verified.add(a.sub);
        return Resp.json(withObject(a == null ? "" : a.sub));
    }

    /** ForgetPasswordChange {cusinfomid, NewPassword, NewPasswordConfirm}: after a verified code only. */
    private Resp forgetPasswordChange(Req r) {
        if (isBlank(r.header("secretKey"))) return Resp.json(result(false, 2, "missing secretKey"));
        JsonObject b = body(r);
        Account a = byGuid(WebApi.str(b, "cusinfomid"));
        if (a == null || !verified.remove(a.sub)) return Resp.json(result(false, 22, "verify the code first"));
        return Resp.json(setPassword(a, WebApi.str(b, "NewPassword"), WebApi.str(b, "NewPasswordConfirm")));
    }

    /** ChangePassword (setToken) {oldPwd, pwd}: the old password must match. */
    private Resp changePassword(Req r) {
        Account a = signedIn(r);
        if (a == null) return Resp.json(result(false, 403, "invalid or expired setToken"));
        JsonObject b = body(r);
        if (!a.password.equals(WebApi.str(b, "oldPwd"))) return Resp.json(result(false, 23, "wrong password"));
        String pwd = WebApi.str(b, "pwd");
        return Resp.json(setPassword(a, pwd, b.has("NewPasswordConfirm") ? WebApi.str(b, "NewPasswordConfirm") : pwd));
    }

    private static JsonObject setPassword(Account a, String pwd, String confirm) {
        if (pwd.length() < 6) return result(false, 24, "password too short");
        if (!pwd.equals(confirm)) return result(false, 25, "passwords differ");
        a.password = pwd;
        return result(true, 0, "password changed");
    }

    /** PutCoins (setToken) {GameId, Newsid, Coins}: pays a read once per activity and news (PutCoinResponseModel). */
    private Resp putCoins(Req r) {
        Account a = signedIn(r);
        if (a == null) return Resp.json(result(false, 403, "invalid or expired setToken"));
        JsonObject b = body(r);
        int coins = Math.max(0, WebApi.intOr(WebApi.str(b, "Coins"), 0));
        boolean first = a.coinReads.add(WebApi.str(b, "GameId") + "/" + WebApi.str(b, "Newsid"));
        if (first) a.coins += coins;
        JsonObject o = result(true, 0, "");
        o.addProperty("dailyGet", first ? coins : 0);
        o.addProperty("ifOver", !first);
        o.addProperty("message", first ? "+" + coins : "already read");
        return Resp.json(o);
    }

    // ---- activities ----

    private List<JsonObject> games() throws Exception {
        return WebApi.list(server.data("events.json").getAsJsonObject().getAsJsonArray("games"));
    }

    private JsonObject game(int id) throws Exception {
        return games().stream().filter(g -> g.get("gameId").getAsInt() == id).findFirst().orElse(null);
    }

    private Resp eventList() throws Exception {
        JsonArray out = new JsonArray();
        for (JsonObject g : games()) {
            JsonObject m = new JsonObject();
            for (String k : List.of("gameId", "gameType", "gameNa", "gameTitle", "stDateTime", "edDateTime", "gameImage", "awarded")) m.add(k, g.get(k));
            out.add(m);
        }
        return Resp.json(ok(out));
    }

    /** EventModel: the activity without its answer and winners. */
    private Resp event(int id) throws Exception {
        JsonObject g = game(id);
        if (g == null) return Resp.json(result(false, 1, "no such activity"));
        JsonObject m = g.deepCopy();
        m.remove("answer");
        m.remove("winners");
        m.remove("gameId");
        m.addProperty("id", id);
        m.add("giftList", new JsonArray());
        return Resp.json(ok(m));
    }

    /** InputAnswerRec: records a member's answer; maxTimes answers are allowed, and says whether it was right and how many are left.
     *  A refused answer is result false with its message; the app reads ifOverTimes false as a timed-out sign-in. */
    private Resp answer(Req r) throws Exception {
        Account a = signedIn(r);
        if (a == null) return forbidden();
        JsonObject b = body(r);
        JsonObject g = game(WebApi.intOr(WebApi.str(b, "GameId"), 0));
        if (g == null) return Resp.json(result(false, 1, "no such activity"));
        int max = g.get("maxTimes").getAsInt();
        AtomicInteger used = a.answers.computeIfAbsent(g.get("gameId").getAsInt(), k -> new AtomicInteger());
        JsonObject res = new JsonObject();
        if (used.get() >= max) return Resp.json(result(false, 2, "No chances left"));
        int n = used.incrementAndGet();
        String want = WebApi.str(g, "answer");
        boolean correct = want.isEmpty() || want.equalsIgnoreCase(WebApi.str(b, "Answer").trim());
        if (correct) a.correct.put(g.get("gameId").getAsInt(), true);
        res.addProperty("correct", correct);
        res.addProperty("ifOverTimes", true);
        res.addProperty("leftChans", max - n);
        return Resp.json(ok(res));
    }

    private Resp winners(int id) throws Exception {
        JsonObject g = game(id);
        if (g == null) return Resp.json(result(false, 1, "no such activity"));
        JsonObject m = new JsonObject();
        m.add("list", g.get("winners"));
        m.add("winnernote", g.getAsJsonObject("noteData").get("winnerNote"));
        return Resp.json(ok(m));
    }

    // ---- member ----

    Resp member(Req r) throws Exception {
        String p = r.path;
        if (r.method.equals("POST")) {
            if (p.equals("/Member/api/MemberApi/PutCoins")) return putCoins(r);
            if (!p.equals("/Member/api/authApi/ExchangeOtt") && !p.equals("/Member/api/MemberApi/GetCoins")
                    && !p.equals("/Member/api/MemberApi/UserProfilePicture")) return Resp.notFound(r);
            Account a = signedIn(r);
            if (a == null) return forbidden();
            switch (p) {
                case "/Member/api/authApi/ExchangeOtt": {
                    String ott = randomId();
                    otts.put(ott, a);
                    return Resp.json(ok(new com.google.gson.JsonPrimitive(ott)));
                }
                case "/Member/api/MemberApi/GetCoins":
                    return Resp.json(ok(new com.google.gson.JsonPrimitive(a.coins)));
                default: {
                    String file = WebApi.str(body(r), "file");
                    byte[] img;
                    try {
                        img = Base64.getMimeDecoder().decode(file);
                    } catch (IllegalArgumentException e) {
                        img = new byte[0];
                    }
                    if (img.length == 0) return Resp.json(result(false, 1, "no picture"));
                    String name = "avatar_" + a.id + "_" + System.currentTimeMillis() + ".jpg";
                    Files.write(server.uploadDir.resolve(name), img);
                    a.picture = "https://attach.newsapp.example/uploads/" + name;
                    return Resp.json(ok(new com.google.gson.JsonPrimitive(a.picture)));
                }
            }
        }
        if (p.equals("/Member/Account/LoginOtt")) {
            // browser sign-in with a one-time token: used once, then on to redirect_uri
            Account a = otts.remove(r.query.getOrDefault("ott", ""));
            if (a == null) return Resp.text(403, "invalid one-time token");
            String to = r.query.getOrDefault("redirect_uri", "https://member.newsapp.example/Member");
            return Resp.redirect(to);
        }
        if (p.startsWith("/Member")) {
            return new Resp(200, "text/html; charset=utf-8",
                    ("<html><body><h1>Member pages (stand-in)</h1><p>" + p + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        return Resp.notFound(r);
    }

    // ---- Keycloak ----

    /** A plain Keycloak stand-in: auth redirects with a code, token trades it, userinfo and logout answer for the token. */
    Resp keycloak(Req r) {
        String base = "/auth/realms/ExampleRealm/protocol/openid-connect/";
        if (!r.path.startsWith(base)) return Resp.notFound(r);
        String op = r.path.substring(base.length());
        switch (op) {
            case "": // the sign-in page the app opens (BaseApiService.KeycloakLoginUrl): signs in as auth does
            // Keycloak's auth endpoint shows a sign-in form and checks client_id and redirect_uri
            // against the client's registration. This one shows no form and checks nothing: it
            // redirects at once with a code for login_hint (or "reader") to whatever redirect_uri
            // is given.
            case "auth": {
                String code = randomId();
                kcCodes.put(code, r.query.getOrDefault("login_hint", "reader"));
                String to = r.query.getOrDefault("redirect_uri", "settvsetn://oauthresponse");
                String state = r.query.get("state");
                return Resp.redirect(to + (to.contains("?") ? "&" : "?") + "code=" + code
                        + (state == null ? "" : "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8)));
            }
            case "token": {
                Map<String, String> f = r.form();
                // Keycloak's token endpoint also requires client_id and, for an authorization
                // code, the same redirect_uri used at auth. This one reads only grant_type and the
                // code or refresh token, and any other grant type gets invalid_grant.
                String user = "authorization_code".equals(f.get("grant_type")) ? kcCodes.remove(f.getOrDefault("code", ""))
                        : "refresh_token".equals(f.get("grant_type")) ? kcTokens.get("r:" + f.getOrDefault("refresh_token", "")) : null;
                if (user == null) {
                    JsonObject e = new JsonObject();
                    e.addProperty("error", "invalid_grant");
                    return Resp.json(400, e);
                }
                String access = randomId(), refresh = randomId();
                kcTokens.put(access, user);
                kcTokens.put("r:" + refresh, user);
                JsonObject t = new JsonObject();
                t.addProperty("access_token", access);
                // Keycloak issues signed JWT access tokens and rejects them once expired. Here
                // both tokens are random strings kept in kcTokens with no expiry, so the 300 and
                // 1800 seconds reported are never enforced.
                t.addProperty("expires_in", 300);
                t.addProperty("refresh_expires_in", 1800);
                t.addProperty("refresh_token", refresh);
                t.addProperty("token_type", "Bearer");
                return Resp.json(t);
            }
            case "userinfo": {
                String auth = r.header("Authorization");
                String user = auth != null && auth.startsWith("Bearer ") ? kcTokens.get(auth.substring(7)) : null;
                // Keycloak answers a bad token with 401 and an OAuth error. This body uses the
                // member API's result/errorCode shape instead.
                if (user == null) return Resp.json(401, result(false, 401, "invalid token"));
                JsonObject p = new JsonObject();
                // Keycloak's sub is the stored user id. Here it is a name-based UUID of the user
                // name, so the same name always yields the same sub, and the e-mail and locale are
                // built or fixed rather than stored.
                p.addProperty("sub", UUID.nameUUIDFromBytes(user.getBytes(StandardCharsets.UTF_8)).toString());
                p.addProperty("email_verified", true);
                p.addProperty("preferred_username", user);
                p.addProperty("name", user);
                p.addProperty("nickname", user);
                p.addProperty("given_name", user);
                p.addProperty("family_name", "");
                p.addProperty("email", user + "@example.com");
                p.addProperty("locale", "zh-TW");
                return Resp.json(p);
            }
            case "logout": {
                // Keycloak's logout ends the whole user session, invalidating every token of it.
                // Here only the refresh token and bearer token named in this request are dropped,
                // and other tokens issued to the same user keep working.
                String refresh = r.form().get("refresh_token");
                if (refresh != null) kcTokens.remove("r:" + refresh);
                String auth = r.header("Authorization");
                if (auth != null && auth.startsWith("Bearer ")) kcTokens.remove(auth.substring(7));
                return Resp.json("");
            }
            default:
                return Resp.notFound(r);
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }
}
