/*
 * Reads a whole asset file into a UTF-8 string, logging and returning null when the asset cannot
 * be opened or read.
 */
package com.tormero.android.ads.config;

import android.content.Context;

import com.dalrevo.android.utils.LogHelper;

import java.io.IOException;
import java.io.InputStream;

public class FileDataProvider {
    public String getFileData(Context context, String fileName) {
        String contentText;
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled by a single read call.
            int size = inputStream.available();
            byte[] buffer = new byte[size];

            inputStream.read(buffer);
            inputStream.close();

            contentText = new String(buffer, "UTF-8");
        } catch (IOException e) {
            LogHelper.e(FileDataProvider.class, e);
            contentText = null;
        }

        return contentText;
    }
}
