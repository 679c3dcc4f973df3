// Stand-in for the cloud server behind the device SDK: answers each API from the data file stubs/cloud-data.json and records what was sent.
package com.calverex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.bean.ApiBean;
import com.calverex.smart.android.network.bean.ApiResponeBean;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;

/**
 * The data file (path: system property {@code standin.data}, else {@code stubs/cloud-data.json} under the
 * working directory) holds "accounts", "devices", "groups", "gatewayFrames" and "apis". An entry of
 * "apis" is looked up by "name@version", then by "name"; it is an answer object ({"result": ...} or
 * {"errorCode": ..., "errorMsg": ...}, {"signIn": true} or {"passwordCheck": true}) or a list of such
 * objects, each with an optional "when" object that must match the posted values. A name the file lacks
 * fails with {@link #UNKNOWN_API}. A token answer (a result object with a "token") carries the server's
 * own RSA public key ("publicKey" modulus and "exponent", decimal); a password sent with "ifencrypt" 1 is
 * decrypted with its private key (RSA/ECB/PKCS1Padding, hex text) before it is checked.
 */
public final class CloudServer {
    public static final String UNKNOWN_API = "API_OR_API_VERSION_WRONG";
    public static final String SESSION_LOSS = "USER_SESSION_LOSS";
    public static final String SESSION_INVALID = "USER_SESSION_INVALID";
    public static final String PASSWORD_WRONG = "USER_PASSWD_WRONG";
    public static final String PARSE_ERROR = "RESULT_PARSE_FAILED";
    public static final String BATCH_API = "thing.m.api.batch.invoke";

    /** One call as it was sent. */
    public static final class Sent {
        public final String apiName;
        public final String apiVersion;
        public final Map<String, Object> postData;
        public final boolean answered;

        Sent(String apiName, String apiVersion, Map<String, Object> postData, boolean answered) {
            this.apiName = apiName;
            this.apiVersion = apiVersion;
            this.postData = postData;
            this.answered = answered;
        }

        @Override
        public String toString() {
            return apiName + "@" + apiVersion + " " + JSON.toJSONString(postData) + (answered ? "" : " (failed)");
        }
    }

    private static CloudServer instance;

    private final File file;
    private JSONObject data;
    private final List<Sent> sent = new ArrayList<>();
    /** The signed-in user's session id; null when nobody is signed in. */
    private volatile String sessionId;
    /** The server's own RSA key pair: token answers carry its public key. */
    private final KeyPair keyPair;

    private CloudServer(File file) {
        this.file = file;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        reload();
    }

    public static synchronized CloudServer get() {
        if (instance == null) {
            String path = System.getProperty("standin.data");
            File file = path != null ? new File(path) : new File(System.getProperty("user.dir"), "stubs/cloud-data.json");
            instance = new CloudServer(file);
        }
        return instance;
    }

