/*
 * Reports external storage usage as formatted strings: the used percentage, the total size and the
 * available size. Each call queries StatFs on the external storage directory anew.
 */
package com.bravavik.android.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageInfo {
    public static String getUsagePercent() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockCount = stat.getBlockCountLong();
        long availableBlockCount = stat.getAvailableBlocksLong();//获取可用的block数量
        // The used share is 1 minus available over total blocks, so 250 free of 1000 gives 75.00%.
        // The format uses the default locale.
        return String.format("%.2f", (1.0f - ((float)availableBlockCount / blockCount)) * 100) + "%";
    }
    public static String getTotalSizeGB() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();//获取block的大小：byte
        long blockCount = stat.getBlockCountLong();//block的数量
        // Integer division truncates to whole gigabytes, so 63.9 GB shows as 63GB.
        return (blockSize * blockCount/1024/1024/1024) + "GB";
    }
    public static String getAvailableSizeGB(){
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();//获取block的大小：byte
        long availableBlockCount = stat.getAvailableBlocksLong();//获取可用的block数量
        // The float product keeps fractional gigabytes, printed with two decimals.
        return String.format("%.2f", ((float)availableBlockCount * blockSize/1024/1024/1024)) + "GB";
    }
}
