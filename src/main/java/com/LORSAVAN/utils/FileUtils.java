package com.LORSAVAN.utils;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.LORSAVAN.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    private static final String HD = "com.tencent.tmgp.pubgmhd", UAM = "com.tencent.mf.uam";
    private static final String[] FILES = {"Config/Android/UserCustom.ini", "Config/Android/EnjoyCJZC.ini", "SaveGames/Active.sav"};

    public static void UC(Activity activity, String content) {
        UC(activity, content, true);
    }

    public static void UC(Activity activity, String content, boolean hd) {//true 和平精英，false 国际服
        save(activity, hd ? HD : "com.tencent.ig", FILES[0], content);
    }

    public static void EC2(Activity activity, String content) {
        save(activity, HD, FILES[1], content);
    }

    public static void writeSav(Activity activity, int sav) {
        save(activity, HD, FILES[2], Utils.getTxtContent(activity, "tool/" + sav));
    }

    public static void uam(Activity activity, byte[] bytes) {
        save(activity, UAM, FILES[0], new String(bytes));
    }

    /** 删除为所选游戏写入的文件 */
    public static void Reset(Activity activity) {
        String packageName = App.getGamePackageName();
        if (!isPermission(activity, packageName)) return;
        for (int i = 0; i < (UAM.equals(packageName) ? 1 : FILES.length); i++) {
            String path = path(packageName, FILES[i]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) AndroidDataUtils.deleteFile(activity, path, packageName);
            else new File(path).delete();
        }
        Toast.makeText(activity, "已恢复默认", Toast.LENGTH_SHORT).show();
    }

    private static String path(String packageName, String file) {
        return Environment.getExternalStorageDirectory() + "/Android/data/" + packageName + "/files/UE4Game/"
                + (UAM.equals(packageName) ? "UAGame/UAGame" : "ShadowTrackerExtra/ShadowTrackerExtra") + "/Saved/" + file;
    }

    private static boolean isPermission(Activity activity, String packageName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || AndroidDataUtils.isPermission(activity, packageName)) return true;
        AndroidDataUtils.requestPermission(activity, packageName);
        Toast.makeText(activity, "请点击下方蓝色按钮进行授权！", Toast.LENGTH_SHORT).show();
        return false;
    }

    private static void save(Activity activity, String packageName, String file, String content) {
        if (!isPermission(activity, packageName)) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) AndroidDataUtils.writeFile(activity, path(packageName, file), packageName, content);
        else writeFile(path(packageName, file), content);
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
    }

    public static void writeFile(String path, String content) {
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
