/*
 * Picks a uniformly random integer between n and m, both inclusive, with a fresh Random.
 */
package com.bravavik.android.utils;

import java.util.Random;

@SuppressWarnings("all")
public class RandomUtil {
    //生成随机数
    public static int randomInt(int n, int m) {
        Random rand = new Random();
        return rand.nextInt(m - n + 1) + n;
    }
}
