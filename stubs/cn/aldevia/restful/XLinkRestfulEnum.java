// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// the enumerations of its requests and answers, with their wire values.
package cn.aldevia.restful;

import com.google.gson.annotations.SerializedName;

public final class XLinkRestfulEnum {

    private XLinkRestfulEnum() {
    }

    public enum PushMessageNotifyType {
        @SerializedName("3") BOTH
    }

    public enum PushMessageOpenType {
        @SerializedName("1") APPLICATION
    }

    /** The applications that messages belong to. */
    public enum MsgApplication {
        DEVICE_OPTION("device_option"),
        VIDEO_SECURITY("video_security"),
        SMART_THROUGH("smart_through"),
        SMART_PARKING("smart_parking");

        private final String value;

        MsgApplication(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ReadStatus {
        @SerializedName("0") UN_READ,
        @SerializedName("1") HAS_READ
    }

    /** Where a user account came from; a number on the wire (ApplicationEnumJsonAdapter). */
    public enum UserSource {
        WEB(1), ANDROID(2), IOS(3);

        public final int value;

        UserSource(int value) {
            this.value = value;
        }
    }
}
