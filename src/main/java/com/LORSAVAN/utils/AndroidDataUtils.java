package com.LORSAVAN.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.IOException;
import java.io.OutputStream;

/** 安卓11及以上经授权读写 Android/data */
public class AndroidDataUtils {
    private static final int REQUEST_CODE = 11;

    private static Uri treeUri(String packageName) {
        return Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F" + packageName);
    }

    private static Uri documentUri(String path, String packageName) {
        String root = Environment.getExternalStorageDirectory().getPath();
        return DocumentsContract.buildDocumentUriUsingTree(treeUri(packageName), "primary:" + path.substring(root.length() + 1));
    }

    public static boolean isPermission(Context context, String packageName) {
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions())
            if (permission.getUri().equals(treeUri(packageName)) && permission.isWritePermission()) return true;
        return false;
    }

    public static void requestPermission(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUriUsingTree(treeUri(packageName), "primary:Android/data/" + packageName));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** 收到文件夹授权的 Activity 调用，保留授权 */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
            activity.getContentResolver().takePersistableUriPermission(data.getData(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static void writeFile(Activity activity, String path, String packageName, String content) {
        try (OutputStream out = activity.getContentResolver().openOutputStream(documentUri(path, packageName), "wt")) {
            out.write(content.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(Activity activity, String path, String packageName) {
        try {
            DocumentsContract.deleteDocument(activity.getContentResolver(), documentUri(path, packageName));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
