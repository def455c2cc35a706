// Stand-in for the maker's cloud, the device-management part: the members' device-management
// profiles (name, phone, roles with their permissions), task confirmation with a signature and
// spot checks with photos (multipart uploads), devices' maintenance records and the knowledge
// questions of device types. State from the "deviceManage" section of stubs/cloud/seed.json.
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

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceManageCloud implements CloudServer.Module {

    public static final int NOT_A_USER = 4031201;
    public static final int NO_PERMISSION = 4031202;
    public static final int TASK_NOT_FOUND = 4041201;
    public static final int DEVICE_NOT_FOUND = 4041202;
    public static final int TYPE_NOT_FOUND = 4041203;
    public static final int TASK_STATE = 4001201;
    public static final int BAD_UPLOAD = 4001202;

    /** Task status: 0 to handle, 1 handled, 2 confirmed. */
    private static final int HANDLED = 1;
    private static final int CONFIRMED = 2;
    private static final int MAX_EVALUATION = 150;
    private static final int MAX_PHOTOS = 3;

    private CloudServer cloud;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> roles = new LinkedHashMap<>();
    private final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, JsonObject> types = new LinkedHashMap<>();
    private JsonArray records;
    private JsonArray questions;

    /** One part of a multipart/form-data body. */
    private static final class Part {
        String name;
        String fileName;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    @Override
    public void register(CloudServer cloud, JsonObject seed) {
        this.cloud = cloud;
        index(seed, "users", "member_id", users);
        index(seed, "roles", "id", roles);
        index(seed, "tasks", "id", tasks);
        index(seed, "devices", "no", devices);
        index(seed, "device_types", "id", types);
        records = array(seed, "maintain_records");
        questions = array(seed, "questions");

        cloud.route("GET", "/v2/device-manage/members/{id}", r -> {
            JsonObject user = user(r);
            if (!str(user, "member_id").equals(r.param("id"))) {
                throw new ApiError(403, NO_PERMISSION, "no permission to read another member's profile");
            }
            JsonObject profile = new JsonObject();
            profile.addProperty("id", str(user, "member_id"));
            profile.addProperty("name", str(user, "name"));
            profile.addProperty("phone", str(user, "phone"));
            JsonArray userRoles = new JsonArray();
            for (JsonElement id : user.getAsJsonArray("roles")) {
                JsonObject role = roles.get(id.getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("id", str(role, "id"));
                item.addProperty("name", str(role, "name"));
                userRoles.add(item);
            }
            profile.add("roles", userRoles);
            return profile;
        });
        cloud.route("POST", "/v2/device-manage/tasks/ensure", r -> {
            JsonObject user = permitted(r, "ensure");
            List<Part> parts = multipart(r);
            List<JsonObject> chosen = tasks(parts, HANDLED, "is not handled yet or already confirmed");
            String evaluation = evaluation(parts, false);
            List<Part> sign = files(parts, "sign", 1, 1);
            for (JsonObject task : chosen) {
                task.addProperty("status", CONFIRMED);
                task.addProperty("confirmed_by", str(user, "member_id"));
                task.addProperty("evaluation", evaluation);
                task.addProperty("sign_bytes", sign.get(0).data.length);
            }
            cloud.log("device-manage: %s confirmed %d task(s)", str(user, "member_id"), chosen.size());
            return count(chosen.size());
        });
        cloud.route("POST", "/v2/device-manage/tasks/inspect", r -> {
            JsonObject user = permitted(r, "inspect");
            List<Part> parts = multipart(r);
            List<JsonObject> chosen = tasks(parts, CONFIRMED, "is not confirmed yet");
            for (JsonObject task : chosen) {
                if (task.has("inspection")) {
                    throw new ApiError(400, TASK_STATE, "task " + str(task, "id") + " has been spot-checked already");
                }
            }
            String qualified = text(parts, "qualified");
            if (!"true".equals(qualified) && !"false".equals(qualified)) {
                throw new ApiError(400, CloudServer.BAD_REQUEST, "qualified must be true or false");
            }
            String evaluation = evaluation(parts, true);
            List<Part> photos = files(parts, "image", 1, MAX_PHOTOS);
            for (JsonObject task : chosen) {
                JsonObject inspection = new JsonObject();
                inspection.addProperty("by", str(user, "member_id"));
                inspection.addProperty("qualified", Boolean.parseBoolean(qualified));
                inspection.addProperty("evaluation", evaluation);
                inspection.addProperty("photos", photos.size());
                task.add("inspection", inspection);
            }
            cloud.log("device-manage: %s spot-checked %d task(s)", str(user, "member_id"), chosen.size());
            return count(chosen.size());
        });
        cloud.route("GET", "/v2/device-manage/devices/{no}/maintain-records", r -> {
            user(r);
            if (!devices.containsKey(r.param("no"))) {
                throw new ApiError(404, DEVICE_NOT_FOUND, "device " + r.param("no") + " not found");
            }
            List<JsonObject> found = filter(records, e -> r.param("no").equals(str(e, "device_no")));
            // ISO-8601 UTC times sort as text
            found.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
            return list(found);
        });
        cloud.route("GET", "/v2/device-manage/device-types/{typeId}/questions", r -> {
            user(r);
            JsonObject type = types.get(r.param("typeId"));
            if (type == null) {
                throw new ApiError(404, TYPE_NOT_FOUND, "device type " + r.param("typeId") + " not found");
            }
            int category = r.queryInt("category", 1);
            JsonObject answer = list(filter(questions,
                    q -> r.param("typeId").equals(str(q, "type_id")) && q.get("category").getAsInt() == category));
            answer.add("type", type);
            return answer;
        });
    }

    /** A task's current state, e.g. for a test. */
    public JsonObject task(String id) {
        synchronized (cloud) {
            return tasks.get(id);
        }
    }

    private JsonObject user(Req r) {
        JsonObject user = users.get(cloud.member(r));
        if (user == null) throw new ApiError(403, NOT_A_USER, "not a device-management user");
        return user;
    }

    private JsonObject permitted(Req r, String permission) {
        JsonObject user = user(r);
        for (JsonElement id : user.getAsJsonArray("roles")) {
            for (JsonElement p : roles.get(id.getAsString()).getAsJsonArray("permissions")) {
                if (p.getAsString().equals(permission)) return user;
            }
        }
        throw new ApiError(403, NO_PERMISSION, "no permission to " + permission + " tasks");
    }

    /** The tasks the "task_id" parts name, each in the given status. */
    private List<JsonObject> tasks(List<Part> parts, int status, String wrongState) {
        List<JsonObject> chosen = new ArrayList<>();
        for (Part part : parts) {
            if (!"task_id".equals(part.name)) continue;
            JsonObject task = tasks.get(part.text());
            if (task == null) throw new ApiError(404, TASK_NOT_FOUND, "task " + part.text() + " not found");
            if (task.get("status").getAsInt() != status) {
                throw new ApiError(400, TASK_STATE, "task " + part.text() + " " + wrongState);
            }
            if (!chosen.contains(task)) chosen.add(task);
        }
        if (chosen.isEmpty()) throw new ApiError(400, CloudServer.BAD_REQUEST, "task_id required");
        return chosen;
    }

    private static String evaluation(List<Part> parts, boolean required) {
        String evaluation = text(parts, "evaluation");
        evaluation = evaluation == null ? "" : evaluation.trim();
        if (required && evaluation.isEmpty()) {
            throw new ApiError(400, CloudServer.BAD_REQUEST, "evaluation required");
        }
        if (evaluation.codePointCount(0, evaluation.length()) > MAX_EVALUATION) {
            throw new ApiError(400, CloudServer.BAD_REQUEST, "evaluation longer than " + MAX_EVALUATION);
        }
        return evaluation;
    }

    private static String text(List<Part> parts, String name) {
        for (Part part : parts) {
            if (name.equals(part.name)) return part.text();
        }
        return null;
    }

    /** The JPEG files of the parts with this name, between min and max of them. */
    private static List<Part> files(List<Part> parts, String name, int min, int max) {
        List<Part> files = new ArrayList<>();
        for (Part part : parts) {
            if (!name.equals(part.name)) continue;
            byte[] d = part.data;
            if (part.fileName == null || d.length < 3 || (d[0] & 0xff) != 0xff || (d[1] & 0xff) != 0xd8 || (d[2] & 0xff) != 0xff) {
                throw new ApiError(400, BAD_UPLOAD, name + " must be a JPEG image");
            }
            files.add(part);
        }
        if (files.size() < min || files.size() > max) {
            throw new ApiError(400, BAD_UPLOAD, "between " + min + " and " + max + " " + name + " file(s) required");
        }
        return files;
    }

    /** Splits a multipart/form-data body into its parts. */
    private static List<Part> multipart(Req r) {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.startsWith("multipart/form-data")) {
            throw new ApiError(400, CloudServer.BAD_REQUEST, "multipart/form-data body required");
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.bytes;
        List<Part> parts = new ArrayList<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headers = start + boundary.length + 2; // past the boundary's CRLF
            int next = indexOf(body, boundary, headers);
            if (next < 0 || headers > body.length) break;
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headers);
            Part part = new Part();
            String head = new String(body, headers, split - headers, StandardCharsets.UTF_8);
            part.name = attribute(head, "name");
            part.fileName = attribute(head, "filename");
            part.data = Arrays.copyOfRange(body, split + 4, next - 2); // without the CRLF before the boundary
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf("; " + name + "=\"");
        if (at < 0) return null;
        int from = at + name.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void index(JsonObject seed, String section, String key, Map<String, JsonObject> into) {
        for (JsonElement e : array(seed, section)) into.put(str(e.getAsJsonObject(), key), e.getAsJsonObject());
    }

    private static JsonObject count(int count) {
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        return answer;
    }
}
