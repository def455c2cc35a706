/*
 * Process-wide holder that builds one SpHelper from a Context and a UserManager that shares it.
 * init must run before getInstance, which throws until then; later init calls are ignored.
 */
package cn.aldevia.biz.employee.common.manager;

import android.content.Context;

import cn.aldevia.biz.employee.common.utils.SpHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class XLinkAgent {
    private static XLinkAgent sInstance;
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    private final SpHelper mPreferenceHelper;
    private final UserManager mUserManager;


    private XLinkAgent(SpHelper mPreferenceHelper) {
        this.mPreferenceHelper = mPreferenceHelper;
        this.mUserManager = new UserManager(mPreferenceHelper);
    }

    public static void init(Context context) {
        // compareAndSet lets only the first init build the instance, even when calls happen at the
        // same time.
        if (initialized.compareAndSet(false, true)) {
            sInstance = new XLinkAgent(new SpHelper(context));
        }
    }

    public static XLinkAgent getInstance() {
        if (!initialized.get()) {
            throw new IllegalStateException("XLinkAgent has not initialized yet, call init first.");
        }
        return sInstance;
    }

    public UserManager getUserManager() {
        return mUserManager;
    }

    public SpHelper getPreferenceHelper() {
        return mPreferenceHelper;
    }

    /**
     * Delegates to UserManager.logout, so it may return before the cleanup has finished.
     */
    public void logout() {
        mUserManager.logout();
    }
}
