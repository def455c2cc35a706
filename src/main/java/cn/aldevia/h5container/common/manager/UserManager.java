package cn.aldevia.h5container.common.manager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in account as the H5 pages see it (token, member id, corp id, ...), as handed over
 * by the host after login.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final Map<String, String> mAccountInfo = new HashMap<>();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public synchronized void updateAccountInfo(Map<String, String> accountInfo) {
        mAccountInfo.clear();
        if (accountInfo != null) {
            mAccountInfo.putAll(accountInfo);
        }
    }

    /** The corp id of the signed-in account (the login answer's {@code corpId}), or null. */
    public synchronized String getCorpId() {
        return mAccountInfo.get("corpId");
    }

    public synchronized Map<String, String> getAccountInfo() {
        return Collections.unmodifiableMap(new HashMap<>(mAccountInfo));
    }
}
