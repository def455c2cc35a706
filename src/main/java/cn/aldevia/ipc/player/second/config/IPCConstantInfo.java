package cn.aldevia.ipc.player.second.config;

import cn.aldevia.ipc.player.second.db.model.Project;

import java.util.HashMap;
import java.util.Map;

/**
 * 运行时信息: the current project and which player slot plays which device.
 */
public class IPCConstantInfo {

    // 当前项目
    public static Project project;

    private static final Map<String, Integer> PLAYERS = new HashMap<>();

    public static synchronized void setPlayer(String deviceId, int index) {
        PLAYERS.put(deviceId, index);
    }

    /**
     * The slot recorded for deviceId, or -1.
     */
    public static synchronized int getPlayer(String deviceId) {
        Integer index = PLAYERS.get(deviceId);
        return index == null ? -1 : index;
    }
}
