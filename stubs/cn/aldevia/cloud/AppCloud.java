// Stand-in for the maker's cloud, the employee app's part: login (plain, captcha with RSA-wrapped
// AES, SSO), corporation lookup, reset mail, member info and password, push registrations,
// messages and plugins. State from the "app" section of stubs/cloud/seed.json.
package cn.aldevia.cloud;

import static cn.aldevia.cloud.CloudServer.array;
import static cn.aldevia.cloud.CloudServer.filter;
import static cn.aldevia.cloud.CloudServer.list;
import static cn.aldevia.cloud.CloudServer.str;

import cn.aldevia.cloud.CloudServer.ApiError;
import cn.aldevia.cloud.CloudServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class AppCloud implements CloudServer.Module {

    /**
     * Error codes sent with ApiError next to the HTTP status; the first three digits of each match
     * the status it is thrown with (400, 403 or 404).
     */
    public static final int CAPTCHA_WRONG = 4001002;
    public static final int ACCOUNT_WRONG = 4001003;
    public static final int SIGNATURE_WRONG = 4001004;
    public static final int OLD_PASSWORD_WRONG = 4001005;
    public static final int NO_PERMISSION = 4031001;
    public static final int MEMBER_NOT_FOUND = 4041001;
    public static final int EMAIL_NOT_FOUND = 4041002;
    public static final int MESSAGE_NOT_FOUND = 4041003;
    /**
     * Captcha codes are six characters drawn from these 31 (A to Z without I, L and O, then 2 to
     * 9), and encryptedLogin compares them ignoring case.
     */
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";

    /**
     * Set by register; pushes and memberById lock on this object, so register has to run before
     * either is called.
     */
    private CloudServer cloud;
    /**
     * memberById hands out the objects inside members, not copies, so the password route's change
     * lands in this array and the next login sees it.
     */
    private JsonArray members;
    private JsonArray corps;
    private JsonArray messages;
    private JsonArray plugins;
    private JsonArray resources;
    /**
     * Session id to captcha code. The image route only reads an entry; encryptedLogin removes it
     * on its first use, right or wrong, so every attempt needs a fresh captcha.
     */
    private final Map<String, String> captchas = new HashMap<>();
    /**
     * Key pairs by signature_id; encryptedLogin removes the pair before it decrypts anything, so
     * each key serves exactly one attempt, even a failed one.
     */
    private final Map<String, KeyPair> rsaKeys = new HashMap<>();
    /**
     * Every nonce accepted so far; it only grows, so a nonce is refused a second time even under a
     * new RSA key.
     */
    private final Set<String> nonces = new HashSet<>();
    /**
     * Push registrations per member id; a register or unregister call creates the member's list
     * when it is absent.
     */
    private final Map<String, JsonArray> pushes = new HashMap<>();

    /**
     * Takes the seed arrays and binds every route to a handler; the handlers share the maps above,
     * so state carries from one request to the next until the server stops.
     */
    @Override
    public void register(CloudServer cloud, JsonObject seed) {
        this.cloud = cloud;
        members = array(seed, "members");
        corps = array(seed, "corps");
        messages = array(seed, "messages");
        plugins = array(seed, "plugins");
        resources = array(seed, "resources");

        // A corp_id missing from the body gives null, which lets login accept the member from any
        // corp.
        cloud.route("POST", "/v2/corp_auth", r -> {
            JsonObject b = r.json();
            return login(str(b, "account"), str(b, "password"), str(b, "corp_id"));
        });
        // The SSO route reads username instead of account and always passes a null corp, so it
        // never narrows by corp.
        cloud.route("POST", "/v2/sso/appLogin", r -> login(str(r.json(), "username"), str(r.json(), "password"), null));
        cloud.route("GET", "/v2/corp_auth/captcha", this::captcha);
        // Reading the image leaves the code in captchas, so the image can be fetched any number of
        // times before the login uses it.
        cloud.route("GET", "/v2/captcha/{session_id}", r -> {
            String code = captchas.get(r.param("session_id"));
            if (code == null) throw new ApiError(404, CloudServer.NOT_FOUND, "captcha expired");
            return captchaImage(code);
        });
        // Every call makes a new 1024-bit pair from the server's random source and answers its
        // X.509-encoded public key in Base64 with the id the login must send back.
        cloud.route("GET", "/v2/corp_auth/rsa", r -> {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024, cloud.random());
            KeyPair pair = generator.generateKeyPair();
            String id = cloud.randomHex(8);
            rsaKeys.put(id, pair);
            JsonObject o = new JsonObject();
            o.addProperty("public_key", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            o.addProperty("signature_id", id);
            return o;
        });
        cloud.route("POST", "/v2/corp_auth/encrypted", this::encryptedLogin);
        cloud.route("POST", "/v2/corp_virtual", this::corpsOf);
        cloud.route("POST", "/v2/user/password/reset_mail", this::resetMail);
        cloud.route("PUT", "/v2/user/password", r -> {
            JsonObject me = memberById(cloud.member(r));
            JsonObject b = r.json();
            // A missing old_password reads as null, which never equals the stored password, so it
            // fails as a wrong old password.
            if (!str(me, "password").equals(str(b, "old_password"))) {
                throw new ApiError(400, OLD_PASSWORD_WRONG, "原密码错误");
            }
            String next = str(b, "new_password");
            // This check comes after the old-password check, so a wrong old password is reported
            // even when the new one is empty too.
            if (next == null || next.isEmpty()) throw new ApiError(400, CloudServer.BAD_REQUEST, "新密码不能为空");
            me.addProperty("password", next);
            cloud.log("password changed: member %s", str(me, "id"));
            return null;
        });
        cloud.route("GET", "/v2/corp/member/{member_id}", r -> {
            JsonObject me = memberById(cloud.member(r));
            JsonObject target = memberById(r.param("member_id"));
            // A member of another corp gets the same 404 as an unknown id.
            if (target == null || !str(target, "corp_id").equals(str(me, "corp_id"))) {
                throw new ApiError(404, MEMBER_NOT_FOUND, "成员不存在");
            }
            // The copy lets the password be dropped from the answer without removing it from the
            // seed member.
            JsonObject o = target.deepCopy();
            o.remove("password");
            return o;
        });
        cloud.route("POST", "/v2/user/{user_id}/push/register", r -> {
            String me = cloud.member(r);
            // Only the member whose token made the request may register under that path id; any
            // other id gets 403.
            if (!me.equals(r.param("user_id"))) throw new ApiError(403, NO_PERMISSION, "无权操作");
            JsonObject b = r.json();
            JsonArray list = pushes.computeIfAbsent(me, k -> new JsonArray());
            // asList is a view of the stored array, so removeIf drops an older entry with the same
            // device_token there and the new body is appended last, one entry per device.
            list.asList().removeIf(p -> str(p.getAsJsonObject(), "device_token").equals(str(b, "device_token")));
            list.add(b);
            cloud.log("push registered: member %s device %s type %s", me, str(b, "device_token"), str(b, "push_type"));
            return null;
        });
        // A device unregisters by member, app and push type; the app calls it while logging out,
        // after its token is gone, so no token is asked for.
        cloud.route("POST", "/v2/user/{user_id}/push/unregister", r -> {
            JsonObject b = r.json();
            JsonArray list = pushes.computeIfAbsent(r.param("user_id"), k -> new JsonArray());
            // Every registration with both the same app_id and the same push_type is removed,
            // whatever its device.
            list.asList().removeIf(p -> str(p.getAsJsonObject(), "app_id").equals(str(b, "app_id"))
                    && str(p.getAsJsonObject(), "push_type").equals(str(b, "push_type")));
            cloud.log("push unregistered: member %s app %s type %s", r.param("user_id"), str(b, "app_id"), str(b, "push_type"));
            return null;
        });
        cloud.route("GET", "/v2/messages", r -> {
            List<JsonObject> all = messagesOf(cloud.member(r), r.query("application"), m -> true);
            int offset = Math.max(0, r.queryInt("offset", 0));
            int limit = Math.max(0, r.queryInt("limit", 20));
            // Negative offset or limit is raised to 0 and the bounds are clipped to the list; with
            // 25 messages, offset 20 and limit 20 give subList(20, 25), five items, and count 25.
            JsonObject page = list(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
            page.addProperty("count", all.size()); // the total, not the page's size
            return data(page);
        });
        // Ignores any application query and answers every message of the member, newest first.
        cloud.route("GET", "/v2/messages/all", r -> data(list(messagesOf(cloud.member(r), null, m -> true))));
        cloud.route("GET", "/v2/messages/unread", r ->
                data(list(messagesOf(cloud.member(r), r.query("application"), m -> m.get("status").getAsInt() == 0))));
        cloud.route("PUT", "/v2/messages/{message_id}/read", r -> {
            String me = cloud.member(r);
            // The loop returns on its first match, so it works as a lookup; only the caller's own
            // messages are searched, so another member's message id falls through to 404.
            for (JsonObject m : messagesOf(me, null, x -> str(x, "id").equals(r.param("message_id")))) {
                m.addProperty("status", 1);
                return data(m);
            }
            throw new ApiError(404, MESSAGE_NOT_FOUND, "消息不存在");
        });
        cloud.route("GET", "/v2/plugins/new", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : pluginsOf(cloud.member(r), r.query("terminal"))) {
                JsonObject o = new JsonObject();
                o.add("plugin_id", p.get("id"));
                // A key missing from the seed plugin comes out as JSON null, since Gson's add
                // stores JsonNull for a null value.
                for (String k : new String[]{"name", "plugin", "order", "personalized_link"}) o.add(k, p.get(k));
                list.add(o);
            }
            return plugins(list);
        });
        cloud.route("GET", "/v2/plugins/resources/corp", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : pluginsOf(cloud.member(r), r.query("terminal"))) {
                // When plugin_id is given only that plugin's resources are listed; a plugin_id
                // that is not enabled for the corp gives an empty list.
                String only = r.query("plugin_id");
                if (only != null && !only.equals(str(p, "id"))) continue;
                for (JsonObject res : resourcesOf(p)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(res, "id"));
                    o.addProperty("plugin_id", str(p, "id"));
                    o.addProperty("plugin", str(p, "plugin"));
                    o.addProperty("name", str(res, "name"));
                    JsonObject data = new JsonObject();
                    // The icon link points back at this server's /v2/icon route, so the client can
                    // load it from the same base URL.
                    data.addProperty("icon", r.baseUrl() + "v2/icon/" + str(res, "id"));
                    data.addProperty("route", str(res, "route"));
                    // The parameter object is sent as JSON text inside a string, not as a nested
                    // object.
                    if (res.has("parameter")) data.addProperty("parameter", res.get("parameter").toString());
                    o.add("data", data);
                    list.add(o);
                }
            }
            return plugins(list);
        });
        cloud.route("POST", "/v2/plugins", this::oldPlugins);
        // Because & binds before |, the hash is masked to 0x7F7F7F first, which keeps red, green
        // and blue each at 127 or less; Color(int) reads only those 24 bits, so the same id always
        // gets the same colour.
        cloud.route("GET", "/v2/icon/{id}", r -> png(48, 48, new Color(0xFF000000 | r.param("id").hashCode() & 0x7F7F7F), null));
    }

    /** The push registrations of a member (push_type, app_id, device_token, config). */
    public JsonArray pushes(String memberId) {
        // The deep copy lets a test look at the list without seeing later changes or altering the
        // server's state; an unknown member gives an empty array.
        synchronized (cloud) {
            return pushes.getOrDefault(memberId, new JsonArray()).deepCopy();
        }
    }

    /** A member of the seed (id, corp_id, name, email, phone, password), or null. */
    public JsonObject memberById(String id) {
        // A null or unknown id matches no member and gives null.
        synchronized (cloud) {
            for (JsonElement e : members) {
                if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
            }
            return null;
        }
    }

    private JsonObject login(String account, String password, String corpId) {
        for (JsonElement e : members) {
            JsonObject m = e.getAsJsonObject();
            // The account matches an email ignoring case or a phone exactly; the first member in
            // seed order that matches account, corp and password wins, so one email in two corps
            // with the same password logs into the earlier corp unless corp_id is given.
            boolean isAccount = account != null && (account.equalsIgnoreCase(str(m, "email")) || account.equals(str(m, "phone")));
            if (isAccount && (corpId == null || corpId.equals(str(m, "corp_id"))) && str(m, "password").equals(password)) {
                // issueTokens answers the access token first and the refresh token second, as the
                // two properties below read them.
                String[] tokens = cloud.issueTokens(str(m, "id"));
                cloud.log("login: %s member %s corp %s", account, str(m, "id"), str(m, "corp_id"));
                JsonObject o = new JsonObject();
                o.addProperty("access_token", tokens[0]);
                o.addProperty("refresh_token", tokens[1]);
                o.addProperty("member_id", str(m, "id"));
                o.addProperty("corp_id", str(m, "corp_id"));
                return o;
            }
        }
        cloud.log("login refused: %s", account);
        throw new ApiError(400, ACCOUNT_WRONG, "账号或密码错误");
    }

    private Object captcha(Req r) {
        String session = cloud.randomHex(12);
        StringBuilder code = new StringBuilder();
        // Six draws of nextInt(31) pick characters from CAPTCHA_CHARS.
        for (int i = 0; i < 6; i++) code.append(CAPTCHA_CHARS.charAt(cloud.random().nextInt(CAPTCHA_CHARS.length())));
        captchas.put(session, code.toString());
        String url = r.baseUrl() + "v2/captcha/" + session;
        // The code itself goes to the log, so a test can read it without looking at the image.
        cloud.log("captcha: session %s code %s image %s", session, code, url);
        JsonObject o = new JsonObject();
        o.addProperty("captcha_url", url);
        o.addProperty("session_id", session);
        return o;
    }

    /**
     * signature = RSA(public key of signature_id, "aesKey&nonce"), Base64; encrypt_data =
     * AES/ECB/PKCS5(aesKey as UTF-8 bytes, the login request as JSON), Base64.
     */
    private Object encryptedLogin(Req r) {
        JsonObject b = r.json();
        // The pair is removed before anything is checked, so a bad signature still uses up this
        // signature_id.
        KeyPair pair = rsaKeys.remove(str(b, "signature_id"));
        JsonObject request;
        try {
            if (pair == null) throw new IllegalArgumentException("unknown signature id");
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            // split with a limit of 2 cuts at the first & only, so "k&n&x" gives the key "k" and
            // the nonce "n&x".
            String[] keyAndNonce = new String(rsa.doFinal(Base64.getDecoder().decode(str(b, "signature"))), StandardCharsets.UTF_8).split("&", 2);
            // The nonce must equal the body's nonce and be new; add runs last, so a mismatched
            // nonce is not recorded.
            if (keyAndNonce.length != 2 || !keyAndNonce[1].equals(str(b, "nonce")) || !nonces.add(keyAndNonce[1])) {
                throw new IllegalArgumentException("nonce mismatch or reused");
            }
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The AES key is the UTF-8 bytes of the key text, so it must come to 16, 24 or 32
            // bytes; any other length throws and is caught below.
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyAndNonce[0].getBytes(StandardCharsets.UTF_8), "AES"));
            String plain = new String(aes.doFinal(Base64.getDecoder().decode(str(b, "encrypt_data"))), StandardCharsets.UTF_8);
            request = JsonParser.parseString(plain).getAsJsonObject();
        } catch (Exception e) {
            cloud.log("encrypted login refused: %s", e.getMessage());
            throw new ApiError(400, SIGNATURE_WRONG, "签名校验失败");
        }
        // String.valueOf turns a missing session_id into the text "null"; the entry is removed
        // before the comparison, so a wrong code still uses up the captcha.
        String expected = captchas.remove(String.valueOf(str(request, "session_id")));
        if (expected == null || !expected.equalsIgnoreCase(str(request, "captcha_code"))) {
            cloud.log("captcha refused: session %s", str(request, "session_id"));
            throw new ApiError(400, CAPTCHA_WRONG, "图形验证码错误");
        }
        // The corp_id inside the decrypted request, not the outer body, narrows the login.
        return login(str(request, "account"), str(request, "password"), str(request, "corp_id"));
    }

    private Object corpsOf(Req r) {
        JsonObject b = r.json();
        int type = b.has("type") ? b.get("type").getAsInt() : 0;
        // type 1 looks members up by email and 2 by phone; any other type, or a body without that
        // field, is refused with 400.
        String key = type == 1 ? "email" : type == 2 ? "phone" : null;
        if (key == null || str(b, key) == null) throw new ApiError(400, CloudServer.BAD_REQUEST, "type must be 1 (email) or 2 (phone)");
        List<JsonObject> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : members) {
            JsonObject m = e.getAsJsonObject();
            // seen lets each corp appear once even when several of its members share the email or
            // phone; an unknown corp id makes corp throw 404.
            if (str(b, key).equalsIgnoreCase(str(m, key)) && seen.add(str(m, "corp_id"))) {
                JsonObject corp = corp(str(m, "corp_id"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(corp, "id"));
                o.addProperty("name", str(corp, "name"));
                found.add(o);
            }
        }
        return list(found);
    }

    private Object resetMail(Req r) {
        JsonObject b = r.json();
        for (JsonElement e : members) {
            JsonObject m = e.getAsJsonObject();
            String corpId = str(b, "corp_id");
            // The first member with that email, in any letter case, in the given corp, or in any
            // corp when corp_id is absent, gets a code.
            if (str(m, "email").equalsIgnoreCase(String.valueOf(str(b, "email"))) && (corpId == null || corpId.equals(str(m, "corp_id")))) {
                // nextInt(1000000) padded to six digits, so 42 becomes 000042; the code is only
                // logged and not stored.
                String code = String.format("%06d", cloud.random().nextInt(1000000));
                cloud.log("mail to %s: 重置密码验证码 %s (corp %s), 30 分钟内有效", str(m, "email"), code, str(m, "corp_id"));
                return null;
            }
        }
        throw new ApiError(404, EMAIL_NOT_FOUND, "该邮箱未注册");
    }

    /** The old plugin API: a page of the corp's plugins matching the query's {"$eq": value} terms. */
    private Object oldPlugins(Req r) {
        String member = cloud.member(r);
        JsonObject b = r.json();
        JsonObject query = b.has("query") && b.get("query").isJsonObject() ? b.getAsJsonObject("query") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : corpPlugins(member)) {
            boolean match = true;
            // Every term must hold: a term that is not an object with "$eq", or names a field the
            // plugin lacks, fails the plugin, and an empty query keeps all of them.
            for (Map.Entry<String, JsonElement> term : query.entrySet()) {
                JsonElement want = term.getValue().isJsonObject() ? term.getValue().getAsJsonObject().get("$eq") : null;
                match &= want != null && p.has(term.getKey()) && sameValue(p.get(term.getKey()), want);
            }
            if (match) found.add(p);
        }
        // Missing offset and limit default to 0 and 20; count below still gives the number of all
        // matches.
        int offset = b.has("offset") ? b.get("offset").getAsInt() : 0;
        int limit = b.has("limit") ? b.get("limit").getAsInt() : 20;
        JsonArray list = new JsonArray();
        for (JsonObject p : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "plugin", "order"}) o.add(k, p.get(k));
            JsonObject config = new JsonObject();
            JsonObject app = new JsonObject();
            app.add("home_page", p.get("personalized_link"));
            config.add("app", app);
            JsonArray modules = new JsonArray();
            // A module's order is its position among the plugin's resources in seed order, from 0,
            // not a value from the seed.
            int order = 0;
            for (JsonObject res : resourcesOf(p)) {
                JsonObject m = new JsonObject();
                m.addProperty("id", str(res, "id"));
                m.addProperty("name", str(res, "name"));
                m.addProperty("icon", r.baseUrl() + "v2/icon/" + str(res, "id"));
                m.addProperty("order", order++);
                m.addProperty("available", res.has("available") ? res.get("available").getAsInt() : 0);
                m.addProperty("exception_tips", str(res, "exception_tips"));
                JsonObject route = new JsonObject();
                route.addProperty("path", str(res, "route"));
                // When a resource has a parameter object its url is copied to route.url and the
                // whole object is added as JSON text.
                JsonObject parameter = res.has("parameter") ? res.getAsJsonObject("parameter") : null;
                if (parameter != null) {
                    route.addProperty("url", str(parameter, "url"));
                    route.addProperty("parameter", parameter.toString());
                }
                m.add("route", route);
                modules.add(m);
            }
            config.add("modules", modules);
            o.add("config", config);
            list.add(o);
        }
        JsonObject answer = plugins(list);
        // count is the number of matches before paging, not the size of this page.
        answer.addProperty("count", found.size());
        return answer;
    }

    private static boolean sameValue(JsonElement have, JsonElement want) {
        // Numbers compare by value, so 1 and 1.0 match; everything else goes to Gson's equals,
        // where the string "1" does not match the number 1.
        if (have.isJsonPrimitive() && want.isJsonPrimitive() && have.getAsJsonPrimitive().isNumber() && want.getAsJsonPrimitive().isNumber()) {
            return have.getAsDouble() == want.getAsDouble();
        }
        return have.equals(want);
    }

    /** The enabled plugins of the member's corp, by order; terminal filters when given. */
    private List<JsonObject> pluginsOf(String member, String terminal) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : corpPlugins(member)) {
            // A plugin needs enable true; a given terminal must equal the plugin's terminal
            // exactly.
            if (p.get("enable").getAsBoolean() && (terminal == null || terminal.equals(str(p, "terminal")))) list.add(p);
        }
        return list;
    }

    private List<JsonObject> corpPlugins(String member) {
        // The corp's plugins array lists plugin ids, and contains compares JSON elements, so the
        // ids there must have the same JSON type as the plugins' own ids.
        JsonArray ids = corp(str(memberById(member), "corp_id")).getAsJsonArray("plugins");
        List<JsonObject> list = filter(plugins, p -> ids.contains(p.get("id")));
        // List.sort is stable, so plugins with the same order keep their seed order.
        list.sort(Comparator.comparingInt(p -> p.get("order").getAsInt()));
        return list;
    }

    private List<JsonObject> resourcesOf(JsonObject plugin) {
        // Resources keep their seed order, which the old plugin API turns into module order.
        return filter(resources, res -> str(res, "plugin_id").equals(str(plugin, "id")));
    }

    /** A member's messages, newest first, of one application when given. */
    private List<JsonObject> messagesOf(String member, String application, Predicate<JsonObject> filter) {
        List<JsonObject> list = filter(messages, m -> str(m, "member_id").equals(member)
                && (application == null || application.equals(str(m, "application"))) && filter.test(m));
        // create_time values are compared as text, so newest first holds only when the timestamps
        // sort as strings, for example with the same width and format.
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "create_time")).reversed());
        return list;
    }

    private JsonObject corp(String id) {
        for (JsonElement e : corps) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        // An unknown corp id ends the request with 404 and NOT_FOUND.
        throw new ApiError(404, CloudServer.NOT_FOUND, "企业不存在");
    }

    /** {"data": value} */
    private static JsonObject data(JsonObject value) {
        JsonObject o = new JsonObject();
        o.add("data", value);
        return o;
    }

    private static JsonObject plugins(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("plugins", list);
        return o;
    }

    /** A 120x40 PNG showing the code. */
    private static byte[] captchaImage(String code) throws IOException {
        // Drawn on a light blue background in 24-point bold monospace.
        return png(120, 40, new Color(0xE8F0FE), code);
    }

    private static byte[] png(int width, int height, Color background, String text) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, width, height);
        if (text != null) {
            // Drawing text can fail when the machine has no fonts, so the whole text step is
            // guarded and the background alone is still encoded.
            try {
                g.setColor(new Color(0x1A3D8F));
                g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
                // The baseline at 29 of 40 pixels keeps the 24-point glyphs inside the image.
                g.drawString(text, 12, 29);
            } catch (Throwable noFonts) {
                // a machine without fonts gets the plain image; the code is in the log
            }
        }
        // The graphics context is released before the image is encoded; the image keeps what was
        // drawn.
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
