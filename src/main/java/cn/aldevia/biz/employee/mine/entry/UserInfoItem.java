package cn.aldevia.biz.employee.mine.entry;

/**
 * One row of the profile: a label and its value (may be null).
 */
public class UserInfoItem {
    private final String title;
    private final String content;

    public UserInfoItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
