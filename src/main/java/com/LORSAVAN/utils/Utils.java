package com.LORSAVAN.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    public static byte[] getTxtBytes(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getTxtContent(Context context, String path) {
        return new String(getTxtBytes(context, path));
    }

    public static void VipDialog(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("该功能需要开通会员").setPositiveButton("确定", null).show();
    }
}
