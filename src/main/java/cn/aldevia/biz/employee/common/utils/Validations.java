package cn.aldevia.biz.employee.common.utils;

import java.util.regex.Pattern;

/**
 * Input rules: an email address, a password of 6 to 16 printable ASCII characters without
 * spaces, a mainland mobile number.
 */
public class Validations {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,16}$");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean validateEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean matchesPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean matchesPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
