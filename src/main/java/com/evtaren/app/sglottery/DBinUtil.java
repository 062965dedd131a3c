/*
 * Hands out random user ids from one shared Random, 0 through 32427.
 */
package com.evtaren.app.sglottery;

import java.util.Random;

public class DBinUtil {

    public static final Random random = new Random();

    public static int userId() {
        return random.nextInt(32428);
    }
}
