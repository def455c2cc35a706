// Stand-in for the maker's cloud, the IPC camera part: organizations, projects, live streams with
// their keep-alive, and playback events by device and time. State from the "ipc" section of
// stubs/cloud/seed.json (times there are local times of Asia/Shanghai).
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

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IpcCloud implements CloudServer.Module {

    public static final int DEVICE_OFFLINE = 4001101;
    public static final int DEVICE_KEY_WRONG = 4031101;
    public static final int DEVICE_NOT_FOUND = 4041101;
    public static final int STREAM_NOT_FOUND = 4041102;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter SEED_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:00");
    private static final long STREAM_SECONDS = 60;

    private CloudServer cloud;
    private JsonArray organizations;
    private JsonArray projects;
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    /** stream id -> {device_id, expire_at} */
    private final Map<String, JsonObject> streams = new HashMap<>();

    @Override
    public void register(CloudServer cloud, JsonObject seed) {
        this.cloud = cloud;
        organizations = array(seed, "organizations");
        projects = array(seed, "projects");
        for (JsonElement d : array(seed, "devices")) devices.put(str(d.getAsJsonObject(), "device_id"), d.getAsJsonObject());
        for (JsonElement e : array(seed, "events")) events.add(e.getAsJsonObject());
        events.sort(Comparator.comparingLong(e -> millis(str(e, "time"))));
        cloud.route("GET", "/v2/ipc/organizations", r -> {
            int type = r.queryInt("type", 0);
            return list(filter(organizations, o -> o.get("enable").getAsBoolean() && (type == 0 || o.get("type").getAsInt() == type)));
        });
        cloud.route("POST", "/v2/ipc/projects", r -> {
            JsonArray ids = r.json().getAsJsonArray("organization_ids");
            if (ids == null || ids.size() == 0) throw new ApiError(400, CloudServer.BAD_REQUEST, "organization_ids required");
            return list(filter(projects, p -> ids.contains(p.get("organization_id"))));
        });
        cloud.route("POST", "/v2/ipc/devices/{device_id}/live", this::live);
        cloud.route("POST", "/v2/ipc/live/{stream_id}/keepalive", r -> {
            JsonObject stream = streams.get(r.param("stream_id"));
            if (stream == null || stream.get("expire_at").getAsLong() < System.currentTimeMillis()) {
                throw new ApiError(404, STREAM_NOT_FOUND, "stream closed");
            }
            stream.addProperty("expire_at", System.currentTimeMillis() + STREAM_SECONDS * 1000);
            return streamAnswer(r, r.param("stream_id"));
        });
        cloud.route("POST", "/v2/ipc/events", r -> list(page(r)));
        cloud.route("POST", "/v2/ipc/events/timer_shaft", r -> {
            Map<String, JsonArray> blocks = new LinkedHashMap<>();
            for (JsonObject e : page(r)) {
                String label = HOUR.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(e.get("time").getAsLong()), ZONE));
                blocks.computeIfAbsent(label, k -> new JsonArray()).add(e);
            }
            List<JsonObject> shafts = new ArrayList<>();
            blocks.forEach((label, list) -> {
                JsonObject shaft = new JsonObject();
                shaft.addProperty("timer_shaft", label);
                shaft.add("events", list);
                shafts.add(shaft);
            });
            return list(shafts);
        });
    }

    private Object live(Req r) {
        JsonObject device = devices.get(r.param("device_id"));
        if (device == null) throw new ApiError(404, DEVICE_NOT_FOUND, "设备不存在");
        if (!device.get("online").getAsBoolean()) throw new ApiError(400, DEVICE_OFFLINE, "设备离线");
        String id = cloud.randomHex(8);
        JsonObject stream = new JsonObject();
        stream.addProperty("device_id", str(device, "device_id"));
        stream.addProperty("expire_at", System.currentTimeMillis() + STREAM_SECONDS * 1000);
        streams.put(id, stream);
        cloud.log("live stream %s opened for device %s", id, str(device, "device_id"));
        return streamAnswer(r, id);
    }

    private JsonObject streamAnswer(Req r, String id) {
        JsonObject device = devices.get(str(streams.get(id), "device_id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("stream_id", id);
        answer.addProperty("url", r.baseUrl() + str(device, "stream") + "?session=" + id);
        answer.addProperty("expire_in", STREAM_SECONDS);
        return answer;
    }

    /** The device's events in [start_time, end_time], oldest first, paged by offset and limit. */
    private List<JsonObject> page(Req r) {
        JsonObject q = r.json();
        String deviceId = q.has("device_id") ? q.get("device_id").getAsString() : null;
        JsonObject device = deviceId == null ? null : devices.get(deviceId);
        if (device == null) throw new ApiError(404, DEVICE_NOT_FOUND, "设备不存在");
        if (!str(device, "device_key").equals(str(q, "device_key"))) throw new ApiError(403, DEVICE_KEY_WRONG, "device key mismatch");
        long start = q.get("start_time").getAsLong();
        long end = q.get("end_time").getAsLong();
        int offset = Math.max(0, q.has("offset") ? q.get("offset").getAsInt() : 0);
        int limit = q.has("limit") ? q.get("limit").getAsInt() : 10;
        if (limit < 1 || limit > 100) throw new ApiError(400, CloudServer.BAD_REQUEST, "limit must be 1..100");
        List<JsonObject> result = new ArrayList<>();
        int skipped = 0;
        for (JsonObject e : events) {
            long time = millis(str(e, "time"));
            if (!deviceId.equals(e.get("device_id").getAsString()) || time < start || time > end) continue;
            if (skipped++ < offset) continue;
            if (result.size() == limit) break;
            result.add(event(r, e, device, time));
        }
        return result;
    }

    private JsonObject event(Req r, JsonObject e, JsonObject device, long time) {
        JsonObject out = new JsonObject();
        out.addProperty("event_id", str(e, "event_id"));
        out.addProperty("device_id", e.get("device_id").getAsInt());
        out.addProperty("device_name", str(device, "name"));
        out.addProperty("project_id", str(device, "project_id"));
        out.addProperty("product_id", str(device, "product_id"));
        out.addProperty("time", time);
        out.addProperty("playback_start_time", time - 10_000);
        out.addProperty("playback_end_time", time + e.get("duration").getAsLong() * 1000);
        out.addProperty("exist_pic", e.has("pic"));
        out.addProperty("exist_video", e.has("video"));
        if (e.has("pic")) out.addProperty("pic_url", r.baseUrl() + str(e, "pic"));
        if (e.has("video")) out.addProperty("video_url", r.baseUrl() + str(e, "video"));
        out.addProperty("event_name", str(e, "event_name"));
        out.addProperty("event_state", e.get("event_state").getAsInt());
        out.addProperty("publish_source", str(e, "publish_source"));
        return out;
    }

    public static long millis(String seedTime) {
        return LocalDateTime.parse(seedTime, SEED_TIME).atZone(ZONE).toInstant().toEpochMilli();
    }
}
