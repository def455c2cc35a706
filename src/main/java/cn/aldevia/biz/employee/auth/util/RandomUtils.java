/*
 * Builds a string of the requested length. Each character is picked on its own from 36 lowercase
 * letters and digits. A length of 0 gives an empty string, and a negative length throws when the
 * StringBuilder is created.
 */
package cn.aldevia.biz.employee.auth.util;

import java.util.Random;

public class RandomUtils {
    private static final String ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm";

    public static String getRandomString(int length) {
        Random random = new Random();

        StringBuilder sb = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
        }
        return sb.toString();
    }
}