    /** Reads the data file again (after it was edited). */
    public synchronized void reload() {
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            data = null;
        }
        if (data == null) {
            data = new JSONObject();
        }
    }

    public File file() {
        return file;
    }

    public synchronized JSONObject data() {
        return data;
    }

    /** The data file's section {@code name}, an empty object when absent. */
    public synchronized JSONObject section(String name) {
        JSONObject section = data.getJSONObject(name);
        return section == null ? new JSONObject() : section;
    }

    /** The data file's list {@code name}, an empty list when absent. */
    public synchronized JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        return list == null ? new JSONArray() : list;
    }

    /** What was sent so far, oldest first. */
    public List<Sent> sent() {
        synchronized (sent) {
            return Collections.unmodifiableList(new ArrayList<>(sent));
        }
    }

    public void clearSent() {
        synchronized (sent) {
            sent.clear();
        }
    }

    public void openSession(String sid) {
        sessionId = sid == null ? "" : sid;
    }

    public void closeSession() {
        sessionId = null;
    }

    public boolean hasSession() {
        return sessionId != null;
    }

    /** Answers one request. */
    public BusinessResponse call(ThingApiParams params) {
        Map<String, Object> post = new HashMap<>(params.getPostData());
        BusinessResponse response = new BusinessResponse();
        response.setApiName(params.getApiName());
        response.setT(System.currentTimeMillis());
        if (params.isSessionRequire() && !hasSession()) {
            fail(response, SESSION_LOSS, "no signed-in session for " + params.getApiName());
        } else if (BATCH_API.equals(params.getApiName()) && find(BATCH_API, params.getApiVersion()) == null) {
            response.setSuccess(true);
            response.setResult(JSON.toJSONString(batch(post.get("apis")), SerializerFeature.WriteMapNullValue));
        } else {
            answer(params.getApiName(), params.getApiVersion(), post, response);
        }
        record(params.getApiName(), params.getApiVersion(), post, response.isSuccess());
        return response;
    }

    private List<ApiResponeBean> batch(Object apis) {
        List<ApiResponeBean> answers = new ArrayList<>();
        if (!(apis instanceof List)) {
            return answers;
        }
        for (Object item : (List<?>) apis) {
            if (!(item instanceof ApiBean)) {
                continue;
            }
            ApiBean bean = (ApiBean) item;
            BusinessResponse one = new BusinessResponse();
            answer(bean.getA(), bean.getV(), bean.getParams(), one);
            ApiResponeBean answer = new ApiResponeBean();
            answer.setApi(bean.getA());
            answer.setV(bean.getV());
            answer.setSuccess(one.isSuccess());
            answer.setResult(one.getResult());
            answer.setErrorCode(one.getErrorCode());
            answer.setErrorMsg(one.getErrorMsg());
            answer.setT(System.currentTimeMillis());
            answers.add(answer);
        }
        return answers;
    }

    private void answer(String apiName, String version, Map<String, Object> post, BusinessResponse response) {
        Object entry = find(apiName, version);
        if (entry == null) {
            fail(response, UNKNOWN_API, "no answer for " + apiName + " " + version + " in " + file);
            return;
        }
        JSONObject chosen = choose(entry, post);
        if (chosen == null) {
            fail(response, UNKNOWN_API, "no case of " + apiName + " matches what was sent");
        } else if (chosen.getBooleanValue("signIn")) {
            signIn(post, response);
        } else if (chosen.getBooleanValue("passwordCheck")) {
            passwordCheck(post, response);
        } else if (chosen.containsKey("errorCode")) {
            fail(response, chosen.getString("errorCode"), chosen.getString("errorMsg"));
        } else {
            response.setSuccess(true);
            Object result = withPublicKey(chosen.get("result"));
            response.setResult(result == null ? null : JSON.toJSONString(result, SerializerFeature.WriteMapNullValue));
        }
    }

    private synchronized Object find(String apiName, String version) {
        JSONObject apis = data.getJSONObject("apis");
        if (apis == null) {
            return null;
        }
        Object entry = apis.get(apiName + "@" + version);
        return entry != null ? entry : apis.get(apiName);
    }

    private static JSONObject choose(Object entry, Map<String, Object> post) {
        if (entry instanceof JSONObject) {
            return matches(((JSONObject) entry).getJSONObject("when"), post) ? (JSONObject) entry : null;
        }
        if (entry instanceof JSONArray) {
            for (Object item : (JSONArray) entry) {
                if (item instanceof JSONObject && matches(((JSONObject) item).getJSONObject("when"), post)) {
                    return (JSONObject) item;
                }
            }
        }
        return null;
    }

    private static boolean matches(JSONObject when, Map<String, Object> post) {
        if (when == null) {
            return true;
        }
        for (Map.Entry<String, Object> condition : when.entrySet()) {
            if (!Objects.equals(String.valueOf(condition.getValue()), String.valueOf(post.get(condition.getKey())))) {
                return false;
            }
        }
        return true;
    }

    /** A token answer (a result object with a "token") with the server's RSA public key. */
    private Object withPublicKey(Object result) {
        if (!(result instanceof JSONObject) || !((JSONObject) result).containsKey("token")) {
            return result;
        }
        RSAPublicKey key = (RSAPublicKey) keyPair.getPublic();
        JSONObject token = ((JSONObject) result).clone();
        token.put("publicKey", key.getModulus().toString());
        token.put("exponent", key.getPublicExponent().toString());
        return token;
    }

    /** The password hash sent: as it is, or decrypted when "ifencrypt" is 1; null when there is none. */
    private String sentHash(Map<String, Object> post) {
        Object passwd = post.get("passwd");
        if (passwd == null) {
            return null;
        }
        if (!"1".equals(String.valueOf(post.get("ifencrypt")))) {
            return String.valueOf(passwd).trim();
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(cipher.doFinal(HexFormat.of().parseHex(String.valueOf(passwd))), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Checks the password hash sent against the signed-in account's: answers true, else {@link #PASSWORD_WRONG}. */
    private void passwordCheck(Map<String, Object> post, BusinessResponse response) {
        String hash = sentHash(post);
        for (Object item : list("accounts")) {
            JSONObject account = (JSONObject) item;
            JSONObject user = account.getJSONObject("user");
            if (user != null && Objects.equals(sessionId, user.getString("sid"))) {
                if (hash != null && hash.equals(account.getString("passwordHash"))) {
                    response.setSuccess(true);
                    response.setResult("true");
                    return;
                }
                break;
            }
        }
        fail(response, PASSWORD_WRONG, "password wrong");
    }

    /** Checks the account and the password hash the login code sent; opens no session by itself. */
    private void signIn(Map<String, Object> post, BusinessResponse response) {
        String name = firstOf(post, "email", "mobile", "username", "userName", "uid", "phone");
        String hash = sentHash(post);
        for (Object item : list("accounts")) {
            JSONObject account = (JSONObject) item;
            boolean sameName = name != null && (name.equals(account.getString("username"))
                    || name.equals(account.getString("email")) || name.equals(account.getString("mobile")));
            if (!sameName) {
                continue;
            }
            String countryCode = account.getString("countryCode");
            if (countryCode != null && post.get("countryCode") != null && !countryCode.equals(String.valueOf(post.get("countryCode")))) {
                continue;
            }
            if (hash != null && hash.equals(account.getString("passwordHash"))) {
                response.setSuccess(true);
                response.setResult(JSON.toJSONString(account.getJSONObject("user")));
                return;
            }
            break;
        }
        fail(response, PASSWORD_WRONG, "account or password wrong");
    }

    private static String firstOf(Map<String, Object> post, String... keys) {
        for (String key : keys) {
            if (post.get(key) != null) {
                return String.valueOf(post.get(key));
            }
        }
        return null;
    }

    private static void fail(BusinessResponse response, String code, String message) {
        response.setSuccess(false);
        response.setErrorCode(code);
        response.setErrorMsg(message);
    }

    /** Records a call that went elsewhere than Business (device commands, SDK managers). */
    public void record(String apiName, String version, Map<String, Object> post, boolean answered) {
        synchronized (sent) {
            sent.add(new Sent(apiName, version, post, answered));
        }
    }
}
