package cn.aldevia.biz.employee.message.entity;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class MessageGroup implements Serializable {
    private final String mName;
    @DrawableRes
    private final int mIconRes;
    private final int mUnreadCount;
    private final String mApplication;

    public MessageGroup(String name, int iconRes, int unReadCount, String application) {
        this.mName = name;
        this.mIconRes = iconRes;
        this.mUnreadCount = unReadCount;
        this.mApplication = application;
    }

    public String getName() {
        return mName;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    public String getApplication() {
        return mApplication;
    }
}
